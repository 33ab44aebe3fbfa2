/*
 * Result envelope that adds a collection of pickup addresses to the status and message carried by
 * JsonResult.
 */
package dorrezo.jamie.common.json.crm;

import java.util.Collection;

import dorrezo.jamie.common.json.JsonResult;

public class JsonPickupAddressesResult extends JsonResult {

    public Collection<JsonPickupAddress> addresses;

    public JsonPickupAddressesResult(int status, String message) {
        super(status, message);
    }

    public JsonPickupAddressesResult() {
        super();
    }

}
