/*
 * Reply listing the JsonBlAvailability slots for one tour id and date, together with the
 * JsonResult status.
 */
package dorrezo.jamie.common.json;

import java.util.ArrayList;
import java.util.Collection;

public class JsonBlAvailabilityResult extends JsonResult {
    public String tourid;
    public String date;
    public Collection<JsonBlAvailability> availabilities = new ArrayList<>();

    public JsonBlAvailabilityResult() {
        super();
    }

    public JsonBlAvailabilityResult(int resultStatus, String resultMessage) {
        super(resultStatus, resultMessage);
    }

    /**
     * Stores the passed collection itself in place of the empty default, so passing null leaves
     * availabilities null.
     */
    public JsonBlAvailabilityResult(int resultStatus, String resultMessage, Collection<JsonBlAvailability> availabilities) {
        super(resultStatus, resultMessage);
        this.availabilities = availabilities;
    }
}
