/*
 * Holds the inputs of one availability query: an id, a ticket count, a start date, and an end date
 * that the constructor sets to the last second of the start date's calendar month.
 */
package is.dorrezo.daytourslibrary.android.api;

import java.util.Calendar;
import java.util.Date;

public class AvailabilityRequest {
    // Fields
    private long id;
    private Date startDate;
    private Date monthAheadDate;
    private final int tickets;

    // Constructors
    public AvailabilityRequest(long _id, Date startDate, int ticketsBooked){
        this.id = _id;
        this.startDate = startDate;
        this.tickets = ticketsBooked;

        // Uses the default time zone, and a null startDate throws here. Example: 10 March
        // 14:05:30.250 becomes 31 March 23:59:59.250, because milliseconds are left unchanged.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startDate.getTime());

        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, c.getActualMaximum(Calendar.HOUR_OF_DAY));
        c.set(Calendar.MINUTE, c.getActualMaximum(Calendar.MINUTE));
        c.set(Calendar.SECOND, c.getActualMaximum(Calendar.SECOND));

        monthAheadDate = new Date(c.getTimeInMillis());
    }

    // Properties

    public long getId() {
        return id;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getMonthAheadDate() {
        return monthAheadDate;
    }

    public int getTickets() {
        return tickets;
    }
}
