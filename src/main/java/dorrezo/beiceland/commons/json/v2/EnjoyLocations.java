/*
 * Wraps EnjoyLocation entries in a JSON result with status and message, so listings and failures
 * travel in the same shape.
 */
package dorrezo.beiceland.commons.json.v2;

import java.util.ArrayList;
import java.util.Collection;

import dorrezo.beiceland.commons.json.JsonResult;

public class EnjoyLocations extends JsonResult {
    /**
     * Starts empty so the status-only constructors leave a usable list. The collection
     * constructors and setItems put the caller's collection in its place without copying it.
     */
    private Collection<EnjoyLocation> items = new ArrayList<EnjoyLocation>();

    public EnjoyLocations() {
    }

    public EnjoyLocations( int status, String message ) {
        super( status, message );
    }

    public EnjoyLocations( int status, String message, Collection<EnjoyLocation> results ) {
        super( status, message );
        this.items = results;
    }

    public EnjoyLocations( Collection<EnjoyLocation> results ) {
        this.items = results;
    }

    public Collection<EnjoyLocation> getItems() {
        return items;
    }

    public void setItems( Collection<EnjoyLocation> items ) {
        this.items = items;
    }
}
