/*
 * A flybus schedule for one product: duration in minutes, validity range and the price items
 * attached by CrmToJson.getFlybusSchedule.
 */
package dorrezo.jamie.common.json.crm;

import java.util.Calendar;
import java.util.Collection;

public class JsonFlybusSchedule {
	public String flybusScheduleID;
	public String productID;
	public String productIDName;
	public Calendar validTo;
	public Calendar validFrom;
	public int durationInMinutes;
	public String name;
	public Collection<JsonFlybusPricelistItem> pricelistItems;
}
