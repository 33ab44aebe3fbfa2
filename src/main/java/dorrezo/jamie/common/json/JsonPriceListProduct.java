/*
 * A product's price list in one currency: its id, name and JsonPriceListItem entries.
 */
package dorrezo.jamie.common.json;

import java.util.ArrayList;
import java.util.Collection;

public class JsonPriceListProduct {
    public String productID;
    public String name;
    public String currency;
    public Collection<JsonPriceListItem> prices = new ArrayList<>();
}
