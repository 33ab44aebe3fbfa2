/*
 * Wires the terms screen's header and body text views to the activity's fields after the base
 * bindings, and routes taps on the continue button to continueClick. Unbind clears only the two
 * fields; the click listener stays on the button view.
 */
package is.dorrezo.beiceland.android.daytours;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import is.dorrezo.beiceland.android.BaseActivity$$ViewBinder;
import is.dorrezo.beiceland.android.R;

public class DayToursTermsAndConditionsActivity$$ViewBinder<T extends DayToursTermsAndConditionsActivity>
    extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.terms_header, "field 'header'");
    target.header = finder.castView(view, R.id.terms_header, "field 'header'");
    view = finder.findRequiredView(source, R.id.terms_body, "field 'termsAndConditionsText'");
    target.termsAndConditionsText = finder.castView(view, R.id.terms_body, "field 'termsAndConditionsText'");
    view = finder.findRequiredView(source, R.id.daytours_terms_continue_button, "method 'continueClick'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished with
    // the first one, so a quick double tap calls continueClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.continueClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.header = null;
    target.termsAndConditionsText = null;
  }
}
