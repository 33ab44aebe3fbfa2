package dorrezo.jamie.common.json;

/**
 * The status envelope of every server answer: status 0 is success, message tells what went wrong.
 */
public class JsonResult {
    public int status;
    public String message;

    public JsonResult() {
    }

    public JsonResult(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
