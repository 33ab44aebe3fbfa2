/*
 * Shows the terms and conditions fetched by the shared day-tour client and closes when the user
 * taps continue. UIInterfaceProvider returns this activity as the callback, and initialLoad asks
 * the client to load the terms. The result arrives in updateUI, which fills the header and the
 * HTML body, marks the load as done and hides the progress bar.
 */
package is.dorrezo.beiceland.android.daytours;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.daytourslibrary.android.DayToursUIInterFace;
import is.dorrezo.daytourslibrary.android.models.DayToursTermsAndConditions;

public class DayToursTermsAndConditionsActivity extends DayTourBaseActivity implements DayToursUIInterFace<DayToursTermsAndConditions>{

    @Bind(R.id.terms_body)
    TextView termsAndConditionsText;

    @Bind(R.id.terms_header)
    TextView header;
    private boolean loadDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daytour_terms);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.daytours_terms_continue_button)
    public void continueClick(View view){
        this.finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
    }

    @Override
    public void updateUI(DayToursTermsAndConditions termsAndConditions) {
        // loadDone is set even when the response or its body is null, so initLoadDone reports true
        // after any call to updateUI.
        loadDone = true;
        if(termsAndConditions != null && termsAndConditions.body != null){
            header.setText(termsAndConditions.title);
            // Html.fromHtml turns the body's markup into styled text, and LinkMovementMethod makes
            // the links in it tappable.
            termsAndConditionsText.setText(Html.fromHtml(termsAndConditions.body));
            termsAndConditionsText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        showProgressbar(false);
    }

    @Override
    protected DayToursUIInterFace UIInterfaceProvider() {
        return this;
    }

    @Override
    protected boolean initLoadDone() {
        return loadDone;
    }

    @Override
    protected void initialLoad() {
        getDaytourClientInstance().loadTermsAndConditions();
    }
}
