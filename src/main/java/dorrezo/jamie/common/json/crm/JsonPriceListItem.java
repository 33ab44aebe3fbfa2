/*
 * Pairs one price with the passenger category it applies to.
 */
package dorrezo.jamie.common.json.crm;

public class JsonPriceListItem {

    public JsonPriceListItemType itemType;
    public double price;

}
