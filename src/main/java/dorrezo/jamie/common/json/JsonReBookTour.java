/*
 * Request to move the booking with bookingId to a new date and time.
 */
package dorrezo.jamie.common.json;

public class JsonReBookTour {

	public long date;
	public String time;
	public String bookingId;
	
}
