/*
 * A dialog listing possible pickup times. The chosen time is passed to the hosting activity.
 * newInstance stores the times in the fragment's arguments, onCreate reads them back, and
 * onViewCreated builds a list whose rows each carry one time and a radio button. A click on a
 * row's button sends that row's time through an Action1 to the activity's pickupSelect.
 */
package is.dorrezo.beiceland.android.daytours;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.R;

import java.util.ArrayList;
import java.util.Collection;

import rx.functions.Action1;

public class MultipleDatesDialogFragment extends DialogFragment {

    /**
     * Argument key under which newInstance stores the times and onCreate reads them.
     */
    private static final String POSSIBLE_DATES = "POSSIBLE_DATES";
    private ArrayList<String> pickupTimes;

    /**
     * The single method a receiver of the chosen pickup time implements.
     */
    public interface OnPickupSelect{
        void pickupSelect(String pickupTime);
    }

    @Bind(R.id.daytours_multiple_pickups_recycler) RecyclerView recyclerView;

    /**
     * The times go into the fragment arguments rather than a field, so they survive the system
     * recreating the fragment.
     */
    public static MultipleDatesDialogFragment newInstance(Collection<String> pickupTimes){
        Bundle args = new Bundle();
        // Copies the times into an ArrayList, the type a Bundle can hold, in the collection's
        // iteration order. A null collection throws here.
        ArrayList<String> l = new ArrayList<>();
        for (String s : pickupTimes) {
            l.add(s);
        }
        args.putStringArrayList(POSSIBLE_DATES, l);
        MultipleDatesDialogFragment fragment = new MultipleDatesDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments pickupTimes stays null, and the list then shows no rows.
        if(getArguments() != null) {
            pickupTimes = getArguments().getStringArrayList(POSSIBLE_DATES);
        }
    }


    private Action1<String> getCallBack(){
        // The host activity must be a DayToursActivity. The cast happens on each call, so another
        // host fails with a ClassCastException when a time is chosen.
        return new Action1<String>() {
            @Override
            public void call(String s) {
                ((DayToursActivity)getActivity()).pickupSelect(s);
            }
        };
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.daytours_multiple_pickup_dialog, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // pickupTimes is already set by onCreate, which runs before the view is created.
        recyclerView.setAdapter(new MultiplePickupRecyclerAdapter(getCallBack(),pickupTimes));
    }

    /**
     * Static, so it holds no reference to the dialog. It reaches the activity only through the
     * callback it is given.
     */
    public static class MultiplePickupRecyclerAdapter extends RecyclerView.Adapter<MultiplePickupRecyclerAdapter.ViewHolder>{

        private final ArrayList<String> pickupTimes;
        private final Action1<String> callBack;

        public MultiplePickupRecyclerAdapter(Action1<String> callBack, ArrayList<String> pickupTimes) {
            this.pickupTimes = pickupTimes;
            this.callBack = callBack;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.daytours_multiple_pickup_dialog_recycler, parent, false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The time is captured per bind, so a recycled row sends the time it currently shows.
            final String time = pickupTimes.get(position);
            holder.setTime(time);
            holder.getSelector().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.call(time);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return pickupTimes != null ? pickupTimes.size() : 0;
        }

        /**
         * Binds its two views in the constructor, once per created row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder{

            @Bind(R.id.daytours_multiple_pickups_recycler_time) TextView time;
            @Bind(R.id.daytours_multiple_pickups_recycler_selector) RadioButton selector;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void setTime(String time){
                this.time.setText(time);
            }

            public RadioButton getSelector(){
                return selector;
            }
        }
    }
}
