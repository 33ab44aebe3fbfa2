/*
 * Lists TourResult summaries inside a JSON result with status and message, so a tour listing and
 * its error share one response type.
 */
package dorrezo.beiceland.commons.json.v2.tours;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import dorrezo.beiceland.commons.json.JsonResult;

public class ToursResult extends JsonResult implements Serializable {

    /**
     * Public and initially empty, so status-only replies still have a list. The list constructors
     * put the caller's collection in its place without copying it.
     */
    public Collection<TourResult> results = new ArrayList<TourResult>();

    public ToursResult() {
    }

    public ToursResult( int status, String message ) {
        super( status, message );
    }

    public ToursResult( int status, String message, Collection<TourResult> results ) {
        super( status, message );
        this.results = results;
    }

    public ToursResult( Collection<TourResult> results ) {
        this.results = results;
    }
}
