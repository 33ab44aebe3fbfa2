/*
 * Carries the fields of a bus purchase: start time and point, duration, pickup and drop-off,
 * counts of adults, children and teenagers, and a second set of return-prefixed times and
 * addresses used alongside hasReturn.
 */
package dorrezo.jamie.common.json;

public class JsonPurchaseFlybus extends JsonPurchaseAbstract {
	public boolean hasReturn;
	public String startTimestamp;
	public String startPoint;
	public int duration;
	public int adults;
	public String pickupAddressId;
	public String pickupAddressName;
	public String dropoffAddressId;
	public String dropoffAddressName;
	public double adultUnitAmount;
	public int children;
	public String returnStartTimestamp;
	public String returnPickupAddressId;
	public String returnPickupAddressName;
	public String returnDropoffAddressId;
	public String returnDropoffAddressName;
	public int teenagers;
	
	
}
