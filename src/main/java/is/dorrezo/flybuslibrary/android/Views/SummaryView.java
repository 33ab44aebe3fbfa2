/*
 * A LinearLayout that fills itself from R.layout.summary_layout. Each of the three constructors,
 * for creation in code and for XML inflation with or without a default style, stores the context
 * and then inflates the layout.
 */
package is.dorrezo.flybuslibrary.android.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import is.dorrezo.flybuslibrary.android.R;

public class SummaryView extends LinearLayout {

    private final Context context;

    private LinearLayout mainLayout;

    public SummaryView(Context context) {
        super(context);
        this.context = context;
        initialize();
    }

    public SummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initialize();
    }

    public SummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initialize();
    }

    /**
     * Inflates with this view as the root, so the layout's children are attached directly to it.
     */
    private void initialize(){
        inflate(context, R.layout.summary_layout, this);
    }
}
