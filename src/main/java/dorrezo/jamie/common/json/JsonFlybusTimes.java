/*
 * Reply listing time strings with a JsonResult status; replies made with the status constructor
 * carry an empty list.
 */
package dorrezo.jamie.common.json;

import java.util.ArrayList;
import java.util.Collection;

public class JsonFlybusTimes extends JsonResult {
    public Collection<String> times = new ArrayList<>();


    public JsonFlybusTimes() {
        super();
    }

    public JsonFlybusTimes(int resultStatus, String resultMessage) {
        super(resultStatus, resultMessage);
    }

}
