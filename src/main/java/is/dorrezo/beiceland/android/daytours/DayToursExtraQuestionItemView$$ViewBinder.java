/*
 * Connects a question item view to its layout. bind looks up four views by id: the title, the text
 * answer field, the option selector text and the arrow image. It casts each one and stores it in
 * the matching field. A missing id makes findRequiredView fail. unbind clears all four fields.
 */
package is.dorrezo.beiceland.android.daytours;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.R;

public class DayToursExtraQuestionItemView$$ViewBinder<T extends DayToursExtraQuestionItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.daytours_extra_question_title, "field 'questionHeader'");
    target.questionHeader = finder.castView(view, R.id.daytours_extra_question_title, "field 'questionHeader'");
    view = finder.findRequiredView(source, R.id.daytours_extra_question_edit_text, "field 'answer'");
    target.answer = finder.castView(view, R.id.daytours_extra_question_edit_text, "field 'answer'");
    // select is a TextView, not an EditText, so option answers are only shown there and never
    // typed.
    view = finder.findRequiredView(source, R.id.daytours_extra_select, "field 'select'");
    target.select = finder.castView(view, R.id.daytours_extra_select, "field 'select'");
    view = finder.findRequiredView(source, R.id.question_arrow, "field 'arrow'");
    target.arrow = finder.castView(view, R.id.question_arrow, "field 'arrow'");
  }

  @Override public void unbind(T target) {
    target.questionHeader = null;
    target.answer = null;
    target.select = null;
    target.arrow = null;
  }
}
