/*
 * Wraps a list of SleepLocation entries in a JSON status/message result, so discover listings and
 * their errors share one response type.
 */
package dorrezo.beiceland.commons.json.v2;

import java.util.ArrayList;
import java.util.Collection;

import dorrezo.beiceland.commons.json.JsonResult;

public class DiscoverLocations extends JsonResult {
    /**
     * Begins as an empty list, so a result built from only status and message still returns items
     * rather than null. The collection constructors and setItems store the caller's collection as
     * given.
     */
    Collection<SleepLocation> items = new ArrayList<SleepLocation>();

    public DiscoverLocations() {
    }

    public DiscoverLocations( int status, String message ) {
        super( status, message );
    }

    public DiscoverLocations( int status, String message, Collection<SleepLocation> results ) {
        super( status, message );
        this.items = results;
    }

    public DiscoverLocations( Collection<SleepLocation> results ) {
        this.items = results;
    }

    public Collection<SleepLocation> getItems() {
        return items;
    }

    public void setItems( Collection<SleepLocation> items ) {
        this.items = items;
    }
}
