/*
 * A tour purchase with a time slot, a booking reference and a barcode added.
 */
package dorrezo.jamie.common.json;

public class JsonPurchaseBl extends JsonPurchaseTour {
    public String timefrom;
    public int timeslotid;
    public String bookingref;
    public String barcode;
}
