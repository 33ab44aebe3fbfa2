/*
 * Attaches the receipt screen's four text views and its dismiss button to the activity's fields
 * after the base activity's bindings, and nulls them again on unbind. Every lookup is required, so
 * a layout missing any of these ids fails at bind time rather than later, when a field is first
 * used.
 */
package is.dorrezo.beiceland.android.daytours;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.BaseActivity$$ViewBinder;
import is.dorrezo.beiceland.android.R;

public class DayToursReceiptActivity$$ViewBinder<T extends DayToursReceiptActivity>
    extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields declared by the base activity are set before this
    // screen's own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.daytours_confirmation_code, "field 'confirmationCode'");
    target.confirmationCode = finder.castView(view, R.id.daytours_confirmation_code, "field 'confirmationCode'");
    view = finder.findRequiredView(source, R.id.daytours_date_of_purchase, "field 'dateOfPurchase'");
    target.dateOfPurchase = finder.castView(view, R.id.daytours_date_of_purchase, "field 'dateOfPurchase'");
    view = finder.findRequiredView(source, R.id.daytours_card_number, "field 'cardNumber'");
    target.cardNumber = finder.castView(view, R.id.daytours_card_number, "field 'cardNumber'");
    view = finder.findRequiredView(source, R.id.daytours_dismiss_btn, "field 'dismiss'");
    target.dismiss = finder.castView(view, R.id.daytours_dismiss_btn, "field 'dismiss'");
    view = finder.findRequiredView(source, R.id.email_address_receipt, "field 'emailAddress'");
    target.emailAddress = finder.castView(view, R.id.email_address_receipt, "field 'emailAddress'");
  }

  @Override public void unbind(T target) {
    // The parent unbinds first; then this screen's five fields are cleared.
    super.unbind(target);

    target.confirmationCode = null;
    target.dateOfPurchase = null;
    target.cardNumber = null;
    target.dismiss = null;
    target.emailAddress = null;
  }
}
