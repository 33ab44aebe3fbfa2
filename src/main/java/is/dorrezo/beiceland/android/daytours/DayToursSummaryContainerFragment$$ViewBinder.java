/*
 * Binds the summary fragment's title TextView and the LinearLayout that receives summary rows from
 * the inflated view, and sets both back to null on unbind. Both lookups are required, so missing
 * ids fail at bind time.
 */
package is.dorrezo.beiceland.android.daytours;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.R;

public class DayToursSummaryContainerFragment$$ViewBinder<T extends DayToursSummaryContainerFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.daytours_payment_title, "field 'title'");
    target.title = finder.castView(view, R.id.daytours_payment_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.daytours_summary, "field 'summaryContainer'");
    target.summaryContainer = finder.castView(view, R.id.daytours_summary, "field 'summaryContainer'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.summaryContainer = null;
  }
}
