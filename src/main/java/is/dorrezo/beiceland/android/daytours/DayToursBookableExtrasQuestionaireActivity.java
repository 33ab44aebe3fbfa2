/*
 * Steps the user through the booking's bookable extras one at a time, hosting a
 * DayToursBookableExtraQuestionFragment per extra and serving as its OnQuestionEvent host. On
 * create it keeps the booking and payment info across a client reset. initialLoad sets the index
 * to 0 and shows the first extra. Each next request validates the current extra through the
 * library client, skips extras without question groups, and after the last one validates all
 * answers, copies the extras into the booking and starts either a tour-info screen or payment.
 */
package is.dorrezo.beiceland.android.daytours;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.genericadapter.GenericAdapter;
import is.dorrezo.daytourslibrary.android.DayToursExtrasQuestionInterface;
import is.dorrezo.daytourslibrary.android.DayToursUIInterFace;
import is.dorrezo.daytourslibrary.android.apiModels.ExtraResult;
import is.dorrezo.daytourslibrary.android.models.ParcelableBookingInfo;
import is.dorrezo.daytourslibrary.android.models.ParcelableBookingPaymentInfo;

import java.util.List;

public class DayToursBookableExtrasQuestionaireActivity extends DayTourBaseActivity implements DayToursExtrasQuestionInterface, DayToursBookableExtraQuestionFragment.OnQuestionEvent, GenericAdapter.OnItemClick<DayToursBookableExtraQuestionFragment.RecyclerItem> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daytour_extras_details);
        ButterKnife.bind(this);
        // resetClient

        ParcelableBookingPaymentInfo bookingPayment = getDaytourClientInstance().getParcelablePaymentInfo();
        ParcelableBookingInfo bookingInfo = getDaytourClientInstance().getParcelable();

        // Booking and payment info are read before clearClient and set back on the client
        // afterwards, so the reset keeps the same booking; swapping the order would lose them.
        clearClient();

        getDaytourClientInstance().setParcelablePaymentInfo(bookingPayment);
        getDaytourClientInstance().setParcelableTour(bookingInfo);
    }

    /**
     * Selected fragment
     */
    private DayToursBookableExtraQuestionFragment questionFragment;

    /**
     * Index to the active extra choice
     */
    private int extrasIndex;
    /**
     * Reported by initLoadDone; false until initialLoad or updateUI runs.
     */
    private boolean loadFinished = false;

    /**
     * load next extra into fragment
     */
    private void nextExtra() {
        // A fragment is swapped in only while extrasIndex is below the extras count; the new
        // fragment reads its extra through getCurrentExtra, so extrasIndex must be set before this
        // call.
        if (getDaytourClientInstance().getParcelablePaymentInfo().getBookableExtraAPIObject().size() > extrasIndex) {
            // build and replace
            questionFragment = new DayToursBookableExtraQuestionFragment();
            getFragmentManager().beginTransaction().replace(R.id.daytours_extra_details_fragmentContainer, questionFragment, questionFragment.getTag()).commit();

            //Hide progress bar
            showProgressbar(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Only back from the first extra leaves the screen.
        if (extrasIndex <= 0) {
            super.onBackPressed();
        }
        // Steps back one extra and rebuilds the fragment, so from index 2 extra 1 is shown; from
        // index 0 the default back handling runs, the index becomes -1 and the activity finishes.
        extrasIndex--;
        nextExtra();
        if (extrasIndex < 0) {
            finish();
        }
    }

    @Override
    protected DayToursUIInterFace UIInterfaceProvider() {
        return this;
    }

    @Override
    protected boolean initLoadDone() {
        return loadFinished;
    }

    @Override
    protected void initialLoad() {
        extrasIndex = 0;
        loadFinished = true;
        nextExtra();
    }

    @Override
    public void onError(Throwable throwable) {
        String errorMsg = throwable.getMessage();
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /*
     * Fragment callbacks
     * */
    @Override
    public void onNextExtra() {
        // Before we go to on extra we will validate the answers form current extra
        if (getDaytourClientInstance().getParcelablePaymentInfo().getBookableExtraAPIObject().size() > extrasIndex && extrasIndex >= 0) {
            // Validation is by the extra's id; a failure shows a toast via onError and leaves the
            // index unchanged.
            boolean validated = validateExtraAnswers(getDaytourClientInstance().getParcelablePaymentInfo().getBookableExtraAPIObject().get(extrasIndex).extraId.intValue());
            if (validated) {
                // With 3 extras, a valid next at index 2 goes to nextActivity, while at index 0 or
                // 1 the index advances.
                if ((extrasIndex + 1) == getDaytourClientInstance().getParcelablePaymentInfo().getBookableExtraAPIObject().size()) {
                    // finish
                    nextActivity();
                } else {
                    extrasIndex++;
                    if (getCurrentExtra().questionGroups != null && !getCurrentExtra().questionGroups.isEmpty()) {
                        nextExtra();
                    } else {
                        // An extra with null or empty question groups has nothing to answer, so
                        // the method recurses to validate it and advance again; several such
                        // extras in a row are skipped in turn, and a trailing one leads to
                        // nextActivity.
                        onNextExtra();
                    }
                }
            }
        }
    }

    private void nextActivity() {
        // Final check across all extras before leaving this screen; on failure the user stays here
        // with a toast.
        boolean validated = validateAllExtraAnswers();
        if (validated) {

            // setExtraAnswers
            List<ExtraResult> tempList = getDaytourClientInstance().getParcelablePaymentInfo().getBookableExtraAPIObject();
            getDaytourClientInstance().getParcelablePaymentInfo().getBooking().setExtras(tempList);

            Intent intent;
            // Launch Info view if the tour has a disclaimer, things to bring and what's included
            ParcelableBookingInfo bookingInfo = getDaytourClientInstance().getParcelable();
            // The tour-info screen comes next only when booking info exists and all three texts
            // are non-null and non-empty; otherwise payment comes next.
            if (bookingInfo != null &&
                    bookingInfo.getTourDisclaimer() != null && !bookingInfo.getTourDisclaimer().isEmpty() &&
                    bookingInfo.getTourNeedToBring() != null && !bookingInfo.getTourNeedToBring().isEmpty() &&
                    bookingInfo.getTourWhatsIncluded() != null && !bookingInfo.getTourWhatsIncluded().isEmpty()

                    ) {
                intent = new Intent(this, DayToursTourInfoActivity.class);
            } else {
                intent = new Intent(this, DayToursPaymentActivity.class);
            }
            startActivity(intent);
        }
    }

    /**
     * Get current extra
     *
     * @return current extra
     */
    @Override
    public ExtraResult getCurrentExtra() {
        // Returns null when the index is out of range, such as -1 after backing past the first
        // extra, or equal to the extras count.
        return getDaytourClientInstance().getParcelablePaymentInfo().getBookableExtraAPIObject().size() > extrasIndex && extrasIndex >= 0 ? getDaytourClientInstance().getParcelablePaymentInfo().getBookableExtraAPIObject().get(extrasIndex) : null;
    }

    /**
     * Helper method to validate all answers
     * will return true if no validation errors
     *
     * @return true/false
     */
    @Override
    public boolean validateAllExtraAnswers() {
        // A null message from the client means no errors; any message is shown as a long toast and
        // yields false.
        String errormsg = getDaytourClientInstance().validateExtraAnswers();
        if (errormsg != null) {
            onError(new Throwable(errormsg));
        }
        return errormsg == null;
    }

    /**
     * Helper method to validate an extras answers
     * will return true if no validation errors
     *
     * @param extraId to the extra
     * @return true/false
     */
    @Override
    public boolean validateExtraAnswers(long extraId) {
        String errormsg = getDaytourClientInstance().validateExtraAnswers(extraId);
        if (errormsg != null) {
            onError(new Throwable(errormsg));
        }
        return errormsg == null;
    }

    @Override
    public void updateUI(Object o) {
        // Library callback: marks the load done so initLoadDone reports true, and hides the
        // progress bar.
        loadFinished = true;
        showProgressbar(false);
    }

    @Override
    public void itemClick(DayToursBookableExtraQuestionFragment.RecyclerItem recyclerItem, View v, int pos) {
        // Same effect as the fragment's own row tap: stores the option as the answer and toggles
        // the current fragment's panel.
        recyclerItem.question.answer = recyclerItem.option;
        questionFragment.showSlider();
    }
}
