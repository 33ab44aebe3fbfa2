/*
 * Reply holding JsonIOYOPlace entries, empty by default, plus a JsonResult status and text.
 */
package dorrezo.jamie.common.json;

import java.util.ArrayList;
import java.util.Collection;

public class JsonIOYOPlaces extends JsonResult {
    public Collection<JsonIOYOPlace> places = new ArrayList<>();

    public JsonIOYOPlaces() {
    }

    public JsonIOYOPlaces(int resultStatus, String resultText) {
        super(resultStatus, resultText);
    }
}
