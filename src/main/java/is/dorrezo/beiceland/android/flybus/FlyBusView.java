/*
 * Toggles between a one-way trip and a return trip with two buttons. A tap tells the view model
 * whether a return is wanted and restyles both buttons so the tapped one looks selected.
 * setViewModel must have been called before the first tap.
 */
package is.dorrezo.beiceland.android.flybus;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import is.dorrezo.beiceland.android.R;

public class FlyBusView extends LinearLayout {

    private FlyBusViewModel flybusViewModel;
    private TextView btnOneWay, btnReturn;
    private Typeface tfCondBold;

    public FlyBusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Loaded once after inflation. It is applied again after each setTextAppearance because a
        // text appearance can replace the typeface.
        tfCondBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/DINCond-Bold.otf");

        btnOneWay = (TextView) findViewById(R.id.flybus_btn_oneway);
        btnReturn = (TextView) findViewById(R.id.flybus_btn_ret);

        btnOneWay.setOnClickListener(roundTripSelect());
        btnReturn.setOnClickListener(roundTripSelect());

    }

    private OnClickListener roundTripSelect() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {

                // hasReturn is true only when the tapped view is the return button.
                flybusViewModel.setHasReturn(v.getId() == btnReturn.getId());

                boolean oneWay = v.getId() == btnOneWay.getId();

                btnOneWay.setBackgroundResource(oneWay ? R.drawable.btn_flybus_selected : R.drawable.btn_flybus_booking);
                btnOneWay.setTextAppearance(getContext(), (oneWay ? R.style.BtnFont : R.style.BtnFontBlack));
                btnOneWay.setTypeface(tfCondBold);

                btnReturn.setBackgroundResource(!oneWay ? R.drawable.btn_flybus_selected : R.drawable.btn_flybus_booking);
                btnReturn.setTextAppearance(getContext(), (oneWay ? R.style.BtnFontBlack : R.style.BtnFont));
                btnReturn.setTypeface(tfCondBold);

            }
        };
    }

    public void setViewModel(FlyBusViewModel flybusViewModel) {
        this.flybusViewModel = flybusViewModel;
    }

}
