/*
 * Describes one availability window for a tour: from and to dates as strings, plus the times
 * offered within that window.
 */
package dorrezo.beiceland.commons.json.v2.tours;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class AvailabilityJson implements Serializable {

    /**
     * Dates are stored as text, so they are not parsed or checked here.
     */
    public String fromDate;
    public String toDate;

    public Collection<TimeJson> times = new ArrayList<TimeJson>();
}
