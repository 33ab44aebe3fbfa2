/*
 * Result for a rebooked line: passenger count, booking number, departure, tour name and pickup
 * address, or instead an error code and text.
 */
package dorrezo.jamie.common.json;

public class JsonRebookNorthernLightResponse extends JsonResult {
	public int pax;
	public String bookingnumber;
	public String departure;
	public String tourname;
	public String pickupaddress;
	
	public JsonRebookNorthernLightResponse() {
		
	}
	
	public JsonRebookNorthernLightResponse(int error, String errorText) {
		super(error, errorText);
	}

}
