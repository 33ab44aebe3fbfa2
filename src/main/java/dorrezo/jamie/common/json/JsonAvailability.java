/*
 * Reply carrying activity availability entries from the Bokun library with a JsonResult status.
 * The list starts empty, and the second constructor sets only the status and the message.
 */
package dorrezo.jamie.common.json;

import is.bokun.dtos.activity.ActivityAvailabilityDto;

import java.util.ArrayList;
import java.util.Collection;

public class JsonAvailability extends JsonResult {
    public Collection<ActivityAvailabilityDto> availability = new ArrayList<>();

    public JsonAvailability() {
        super();
    }

    public JsonAvailability(int resultStatus, String resultMessage) {
        super(resultStatus, resultMessage);
    }
}
