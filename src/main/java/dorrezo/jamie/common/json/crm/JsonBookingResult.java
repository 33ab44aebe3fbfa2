/*
 * Booking header with customer name, notification contacts and its lines; bookingLines is null
 * until assigned, as CrmToJson.getBookingResult does.
 */
package dorrezo.jamie.common.json.crm;

import java.util.Collection;

public class JsonBookingResult {

	public String bookingId;
	public String bookingnumber;
	public String customerId;
	public String firstname;
	public String lastname;
	public String notificationEmail;
	public String notificationPhonenumber;
	
	public Collection<JsonBookingLine> bookingLines;
}
