/*
 * Lists bookable extras, each with its title, price and current quantity. Extras included in the
 * trip are locked to the ticket count, covered by an overlay and reported back to the host through
 * updateIncludedExtra. All other extras leave their quantity area clickable, so the host can
 * handle the change through onQtyClick.
 */
package is.dorrezo.beiceland.android.daytours;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.daytourslibrary.android.apiModels.BookableExtraDto;

import java.util.List;

public class DayTourBookableExtraRecyclerAdapter extends RecyclerView.Adapter<DayTourBookableExtraRecyclerAdapter.ViewHolder> {

    /**
     * This may be null; getItemCount then reports zero rows.
     */
    private final List<BookableExtraDto> extras;
    private final ExtraCallBacks callback;
    /**
     * This is the quantity forced onto every included extra, in place of its own quantity.
     */
    private final int ticketCount;


    /**
     * The host receives onQtyClick for taps on non-included extras, and updateIncludedExtra each
     * time an included extra's row is bound.
     */
    public interface ExtraCallBacks {
        void onQtyClick(BookableExtraDto extra, int listPosition);
        void updateIncludedExtra(BookableExtraDto extra, int count);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.daytour_bookable_extra_info) TextView title;
        @Bind(R.id.daytour_bookable_extra_price) TextView price;
        @Bind(R.id.daytour_extra_item_qty) RelativeLayout qtyContainer;
        @Bind(R.id.daytours_extra_quantity) TextView quantity;
        @Bind(R.id.daytours_extra_overlay) LinearLayout overlay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setTitle(String title) {
            // Titles are parsed as HTML, so markup in them is rendered rather than shown
            // literally.
            this.title.setText(Html.fromHtml(title));
        }

        public void setPrice(String price) {
            this.price.setText(price);
        }

        public RelativeLayout getQtyContainer() {
            return qtyContainer;
        }

        public void updateQty(int ticketCount) {
            quantity.setText(String.valueOf(ticketCount));
        }

        public LinearLayout getOverlay() {
            return overlay;
        }
    }

    public DayTourBookableExtraRecyclerAdapter(ExtraCallBacks daytoursExtrasActivity, List<BookableExtraDto> bookableExtras, int ticketCount) {
        extras = bookableExtras;
        callback = daytoursExtrasActivity;
        this.ticketCount = ticketCount;
    }

    @Override
    public DayTourBookableExtraRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.daytours_extra_recycler_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final DayTourBookableExtraRecyclerAdapter.ViewHolder holder, final int position) {
        final BookableExtraDto bookableExtraDto = extras.get(position);
        holder.setTitle(bookableExtraDto.getTitle());
        String price = bookableExtraDto.getPriceString();
        // Included extras read like "2000 ISK in trip"; others append a space and the pricing
        // label, e.g. "2000 ISK" plus "per person" gives "2000 ISK per person".
        price += (bookableExtraDto.getIncluded() ? " in trip" : " "+bookableExtraDto.getPricingTypeLabel());
        holder.setPrice(price);
        // A null quantity is shown as 0.
        holder.updateQty(bookableExtraDto.getQuantity() != null ? bookableExtraDto.getQuantity() : 0);

        // For included extras, the quantity shown above is replaced by ticketCount, and the host
        // is told again on every bind, including rebinds while scrolling.
        if(bookableExtraDto.getIncluded()) {
            holder.updateQty(ticketCount);
            callback.updateIncludedExtra(bookableExtraDto, ticketCount);
            holder.getOverlay().setVisibility(View.VISIBLE);
            // The listener is cleared because a recycled holder may still carry the click listener
            // of a non-included row.
            holder.getQtyContainer().setOnClickListener(null);

        } else {
            // The overlay is hidden explicitly, since this holder may have been recycled from an
            // included row.
            holder.getOverlay().setVisibility(View.GONE);
            holder.getQtyContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time and passed back, so the host can
                    // identify the tapped row.
                    callback.onQtyClick(bookableExtraDto, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return extras != null ? extras.size() : 0;
    }
}
