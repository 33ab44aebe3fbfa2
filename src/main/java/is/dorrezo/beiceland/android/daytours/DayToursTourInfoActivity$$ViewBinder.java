/*
 * Connects the tour-info activity's seven views to its fields and later releases them. bind first
 * lets the parent binder fill the fields it owns, then looks up each view by its id and casts it
 * to the field's type. unbind undoes both steps in the same order, parent first.
 */
package is.dorrezo.beiceland.android.daytours;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.BaseActivity$$ViewBinder;
import is.dorrezo.beiceland.android.R;

public class DayToursTourInfoActivity$$ViewBinder<T extends is.dorrezo.beiceland.android.daytours.DayToursTourInfoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Runs before the lookups below, so the fields declared by the base activity are filled first.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error when the id is not in the inflated layout, and the
    // quoted text names the field in that error. castView fails the same way if the view is not of
    // the field's type, so a layout change must keep every id and widget type.
    view = finder.findRequiredView(source, R.id.included_head, "field 'includedHead'");
    target.includedHead = finder.castView(view, R.id.included_head, "field 'includedHead'");
    view = finder.findRequiredView(source, R.id.daytours_terms_included, "field 'included'");
    target.included = finder.castView(view, R.id.daytours_terms_included, "field 'included'");
    view = finder.findRequiredView(source, R.id.need_to_bring_head, "field 'needToBringHead'");
    target.needToBringHead = finder.castView(view, R.id.need_to_bring_head, "field 'needToBringHead'");
    view = finder.findRequiredView(source, R.id.daytours_terms_whatDoINeedToBring, "field 'needToBring'");
    target.needToBring = finder.castView(view, R.id.daytours_terms_whatDoINeedToBring, "field 'needToBring'");
    view = finder.findRequiredView(source, R.id.disclaimer_head, "field 'disclaimerHead'");
    target.disclaimerHead = finder.castView(view, R.id.disclaimer_head, "field 'disclaimerHead'");
    view = finder.findRequiredView(source, R.id.daytours_terms_disclaimer, "field 'disclaimer'");
    target.disclaimer = finder.castView(view, R.id.daytours_terms_disclaimer, "field 'disclaimer'");
    view = finder.findRequiredView(source, R.id.daytours_terms_continue_button, "field 'continueButton'");
    target.continueButton = finder.castView(view, R.id.daytours_terms_continue_button, "field 'continueButton'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing each reference after the parent's unbind means the activity holds none of these
    // views once it is unbound.
    target.includedHead = null;
    target.included = null;
    target.needToBringHead = null;
    target.needToBring = null;
    target.disclaimerHead = null;
    target.disclaimer = null;
    target.continueButton = null;
  }
}
