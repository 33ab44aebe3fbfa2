/*
 * Binds each payment form widget to its field after the base activity's own views, and releases
 * them in the same layered way. Every view is looked up as required, so a missing ID in the layout
 * fails at bind time rather than leaving a null field. Each view is cast to the widget type its
 * field declares. Unbinding nulls each field so the activity no longer holds references to its
 * views.
 */
package is.dorrezo.beiceland.android.daytours;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.BaseActivity$$ViewBinder;
import is.dorrezo.beiceland.android.R;

public class DayToursPaymentActivity$$ViewBinder<T extends DayToursPaymentActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base bindings come first so the inherited fields are set before any of this activity's own.
    super.bind(finder, target, source);

    View view;
    // The description string names the field, and the finder uses it in its error message if the
    // view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.cardtype_group, "field 'cardTypeGroup'");
    target.cardTypeGroup = (RadioGroup) finder.castView(view, R.id.cardtype_group, "field 'cardTypeGroup'");
    view = finder.findRequiredView(source, R.id.credit_card_number, "field 'creditCardNumber'");
    target.creditCardNumber = (EditText) finder.castView(view, R.id.credit_card_number, "field 'creditCardNumber'");
    view = finder.findRequiredView(source, R.id.cardholder_name, "field 'cardHolderName'");
    target.cardHolderName = (EditText) finder.castView(view, R.id.cardholder_name, "field 'cardHolderName'");
    view = finder.findRequiredView(source, R.id.expire_month, "field 'expireMonth'");
    target.expireMonth = (EditText) finder.castView(view, R.id.expire_month, "field 'expireMonth'");
    view = finder.findRequiredView(source, R.id.expire_year, "field 'expireYear'");
    target.expireYear = (EditText) finder.castView(view, R.id.expire_year, "field 'expireYear'");
    view = finder.findRequiredView(source, R.id.cvv_number, "field 'cvcNumber'");
    target.cvcNumber = (EditText) finder.castView(view, R.id.cvv_number, "field 'cvcNumber'");
    view = finder.findRequiredView(source, R.id.text_terms_and_conditions, "field 'termsAndConditions'");
    target.termsAndConditions = (TextView) finder.castView(view, R.id.text_terms_and_conditions, "field 'termsAndConditions'");
    view = finder.findRequiredView(source, R.id.checkbox_terms_and_conditions, "field 'termsAndConditionsCheckBox'");
    target.termsAndConditionsCheckBox = (CheckBox) finder.castView(view, R.id.checkbox_terms_and_conditions, "field 'termsAndConditionsCheckBox'");
    // The continue button is bound like any other field; its click handling is attached by the
    // activity itself.
    view = finder.findRequiredView(source, R.id.daytours_payment_continue_button, "field 'btnConfirm'");
    target.btnConfirm = (Button) finder.castView(view, R.id.daytours_payment_continue_button, "field 'btnConfirm'");
  }

  @Override public void unbind(T target) {
    // The parent's fields are cleared first here, just as super is called first in bind.
    super.unbind(target);

    target.cardTypeGroup = null;
    target.creditCardNumber = null;
    target.cardHolderName = null;
    target.expireMonth = null;
    target.expireYear = null;
    target.cvcNumber = null;
    target.termsAndConditions = null;
    target.termsAndConditionsCheckBox = null;
    target.btnConfirm = null;
  }
}
