/*
 * A LinearLayout row with a title, a main text and an icon, which also holds a RecyclerView
 * adapter for either pickup addresses or bus times. The setLineItemData overloads build that
 * adapter and store a header, and expandFragment hands both to FlyBusFragment. setMainText updates
 * the displayed text and tells the adapter which entry is now selected. Each setter looks up its
 * own view if it is called before onFinishInflate has run.
 */
package is.dorrezo.beiceland.android.flybus;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.utils.Fonts;

import java.util.Collection;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func1;

import dorrezo.jamie.common.json.crm.JsonFlybusTime;
import dorrezo.jamie.common.json.crm.JsonFlybusTimes;
import dorrezo.jamie.common.json.crm.JsonPickupAddress;

public class TripLineItemView extends LinearLayout
{
    private TextView title;
    private TextView mainText;
    private ImageView icon;
    /**
     * Either a FlyBusAddressRecyclerAdapter or a FlyBusTimeRecyclerAdapter, depending on which
     * setLineItemData ran last; it is null until one of them sets it.
     */
    private RecyclerView.Adapter adapter;
    private String header;
    private boolean kefIsDefault;

    public TripLineItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        title    = (TextView)findViewById(R.id.trip_item_title);
        title.setTypeface(Fonts.font(getContext(), "fonts/DINCond-Bold.otf"));
        mainText = (TextView)findViewById(R.id.trip_item_main_text);
        mainText.setTypeface(Fonts.font(getContext(), "fonts/DINCond-Bold.otf"));
        icon     = (ImageView)findViewById(R.id.trip_item_icon);
    }

    /*
        Getters and Setters
     */
    public void setTitle(final String title) {
        // Setters may run before onFinishInflate, so the view is looked up here if it is still
        // unset.
        if(this.title == null) {
            this.title    = (TextView)findViewById(R.id.trip_item_title);
        }
        this.title.setText(title);
    }

    public void setMainText(final String dispText) {
        if(mainText == null) {
            mainText    = (TextView)findViewById(R.id.trip_item_main_text);
        }

        mainText.setText(dispText);

        // Keeps the list's selection in step with the shown text, matching entries by the text
        // itself.
        if(adapter != null) {
            if(adapter instanceof FlyBusAddressRecyclerAdapter) {
                ((FlyBusAddressRecyclerAdapter)adapter).setSelectedItem(dispText);
            }
            else if (adapter instanceof FlyBusTimeRecyclerAdapter)
            {
                ((FlyBusTimeRecyclerAdapter)adapter).setSelectedItem(dispText);
            }
        }
    }

    /**
     * Returns an empty string when the main text view hasn't been found yet.
     */
    public String getMainText() { return (mainText != null ? mainText.getText().toString() : ""); }

    public void setIcon(final int icon) {
        if(this.icon == null) {
            this.icon     = (ImageView)findViewById(R.id.trip_item_icon);
        }
        this.icon.setImageResource(icon);
    }

    public void setLineItemData(String header, Collection<JsonPickupAddress> addresses, int selectedIndex, Action2<String, String> callBack)
    {
        this.header = header;
        this.adapter = new FlyBusAddressRecyclerAdapter(addresses, selectedIndex, callBack);
    }

    public void setLineItemData(String header, JsonFlybusTimes jsonFlyBusTimes, Action1<JsonFlybusTime> jsonFlybusTimeAction1)
    {
        this.header=   header;

        // With null times, the previous adapter (or null) is kept.
        if (jsonFlyBusTimes != null) {

            // Times that only run from KEF are left out
            final List<JsonFlybusTime> filteredTimes = Observable.from(jsonFlyBusTimes.times)
                    .filter(new Func1<JsonFlybusTime, Boolean>() {
                        @Override
                        public Boolean call(JsonFlybusTime jsonFlybusTime) {
                            return !jsonFlybusTime.onlykef;
                        }
                    })
                    .toList()
                    .toBlocking().single();

            this.adapter = new FlyBusTimeRecyclerAdapter(filteredTimes,  jsonFlybusTimeAction1);
        }
    }

    public void setMainStyle(int style) {
        // The typeface is read from assets on each call and applied after the style, so the style
        // doesn't replace it.
        Typeface tfCondBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/DINCond-Bold.otf");
        mainText.setTextAppearance(getContext(), style);
        mainText.setTypeface(tfCondBold);
    }

    public void setFlybusViewModel(FlyBusViewModel flybusViewModel) {

    }

    public void setKefIsDefault(boolean _default)
    {
        // Only stored here and returned by getKefIsDefault.
        kefIsDefault = _default;
    }

    public boolean getKefIsDefault() {
        return kefIsDefault;
    }

    /**
     * Passes the header and adapter to a static method of FlyBusFragment; it must be called after
     * setLineItemData, or the adapter passed is null.
     */
    public void expandFragment() { FlyBusFragment.setRecycler(header, adapter); }

}
