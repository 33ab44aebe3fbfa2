/*
 * Connects a pickup-time row's time label and radio button to the row holder's fields, and clears
 * both again on unbind.
 */
package is.dorrezo.beiceland.android.daytours;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.R;

public class MultipleDatesDialogFragment$MultiplePickupRecyclerAdapter$ViewHolder$$ViewBinder<T extends is.dorrezo.beiceland.android.daytours.MultipleDatesDialogFragment.MultiplePickupRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if the row layout lacks the id. Each
    // cast fails if the view is not the field's type.
    view = finder.findRequiredView(source, R.id.daytours_multiple_pickups_recycler_time, "field 'time'");
    target.time = finder.castView(view, R.id.daytours_multiple_pickups_recycler_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.daytours_multiple_pickups_recycler_selector, "field 'selector'");
    target.selector = finder.castView(view, R.id.daytours_multiple_pickups_recycler_selector, "field 'selector'");
  }

  /**
   * Releases both views so the holder holds no references after unbinding.
   */
  @Override public void unbind(T target) {
    target.time = null;
    target.selector = null;
  }
}
