/*
 * Reply giving a session id, its validity window as text and a url, alongside the JsonResult
 * status and message.
 */
package dorrezo.jamie.common.json;

public class JsonConferenceUser extends JsonResult  {
    public String sessionId;
    public String validFrom;
    public String validTo;
    public String url;

    public JsonConferenceUser(int resultStatus, String resultMessage) {
        super(resultStatus, resultMessage);
    }

    public JsonConferenceUser() {
        super();
    }
}
