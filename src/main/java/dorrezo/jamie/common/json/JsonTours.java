/*
 * One page of catalogue results, split into plain tours, a second tour list named bluelagoon, and
 * lists of Ioyo, Ioyo pass and Flybus purchase entries, all starting empty. The paging fields
 * travel with the lists and are not computed from them here.
 */
package dorrezo.jamie.common.json;

import java.util.ArrayList;
import java.util.Collection;

public class JsonTours extends JsonResult {

	
	public JsonTours() {
		
	}
	
	public JsonTours(int error, String errorText) {
		super(error, errorText);
	}
	public Collection<JsonTour> tours = new ArrayList<JsonTour>();
	public Collection<JsonTour> bluelagoon = new ArrayList<JsonTour>();
	public Collection<JsonPurchaseIoyo> ioyos = new ArrayList<JsonPurchaseIoyo>();
	public Collection<JsonPurchaseIoyoPass> ioyopasses = new ArrayList<JsonPurchaseIoyoPass>();
	public Collection<JsonPurchaseFlybus> flybuses = new ArrayList<JsonPurchaseFlybus>();
	public int itemCount;
	public int pageSize;
	public int page;
}
