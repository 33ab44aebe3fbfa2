/*
 * Result holding a list of departures next to a result code and message.
 */
package dorrezo.jamie.common.json.crm;

import java.util.ArrayList;
import java.util.Collection;

import dorrezo.jamie.common.json.JsonResult;

public class JsonDeparturesResult extends JsonResult {
	
	public JsonDeparturesResult() {
		
	}
	
	public JsonDeparturesResult(int error, String errortext) {
		super(error, errortext);
	}	
	
	/**
	 * Replaces the default empty list with the given collection as is, so passing null leaves
	 * departures null.
	 */
	public JsonDeparturesResult(int error, String errortext, Collection<JsonDeparture> departures) {
		super(error, errortext);	
		this.departures = departures;
	}
	
	
	/**
	 * Like the constructor above but leaves the result fields at JsonResult's defaults.
	 */
	public JsonDeparturesResult(Collection<JsonDeparture> departures) {
		super();
		this.departures = departures;
	}
	
	/**
	 * Stays an empty list when one of the first two constructors is used.
	 */
	public Collection<JsonDeparture> departures = new ArrayList<JsonDeparture>();
}
