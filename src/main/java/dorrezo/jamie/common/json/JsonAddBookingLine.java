/*
 * Adds a line to the booking bookingNumber: one slot for each product kind, each possibly null,
 * plus card details.
 */
package dorrezo.jamie.common.json;

public class JsonAddBookingLine {
    public String bookingNumber;
    public JsonPurchaseTour tour;
    public JsonPurchaseIoyo ioyo;
    public JsonPurchaseIoyoPass ioyoPass;
    public JsonPurchaseBl bl;
    public JsonPurchaseFlybus flybus;
    public JsonCardInfo cardInfo;
}
