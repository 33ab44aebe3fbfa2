/*
 * Connects the pickup-time dialog's list to its recyclerView field, and clears it on unbind.
 */
package is.dorrezo.beiceland.android.daytours;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.R;

public class MultipleDatesDialogFragment$$ViewBinder<T extends is.dorrezo.beiceland.android.daytours.MultipleDatesDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with an error naming the field if the dialog layout lacks this id or the view is not a
    // RecyclerView.
    view = finder.findRequiredView(source, R.id.daytours_multiple_pickups_recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.daytours_multiple_pickups_recycler, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
