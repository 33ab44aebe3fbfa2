/*
 * A price that applies from validFrom to validTo, both kept as text; JsonPriceCategory holds a
 * list of these.
 */
package dorrezo.jamie.common.json;

public class JsonPricePeriod {
    public double price;
    public String validFrom;
    public String validTo;

    public JsonPricePeriod() {
    }

    public JsonPricePeriod(double price, String validFrom, String validTo) {
        this.price = price;
        this.validFrom = validFrom;
        this.validTo = validTo;
    }
}
