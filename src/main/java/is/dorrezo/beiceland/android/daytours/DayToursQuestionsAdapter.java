/*
 * Shows one row per booking question and gathers the user's answers. Answers live in a map keyed
 * by question text. They are filled from a text field when it loses focus, or through updateAnswer
 * after a multiple-choice pick that the adapter announces through OnMultipleChoiseClick. Because
 * rows are recycled, the adapter also tracks the focused field and its question, so text still
 * being typed is kept on rebind or when getAnswers is called. getAnswers returns the answers
 * re-keyed by question type.
 */
package is.dorrezo.beiceland.android.daytours;

import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.daytourslibrary.android.apiModels.BookingQuestionDto;

import java.util.HashMap;
import java.util.List;

public class DayToursQuestionsAdapter extends RecyclerView.Adapter<DayToursQuestionsAdapter.ViewHolder> {

    private final List<BookingQuestionDto> questions;
    private final OnMultipleChoiseClick multipleChoiseClick;
    /**
     * Starts with a null entry for every question text; two questions with identical text share
     * one entry.
     */
    private final HashMap<String, String> answers;

    public DayToursQuestionsAdapter(OnMultipleChoiseClick multipleChoice, List<BookingQuestionDto> questions) {
        this.questions = questions;
        this.multipleChoiseClick = multipleChoice;
        answers = new HashMap<>();

        for (BookingQuestionDto question : questions) {
            answers.put(question.getQuestion(), null );
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.daytours_question_recycler_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    /**
     * Question and EditText from the most recent focus change, used to save typing that no focus
     * loss has stored yet.
     */
    private BookingQuestionDto currentQuestionForFocusedText;
    private EditText currentEditTextFocused;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final BookingQuestionDto question = questions.get(position);

        // Set the title.
        holder.setTitle(question.getQuestion());

        // Handle input type.
        if (question.getType().equals("email")) {
            // Set on each bind because a recycled field may still carry the email keyboard from an
            // earlier question.
            holder.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else {
            holder.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        }

        // The last row gets Done and every other row gets Next, so the keyboard offers Next until
        // the final question.
        if (position == questions.size() - 1) {
            holder.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            holder.getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }

        // Save the answer when the field loses focus.
        holder.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                EditText currentQuestionText = (EditText) view;
                // Set on both focus gain and loss, so after a loss it still names that question
                // while currentEditTextFocused keeps the field.
                currentQuestionForFocusedText = question;
                if (!b) {
                    // Losing focus saves the typed text, replacing any earlier answer for that
                    // question text.
                    answers.put(question.getQuestion(), currentQuestionText.getText().toString());
                } else {
                    currentEditTextFocused = currentQuestionText;
                }
            }
        });

        // Handle multiple choice.
        if (question.getOptions() != null && question.getOptions().size() > 0) {
            // The picker hides the answer field; the chosen value arrives later through
            // updateAnswer, and position tells the receiver which row was tapped.
            holder.setupPickerTitle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    multipleChoiseClick.multipleChoice(question, position);
                }
            });
        } else {
            // A reused row may come from a multiple-choice question, or hold another row's text:
            // text still being typed is kept for its own question, then this question's is shown.
            holder.pickerTitle.setVisibility(View.GONE);
            holder.pickerTitle.setOnClickListener(null);
            holder.getEditText().setVisibility(View.VISIBLE);
            if (holder.getEditText() == currentEditTextFocused && currentQuestionForFocusedText != null) {
                answers.put(currentQuestionForFocusedText.getQuestion(), currentEditTextFocused.getText().toString());
                currentQuestionForFocusedText = question;
            }
            holder.getEditText().setText(answers.get(question.getQuestion()));
        }

        // Set the hint and show an existing answer.
        if (answers == null || answers.isEmpty() || (answers.get(question.getQuestion()) == null)) {
            holder.setEditText(question.getQuestion());
        }

        if (answers != null && answers.get(question.getQuestion()) != null) {
            // Any stored answer, typed or picked, is also shown in the picker header, which
            // becomes visible even for text questions.
            holder.setAnswerFieldValue(answers.get(question.getQuestion()));
        }

    }

    @Override
    public int getItemCount() {
        return questions != null ? questions.size() : 0;
    }

    public void updateAnswer(BookingQuestionDto question, String answer) {
        answers.put(question.getQuestion(), answer);
        // Rebinds every row so the picker header shows the new answer.
        notifyDataSetChanged();
    }

    public HashMap<String, String> getAnswers() {
        if (currentQuestionForFocusedText != null && currentEditTextFocused != null) {
            // Saves the text of the field focused last, which may not have lost focus yet.
            answers.put(currentQuestionForFocusedText.getQuestion(), currentEditTextFocused.getText().toString());
        }
        // The answers are returned keyed by question type: {type : answer}
        HashMap<String, String> updatedAnswers = new HashMap<>();
        for (BookingQuestionDto question : questions) {
            // Questions sharing a type collapse to one entry, and the later question's answer
            // wins; a question never answered maps to null.
            updatedAnswers.put(question.getType(), answers.get(question.getQuestion()));
        }
        return updatedAnswers;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.daytoure_question_title) TextView title;
        @Bind(R.id.daytours_picker_header) TextView pickerTitle;
        @Bind(R.id.daytour_questions_answer) EditText answerField;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setTitle(String title) {
            this.title.setText(title);
        }

        public TextView getTitle() {
            return title;
        }

        public TextView setupPickerTitle() {
            answerField.setVisibility(View.GONE);
            pickerTitle.setVisibility(View.VISIBLE);
            pickerTitle.setText("TOUCH TO SELECT");
            return pickerTitle;
        }

        public void setEditText(String question) {
            answerField.setHint("Enter " + question);
        }

        public void setAnswerFieldValue(String answerString) {
            pickerTitle.setVisibility(View.VISIBLE);
            pickerTitle.setText(answerString);
        }

        public EditText getEditText() {
            return answerField;
        }

    }

    public interface OnMultipleChoiseClick {
        public void multipleChoice(final BookingQuestionDto question, final int position);
    }
}
