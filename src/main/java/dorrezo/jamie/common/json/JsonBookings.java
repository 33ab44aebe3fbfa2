/*
 * One page of JsonBooking rows with a status. Callers fill in page, pageSize and itemCount, and
 * nothing here checks them against the list.
 */
package dorrezo.jamie.common.json;

import java.util.ArrayList;
import java.util.Collection;

public class JsonBookings extends JsonResult {
    public int page;
    public int pageSize;
    public int itemCount;
    public Collection<JsonBooking> bookings = new ArrayList<>();

    public JsonBookings() {
        super();
    }

    public JsonBookings(int resultStatus, String resultMessage) {
        super(resultStatus, resultMessage);
    }
}
