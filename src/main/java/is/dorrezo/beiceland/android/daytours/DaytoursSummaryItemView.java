/*
 * A row with a header and a currency amount, used to list items in a payment summary. Only the
 * constructor taking a header and an amount inflates the row layout and fills it. The three
 * standard constructors leave both text fields unset.
 */
package is.dorrezo.beiceland.android.daytours;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.R;

import java.text.NumberFormat;
import java.util.Locale;

public class DaytoursSummaryItemView extends LinearLayout {

    @Bind(R.id.header) TextView header;
    @Bind(R.id.value) TextView value;
    /**
     * Does not inflate or bind, so header and value stay null when the view is made this way or
     * from XML.
     */
    public DaytoursSummaryItemView(Context context) {
        super(context);

    }

    public DaytoursSummaryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public DaytoursSummaryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Chains to the one-argument constructor first, then adds the content.
     */
    public DaytoursSummaryItemView(Context context, String headerString, Long amount){
        this(context);
        // Attaching to this view makes the inflated layout its child. Binding against it then
        // fills header and value.
        View v = LayoutInflater.from(context).inflate(R.layout.extras_payment, this, true);
        ButterKnife.bind(this, v);
        this.header.setText(headerString);
        // The amount is always formatted as Icelandic currency, whatever the device locale.
        // amount must not be null, because the formatter cannot format null.
        Locale l = new Locale("is", "IS");
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(l);
        value.setText(numberFormat.format(amount));
    }
}
