/*
 * Collects card details for a day-tour booking, checks them, and sends the payment through the
 * shared day-tour client. onCreate reads the payment info and tour from the client and shows a
 * summary fragment. It also wires up the card-number field so typing picks the card-type radio
 * button and reformats the number with dashes. Pressing continue validates the form, shows a
 * progress bar and calls pay, which builds a CartPaymentRequest from the form and the stored
 * payment info. Errors come back through onError as a toast, and updateUI moves on to the receipt
 * screen.
 */
package is.dorrezo.beiceland.android.daytours;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import is.dorrezo.android.utils.Card;
import is.dorrezo.android.utils.PaymentInformation;
import is.dorrezo.beiceland.android.R;
import is.dorrezo.daytourslibrary.android.DayToursUIInterFace;
import is.dorrezo.daytourslibrary.android.apiModels.CardDto;
import is.dorrezo.daytourslibrary.android.apiModels.CartPaymentRequest;
import is.dorrezo.daytourslibrary.android.models.ParcelableBookingInfo;
import is.dorrezo.daytourslibrary.android.models.ParcelableBookingPaymentInfo;

public  class DayToursPaymentActivity extends DayTourBaseActivity implements DayToursUIInterFace<ParcelableBookingPaymentInfo> {

    @Bind(R.id.cardtype_group) RadioGroup cardTypeGroup;
    @Bind(R.id.credit_card_number) EditText creditCardNumber;
    @Bind(R.id.cardholder_name) EditText cardHolderName;
    @Bind(R.id.expire_month) EditText expireMonth;
    @Bind(R.id.expire_year) EditText expireYear;
    @Bind(R.id.cvv_number) EditText cvcNumber;
    @Bind(R.id.text_terms_and_conditions) TextView termsAndConditions;
    @Bind(R.id.checkbox_terms_and_conditions) CheckBox termsAndConditionsCheckBox;
    @Bind(R.id.daytours_payment_continue_button) Button btnConfirm;

    /**
     * Re-entry guard for the card-number watcher: setText inside afterTextChanged fires the
     * watcher again, and this flag makes that nested call do nothing.
     */
    private boolean isEditing = false;
    /**
     * Set by initialLoad and reported by initLoadDone; nothing is fetched here, so it becomes true
     * as soon as init runs.
     */
    private boolean loadFinished = false;

    /**
     * Read from the client in onCreate; supplies the token, booking and answers used by pay.
     */
    ParcelableBookingPaymentInfo paymentInfo;

