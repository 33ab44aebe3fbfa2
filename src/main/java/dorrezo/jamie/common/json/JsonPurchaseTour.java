/*
 * Purchase of one tour: a list of priced counts, the chosen date and time, pickup and drop-off by
 * id and name, the product id and the source tour description.
 */
package dorrezo.jamie.common.json;

import java.util.ArrayList;
import java.util.Collection;

public class JsonPurchaseTour extends JsonPurchaseAbstract {

	public JsonPurchaseTour() {
		
	}
	
	/**
	 * Starts as an empty list rather than null, so callers can add prices straight away.
	 */
	public Collection<JsonPurchasePrice> prices = new ArrayList<JsonPurchasePrice>();
	public Long id;
	public String tourName;
	public String time;
	public long date;
	public String lastname;
	public JsonTour originTour;
	public String pickupId;
	public String pickupName;
	public String dropoffId; 
	public String dropoffName;
	public String productId;
	public String passengers;
}
