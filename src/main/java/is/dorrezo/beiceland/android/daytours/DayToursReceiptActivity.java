/*
 * Shows the receipt after a day-tour booking: confirmation code, card number, purchase date, the
 * email answer and a price summary fragment. onCreate binds the views and copies the payment info
 * and booking from the shared day-tour client. It then calls init(), which inserts the summary
 * fragment and calls initialLoad() to fill the text fields. Both the dismiss button and the back
 * key leave through goodBye(), which returns to MainActivity.
 */
package is.dorrezo.beiceland.android.daytours;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.MainActivity;
import is.dorrezo.beiceland.android.R;
import is.dorrezo.daytourslibrary.android.DayToursUIInterFace;
import is.dorrezo.daytourslibrary.android.apiModels.SimpleAnswer;
import is.dorrezo.daytourslibrary.android.models.ParcelableBookingInfo;
import is.dorrezo.daytourslibrary.android.models.ParcelableBookingPaymentInfo;

import java.util.List;

public class DayToursReceiptActivity extends DayTourBaseActivity{
    @Bind(R.id.daytours_confirmation_code)
    TextView confirmationCode;

    @Bind(R.id.daytours_date_of_purchase)
    TextView dateOfPurchase;

    @Bind(R.id.daytours_card_number)
    TextView cardNumber;

    @Bind(R.id.daytours_dismiss_btn)
    Button dismiss;

    @Bind(R.id.email_address_receipt)
    TextView emailAddress;




    private ParcelableBookingPaymentInfo paymentInfo;
    private ParcelableBookingInfo tour;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daytours_receipt);
        ButterKnife.bind(this);
        // This must be assigned before init() runs, because initialLoad dereferences paymentInfo.
        paymentInfo = getDaytourClientInstance().getParcelablePaymentInfo();
        tour = getDaytourClientInstance().getParcelable();
        init();
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodBye();
            }
        });
    }

    @Override
    public void onBackPressed() {
        goodBye();
    }

    @Override
    protected void onResume() {
        super.onResume();
        super.sendViewTracker("BEICELAND DAYTOURS: Receipt Screen", this);
    }

    private void goodBye(){
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity to the front and
        // removes the activities above it instead of stacking a new copy; finish() then closes
        // this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void init(){
        DayToursSummaryContainerFragment fragment = DayToursSummaryContainerFragment.newInstance(
                getDaytourClientInstance().getParcelablePaymentInfo());
        getFragmentManager().beginTransaction()
                .replace(R.id.summary_fragment_container, fragment)
                .commit();
        initialLoad();
    }





    @Override
    protected DayToursUIInterFace UIInterfaceProvider() {return null;}

    @Override
    protected boolean initLoadDone() {
        return false;
    }

    @Override
    protected void initialLoad() {
        confirmationCode.setText(paymentInfo.getConfirmationCode());
        cardNumber.setText(paymentInfo.getCardNumber());
        dateOfPurchase.setText(paymentInfo.getDateOfPurchase());
        List<SimpleAnswer> answers = getDaytourClientInstance().getParcelablePaymentInfo().getSimpleAnswers();
        for (int i = 0; i < answers.size(); i++) {
            // Every answer of type "email" is written in turn, so if several exist the last one
            // stays shown.
            if (answers.get(i).type.equals("email")) {
                emailAddress.setText(answers.get(i).answer);
            }
        }
        // The values come from the client's stored payment info and no request is issued, so the
        // progress bar is hidden as soon as the fields are filled.
        showProgressbar(false);
    }


}
