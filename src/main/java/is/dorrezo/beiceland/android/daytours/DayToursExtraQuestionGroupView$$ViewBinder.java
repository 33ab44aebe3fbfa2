/*
 * Connects a question group view to its inflated layout. bind finds the header TextView and the
 * question LinearLayout by id, casts them and assigns them to groupTitle and questionContainer. A
 * missing id makes findRequiredView fail. unbind nulls both references.
 */
package is.dorrezo.beiceland.android.daytours;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.R;

public class DayToursExtraQuestionGroupView$$ViewBinder<T extends DayToursExtraQuestionGroupView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.daytours_extra_group_header, "field 'groupTitle'");
    target.groupTitle = finder.castView(view, R.id.daytours_extra_group_header, "field 'groupTitle'");
    view = finder.findRequiredView(source, R.id.daytours_extra_custom_item_question_container, "field 'questionContainer'");
    target.questionContainer = finder.castView(view, R.id.daytours_extra_custom_item_question_container, "field 'questionContainer'");
  }

  /**
   * After unbind, setting the title or adding questions would touch null fields.
   */
  @Override public void unbind(T target) {
    target.groupTitle = null;
    target.questionContainer = null;
  }
}
