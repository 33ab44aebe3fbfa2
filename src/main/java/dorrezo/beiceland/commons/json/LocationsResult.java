/*
 * Carries a location list response: a JsonResult status, a last change date and LocationResult
 * entries.
 */
package dorrezo.beiceland.commons.json;

import java.util.ArrayList;
import java.util.Collection;

public class LocationsResult extends JsonResult {
    private String lastChangeDate;
    /**
     * Empty by default; constructors that take locations store the caller's collection directly.
     */
    private Collection<LocationResult> locations = new ArrayList<LocationResult>();

    public LocationsResult() {
    }

    public LocationsResult(int statusCode, String statusMessage) {
        super(statusCode, statusMessage);
    }

    /**
     * Neither collection constructor sets lastChangeDate, so it stays null until setLastChangeDate
     * is called.
     */
    public LocationsResult(int statusCode, String statusMessage, Collection<LocationResult> locations) {
        super(statusCode, statusMessage);
        this.locations = locations;
    }

    public LocationsResult(Collection<LocationResult> locations) {
        this.locations = locations;
    }

    public String getLastChangeDate() {
        return lastChangeDate;
    }

    public void setLastChangeDate(String lastChangeDate) {
        this.lastChangeDate = lastChangeDate;
    }

    public Collection<LocationResult> getLocations() {
        return locations;
    }

    public void setLocations(Collection<LocationResult> locations) {
        this.locations = locations;
    }
}
