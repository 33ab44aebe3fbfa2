/*
 * Wraps ShopLocation entries in a status/message JSON result, so shop listings and failures use
 * the same type.
 */
package dorrezo.beiceland.commons.json.v2;

import java.util.ArrayList;
import java.util.Collection;

import dorrezo.beiceland.commons.json.JsonResult;

public class ShopLocations extends JsonResult {
    /**
     * Empty by default so status-only results return no items rather than null. A supplied
     * collection is stored as given, with no copy and no null check.
     */
    private Collection<ShopLocation> items = new ArrayList<ShopLocation>();

    public ShopLocations() {
    }

    public ShopLocations( int status, String message ) {
        super( status, message );
    }

    public ShopLocations( int status, String message, Collection<ShopLocation> results ) {
        super( status, message );
        this.items = results;
    }

    public ShopLocations( Collection<ShopLocation> results ) {
        this.items = results;
    }

    public Collection<ShopLocation> getItems() {
        return items;
    }

    public void setItems( Collection<ShopLocation> items ) {
        this.items = items;
    }
}
