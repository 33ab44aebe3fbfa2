/*
 * Builds the quantity choices for one bookable extra and shows each as a tappable row, reporting
 * the tapped number through a callback. The constructor computes the choices once, from the
 * extra's pricing type and the passenger count, and stores them as strings. onCreateViewHolder
 * inflates a plain row, and onBindViewHolder sets the row text and a click listener that parses
 * the text back to an int. The list never changes after construction, so a new adapter is needed
 * for a different extra.
 */
package is.dorrezo.beiceland.android.daytours;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.daytourslibrary.android.apiModels.ActivityBookingDetailsDto;
import is.dorrezo.daytourslibrary.android.apiModels.BookableExtraDto;

import java.util.ArrayList;
import java.util.List;

public class DayToursExtraQtuRecyclerAdapter extends RecyclerView.Adapter<DayToursExtraQtuRecyclerAdapter.ViewHolder> {

    /**
     * Receives the integer value of the row the user tapped.
     */
    public interface DaytoursExtraQtyRecyclerCallBack {
        public void onQtySelected(int qty);
    }

    private final DaytoursExtraQtyRecyclerCallBack callback;
    /**
     * Caps the per-person choices; initQuantities reads it.
     */
    private final int passengers;
    List<String> quantities;
    private Context context;

    public DayToursExtraQtuRecyclerAdapter(DaytoursExtraQtyRecyclerCallBack callBack,
                                           BookableExtraDto extra, Context context, int passengers) {

        this.callback = callBack;
        this.context = context;
        // Must be assigned before initQuantities runs; otherwise the per-person loop would see 0
        // and offer only "0".
        this.passengers = passengers;

        initQuantities(extra);

    }

    /**
     * Per-booking extras get "0" and "1"; per-person extras get 0 up to the smaller of
     * maxPerBooking and passengers. Any other pricing type leaves the list empty, so no rows are
     * shown.
     */
    private void initQuantities(BookableExtraDto extra) {
        quantities = new ArrayList<>();
        if (extra.getPricingType().equals(ActivityBookingDetailsDto
                .BookedDropoffPricingTypeEnum.PER_BOOKING.name())) {
            quantities.add("0");
            quantities.add("1");
        } else if (extra.getPricingType().equals(ActivityBookingDetailsDto
                .BookedDropoffPricingTypeEnum.PER_PERSON.name())) {
            // Both bounds are inclusive: maxPerBooking 4 with 2 passengers gives "0", "1", "2";
            // maxPerBooking 1 with 3 passengers gives "0", "1".
            for (int i = 0; i <= extra.getMaxPerBooking().intValue() && i <= passengers; i++) {
                quantities.add("" + i);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sliding_panel_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String quantity = quantities.get(position);

        holder.setQty(quantity);
        holder.getQtyField().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row text always comes from initQuantities as a decimal number, so it parses
                // back to the value that was listed.
                callback.onQtySelected(Integer.parseInt(quantity));
            }
        });
    }

    @Override
    public int getItemCount() {
        // An adapter with no quantity list reports zero rows.
        return quantities != null ? quantities.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled by ButterKnife.bind in the constructor, so it is set before setQty or getQtyField
         * is called.
         */
        @Bind(R.id.txt_item_name)
        TextView qty;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setQty(String text) {
            qty.setText(text);
        }

        public TextView getQtyField() {
            return qty;
        }

    }
}
