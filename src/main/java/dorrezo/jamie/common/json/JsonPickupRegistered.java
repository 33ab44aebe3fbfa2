/*
 * Reply listing JsonPickupPerson entries, empty by default, with a JsonResult status and message.
 */
package dorrezo.jamie.common.json;

import java.util.ArrayList;
import java.util.Collection;

public class JsonPickupRegistered extends JsonResult {
    public Collection<JsonPickupPerson> persons = new ArrayList<>();

    public JsonPickupRegistered() {
        super();
    }

    public JsonPickupRegistered(int resultStatus, String resultMessage) {
        super(resultStatus, resultMessage);
    }
}
