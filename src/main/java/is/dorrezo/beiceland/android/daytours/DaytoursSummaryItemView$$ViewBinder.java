/*
 * Connects the summary row's header and value text views to its fields, and clears both on unbind.
 */
package is.dorrezo.beiceland.android.daytours;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.R;

public class DaytoursSummaryItemView$$ViewBinder<T extends is.dorrezo.beiceland.android.daytours.DaytoursSummaryItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with an error naming the field if the id is missing or the view is not a TextView.
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.value, "field 'value'");
    target.value = finder.castView(view, R.id.value, "field 'value'");
  }

  /**
   * After this the fields are null until bound again.
   */
  @Override public void unbind(T target) {
    target.header = null;
    target.value = null;
  }
}
