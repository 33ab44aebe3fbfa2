/*
 * Request naming a booking line, booking number, and the departure and start time wanted.
 */
package dorrezo.jamie.common.json;

public class JsonRebookNorthernLightRequest {
	public String bookingLineId;
	public String departureId;
	public String startTime;
	public String bookingnumber;
}
