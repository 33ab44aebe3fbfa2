/*
 * Result holding flybus schedules, or an error code and text; schedules is null until assigned.
 */
package dorrezo.jamie.common.json.crm;

import java.util.Collection;

import dorrezo.jamie.common.json.JsonResult;

public class JsonFlybusInfo extends JsonResult {
	public JsonFlybusInfo() {
		
	}
	
	public JsonFlybusInfo(int error, String errortext) {
		super(error, errortext);
	}
	
	public Collection<JsonFlybusSchedule> schedules;
}
