/*
 * Shows a titled group of extra questions. The content constructor inflates the group layout into
 * this view, binds the header and container, and sets the title. It then adds one item view per
 * question in list order and passes the same listener to each. Only the last item gets the done
 * keyboard action. getQuestions exposes the container holding those items.
 */
package is.dorrezo.beiceland.android.daytours;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.daytourslibrary.android.apiModels.ExtraQuestionResult;

import java.util.List;

public class DayToursExtraQuestionGroupView extends LinearLayout {

    @Bind(R.id.daytours_extra_group_header)
    TextView groupTitle;

    @Bind(R.id.daytours_extra_custom_item_question_container)
    LinearLayout questionContainer;

    /**
     * Layout constructor: no layout is inflated, so groupTitle and questionContainer remain null.
     */
    public DayToursExtraQuestionGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * questions must not be null; an empty list produces only the title with an empty container.
     */
    public DayToursExtraQuestionGroupView(Context context, String uiTitle,
                                          List<ExtraQuestionResult> questions, OptionsEvent listener) {
        super(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated children become children of this view. Binding
        // must happen before groupTitle or questionContainer are used.
        View view = layoutInflater.inflate(R.layout.daytour_extra_group_container_view, this, true);
        ButterKnife.bind(this, view);
        groupTitle.setText(uiTitle);
        int i = 0;
        for (ExtraQuestionResult q : questions) {
            DayToursExtraQuestionItemView itemView = new DayToursExtraQuestionItemView(context, q, listener);
            // i counts the items built so far, so it equals the list size only on the last one:
            // with 3 questions the third gets setActionDone.
            i++;
            // the last question closes the keyboard instead of moving on
            if (i == questions.size()) {
                itemView.setActionDone();
            }
            questionContainer.addView(itemView);
        }
    }

    /**
     * One child per question, in the order of the list given to the constructor.
     */
    public LinearLayout getQuestions() {
        return questionContainer;
    }

    /**
     * Reports which question's option selector was tapped, together with the tapped view.
     */
    public interface OptionsEvent {
        public void onOptionSelect(ExtraQuestionResult question, View editText);
    }

    public DayToursExtraQuestionGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
