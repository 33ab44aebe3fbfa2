/*
 * Feeds a list of strings into a RecyclerView as single-text rows and lets the user pick one.
 * onCreateViewHolder inflates each row and the holder finds its TextView; onBindViewHolder sets
 * the text, draws the picked row bold and attaches a click listener. That listener records the
 * pick, hands the row's text to the callback and redraws the whole list so that the previous pick
 * returns to normal weight.
 */
package is.dorrezo.beiceland.android.flybus;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import is.dorrezo.beiceland.android.R;

import java.util.List;

import rx.functions.Action1;

public class FlybusExipryAdapter extends RecyclerView.Adapter<FlybusExipryAdapter.ExireViewHolder>
{
    private final List<String> values;
    private final Action1 callback;
    /**
     * The value last clicked; it is null until the first click, so no row starts out bold.
     */
    private String selected;

    public FlybusExipryAdapter(final List<String> values, final Action1 cb) {
        this.callback = cb;
        this.values   = values;
    }

    @Override
    public ExireViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                               .inflate(R.layout.currency_item, parent, false);

        final ExireViewHolder holder = new ExireViewHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ExireViewHolder holder, final int position) {

        holder.setTitle(values.get(position));

        if(holder.getTitle() != null) {
            // selected holds an element taken from values itself, so this identity check matches
            // the row that holds that same element.
            holder.getTitle().setTypeface(null, selected == values.get(position) ? Typeface.BOLD : Typeface.NORMAL);
            holder.getTitle().setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(final View v) {
                    if(v instanceof TextView)
                    {
                        ((TextView)v).setTypeface(null, Typeface.BOLD);
                        selected = values.get(position);
                        callback.call(holder.getTitle().getText());
                        // Rebinding every row clears the bold from the row that was picked before.
                        notifyDataSetChanged();
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return ((values != null) ? values.size() : 0);
    }

    public class ExireViewHolder extends RecyclerView.ViewHolder {

        TextView  title;

        public ExireViewHolder(final View itemView) {
            super(itemView);

            title   = (TextView)itemView.findViewById(R.id.txt_currency);
        }

        public void setTitle(String s )  { title.setText(s);}

        public TextView getTitle() {return title;}
    }
}
