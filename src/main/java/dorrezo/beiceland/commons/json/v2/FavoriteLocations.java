/*
 * Returns favorites as FeaturedItem entries inside a JSON result. Only the implicit constructor
 * exists, so items are filled with setItems or by adding to the starting empty list.
 */
package dorrezo.beiceland.commons.json.v2;

import java.util.ArrayList;
import java.util.Collection;

import dorrezo.beiceland.commons.json.FeaturedItem;
import dorrezo.beiceland.commons.json.JsonResult;

/**
 * Class for a list of FavoriteLocations.
 */
public class FavoriteLocations extends JsonResult {
    Collection<FeaturedItem> items = new ArrayList<FeaturedItem>();

    public Collection<FeaturedItem> getItems() {
        return items;
    }

    public void setItems( Collection<FeaturedItem> items ) {
        this.items = items;
    }
}
