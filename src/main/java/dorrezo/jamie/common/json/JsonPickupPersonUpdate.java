/*
 * Change request for one pickup entry: a numeric date, the product, booking number and booking
 * line, and a time string.
 */
package dorrezo.jamie.common.json;

public class JsonPickupPersonUpdate {
    public long date;
    public String productId;
    public String productNumber;
    public String bookingnumber;
    public String time;
    public String bookingLineId;
}
