/*
 * Holds one purchase of a named tour: departure date, price, passenger counts by age group, and
 * ids for pickup, drop-off, price, arrival and departure.
 */
package dorrezo.jamie.common.json;

public class JsonPurchaseIoyo extends JsonPurchaseAbstract {
	public String tourName;
	public boolean isreturn;
	public String departureDate;
	public double price;
	public int adults;
	public int children;
	public int teenagers;
	public String pickupAddressId;
	public String dropoffAddressId;
	public String priceId;
	public String arrivalId;
	public String departureId;
	
}
