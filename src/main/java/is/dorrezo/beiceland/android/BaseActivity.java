/*
 * Abstract base activity that holds a progress bar bound from R.id.progress_bar and a back-button
 * click handler.
 */
package is.dorrezo.beiceland.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;

public abstract class BaseActivity extends Activity {

    public static final String TAG = BaseActivity.class.getName();

    protected Activity activity;

    @Bind(R.id.progress_bar)
    protected ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The View parameter lets a layout wire this as an onClick handler; it just routes to
     * onBackPressed.
     */
    public void onClickBack(final View v) {
        onBackPressed();
    }
}
