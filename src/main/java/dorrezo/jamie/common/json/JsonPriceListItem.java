/*
 * One price on a price list, tagged with its PriceListItemType; JsonPriceListProduct groups these
 * for each product.
 */
package dorrezo.jamie.common.json;

import dorrezo.jamie.clients.re.PriceListItemType;

public class JsonPriceListItem {
    public PriceListItemType priceType;
    public double price;

    public JsonPriceListItem() {
    }

    public JsonPriceListItem(PriceListItemType priceType, double price) {
        this.priceType = priceType;
        this.price = price;
    }
}
