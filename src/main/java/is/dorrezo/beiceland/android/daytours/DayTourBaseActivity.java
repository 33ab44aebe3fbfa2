/*
 * Base screen for the day-tour flow. It wraps the context so Calligraphy fonts apply, and it keeps
 * one static library client that all subclasses share. That client is built on first use and
 * re-pointed at whichever activity asks for it. On each resume, the subclass's initial load runs
 * behind a progress bar until the subclass reports that loading is done, and every pause forwards
 * to the client. Subclasses supply the UI callback target, the done flag and the load routine.
 */
package is.dorrezo.beiceland.android.daytours;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import is.dorrezo.beiceland.android.BaseActivity;
import is.dorrezo.beiceland.android.BuildConfig;
import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.utils.Utils;
import is.dorrezo.daytourslibrary.android.DayToursLibraryBaseClass;
import is.dorrezo.daytourslibrary.android.DayToursLibraryClient;
import is.dorrezo.daytourslibrary.android.DayToursUIInterFace;
import is.dorrezo.daytourslibrary.android.utils.Constants;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class DayTourBaseActivity extends BaseActivity  {

    /**
     * Static, so it outlives single activities and is shared by every screen in the flow until
     * clearClient drops it.
     */
    private static DayToursLibraryClient dayToursClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;

        Log.d(TAG, "onCreate");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the load repeats on each return until initLoadDone turns
        // true; a failed load is retried on the next resume.
        if (!initLoadDone()) {
            showProgressbar(true);
            initialLoad();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // If clearClient ran earlier, this call builds a fresh client just so it can be paused.
        getDaytourClientInstance().onPause();
    }

    public void showProgressbar(boolean show) {
        // The view is looked up once and cached; the current layout must contain progress_bar, or
        // setVisibility is called on null.
        if (progressBar == null) {
            progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        }
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);

    }

    public void onError(Throwable e) {
        Utils.displayMessage(this,"Error occured",e.getMessage());
    }

    /**
     * The build variant and vendor are fixed when the client is first built; every call resets the
     * UI interface, so the most recent caller receives the client's callbacks.
     */
    public DayToursLibraryClient getDaytourClientInstance() {
        if(dayToursClient == null) {
            DayToursLibraryBaseClass.Builder  builder = new DayToursLibraryBaseClass
                    .Builder()
                    .setBuildVariant(getBuildConfig())
                    .setVendor(Constants.Vendor.BEICELAND);
            dayToursClient = builder.build();
        }
        dayToursClient.setUIInterface(UIInterfaceProvider());

        return dayToursClient;
    }

    public void clearClient() {
        // The client is paused before the reference is dropped, so the next
        // getDaytourClientInstance call builds a new one.
        if(dayToursClient != null) {
            dayToursClient.onPause();
            dayToursClient = null;
        }

    }

    protected abstract DayToursUIInterFace UIInterfaceProvider();
    protected abstract boolean initLoadDone();
    protected abstract void initialLoad();



    public void sendViewTracker(String view, Context context) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        // A new tracker is created on each call, with an id chosen from the build variant and
        // vendor.
        Tracker t = analytics.newTracker(is.dorrezo.daytourslibrary.android.utils.Utils.getTrackerId(getBuildConfig(),Constants.Vendor.BEICELAND));
        t.setScreenName(view);
        t.send(new HitBuilders.AppViewBuilder().build());
    }

    public static Constants.BuildVariant getBuildConfig() {
        // Flavors map by exact name; any unlisted flavor, such as "qa", falls through to DEV, the
        // same as "dev".
        switch (BuildConfig.FLAVOR) {
            case "prod":
               return Constants.BuildVariant.PROD;
            case "stage":
                return Constants.BuildVariant.STAGE;
            case "dev":
                return Constants.BuildVariant.DEV;
            default:
                return Constants.BuildVariant.DEV;

        }
    }
}
