/*
 * Wraps a single JsonBooking with a JsonResult status; booking stays null when only the status and
 * message are set.
 */
package dorrezo.jamie.common.json;

public class JsonBookingResult extends JsonResult {
    public JsonBooking booking;

    public JsonBookingResult() {
        super();
    }

    public JsonBookingResult(int resultStatus, String resultMessage) {
        super(resultStatus, resultMessage);
    }
}
