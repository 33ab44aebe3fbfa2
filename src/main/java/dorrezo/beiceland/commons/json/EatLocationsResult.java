/*
 * Carries an eat location list response: JsonResult status plus a last change date and
 * EatLocationResult entries, set through constructors or setters.
 */
package dorrezo.beiceland.commons.json;

import java.util.ArrayList;
import java.util.Collection;

public class EatLocationsResult extends JsonResult {
    private String lastChangeDate;
    /**
     * Empty by default, so getLocations returns a non-null collection until a constructor or
     * setLocations stores the caller's own reference, which can be null.
     */
    private Collection<EatLocationResult> locations = new ArrayList<EatLocationResult>();

    public EatLocationsResult() {
    }

    public EatLocationsResult(int statusCode, String statusMessage) {
        super(statusCode, statusMessage);
    }

    public EatLocationsResult(int statusCode, String statusMessage, String lastChangeDate, Collection<EatLocationResult> locations) {
        super(statusCode, statusMessage);
        this.lastChangeDate = lastChangeDate;
        this.locations = locations;
    }

    public EatLocationsResult(String lastChangeDate, Collection<EatLocationResult> locations) {
        this.lastChangeDate = lastChangeDate;
        this.locations = locations;
    }

    public String getLastChangeDate() {
        return lastChangeDate;
    }

    public void setLastChangeDate(String lastChangeDate) {
        this.lastChangeDate = lastChangeDate;
    }

    public Collection<EatLocationResult> getLocations() {
        return locations;
    }

    public void setLocations(Collection<EatLocationResult> locations) {
        this.locations = locations;
    }
}
