/*
 * Provides an abstract fragment base that inflates the day-tours layout, binds its views with
 * ButterKnife, and holds one day-tours library client in a static field. Subclasses supply three
 * hooks: initLoadDone reports whether the first load has run, initialLoad starts it, and
 * UIInterfaceProvider returns the object the client reports back to. On view creation the load and
 * progress bar are started only when the load is not done. The client is paused on every pause and
 * dropped on destroy, so the next getter call builds a new one. It also sends screen-view hits to
 * Google Analytics and maps the build flavor to a library build variant.
 */
package is.dorrezo.beiceland.android.daytours;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import is.dorrezo.beiceland.android.BaseFragment;
import is.dorrezo.beiceland.android.BuildConfig;
import is.dorrezo.beiceland.android.R;
import is.dorrezo.daytourslibrary.android.DayToursLibraryBaseClass;
import is.dorrezo.daytourslibrary.android.DayToursLibraryClient;
import is.dorrezo.daytourslibrary.android.DayToursUIInterFace;
import is.dorrezo.daytourslibrary.android.utils.Constants;
import is.dorrezo.daytourslibrary.android.utils.Utils;

public abstract class DayToursBaseFragment extends BaseFragment {
    /**
     * Static, so every instance of every subclass shares this one client until onDestroy clears
     * it.
     */
    private static DayToursLibraryClient dayToursClient;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes are not resolved against the
        // container.
        View v = inflater.inflate(R.layout.daytours, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subclass load and the progress bar start only while the subclass reports the load as
        // not yet run; once its flag is true, recreating the view reloads nothing.
        if (!initLoadDone()) {
            initialLoad();
            showProgressbar(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Going through the getter builds a client first if none exists and re-registers the UI
        // interface before pausing.
        getDaytourClientInstance().onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the field is static, clearing it here also drops the client for any other
        // fragment still using it; the next getter call rebuilds it.
        if (dayToursClient != null) {
            dayToursClient.onPause();
        }
        dayToursClient = null;
    }

    public void showProgressbar(boolean showProgressBar) {
        // The bar is looked up on first use and cached, which needs getView to be non-null at that
        // point.
        if (progressBar == null) {
            progressBar = (ProgressBar) getView().findViewById(R.id.progress_bar);
        }
        progressBar.setVisibility(showProgressBar ? View.VISIBLE : View.GONE);
    }

    public void onError() {
        Log.d(TAG, "Error has occurred");
    }

    public DayToursLibraryClient getDaytourClientInstance() {
        Log.d(TAG, "Get daytours client");
        if (dayToursClient == null) {
            DayToursLibraryBaseClass.Builder builder = new DayToursLibraryBaseClass.Builder()
                    .setBuildVariant(getBuildConfig())
                    .setVendor(Constants.Vendor.BEICELAND);
            dayToursClient = builder.build();
        }
        // Runs on every call, so client callbacks go to the UI interface of the most recent
        // caller.
        dayToursClient.setUIInterface(UIInterfaceProvider());
        return dayToursClient;
    }

    protected abstract boolean initLoadDone();

    protected abstract DayToursUIInterFace UIInterfaceProvider();

    protected abstract void initialLoad();

    public void sendViewTracker(String name, Context context) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        // A new tracker is made on each call, with its id chosen from the build variant and the
        // vendor.
        Tracker tracker = analytics.newTracker(Utils.getTrackerId(getBuildConfig(), Constants.Vendor.BEICELAND));
        tracker.setScreenName(name);
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }

    public static Constants.BuildVariant getBuildConfig() {
        // Any flavor other than dev, stage or prod falls back to DEV.
        switch (BuildConfig.FLAVOR) {
            case "dev":
                return Constants.BuildVariant.DEV;
            case "stage":
                return Constants.BuildVariant.STAGE;
            case "prod":
                return Constants.BuildVariant.PROD;
            default:
                return Constants.BuildVariant.DEV;
        }
    }
}
