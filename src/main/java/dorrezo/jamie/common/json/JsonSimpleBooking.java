/*
 * Summary row for one booking: id, open flag, price, customer name and added value.
 */
package dorrezo.jamie.common.json;

public class JsonSimpleBooking {
	public String bookingId;
	public boolean open;
	public double price;
	public String firstname;
	public String lastname;
	public String added;
}
