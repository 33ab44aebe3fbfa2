/*
 * Request to change a booking's room, agent, reference, email and comments by booking number.
 */
package dorrezo.jamie.common.json;

public class JsonUpdateBooking {
	public String bookingNumber;
	public String roomNumber;
	public String salesAgentNumber;
	public String referenceNumber;
	public String email;
	public String comments;
}
