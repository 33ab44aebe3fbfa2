/*
 * Wraps EatLocation entries in a status/message JSON result, so an eat listing and an error reply
 * share one type.
 */
package dorrezo.beiceland.commons.json.v2;

import java.util.ArrayList;
import java.util.Collection;

import dorrezo.beiceland.commons.json.JsonResult;

public class EatLocations extends JsonResult {
    /**
     * Empty by default, so error-only results return an empty list; a passed-in collection
     * replaces it as given, with no copy and no null check.
     */
    private Collection<EatLocation> items = new ArrayList<EatLocation>();

    public EatLocations() {
    }

    public EatLocations( int status, String message ) {
        super( status, message );
    }

    public EatLocations( int status, String message, Collection<EatLocation> results ) {
        super( status, message );
        this.items = results;
    }

    public EatLocations( Collection<EatLocation> results ) {
        this.items = results;
    }

    public Collection<EatLocation> getItems() {
        return items;
    }

    public void setItems( Collection<EatLocation> items ) {
        this.items = items;
    }
}
