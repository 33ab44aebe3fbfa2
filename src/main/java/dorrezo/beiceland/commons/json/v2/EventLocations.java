/*
 * Groups events into EventSection entries inside a JSON result with status and message. It uses
 * sections rather than a flat item list.
 */
package dorrezo.beiceland.commons.json.v2;

import java.util.ArrayList;
import java.util.Collection;

import dorrezo.beiceland.commons.json.JsonResult;

public class EventLocations extends JsonResult {
    /**
     * Empty by default, so a status-only reply still serializes its sections as an empty
     * collection. The section constructors and setSections store the caller's collection as given.
     */
    Collection<EventSection> sections = new ArrayList<EventSection>();

    public EventLocations() {
    }

    public EventLocations( int status, String message ) {
        super( status, message );
    }

    public EventLocations( int status, String message, Collection<EventSection> sections ) {
        super( status, message );
        this.sections = sections;
    }

    public EventLocations( Collection<EventSection> sections ) {
        this.sections = sections;
    }

    public Collection<EventSection> getSections() {
        return sections;
    }

    public void setSections( Collection<EventSection> sections ) {
        this.sections = sections;
    }
}
