/*
 * Shows a tour's what's-included, what-to-bring and disclaimer texts, and leads on to payment.
 * onCreate sets up the views and reads the current booking from the shared day-tours client.
 * initialLoad asks that client for the tour's details by the booking's tour id, and updateUI fills
 * the sections from the details and records that loading finished. initLoadDone exposes that flag,
 * and UIInterfaceProvider gives this activity as the receiver of the details.
 */
package is.dorrezo.beiceland.android.daytours;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.daytourslibrary.android.DayToursUIInterFace;
import is.dorrezo.daytourslibrary.android.models.ParcelableBookingInfo;
import is.dorrezo.daytourslibrary.android.models.TourDetails;

public class DayToursTourInfoActivity extends DayTourBaseActivity implements DayToursUIInterFace<TourDetails> {

    @Bind(R.id.included_head) TextView includedHead;
    @Bind(R.id.daytours_terms_included) TextView included;
    @Bind(R.id.need_to_bring_head) TextView needToBringHead;
    @Bind(R.id.daytours_terms_whatDoINeedToBring) TextView needToBring;
    @Bind(R.id.disclaimer_head) TextView disclaimerHead;
    @Bind(R.id.daytours_terms_disclaimer) TextView disclaimer;
    @Bind(R.id.daytours_terms_continue_button) Button continueButton;
    private ParcelableBookingInfo tour;
    /**
     * Becomes true only in updateUI when non-null details arrive, and is reported by initLoadDone.
     */
    private boolean loadDone = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daytours_good_to_know);
        ButterKnife.bind(this);
        // Must be set before initialLoad runs, because initialLoad reads the tour id from it.
        tour = getDaytourClientInstance().getParcelable();
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payment screen is started with no extras, so it gets nothing about the
                // booking from this intent.
                Intent i = new Intent(DayToursTourInfoActivity.this, DayToursPaymentActivity.class);
                startActivity(i);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void updateUI(TourDetails data) {
        // Null details change nothing: no section is filled, the progress bar keeps showing and
        // loadDone stays false.
        if(data != null) {
            // A section's head is made visible only when its text is non-null and non-empty.
            // Otherwise the head and text keep their layout state. The text is parsed as HTML, and
            // LinkMovementMethod makes any links in it tappable.
            if(data.getWhatsIncluded() != null && !data.getWhatsIncluded().isEmpty()){
                includedHead.setVisibility(View.VISIBLE);
                included.setText(Html.fromHtml(data.getWhatsIncluded()));
                included.setMovementMethod(LinkMovementMethod.getInstance());
            }
            if (data.getWhatDoINeedToBring() != null && !data.getWhatDoINeedToBring().isEmpty()) {
                needToBringHead.setVisibility(View.VISIBLE);
                needToBring.setText(Html.fromHtml(data.getWhatDoINeedToBring()));
                needToBring.setMovementMethod(LinkMovementMethod.getInstance());            }
            if(data.getDisclaimer() != null && !data.getDisclaimer().isEmpty()){
                disclaimerHead.setVisibility(View.VISIBLE);
                disclaimer.setText(Html.fromHtml(data.getDisclaimer()));
                disclaimer.setMovementMethod(LinkMovementMethod.getInstance());

            }
            // Only a non-null result hides the progress bar and marks the first load done.
            progressBar.setVisibility(View.GONE);
            loadDone = true;
        }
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
        // Depends on onCreate having read the booking; a null booking would fail here when its
        // tour id is read.
        getDaytourClientInstance().loadTourById(tour.getTourId());
    }
}
