package is.dorrezo.beiceland.android.utils;

/**
 * The outcome of a background call: status 0 with the response, or an error with its message and
 * exception.
 */
public class AsyncResult {
    private final int status;
    private final String message;
    private String response;
    private Exception e;

    public AsyncResult(int status, String message, String response) {
        this.status = status;
        this.message = message;
        this.response = response;
    }

    public AsyncResult(int status, String message, Exception e) {
        this.status = status;
        this.message = message;
        this.e = e;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getResponse() {
        return response;
    }

    public Exception getE() {
        return e;
    }
}
