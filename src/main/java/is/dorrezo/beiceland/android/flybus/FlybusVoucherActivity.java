/*
 * Shows a bus booking voucher built from the extras of the Intent that started the activity.
 * onCreate inflates the layout, binds the views and the custom font in initLayout, reads the
 * purchase parcelable, fills in the email and booking code in initSummary, then calls
 * tripSelect(true). tripSelect styles the two trip buttons and loads the date, time, traveller
 * counts and pickup of the outbound or the return trip into one shared set of views. The trip
 * selector is hidden when the purchase has no return.
 */
package is.dorrezo.beiceland.android.flybus;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.flybuslibrary.android.models.FlybusPurchaseParcelable;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FlybusVoucherActivity extends Activity
{
    /**
     * Keys for passengerCountText; they only choose a branch and are never displayed.
     */
    private static final String ADULTS = "ADULTS";
    private static final String TEENS  = "TEENS";
    private static final String KIDS   = "KIDS";

    private Typeface tfCondBold;

    /**
     * Set from the "flybuspurchase" extra; initSummary and the trip loaders read it without a null
     * check, so the activity needs that extra.
     */
    private FlybusPurchaseParcelable flybusPurchaseParcelable;

    private TextView tripOneBTN;
    private TextView tripTwoBTN;
    private TextView bookingNumber;
    private TextView email;
    private TextView outboundTime;
    private TextView outboundDate;
    private TextView adults;
    private TextView teens;
    private TextView children;
    private TextView pickup;
    /** The travellers' text size as the layout gives it, in sp, before any row is enlarged. */
    private float travellersTextSize;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.flybus_voucher);

        initLayout();

        if(getIntent().hasExtra("flybuspurchase")) {
            flybusPurchaseParcelable = (FlybusPurchaseParcelable) getIntent().getParcelableExtra("flybuspurchase");
        }

        // initSummary must run after initLayout because it writes into the views found there.
        initSummary();

        // Loads trip one a second time, after initSummary, so that the buttons also get their
        // selected and unselected look.
        tripSelect(true);
    }

    private void initLayout()
    {
        tfCondBold = Typeface.createFromAsset(getAssets(), "fonts/DINCond-Bold.otf");

        tripOneBTN = (TextView)findViewById(R.id.flybus_voucher_trip_one);
        tripOneBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                tripSelect(true);            // select trip 1
            }
        });

        tripTwoBTN = (TextView) findViewById(R.id.flybus_voucher_trip_two);
        tripTwoBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                tripSelect(false);                    // select trip 2
            }
        });

        email        = (TextView) findViewById(R.id.flybus_voucher_email);
        outboundTime = (TextView) findViewById(R.id.flybus_voucher_time);
        outboundDate = (TextView) findViewById(R.id.flybus_voucher_date);
        adults       = (TextView) findViewById(R.id.flybus_voucher_travellers_adults);
        teens        = (TextView) findViewById(R.id.flybus_voucher_travellers_teens);
        children     = (TextView) findViewById(R.id.flybus_voucher_travellers_kids);
        pickup       = (TextView) findViewById(R.id.flybus_voucher_pickup);

        bookingNumber = (TextView)findViewById(R.id.flybus_voucher_booking_number);

    }

    /**
     * Shared by both button clicks: the chosen trip's button gets the selected background and the
     * BtnFont style, the other gets the booking background and BtnFontBlack, and then that trip's
     * data is loaded.
     */
    private void tripSelect(final boolean firstTripSelected)
    {
        tripOneBTN.setBackgroundResource(firstTripSelected ? R.drawable.btn_flybus_selected : R.drawable.btn_flybus_booking);
        tripOneBTN.setTextAppearance(FlybusVoucherActivity.this, firstTripSelected ? R.style.BtnFont : R.style.BtnFontBlack);
        // Set after setTextAppearance so the custom font is applied last, over whatever the style
        // sets.
        tripOneBTN.setTypeface(tfCondBold);

        //  If trip 1 is NOT selected then trip 2 is.
        tripTwoBTN.setBackgroundResource(firstTripSelected ? R.drawable.btn_flybus_booking : R.drawable.btn_flybus_selected);
        tripTwoBTN.setTextAppearance(FlybusVoucherActivity.this, firstTripSelected ? R.style.BtnFontBlack : R.style.BtnFont);
        tripTwoBTN.setTypeface(tfCondBold);

        if(firstTripSelected) {
            loadTripOne();
        }
        else {
            loadTripTwo();
        }
    }

    /**
     * getTextSize is in pixels, and setTextSize takes a scaled unit: dividing by density converts
     * it back. For example, 48 px at density 2 gives 24. It is read once, so that showing a trip
     * again doesn't enlarge the rows again.
     */
    private float defaultTravellersTextSize() {
        if (travellersTextSize == 0) {
            travellersTextSize = this.adults.getTextSize() / this.getResources().getDisplayMetrics().density;
        }
        return travellersTextSize;
    }

    /**
     * Builds a row's label from the count for the given type; for example, 2 adults gives "2x
     * adults", 1 gives "1 adult", and 0 gives an empty string.
     */
    private String passengerCountText(String type) {

        int count = 0;
        String typeAndCount="";
        String countString = "";

        switch(type) {
            case ADULTS:
                count = this.flybusPurchaseParcelable.getAdults();
                countString = Integer.toString(count);
                // Counts above one take the plural form with an "x"; one, and zero before it is
                // discarded, take the singular form with a leading space.
                if (count > 1) {
                    typeAndCount = "x adults";
                } else {
                    typeAndCount = " adult";
                }

                break;
            case TEENS:
                count = this.flybusPurchaseParcelable.getTeens();
                // With no teenagers the row is hidden, and the adults and children rows are set 8
                // sp above the layout size so that the remaining rows fill the space.
                if (count == 0) {
                    this.teens.setVisibility(View.GONE);
                    float defaultTextSize = defaultTravellersTextSize();
                    this.adults.setTextSize(defaultTextSize + 8);
                    this.children.setTextSize(defaultTextSize + 8);
                }
                countString = Integer.toString(count);
                if (count > 1) {
                    typeAndCount = "x teenagers";
                } else {
                    typeAndCount = " teenager";
                }

                break;
            case KIDS:
                count = this.flybusPurchaseParcelable.getChildren();
                // The same rule applies to children. Both branches add 8 to the stored layout size
                // rather than to the current size, so when both counts are zero the remaining row
                // ends at +8, not +16.
                if (count == 0) {
                    float defaultTextSize = defaultTravellersTextSize();
                    this.children.setVisibility(View.GONE);
                    this.adults.setTextSize(defaultTextSize + 8);
                    this.teens.setTextSize(defaultTextSize + 8);
                }
                countString = Integer.toString(count);
                if (count > 1) {
                    typeAndCount = "x children";
                }
                else {
                    typeAndCount = " child";
                }

                break;
        }


        // A zero count yields an empty label, so the row shows no text.
        return ((count == 0) ? "" : countString+typeAndCount);
    }

    private void initSummary()
    {
        if( getIntent().hasExtra("flybusemail")) {
            this.email.setText(getIntent().getStringExtra("flybusemail"));
        }

        if( getIntent().hasExtra("flybuspurchasecode")) {
            this.bookingNumber.setText(getIntent().getStringExtra("flybuspurchasecode"));
        }

        // Without a return trip there is no second trip to show, so the selector is hidden.
        if(!this.flybusPurchaseParcelable.isHasReturn()) {
            findViewById(R.id.flybus_voucher_tripselect).setVisibility(View.GONE);
        }

        loadTripOne();
    }

    private void loadTripOne() {
        this.outboundDate.setText(formatDate(flybusPurchaseParcelable.getDepartureDate()));
        this.outboundTime.setText(flybusPurchaseParcelable.getDepartureTime());
        this.adults.setText(passengerCountText(ADULTS));
        this.teens.setText(passengerCountText(TEENS));
        this.children.setText(passengerCountText(KIDS));
        this.pickup.setText(flybusPurchaseParcelable.getDeparturePickupName());
    }

    private void loadTripTwo() {
        // Uses the same views as loadTripOne, fed from the return fields; the traveller counts
        // come from the same getters, so they don't change between trips.
        this.outboundDate.setText(formatDate(flybusPurchaseParcelable.getReturnDate()));
        this.outboundTime.setText(flybusPurchaseParcelable.getReturnTime());
        this.adults.setText(passengerCountText(ADULTS));
        this.teens.setText(passengerCountText(TEENS));
        this.children.setText(passengerCountText(KIDS));
        this.pickup.setText(flybusPurchaseParcelable.getReturnPickupName());
    }

    /**
     * Takes epoch milliseconds and renders them as a two-digit day, a short month name and a
     * four-digit year, using the default time zone and locale.
     */
    private String formatDate(final long departureTime) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(departureTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");

        return(simpleDateFormat.format(cal.getTime()));
    }

    /**
     * @see android.app.Activity#onStart()
     */
    @Override
    public void onStart()
    {
        super.onStart();
    }

    /**
     * @see android.app.Activity#onStop()
     */
    @Override
    public void onStop()
    {
        super.onStop();
    }
}
