/*
 * Response envelope carrying a kiosk configuration next to JsonResult's status and message.
 */
package dorrezo.jamie.common.json.kiosk;

import dorrezo.jamie.common.json.JsonResult;

public class KioskConfigResponse extends JsonResult {

    public KioskConfig config;

    /**
     * Presets status 0 and an empty message.
     */
    public KioskConfigResponse() {
        super();
        status = 0;
        message = "";
    }

    public KioskConfigResponse(int status, String message) {
        super(status, message);
    }

}
