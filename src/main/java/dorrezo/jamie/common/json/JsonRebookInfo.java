/*
 * Rebook result carrying one JsonBookingResult, which stays null until assigned.
 */
package dorrezo.jamie.common.json;

public class JsonRebookInfo extends JsonResult {

	public JsonRebookInfo() {
		
	}
	
	public JsonRebookInfo(int error, String errorText) {
		super(error, errorText);
	}
	
	public dorrezo.jamie.common.json.crm.JsonBookingResult booking;
}
