/*
 * One page of booking summaries, with the page number, page size and total item count kept beside
 * the list; none of these is computed from the list here.
 */
package dorrezo.jamie.common.json;

import java.util.ArrayList;
import java.util.Collection;

public class JsonSimpleBookings extends JsonResult {
	public Collection<JsonSimpleBooking> bookings = new ArrayList<JsonSimpleBooking>();
	public int pageSize;
	public int page;	
	public int itemCount;
	
	public JsonSimpleBookings() {
	}
	
	public JsonSimpleBookings(int error, String errorText) {
		super(error, errorText);
	}
	}
