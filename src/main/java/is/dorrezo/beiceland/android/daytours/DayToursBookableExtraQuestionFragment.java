/*
 * Shows one bookable extra's question groups and collects their answers. The host activity, which
 * must implement OnQuestionEvent, supplies the current extra; for each of its question groups a
 * DayToursExtraQuestionGroupView is added to the container, labeled by a person number for
 * per-person pricing or by the extra's title otherwise. When a group view asks for option choices,
 * the options are listed in a recycler inside a sliding panel, and tapping one writes it as the
 * question's answer and toggles the panel. The next button has every item view update its answer,
 * then asks the activity to move on.
 */
package is.dorrezo.beiceland.android.daytours;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.genericadapter.GenericAdapter;
import is.dorrezo.beiceland.android.genericadapter.annotations.BindField;
import is.dorrezo.daytourslibrary.android.apiModels.ExtraQuestionResult;
import is.dorrezo.daytourslibrary.android.apiModels.ExtraResult;
import is.dorrezo.daytourslibrary.android.apiModels.QuestionGroupResult;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class DayToursBookableExtraQuestionFragment extends Fragment implements DayToursExtraQuestionGroupView.OptionsEvent {
    @Bind(R.id.daytours_extra_details_fragment_next_question_btn)
    Button nextQuestionBtn;
    @Bind(R.id.daytours_extra_details_sliding_layout)
    SlidingUpPanelLayout slidingUpPanelLayout;
    @Bind(R.id.daytours_extra_details_qty_recycler)
    RecyclerView optionsRecycler;
    @Bind(R.id.daytours_extra_custom_item_container)
    LinearLayout itemsContainer;

    /**
     * Set in onAttach; the view code uses it without a null check, so the fragment must be
     * attached to a host implementing OnQuestionEvent before onViewCreated.
     */
    private OnQuestionEvent activityCallBack;

    /*
    * Container Activity must implement this interface
    * */
    public interface OnQuestionEvent {
        void onNextExtra();

        ExtraResult getCurrentExtra();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daytours_bookable_extra_questions_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        getArguments();
        // Binding must come before initListeners and the loop below, which both use bound views.
        ButterKnife.bind(this, view);
        initListeners();
        // Numbers per-person groups from 1: three groups of a PER_PERSON extra get the person
        // string followed by 1, 2 and 3.
        int counter = 0;
        if (activityCallBack.getCurrentExtra() != null) {
            for (QuestionGroupResult questionGroupResult : activityCallBack.getCurrentExtra().getQuestionGroups()) {
                String personString;
                // pricingType must be non-null, since equals is called on it.
                if (activityCallBack.getCurrentExtra().pricingType.equals("PER_PERSON")) {
                    personString = getString(R.string.daytours_extra_person);
                    counter++;
                    personString += " " + counter;
                } else {
                    personString = activityCallBack.getCurrentExtra().title;
                }
                // Passes this fragment as the OptionsEvent listener, so option requests come back
                // to onOptionSelect.
                DayToursExtraQuestionGroupView questionContainer = new DayToursExtraQuestionGroupView(view.getContext(), personString, questionGroupResult.getQuestions(), this);
                itemsContainer.addView(questionContainer);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Newer platforms deliver this Context overload; the Activity overload below covers older
        // versions.
        if (context instanceof OnQuestionEvent) {
            activityCallBack = (OnQuestionEvent) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement OnQuestionEvent");
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        //used for build before SDK version 23
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            if (activity instanceof OnQuestionEvent) {
                activityCallBack = (OnQuestionEvent) activity;
            } else {
                throw new ClassCastException(activity.toString()
                        + " must implement OnQuestionEvent");
            }
        }
    }

    private void initListeners() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the next-question button is given this listener, so only its id is handled.
                switch (v.getId()) {
                    case R.id.daytours_extra_details_fragment_next_question_btn:
                        // Item views update their answers before the activity validates the
                        // current extra and moves on.
                        updateAnswers();
                        activityCallBack.onNextExtra();
                        break;
                }
            }
        };
        nextQuestionBtn.setOnClickListener(onClickListener);
    }

    private void updateAnswers() {
        // Walks two levels: group views in the container, then item views inside each group's
        // question layout; children of other types are skipped.
        for (int i = 0; i < itemsContainer.getChildCount(); i++) {

            View view = itemsContainer.getChildAt(i);
            if (view != null && view instanceof DayToursExtraQuestionGroupView) {
                DayToursExtraQuestionGroupView group = (DayToursExtraQuestionGroupView) itemsContainer.getChildAt(i);

                LinearLayout groupContainer = group.getQuestions();
                for (int j = 0; j < groupContainer.getChildCount(); j++) {
                    View child = groupContainer.getChildAt(j);
                    if (child != null && child instanceof DayToursExtraQuestionItemView) {
                        DayToursExtraQuestionItemView item = (DayToursExtraQuestionItemView) groupContainer.getChildAt(j);
                        item.updateAnswer();
                    }
                }
            }
        }
    }

    @Override
    public void onOptionSelect(final ExtraQuestionResult extraQuestionResult, View view) {
        // Toggles the panel, so a second option request while it is open hides it again.
        showSlider();

        // Maps each option string to a RecyclerItem carrying its question and collects them
        // synchronously; options [A, B] give two items sharing one question, and an empty options
        // list gives an empty list, since toList always emits one list.
        List<RecyclerItem> items = Observable.from(extraQuestionResult.options).map(new Func1<String, RecyclerItem>() {
            @Override
            public RecyclerItem call(String option) {
                RecyclerItem rci = new RecyclerItem();
                rci.option = option;
                rci.question = extraQuestionResult;
                return rci;
            }
        }).toList().toBlocking().single();
        optionsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Reuses the currency_item row layout, whose txt_currency view is the id
        // RecyclerItem.option is annotated with.
        optionsRecycler.setAdapter(new GenericRecycler(items, R.layout.currency_item, getActivity(), optionsRecycler));
    }

    public void showSlider() {
        if (slidingUpPanelLayout != null) {
            // Any state other than EXPANDED or ANCHORED, such as COLLAPSED or HIDDEN, expands the
            // panel; an open panel is hidden. The null check covers calls when views are not
            // bound.
            if (slidingUpPanelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED && slidingUpPanelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.ANCHORED) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            } else {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            }
        }
    }

    /**
     * Non-static inner class pairing one option with the question it answers.
     */
    public class RecyclerItem {
        @BindField(R.id.txt_currency)
        public String option;

        public ExtraQuestionResult question;
    }

    public class GenericRecycler extends GenericAdapter<RecyclerItem> {

        public GenericRecycler(List<RecyclerItem> data, int layout, Context context, RecyclerView recyclerView) {
            super(data, layout, context, recyclerView);
        }

        @Override
        protected void bindView(final RecyclerItem rcItem, ViewHolder holder, int position) {
            super.bindView(rcItem, holder, position);

            // A tap stores the option as the question's answer, has the item views update their
            // answers, and toggles the panel.
            holder.itemView.findViewById(R.id.txt_currency).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rcItem.question.answer = rcItem.option;
                    updateAnswers();
                    showSlider();
                }
            });
        }
    }
}
