/*
 * Reply holding JsonIOYORoute entries, empty by default, with a JsonResult status.
 */
package dorrezo.jamie.common.json;

import java.util.ArrayList;
import java.util.Collection;

public class JsonIOYORoutes extends JsonResult {
    public Collection<JsonIOYORoute> routes = new ArrayList<>();

    public JsonIOYORoutes() {
    }

    public JsonIOYORoutes(int resultStatus, String resultText) {
        super(resultStatus, resultText);
    }
}