    private ParcelableBookingInfo tour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daytour_payment);
        ButterKnife.bind(this);
        activity = this;

        // Get payment info and tour.
        paymentInfo = getDaytourClientInstance().getParcelablePaymentInfo();
        tour = getDaytourClientInstance().getParcelable();

        // Show the summary.
        init();

        // Writes the same two objects back to the client after the summary has been set up.
        getDaytourClientInstance().setParcelableTour(tour);
        getDaytourClientInstance().setParcelablePaymentInfo(paymentInfo);

        btnConfirm.setOnClickListener(new OnConfirmClickListener());

        creditCardNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Do not remove!
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the whole field rather than the changed slice, so the type is judged from
                // the full number typed so far.
                String cardNumber = creditCardNumber.getText().toString();
                Card.CardType cardType = Card.getCandidate(cardNumber);
                switch (cardType) {
                    case VISA:
                        cardTypeGroup.check(R.id.btn_cardtype_visa);
                        break;
                    case MASTER_CARD:
                        cardTypeGroup.check(R.id.btn_cardtype_mastercard);
                        break;
                    case VISA_ELECTRON:
                        cardTypeGroup.check(R.id.btn_cardtype_electron);
                        break;
                    case MAESTRO:
                        cardTypeGroup.check(R.id.btn_cardtype_maestro);
                        break;
                    // Unrecognised numbers leave the current radio selection as it was, so a type
                    // chosen earlier stays checked.
                    default:
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!isEditing) {
                    isEditing = true;
                    if (Card.isCandidate(creditCardNumber.getText().toString())) {
                        // Reformats with '-' separators; getCardDto strips these dashes again
                        // before the number is sent.
                        creditCardNumber.setText(Card.formatCandidate(creditCardNumber.getText().toString(), '-'));
                        // Replacing the text moves the cursor, so it is put back at the end, where
                        // typing continues.
                        creditCardNumber.setSelection(creditCardNumber.getText().length());
                    }
                    isEditing = false;
                }
            }
        });
        termsAndConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DayToursPaymentActivity.this, DayToursTermsAndConditionsActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, so returning to this screen from the terms page sends it again.
        sendViewTracker("BE ICELAND DAYTOURS: Payment Screen", this);
    }

    private void init() {
        // The summary is built from the client's payment info, the same object kept in
        // paymentInfo.
        DayToursSummaryContainerFragment summaryFragment = DayToursSummaryContainerFragment.newInstance(getDaytourClientInstance().getParcelablePaymentInfo());
        getFragmentManager().beginTransaction().replace(R.id.summary_fragment_container, summaryFragment).commit();
        initialLoad();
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
        loadFinished = true;
    }

    @Override
    public void onError(Throwable error) {
        String errorMessage = error.getMessage();
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        // Hides the progress bar shown by the confirm click, so after a failed payment the user
        // can edit the form and retry.
        showProgressbar(false);
    }

    @Override
    public void updateUI(ParcelableBookingPaymentInfo parcelableBookingPaymentInfo) {
        // The returned payment info is not read here; the receipt screen is opened without extras.
        Intent intent = new Intent(this, DayToursReceiptActivity.class);
        startActivity(intent);
    }

    // Actions
    public boolean isValidPaymentInformation() {
        // Checks run in a fixed order and only the first failure is reported. For example, with
        // terms unchecked and a bad card number, only the terms warning is shown and false is
        // returned.
        boolean isValid = false;
        if (!termsAndConditionsCheckBox.isChecked()) {
            onError(new Throwable(getResources().getString(R.string.terms_and_conditions_warning)));
        } else if (!Card.isValid(creditCardNumber.getText().toString())) {
            onError(new Throwable(getResources().getString(R.string.card_number_invalid_warning)));
        } else if (!PaymentInformation.isCardHolderNameValid(cardHolderName.getText().toString())) {
            onError(new Throwable(getResources().getString(R.string.card_holder_name_warning)));
        } else if (!PaymentInformation.isExpireMonthValid(expireMonth.getText().toString())) {
            onError(new Throwable(getResources().getString(R.string.expire_month_invalid_warning)));
        } else if (!PaymentInformation.isExpireYearValid(expireYear.getText().toString())) {
            onError(new Throwable(getResources().getString(R.string.expire_year_invalid_warning)));
        } else if (!PaymentInformation.isCVCNumberValid(cvcNumber.getText().toString())) {
            onError(new Throwable(getResources().getString(R.string.cvc_invalid_warning)));
        } else {
            isValid = true;
        }
        return isValid;
    }

    public void pay() {
        CartPaymentRequest cartPaymentRequest = new CartPaymentRequest();
        cartPaymentRequest.setCard(getCardDto());
        cartPaymentRequest.setAnswers(paymentInfo.getSimpleAnswers());
        cartPaymentRequest.setActivityBooking(paymentInfo.getBooking());

        // Passes this activity as the UI interface, along with the payment token and the booking
        // id from paymentInfo.
        getDaytourClientInstance().pay(this, paymentInfo.getToken(), paymentInfo.getBooking().getId(), cartPaymentRequest);
    }

    protected CardDto getCardDto() {
        // Prepare card dto.
        CardDto card = new CardDto();
        card.setName(cardHolderName.getText().toString());
        card.setCvc(cvcNumber.getText().toString());
        // Removes the dashes added while typing, e.g. "4111-1111-1111-1111" becomes
        // "4111111111111111".
        String creditCardNumberString = creditCardNumber.getText().toString().replaceAll("\\-", "");
        card.setCardNumber(creditCardNumberString);
        card.setExpMonth(expireMonth.getText().toString());
        card.setExpYear(expireYear.getText().toString());
        // Address fields are sent as empty strings because the form does not ask for an address.
        card.setAddressCity("");
        card.setAddressCountry("");
        card.setAddressLine1("");
        card.setAddressLine2("");
        card.setAddressPostCode("");
        return card;
    }

    public class OnConfirmClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Only the continue button's id triggers payment; the listener ignores any other view
            // it is attached to.
            switch (view.getId()) {
                case R.id.daytours_payment_continue_button:
                    if (isValidPaymentInformation()) {
                        showProgressbar(true);
                        pay();
                    }
                    break;
            }
        }
    }
}
