/*
 * A departure option for a tour, given as a numeric id and a text label.
 */
package dorrezo.beiceland.commons.json.v2.tours;

import java.io.Serializable;

public class DepartureJson implements Serializable {

    public long id;
    public String departure;
}
