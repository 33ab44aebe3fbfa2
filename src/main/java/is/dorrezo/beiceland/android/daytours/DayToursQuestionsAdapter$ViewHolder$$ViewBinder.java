/*
 * Binds the question row's title, picker header and answer field to their required views in the
 * given source, casting each to its declared widget type. Unbind nulls all three so the holder
 * drops its view references.
 */
package is.dorrezo.beiceland.android.daytours;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.R;

public class DayToursQuestionsAdapter$ViewHolder$$ViewBinder<T extends DayToursQuestionsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.daytoure_question_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.daytoure_question_title, "field 'title'");
    // The picker header also displays a chosen answer, so it is bound for every row, not only
    // multiple-choice ones.
    view = finder.findRequiredView(source, R.id.daytours_picker_header, "field 'pickerTitle'");
    target.pickerTitle = (TextView) finder.castView(view, R.id.daytours_picker_header, "field 'pickerTitle'");
    view = finder.findRequiredView(source, R.id.daytour_questions_answer, "field 'answerField'");
    target.answerField = (EditText) finder.castView(view, R.id.daytour_questions_answer, "field 'answerField'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.pickerTitle = null;
    target.answerField = null;
  }
}
