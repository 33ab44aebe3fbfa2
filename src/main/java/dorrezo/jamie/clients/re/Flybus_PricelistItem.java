/*
 * Carries one price entry of a product: its id, product id, name, amount with currency code, name
 * and id, a return flag and a validity window. It is a plain bean; nothing compares the window
 * with a date or converts the amount.
 */
package dorrezo.jamie.clients.re;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * A Flybus price, one way or return.
 */
public class Flybus_PricelistItem {
    private String flybusPricelistItemID;
    private String productID;
    private String name;
    /**
     * BigDecimal keeps the amount exact; it is null until set, and currencyCode is stored apart
     * from it without any check that the two match.
     */
    private BigDecimal amount;
    private String currencyCode;
    private String currencyName;
    private String transactionsCurrencyID;
    /**
     * Because the field starts with is, the accessors are isIsReturnPrice and setIsReturnPrice,
     * and bean introspection names the property isReturnPrice; false, the default, marks a one-way
     * price.
     */
    private boolean isReturnPrice;
    /**
     * The window bounds are mutable Calendar objects stored by reference, with no check that
     * validFrom precedes validTo.
     */
    private Calendar validFrom;
    private Calendar validTo;

    public String getFlybusPricelistItemID() {
        return flybusPricelistItemID;
    }

    public void setFlybusPricelistItemID(String flybusPricelistItemID) {
        this.flybusPricelistItemID = flybusPricelistItemID;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getTransactionsCurrencyID() {
        return transactionsCurrencyID;
    }

    public void setTransactionsCurrencyID(String transactionsCurrencyID) {
        this.transactionsCurrencyID = transactionsCurrencyID;
    }

    public boolean isIsReturnPrice() {
        return isReturnPrice;
    }

    public void setIsReturnPrice(boolean isReturnPrice) {
        this.isReturnPrice = isReturnPrice;
    }

    public Calendar getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Calendar validFrom) {
        this.validFrom = validFrom;
    }

    public Calendar getValidTo() {
        return validTo;
    }

    public void setValidTo(Calendar validTo) {
        this.validTo = validTo;
    }
}
