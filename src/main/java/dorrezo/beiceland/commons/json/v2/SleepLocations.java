/*
 * Wraps SleepLocation entries in a JSON result carrying status and message. The other location
 * lists in this package follow the same pattern.
 */
package dorrezo.beiceland.commons.json.v2;

import java.util.ArrayList;
import java.util.Collection;

import dorrezo.beiceland.commons.json.JsonResult;

public class SleepLocations extends JsonResult {
    /**
     * Starts as an empty list, so the status-only constructors still give callers something to
     * iterate. The collection constructors and setItems put the caller's collection in its place
     * as given.
     */
    private Collection<SleepLocation> items = new ArrayList<SleepLocation>();

    public SleepLocations() {
    }

    public SleepLocations( int status, String message ) {
        super( status, message );
    }

    public SleepLocations( int status, String message, Collection<SleepLocation> results ) {
        super( status, message );
        this.items = results;
    }

    public SleepLocations( Collection<SleepLocation> results ) {
        this.items = results;
    }

    public Collection<SleepLocation> getItems() {
        return items;
    }

    public void setItems( Collection<SleepLocation> items ) {
        this.items = items;
    }
}
