/*
 * Login result envelope that adds a token and the validated account details to JsonResult's status
 * and message.
 */
package dorrezo.jamie.common.json.crm;

import dorrezo.jamie.common.json.JsonResult;

public class JsonUserResult extends JsonResult {
    public String token;
    public JsonUserValidation userValidation;

    public JsonUserResult() { }

    public JsonUserResult(int statusCode, String message) {
        super(statusCode, message);
    }
}
