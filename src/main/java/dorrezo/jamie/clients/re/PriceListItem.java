/*
 * Pairs a BigDecimal price with the PriceListItemType it applies to.
 */
package dorrezo.jamie.clients.re;

import java.math.BigDecimal;

/**
 * A price of one traveller type.
 */
public class PriceListItem {
    private BigDecimal price;
    /**
     * Null until set; the enum offers Adults, Teenagers and Children.
     */
    private PriceListItemType itemType;

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public PriceListItemType getItemType() {
        return itemType;
    }

    public void setItemType(PriceListItemType itemType) {
        this.itemType = itemType;
    }
}
