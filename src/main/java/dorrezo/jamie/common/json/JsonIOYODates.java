/*
 * Reply listing available date strings, plus separate first and last available date fields, with a
 * JsonResult status.
 */
package dorrezo.jamie.common.json;

import java.util.ArrayList;
import java.util.Collection;

public class JsonIOYODates extends JsonResult {
    public String firstAvailableDate;
    public String lastAvailableDate;
    public Collection<String> dates = new ArrayList<>();

    public JsonIOYODates() {
    }

    public JsonIOYODates(int resultStatus, String resultText) {
        super(resultStatus, resultText);
    }
}
