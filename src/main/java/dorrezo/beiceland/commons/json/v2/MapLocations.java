/*
 * Wraps MapLocation entries in a status/message JSON result, so map listings and errors share one
 * response shape.
 */
package dorrezo.beiceland.commons.json.v2;

import java.util.ArrayList;
import java.util.Collection;

import dorrezo.beiceland.commons.json.JsonResult;

public class MapLocations extends JsonResult {
    /**
     * Starts as an empty list for status-only replies. The collection constructors and setItems
     * put the caller's collection in its place without copying it.
     */
    private Collection<MapLocation> items = new ArrayList<MapLocation>();

    public MapLocations() {
    }

    public MapLocations( int status, String message ) {
        super( status, message );
    }

    public MapLocations( int status, String message, Collection<MapLocation> results ) {
        super( status, message );
        this.items = results;
    }

    public MapLocations( Collection<MapLocation> results ) {
        this.items = results;
    }

    public Collection<MapLocation> getItems() {
        return items;
    }

    public void setItems( Collection<MapLocation> items ) {
        this.items = items;
    }
}
