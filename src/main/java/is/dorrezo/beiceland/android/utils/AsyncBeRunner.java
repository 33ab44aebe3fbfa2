/*
 * Sends one GET request to a fixed URL in the background through AsyncTask and delivers the
 * response or the exception to a Utils.RequestListener on the main thread. doInBackground wraps
 * the outcome in an AsyncResult, with status 0 for success and 1 for failure, and onPostExecute
 * picks the listener method from that status.
 */
package is.dorrezo.beiceland.android.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

/**
 * AsyncBeRunner is a generic background task
 */
public class AsyncBeRunner extends AsyncTask<Bundle, Void, AsyncResult> {
    private Utils.RequestListener listener;
    private String TAG = this.getClass().getName();
    private Context context;
    private String url;

    public AsyncBeRunner(String url, Utils.RequestListener listener, Context context) {
        this.url = url;
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected AsyncResult doInBackground(Bundle... param) {
        AsyncResult retvalue;
        try {
            // Only the first Bundle is used. Calling execute with none makes this index throw,
            // which is caught below and reported through onException.
            Bundle b = param[0];
            String response = Utils.openUrl(url, "GET", b, context);
            retvalue = new AsyncResult(
                    0,
                    "OK",
                    response);
        } catch (Exception e) {
            retvalue = new AsyncResult(
                    1,
                    "Exception",
                    e);
        }

        return retvalue;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(AsyncResult result) {
        // onPostExecute runs on the main thread, so the listener code called here may change
        // views.
        if (result.getStatus() == 0)
            listener.onComplete(result.getResponse());
        else
            listener.onException(result.getE());
    }
}
