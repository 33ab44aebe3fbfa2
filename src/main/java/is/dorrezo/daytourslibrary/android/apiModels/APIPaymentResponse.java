/*
 * Payment response model read through Jackson. booking and charge have getters and setters, but
 * message and status have only getters, so Jackson fills those two through their private fields.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

public class APIPaymentResponse {
    private Booking booking = null;
    private ChargeDto charge = null;
    private String message = null;
    private Integer status = null;

    public Booking getBooking() {
        return booking;
    }

    public void setBooking(Booking booking) {
        this.booking = booking;
    }

    public ChargeDto getCharge() {
        return charge;
    }

    public void setCharge(ChargeDto charge) {
        this.charge = charge;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }
}
