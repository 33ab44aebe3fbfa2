/*
 * Everything in JsonAddBookingLine plus the id of the line to update.
 */
package dorrezo.jamie.common.json;

public class JsonUpdateBookingLine extends JsonAddBookingLine {
	public String bookingLineId;
}
