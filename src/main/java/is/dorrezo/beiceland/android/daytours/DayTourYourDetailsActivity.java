/*
 * Collects the answers to booking questions. The base onResume calls initialLoad, which asks the
 * shared client to create a booking for the tour. The client replies through updateUI with the
 * questions, and that reply fills the list and marks loading done. A multiple-choice question
 * opens a sliding panel of options, and a chosen option updates both the list and the client.
 * Continue pushes every answer to the client, validates them, then opens the extras questionnaire,
 * the payment screen or the tour info screen.
 */
package is.dorrezo.beiceland.android.daytours;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.daytourslibrary.android.DayToursQuestionsInterface;
import is.dorrezo.daytourslibrary.android.DayToursUIInterFace;
import is.dorrezo.daytourslibrary.android.apiModels.BookingQuestionDto;
import is.dorrezo.daytourslibrary.android.apiModels.ExtraResult;
import is.dorrezo.daytourslibrary.android.models.ParcelableBookingInfo;
import is.dorrezo.daytourslibrary.android.models.ParcelableBookingPaymentInfo;

import java.util.HashMap;
import java.util.Iterator;

public class DayTourYourDetailsActivity extends DayTourBaseActivity implements DayToursQuestionsInterface,
            DayToursQuestionsAdapter.OnMultipleChoiseClick, DayToursQuestionsSlidingLayoutAdapter.OnAnswer {

    @Bind(R.id.daytours_question_recycler) RecyclerView questionsRecycler;
    @Bind(R.id.daytours_sliding_layout_recycler) RecyclerView slidingLayoutRecycler;
    @Bind(R.id.daytours_questions_sliding_layout) SlidingUpPanelLayout slidingUpPanelLayout;
    @Bind(R.id.daytours_sliding_layout_header) TextView slidingLayoutHeader;
    @Bind(R.id.daytours_questions_continue_button) Button continueBtn;


    /**
     * The list position of the question whose options are open, set in multipleChoice and used to
     * refresh that row after an answer.
     */
    private int currentQuestionPosition;
    private ParcelableBookingInfo tour;
    /**
     * This stays false until updateUI runs, so each resume before then repeats createBooking.
     */
    private boolean initLoadFinished = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daytour_details);
        // Read before onResume runs, so initialLoad already has the tour to book.
        tour = getDaytourClientInstance().getParcelable();
        ButterKnife.bind(this);


        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Before updateUI there is no adapter, so only validation runs; otherwise every
                // answer held by the list is sent to the client.
                if(questionsRecycler != null && questionsRecycler.getAdapter() != null) {
                    HashMap<String, String> adapterValues =  ((DayToursQuestionsAdapter) questionsRecycler.getAdapter()).getAnswers();
                    for(String key : adapterValues.keySet()) {
                        // Entries with a null key are skipped.
                        if(key != null)
                            updateAnswersClient(key, adapterValues.get(key));
                    }
                }
                // Validation failure shows a toast and keeps the user here.
                if(callClientToValidateQuestions()) {
                    Intent i = nextIntent();
                    // The tour's bookable extras are stored on the payment info before the next
                    // screen starts.
                    getDaytourClientInstance().getParcelablePaymentInfo().setOriginalBookableExtras(tour.getBookableExtras());
                    startActivity(i);
                }
            }
        });

    }

    private Intent nextIntent() {

        // If the payment info or its extras list is null or empty, the routing falls through to
        // the tour-text check below.
        if( getDaytourClientInstance().getParcelablePaymentInfo() != null
                && getDaytourClientInstance().getParcelablePaymentInfo().getBookableExtraAPIObject() != null
                && !getDaytourClientInstance().getParcelablePaymentInfo().getBookableExtraAPIObject().isEmpty()) {

            Iterator<ExtraResult> i = getDaytourClientInstance().getParcelablePaymentInfo().getBookableExtraAPIObject().iterator();
            ExtraResult extra;

            while(i.hasNext()) {
                extra = i.next();
                // The first extra with a positive quantity sends the user to the extras
                // questionnaire.
                if(extra.getQuantity() > 0)
                    return new Intent(this, DayToursBookableExtrasQuestionaireActivity.class);
            }

        }

        // This re-reads the tour from the client, shadowing the field.
        ParcelableBookingInfo tour = getDaytourClientInstance().getParcelable();
        // Payment comes next only when the tour is null or all three texts are null or empty; e.g.
        // an empty disclaimer, an empty need-to-bring and a what's-included of "Lunch" lead to
        // tour info.
        if(tour == null || ( (tour.getTourDisclaimer() == null || tour.getTourDisclaimer().isEmpty()) &&
                ( (tour.getTourNeedToBring() == null || tour.getTourNeedToBring().isEmpty()) &&
                        (tour.getTourWhatsIncluded() == null || tour.getTourWhatsIncluded().isEmpty())))) {
            return new Intent(this, DayToursPaymentActivity.class);

        } else {
            return new Intent(this, DayToursTourInfoActivity.class);

        }
    }




    @Override
    protected DayToursUIInterFace UIInterfaceProvider() {
        // The activity itself receives the client's updateUI and onError callbacks.
        return this;
    }

    @Override
    protected boolean initLoadDone() {
        return initLoadFinished;
    }

    @Override
    protected void initialLoad() {
        // The result arrives asynchronously through updateUI or onError.
        getDaytourClientInstance().createBooking(tour);

    }

    @Override
    public void onError(Throwable throwable) {
        // A null message falls back to the throwable's toString.
        Toast.makeText(this, throwable.getMessage() != null ? throwable.getMessage() : throwable.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void updateUI(ParcelableBookingPaymentInfo parcelableBookingPaymentInfo) {
        // The flag is set first, so later resumes skip initialLoad.
        initLoadFinished = true;
        showProgressbar(false);
        questionsRecycler.setLayoutManager(new LinearLayoutManager(this));
        questionsRecycler.setAdapter(new DayToursQuestionsAdapter(this, parcelableBookingPaymentInfo.getQuestions()));
    }

    @Override
    public void multipleChoice(BookingQuestionDto bookingQuestionDto, int position) {
        // This is remembered so onAnswerSelected can refresh only this row.
        currentQuestionPosition = position;
        slidingLayoutHeader.setText(bookingQuestionDto.getQuestion());
        slidingLayoutRecycler.setLayoutManager(new LinearLayoutManager(this));
        slidingLayoutRecycler.setAdapter(new DayToursQuestionsSlidingLayoutAdapter(this , bookingQuestionDto));
        // This toggles the panel, so it opens when closed.
        displayPanel();

    }

    /**
     * An open panel, expanded or anchored, is hidden; any other state is expanded.
     */
    private void displayPanel() {
        if(slidingUpPanelLayout != null) {
            if(slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            else
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    @Override
    public void onAnswerSelected(BookingQuestionDto bookingQuestionDto, String answer) {
        ((DayToursQuestionsAdapter)questionsRecycler.getAdapter()).updateAnswer(bookingQuestionDto,answer);
        // Only the answered question's row is redrawn.
        questionsRecycler.getAdapter().notifyItemChanged(currentQuestionPosition);
        // The answer is stored on the client under the question's type.
        updateAnswersClient(bookingQuestionDto.getType(), answer);
        displayPanel();
    }

    @Override
    public void updateAnswersClient(String questionTypeId, String answer) {
        getDaytourClientInstance().updateAnswers(questionTypeId, answer);
    }

    @Override
    public boolean callClientToValidateQuestions() {
        // A null error means all answers passed; any text is shown as an error toast.
        String err = getDaytourClientInstance().validateQuestions();
        if(err != null) {
            onError(new Throwable(err));
            return false;
        }

        return true;
    }
}
