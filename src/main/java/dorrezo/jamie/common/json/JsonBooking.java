/*
 * Booking summary row: an id, an added-time text, a price, the purchase payload and a result text.
 */
package dorrezo.jamie.common.json;

public class JsonBooking {
    public String bookingId;
    public String added;
    public double price;
    public JsonPurchase purchase;
    public String result;
}
