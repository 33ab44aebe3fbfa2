/*
 * Result holding a collection of flybus times, or an error code and text; times is null until
 * assigned.
 */
package dorrezo.jamie.common.json.crm;

import java.util.Collection;

import dorrezo.jamie.common.json.JsonResult;

public class JsonFlybusTimes extends JsonResult {
	public JsonFlybusTimes() {
		
	}
	
	public JsonFlybusTimes(int error, String errortext) {
		super(error, errortext);
	}
	
	public Collection<JsonFlybusTime> times;
}
