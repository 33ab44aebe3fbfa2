/*
 * Lists integer quantities as RecyclerView rows and reports the tapped one to a callback. Each row
 * is a NumberViewPicker whose qty text view ButterKnife binds when the holder is built. Binding a
 * position writes that number as text and attaches a click listener that hands the same number to
 * onQtySelected. The list is kept as passed in, so the row count follows its current size.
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

import java.util.List;

public class DayToursPassengerAdapter extends RecyclerView.Adapter<DayToursPassengerAdapter.NumberViewPicker> {

    private final DaytoursPassengerQtyRecyclerCallBack callback;
    private List<Integer> numbers;
    private Context context;

    public DayToursPassengerAdapter(DaytoursPassengerQtyRecyclerCallBack daytoursPassengerQtyRecyclerCallBack, List<Integer> numbers, Context context) {
        this.callback = daytoursPassengerQtyRecyclerCallBack;
        this.context = context;
        this.numbers = numbers;
    }

    @Override
    public NumberViewPicker onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.daytours_ticket_selector_view, viewGroup, false);
        NumberViewPicker numberViewPicker = new NumberViewPicker(v);
        return numberViewPicker;
    }

    @Override
    public void onBindViewHolder(DayToursPassengerAdapter.NumberViewPicker numberViewPicker, int position) {
        // Captured as final so each listener reports the number of the position it was bound for;
        // a recycled row gets a fresh listener when rebound, replacing the old one.
        final int number = numbers.get(position);
        numberViewPicker.setQty(String.valueOf(number));
        numberViewPicker.getQtyField().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onQtySelected(number);
            }
        });
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    /**
     * Receiver of the quantity the user taps, e.g. 3 when the row showing "3" is clicked.
     */
    public interface DaytoursPassengerQtyRecyclerCallBack {
        void onQtySelected(int qty);
    }

    public static class NumberViewPicker extends RecyclerView.ViewHolder {

        @Bind(R.id.txt_number)
        TextView qty;

        public NumberViewPicker(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setQty(String qty) {
            this.qty.setText(qty);
        }

        public TextView getQtyField() {
            return qty;
        }
    }
}
