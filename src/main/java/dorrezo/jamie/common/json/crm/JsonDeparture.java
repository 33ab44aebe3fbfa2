/*
 * One departure with ids, name, status, languages and its price list; start and end times are
 * preformatted strings.
 */
package dorrezo.jamie.common.json.crm;

import java.util.Collection;

public class JsonDeparture {

	public String departureId;
	public String serviceId;
	public String name;
	public String startTime, endTime;
	public String languages;
	public String status;
	
	public Collection<JsonPriceListItem> priceListItems;
	
}
