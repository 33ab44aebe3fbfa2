/*
 * Shows terms and conditions fetched from the server. onCreate prepares the request observable
 * from the shared client, and onCreateView inflates and binds the layout. onResume subscribes only
 * while the body is empty, and onPause cancels the subscription. Results arrive on the main
 * thread, where the HTML body is rendered with clickable links and the progress bar is hidden on
 * completion or error.
 */
package is.dorrezo.beiceland.android.terms;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.BaseFragment;
import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.terms.models.TermsAndConditions;
import is.dorrezo.beiceland.android.utils.Utils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TermsFragment extends BaseFragment {

    @Bind(R.id.terms_body)
    TextView termsBody;

    @Bind(R.id.terms_header)
    TextView termsHeader;

    private Observable<TermsAndConditions> termsAndConditionsObservable;
    private Subscription termsSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only builds the observable; nothing here subscribes to it, and the subscription
        // happens in onResume.
        this.termsAndConditionsObservable = BeIcelandTermsAndConditionsClient.sharedClient().getClientInterface().getTermsAndConditions();

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's layout parameters are not resolved
        // against the container.
        View v = inflater.inflate(R.layout.terms, null);
        // Fills termsBody and termsHeader, which stay null until this runs.
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // If an earlier resume already set the body, the text is kept and no new request is made.
        if (termsBody.getText() == null || termsBody.getText().toString().isEmpty()) {
            showProgressbar(true);
            // The request runs on a new thread and the callbacks run on the main thread, because
            // they change views.
            this.termsSubscription = this.termsAndConditionsObservable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<TermsAndConditions>() {
                        @Override
                        public void onCompleted() {
                            showProgressbar(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The progress bar is hidden first, so it does not stay visible after
                            // a failure.
                            showProgressbar(false);
                            Utils.displayMessage(getActivity(), "Error occured", e.getMessage());
                        }

                        @Override
                        public void onNext(TermsAndConditions termsAndConditions) {
                            // Html.fromHtml turns the body markup into styled text, and
                            // LinkMovementMethod lets taps on its links be followed.
                            termsBody.setText(Html.fromHtml(termsAndConditions.body));
                            termsBody.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    });
        }
    }

    /**
     * A request still running is dropped here; onResume sends it again while the body is empty.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (termsSubscription != null) {
            termsSubscription.unsubscribe();
        }
    }

    /**
     * Shows/hides the progress bar.
     * @param progress true to show the progress bar, false to hide it
     */
    public void showProgressbar(boolean progress) {
        // The view is looked up once and then cached; getView must be non-null, so this may only
        // be called while the fragment has a view.
        if (progressBar == null) {
            progressBar = (ProgressBar) getView().findViewById(R.id.progress_bar);
        }

        progressBar.setVisibility(progress ? View.VISIBLE : View.GONE);
    }
}
