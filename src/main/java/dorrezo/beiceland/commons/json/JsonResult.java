package dorrezo.beiceland.commons.json;

import java.io.Serializable;

/**
 * The status envelope of every server answer: status 0 is success, message tells what went wrong.
 */
public class JsonResult implements Serializable {
    private int status;
    private String message;

    public JsonResult() {
    }

    public JsonResult(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
