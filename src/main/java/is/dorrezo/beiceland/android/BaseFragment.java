/*
 * Base fragment that declares a progressBar field to be bound from R.id.progress_bar.
 */
package is.dorrezo.beiceland.android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ProgressBar;

import butterknife.Bind;

public class BaseFragment extends Fragment {

    public static final String TAG = BaseFragment.class.getName();

    /**
     * This field is filled by the matching view binder.
     */
    @Bind(R.id.progress_bar)
    protected ProgressBar progressBar;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
