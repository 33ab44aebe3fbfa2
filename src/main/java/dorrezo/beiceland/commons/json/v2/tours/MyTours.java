/*
 * Lists a user's booked tours inside a JSON result with status and message, so the same type
 * carries both a listing and an error reply.
 */
package dorrezo.beiceland.commons.json.v2.tours;

import java.util.ArrayList;
import java.util.Collection;

import dorrezo.beiceland.commons.json.JsonResult;

public class MyTours extends JsonResult {

    /**
     * Public and initially empty, so the status-only constructors still give an empty list. The
     * list constructors replace it with the caller's collection as given.
     */
    public Collection<MyTour> myTours = new ArrayList<MyTour>();

    public MyTours() {
    }

    public MyTours( int status, String message ) {
        super( status, message );
    }

    public MyTours( int status, String message, Collection<MyTour> myTours ) {
        super( status, message );
        this.myTours = myTours;
    }

    public MyTours( Collection<MyTour> myTours ) {
        this.myTours = myTours;
    }
}
