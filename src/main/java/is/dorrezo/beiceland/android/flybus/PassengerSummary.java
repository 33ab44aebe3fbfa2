/*
 * A custom LinearLayout that shows passenger counts and prices per category and lets the user
 * change each count. onFinishInflate binds the child views, sets up an Icelandic currency
 * formatter and shows each price line at zero. Tapping a category's price line or its count opens
 * a number picker seeded with that category's current outbound count, and the chosen number goes
 * to the view model's matching update method. updateTotalPrice rewrites the price lines, counts
 * and total from the view model; setViewModel must be called before any tap, since the click
 * handler reads the model.
 */
package is.dorrezo.beiceland.android.flybus;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.michaelnovakjr.numberpicker.NumberPickerDialog;

import is.dorrezo.beiceland.android.R;

import java.text.NumberFormat;
import java.util.Locale;

public class PassengerSummary extends LinearLayout
{
    //  Our Locale and NumberFormat Currency Objects
    private Locale           locale;
    /**
     * Currency formatter for the is-IS locale, used both for the initial zero prices and for the
     * view model's price strings.
     */
    private NumberFormat     numberformat;

    private FlyBusViewModel  flybusViewModel;

    private Typeface tfCondBold;
    private TextView mainTitle;             //  TextView used for Header Title

    private TextView adultSummary;                  //  Used for the Price Line Summary
    private TextView adultInput;                    //  Used for the Number Of Passengers

    private TextView teenSummary;                   //  Used for the Price Line Summary
    private TextView teenInput;                     //  Used for the Number Of Passengers

    private TextView kidsSummary;                   //  Used for the Price Line Summary
    private TextView kidInput;                      //  Used for the Number Of Passengers

    private TextView total;

    /**
     * Keys that choose the count to read in updatePassenger and the update method to call in
     * updatePassCount; both switches must list the same three keys.
     */
    private static final String CATEGORY_ADULTS = "CATEGORY_ADULTS";
    private static final String CATEGORY_TEENS  = "CATEGORY_TEENS";
    private static final String CATEGORY_KIDS   = "CATEGORY_KIDS";

    public PassengerSummary(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        this.mainTitle = (TextView)this.findViewById(R.id.passengerTitle);
        mainTitle.setText("PASSENGERS");

        locale       = new Locale("is", "IS");   //  Construct an Iceland Locale
        numberformat = NumberFormat.getCurrencyInstance(locale);  //  Get a currency NumberFormat for that Locale

        tfCondBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/DINCond-Bold.otf");
        adultSummary = (TextView)this.findViewById(R.id.flybus_bookline_adults);
        // Each price line starts as its label followed by zero in the local currency, in
        // parentheses, until updateTotalPrice replaces it.
        adultSummary.setText(getResources().getString(R.string.flybus_bookline_adults)+ " ("+numberformat.format(0)+")");
        adultSummary.setTypeface(tfCondBold);
        adultInput   = (TextView)findViewById(R.id.flybus_passengers_adults);
        // The label and the count get listeners from the same factory, so tapping either one opens
        // the same picker for adults.
        adultSummary.setOnClickListener(updatePassenger(CATEGORY_ADULTS));
        adultInput.setOnClickListener(updatePassenger(CATEGORY_ADULTS));

        teenSummary = (TextView)this.findViewById(R.id.flybus_bookline_teens);
        teenSummary.setText(getResources().getString(R.string.flybus_bookline_teens)+ " ("+numberformat.format(0)+")");
        teenSummary.setTypeface(tfCondBold);
        teenInput   = (TextView)findViewById(R.id.flybus_passengers_teens);
        teenSummary.setOnClickListener(updatePassenger(CATEGORY_TEENS));
        teenInput.setOnClickListener(updatePassenger(CATEGORY_TEENS));

        kidsSummary = (TextView)this.findViewById(R.id.flybus_bookline_kids);
        kidsSummary.setText(getResources().getString(R.string.flybus_bookline_kids)+ " ("+numberformat.format(0)+")");
        kidsSummary.setTypeface(tfCondBold);
        kidInput    = (TextView)findViewById(R.id.flybus_passengers_kids);
        kidsSummary.setOnClickListener(updatePassenger(CATEGORY_KIDS));
        kidInput.setOnClickListener(updatePassenger(CATEGORY_KIDS));

        total       = (TextView)findViewById(R.id.flybus_passengers_total_price);
    }

    /**
     * Returns a new listener for one category. The current count is read when the view is tapped,
     * not when the listener is made, so the picker opens at the value the model holds at that
     * moment.
     */
    private OnClickListener updatePassenger(final String category) {

        return (new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Built on each tap; it only forwards the picked number together with the category
                // captured from updatePassenger.
                final NumberPickerDialog.OnNumberSetListener listener = new NumberPickerDialog.OnNumberSetListener() {
                    @Override
                    public void onNumberSet(int selectedNumber) {
                        updatePassCount(category, selectedNumber);
                    }
                };

                int count = 0;

                switch(category) {
                    case CATEGORY_ADULTS:
                        count = flybusViewModel.outboundTrip.adults;
                        break;
                    case CATEGORY_TEENS:
                        count = flybusViewModel.outboundTrip.teenagers;
                        break;
                    case CATEGORY_KIDS:
                        count = flybusViewModel.outboundTrip.children;
                        break;
                }

                // The picker starts at count; the model changes only when the listener receives a
                // number.
                NumberPickerDialog dialog = new NumberPickerDialog(getContext(), count, listener, "");
                dialog.show();
            }
        });

    }

    /**
     * Routes the picked number to the view model; an unknown category matches no case and changes
     * nothing.
     */
    private void updatePassCount(final String category, final int selectedNumber) {

        switch(category) {
            case CATEGORY_ADULTS:
                flybusViewModel.updateAdults(selectedNumber);
                break;
            case CATEGORY_TEENS:
                flybusViewModel.updateTeens(selectedNumber);
                break;
            case CATEGORY_KIDS:
                flybusViewModel.updateKids(selectedNumber);
                break;
        }
    }

    /**
     * Refreshes the screen from the view model: the price lines for adults and teens, the three
     * counts from the outbound trip, and the formatted total.
     */
    public void updateTotalPrice()
    {
        adultSummary.setText(getResources().getString(R.string.flybus_bookline_adults)+ " ("+flybusViewModel.getTotalAdultPriceString(numberformat)+")");
        teenSummary.setText(getResources().getString(R.string.flybus_bookline_teens)+ " ("+flybusViewModel.getTotalTeenagerPriceString(numberformat)+")");
        adultSummary.setTypeface(tfCondBold);
        teenSummary.setTypeface(tfCondBold);
        adultInput.setText(Integer.toString(flybusViewModel.outboundTrip.adults));
        teenInput.setText(Integer.toString(flybusViewModel.outboundTrip.teenagers));
        kidInput.setText(Integer.toString(flybusViewModel.outboundTrip.children));
        total.setText(flybusViewModel.getTotalPrice(numberformat));
    }

    /**
     * Stores the model that every tap and updateTotalPrice read; setting it does not trigger a
     * refresh.
     */
    public void setViewModel(FlyBusViewModel flybusViewModel) {
        this.flybusViewModel = flybusViewModel;

    }
}
