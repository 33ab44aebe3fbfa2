/*
 * Implements ButterKnife's ViewBinder for DayToursBookableExtraQuestionFragment. bind finds four
 * required views by id in the source, casts each to its field type and stores it in the fragment's
 * package-visible fields; unbind sets those same four fields back to null.
 */
package is.dorrezo.beiceland.android.daytours;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import is.dorrezo.beiceland.android.R;

public class DayToursBookableExtraQuestionFragment$$ViewBinder<T extends is.dorrezo.beiceland.android.daytours.DayToursBookableExtraQuestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in the given description, when the id is absent, so
    // each of these ids must exist in the inflated layout; castView then converts the view to the
    // declared field type.
    view = finder.findRequiredView(source, R.id.daytours_extra_details_fragment_next_question_btn, "field 'nextQuestionBtn'");
    target.nextQuestionBtn = finder.castView(view, R.id.daytours_extra_details_fragment_next_question_btn, "field 'nextQuestionBtn'");
    view = finder.findRequiredView(source, R.id.daytours_extra_details_sliding_layout, "field 'slidingUpPanelLayout'");
    target.slidingUpPanelLayout = finder.castView(view, R.id.daytours_extra_details_sliding_layout, "field 'slidingUpPanelLayout'");
    view = finder.findRequiredView(source, R.id.daytours_extra_details_qty_recycler, "field 'optionsRecycler'");
    target.optionsRecycler = finder.castView(view, R.id.daytours_extra_details_qty_recycler, "field 'optionsRecycler'");
    view = finder.findRequiredView(source, R.id.daytours_extra_custom_item_container, "field 'itemsContainer'");
    target.itemsContainer = finder.castView(view, R.id.daytours_extra_custom_item_container, "field 'itemsContainer'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields after the view is gone keeps the fragment from holding the old view
    // hierarchy.
    target.nextQuestionBtn = null;
    target.slidingUpPanelLayout = null;
    target.optionsRecycler = null;
    target.itemsContainer = null;
  }
}
