/*
 * Result of a password reset that carries a session id, an error code and text, or both; the
 * one-argument constructor leaves the error fields at JsonResult's defaults.
 */
package dorrezo.jamie.common.json;

public class JsonResetPassword extends JsonResult {

	public JsonResetPassword(String sessionId) {
		this.sessionId = sessionId;
	}
	public JsonResetPassword(int error, String errorText) {
		super(error, errorText);
	}
		
	public JsonResetPassword(int error, String errortext, String sessionId) {
		super(error, errortext);
		this.sessionId = sessionId;
	}

	public String sessionId;
}
