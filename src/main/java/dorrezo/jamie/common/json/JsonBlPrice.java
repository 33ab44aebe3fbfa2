/*
 * One product's price after conversion to currency, as built by JsonBlAvailability.fromExternal.
 */
package dorrezo.jamie.common.json;

public class JsonBlPrice {
    public String product;
    public int producttype;
    public String currency;
    public double price;
}
