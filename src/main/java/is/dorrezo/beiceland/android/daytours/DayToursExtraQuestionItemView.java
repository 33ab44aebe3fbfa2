/*
 * Shows one extra question as a header plus either a free-text EditText or, for SELECT_ONE_OPTION
 * questions, a selector text with an arrow. The view keeps the question object and updateAnswer
 * copies typed text into it. For option questions, updateAnswer only shows an answer that was
 * already set on the question. The three-argument constructor chains to the two-argument one, so
 * the layout is inflated and bound before listeners are attached.
 */
package is.dorrezo.beiceland.android.daytours;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.daytourslibrary.android.apiModels.ExtraQuestionResult;

public class DayToursExtraQuestionItemView extends LinearLayout {
    @Bind(R.id.daytours_extra_question_title)
    TextView questionHeader;

    @Bind(R.id.daytours_extra_question_edit_text)
    EditText answer;

    @Bind(R.id.daytours_extra_select)
    TextView select;

    @Bind(R.id.question_arrow)
    ImageView arrow;

    /**
     * The same object passed in; updateAnswer writes into its answer field.
     */
    private ExtraQuestionResult question;

    /**
     * Plain constructors do not inflate the layout or set a question, so the bound fields stay
     * null.
     */
    public DayToursExtraQuestionItemView(Context context) {
        super(context);
    }

    public DayToursExtraQuestionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DayToursExtraQuestionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DayToursExtraQuestionItemView(Context context,
                                         final ExtraQuestionResult q) {
        super(context);
        this.question = q;
        init(context);

    }

    /**
     * With a null question the layout is inflated and bound but left at its defaults.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.daytours_extra_question_custom_view_item, this, true);
        ButterKnife.bind(this, view);
        if (question != null) {
            if (question.type.equals("SELECT_ONE_OPTION")) {
                // INVISIBLE, unlike GONE, keeps reserving the EditText's space in the layout.
                answer.setVisibility(View.INVISIBLE);
                select.setVisibility(View.VISIBLE);
                select.setHint("Select one option");
                arrow.setVisibility(View.VISIBLE);
            } else {
                // Text questions show whether an answer is needed as the hint.
                answer.setHint(question.required ? "Required" : "Optional");
            }
            // A saved answer goes into both fields, so whichever one is visible shows it.
            if (question.answer != null && !question.answer.isEmpty()) {
                answer.setText(question.answer);
                select.setText(question.answer);
            }
            questionHeader.setText(question.question);
        }
    }

    public DayToursExtraQuestionItemView(Context context,
                                         final ExtraQuestionResult q, final DayToursExtraQuestionGroupView.OptionsEvent callback) {
        this(context, q);

        // The listener gets the question itself, so the handler can set question.answer before
        // updateAnswer refreshes the selector.
        select.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                callback.onOptionSelect(q, v);
            }
        });

        answer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Both DONE and NEXT hide the keyboard. Returning false leaves the event
                // unconsumed, so the editor's default action for NEXT still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(answer.getWindowToken(), 0);

                }

                return false;
            }
        });
    }


    /**
     * Requires the layout to be bound, meaning the view must come from a question constructor.
     */
    public void setActionDone() {
        this.answer.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * For option questions, this only refreshes the selector from question.answer and keeps the
     * old text if the answer is empty. For text questions, the typed text overwrites
     * question.answer, giving an empty string when nothing was typed. question must not be null.
     */
    public void updateAnswer() {
        if (this.question.type.equals("SELECT_ONE_OPTION")) {
            if (question.answer != null && !question.answer.isEmpty()) {
                select.setText(question.answer);
            }
        } else {
            this.question.answer = this.answer.getText().toString();
        }
    }
}
