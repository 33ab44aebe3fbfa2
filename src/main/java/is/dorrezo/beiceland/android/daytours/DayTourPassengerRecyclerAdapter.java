/*
 * Shows one row per price category, each with its title and count. A tap on a row's ticket button
 * is passed to the host, together with the category and its list position.
 */
package is.dorrezo.beiceland.android.daytours;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.daytourslibrary.android.api.PriceCategory;

import java.util.List;

public class DayTourPassengerRecyclerAdapter extends RecyclerView.Adapter<DayTourPassengerRecyclerAdapter.ViewHolder> {

    /**
     * Despite the name, this holds price categories; it may be null, in which case there are no
     * rows.
     */
    private final List<PriceCategory> extras;
    private final ExtraCallBacks callback;



    public interface ExtraCallBacks {
        void onQtyClick(PriceCategory priceCategory, int listPosition);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.passenger_name) TextView title;
        @Bind(R.id.daytours_tickets_btn) RelativeLayout qtyContainer;
        @Bind(R.id.daytours_passenger_quantity) TextView quantity;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setTitle(String title) {
            this.title.setText(Html.fromHtml(title));
        }

        public RelativeLayout getQtyContainer() {
            return qtyContainer;
        }

        public void updateQty(int ticketCount) {
            quantity.setText(String.valueOf(ticketCount));
        }
    }

    public DayTourPassengerRecyclerAdapter(ExtraCallBacks daytoursExtrasActivity, List<PriceCategory> priceCategories) {
        extras = priceCategories;
        callback = daytoursExtrasActivity;
    }

    @Override
    public DayTourPassengerRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.passenger_button_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final DayTourPassengerRecyclerAdapter.ViewHolder holder, final int position) {
        final PriceCategory priceCategory = extras.get(position);
        holder.setTitle(priceCategory.getTitle());
        // The count shown comes straight from the category, so the host must update the category
        // and rebind to change it.
        holder.updateQty(priceCategory.getCount());
        // A new listener is set on each bind, which replaces any listener left on a recycled
        // holder; the position is the one at bind time.
        holder.getQtyContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onQtyClick(priceCategory, position);
                }
            });

    }

    @Override
    public int getItemCount() {
        return extras != null ? extras.size() : 0;
    }
}
