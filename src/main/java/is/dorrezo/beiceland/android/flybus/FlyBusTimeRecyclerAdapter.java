/*
 * Shows pickup times as rows in the picker. The constructor copies the given times into a list,
 * and each row shows a time's name. The selected row is drawn with the black font and the rest
 * with the regular font. A tap passes that row's time to the callback. setSelectedItem picks the
 * selected row by its shown name.
 */
package is.dorrezo.beiceland.android.flybus;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.utils.Fonts;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.functions.Action1;

import dorrezo.jamie.common.json.crm.JsonFlybusTime;

public class FlyBusTimeRecyclerAdapter extends RecyclerView.Adapter<FlyBusTimeRecyclerAdapter.FlybusTimeViewHolder> {

    private final Action1<JsonFlybusTime> callBack;
    private List<JsonFlybusTime> times;
    /**
     * Defaults to 0, so the first row is drawn black until setSelectedItem is called. -1 means no
     * row matches and every row is regular.
     */
    private int selectedIdx;

    public FlyBusTimeRecyclerAdapter(Collection<JsonFlybusTime> jsonFlyBusTimes, Action1<JsonFlybusTime> jsonFlybusTimeAction1) {
        // The ArrayList copy gives index access by position and is not affected by later changes
        // to the caller's collection.
        times = new ArrayList<>(jsonFlyBusTimes);
        callBack = jsonFlybusTimeAction1;
    }

    @Override
    public FlybusTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.flybus_depart_item, parent, false);
        return new FlybusTimeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FlybusTimeViewHolder holder, int position) {
        final JsonFlybusTime jsonFlybusTime = times.get(position);
        holder.viewHolderTimeItem(jsonFlybusTime);

        // The typeface is set in both branches because recycled rows would otherwise keep the font
        // of the row they last showed.
        if (position == this.selectedIdx) {
            holder.getItemTitle().setTypeface(Fonts.font(holder.getItemTitle().getContext(), "fonts/DINCond-Black.otf"));
        } else {
            holder.getItemTitle().setTypeface(Fonts.font(holder.getItemTitle().getContext(), "fonts/DINCond-Regular.otf"));
        }

        // A fresh listener per bind captures the time for this position, so a recycled row reports
        // its current time.
        holder.getItemTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.call(jsonFlybusTime);
            }
        });

    }

    @Override
    public int getItemCount() {
        return times != null ? times.size() : 0;
    }

    /**
     * A linear scan where the first name match wins. Example: for names [08:00, 09:30] and
     * "09:30", selectedIdx becomes 1; for "10:00" it becomes -1. Nothing is redrawn here, so the
     * change shows on the next bind.
     */
    public void setSelectedItem(String dispText) {


        selectedIdx = -1;

        for (int i = 0; i < times.size(); i++) {
            if (times.get(i).name.equals(dispText)) {
                selectedIdx = i;
                break;
            }
        }

    }

    public class FlybusTimeViewHolder extends RecyclerView.ViewHolder {

        TextView itemTitle;

        public FlybusTimeViewHolder(View itemView) {
            super(itemView);

            itemTitle = (TextView) itemView.findViewById(R.id.flybus_item_title);

        }

        public void viewHolderTimeItem(JsonFlybusTime jsonFlybusTime) {

            itemTitle.setText(jsonFlybusTime.name);

        }

        public TextView getItemTitle() {
            return itemTitle;
        }

    }
}
