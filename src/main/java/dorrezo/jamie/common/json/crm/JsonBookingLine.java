/*
 * Flat view of one booking line: product, pickup and drop-off, start and end, and for each age
 * group a count with its amount, total amount and unit amount, plus currency, departure, status,
 * languages and a list of available departures.
 */
package dorrezo.jamie.common.json.crm;

import java.util.Calendar;
import java.util.Collection;

public class JsonBookingLine {

	public String bookingnumber;
	public String bookingLineId;
	public String externalSourceID;
	public String productId;
	public String productname;
	public String pickupLocation;
	public String dropOffLocation;
	public Calendar startTime;
	public Calendar endTime;
	public int adults;
	public double adultsAmount;
	public double adultsTotalAmount;
	public double adultsUnitAmount;
	public int children;
	/**
	 * Children and STK amounts are ints while adult and teenager amounts are doubles, so
	 * fractional child or STK amounts cannot be held.
	 */
	public int childrenAmount;
	public int childrenTotalAmount;
	public int childrenUnitAmount;
	public int teenagers;
	public double teenagersAmount;
	public double teenagersTotalAmount;
	public double teenagersUnitAmount;
	public int STK;
	public int STKAmount;
	public int STKTotalAmount;
	public int STKUnitAmount;
	public String currency;
	public String departureId;
	public String departurename;
	public String totalAmount;
	public String status;
	public String languages;
	
	/**
	 * Null until assigned; CrmToJson.getBookingLine fills it.
	 */
	public Collection<JsonDeparture> avalibleDepartures;
}
