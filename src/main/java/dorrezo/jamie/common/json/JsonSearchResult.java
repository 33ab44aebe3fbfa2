/*
 * Search result holding a count and a list of matching tours; count is set separately and is never
 * derived from the list here.
 */
package dorrezo.jamie.common.json;

import java.util.ArrayList;
import java.util.Collection;

public class JsonSearchResult extends JsonResult {

	public JsonSearchResult() {
		
	}
	
	public JsonSearchResult(int error, String errorText) {
		super(error, errorText);
	}

	public int count;
	
	public Collection<JsonTourSearch> results = new ArrayList<JsonTourSearch>();
}
