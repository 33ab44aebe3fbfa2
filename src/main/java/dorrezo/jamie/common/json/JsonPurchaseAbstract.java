/*
 * Common booking-line fields for purchase items; realid starts false.
 */
package dorrezo.jamie.common.json;

public class JsonPurchaseAbstract implements JsonPurchaseObject {
    public boolean open;
    public String status;
    public String bookingLineId;
    public boolean realid = false;
}
