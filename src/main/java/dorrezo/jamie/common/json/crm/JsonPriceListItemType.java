/*
 * Passenger categories a price list item can be priced for.
 */
package dorrezo.jamie.common.json.crm;

public enum JsonPriceListItemType {
    Adults,
    Teenagers,
    Children
}
