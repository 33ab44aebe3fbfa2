/*
 * Reply with two lists of Bokun PickupPlaceDto, one for pickup places and one for drop-off places,
 * each starting empty, plus a JsonResult status.
 */
package dorrezo.jamie.common.json;

import is.bokun.dtos.PickupPlaceDto;

import java.util.ArrayList;
import java.util.Collection;

public class JsonPickup extends JsonResult {
    public Collection<PickupPlaceDto> pickup = new ArrayList<>();
    public Collection<PickupPlaceDto> dropoff = new ArrayList<>();

    public JsonPickup() {
        super();
    }

    public JsonPickup(int resultStatus, String resultMessage) {
        super(resultStatus, resultMessage);
    }
}
