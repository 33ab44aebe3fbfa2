/*
 * Reply holding JsonIOYOPass entries, which start empty, with a JsonResult status.
 */
package dorrezo.jamie.common.json;

import java.util.ArrayList;
import java.util.Collection;

public class JsonIOYOPasses extends JsonResult {
    public Collection<JsonIOYOPass> passes = new ArrayList<>();

    public JsonIOYOPasses() {
    }

    public JsonIOYOPasses(int resultStatus, String resultText) {
        super(resultStatus, resultText);
    }
}
