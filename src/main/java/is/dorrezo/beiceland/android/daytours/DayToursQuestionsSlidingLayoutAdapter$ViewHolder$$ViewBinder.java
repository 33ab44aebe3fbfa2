/*
 * Connects the answer row's TextView to the view holder's title field on bind, and clears that
 * field on unbind so the holder keeps no reference to a released view.
 */
package is.dorrezo.beiceland.android.daytours;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.R;

public class DayToursQuestionsSlidingLayoutAdapter$ViewHolder$$ViewBinder<T extends DayToursQuestionsSlidingLayoutAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the row layout lacks this id, rather than leaving title null.
    view = finder.findRequiredView(source, R.id.sliding_layout_recycler_answer, "field 'title'");
    target.title = finder.castView(view, R.id.sliding_layout_recycler_answer, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
