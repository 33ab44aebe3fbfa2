/*
 * Holds one pass purchase: its price, pass name and id, tour name, guide and passenger counts,
 * duration id and departure date.
 */
package dorrezo.jamie.common.json;

public class JsonPurchaseIoyoPass extends JsonPurchaseAbstract  {
	
	public double price;
	public String passname;
	public String passid;
	public String tourName;
	public int guides;
	public int passengers;
	public String durationid;
	public String departuredate;
	
	

}
