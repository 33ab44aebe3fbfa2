/*
 * Binds the holder's qty field to the txt_number view inside the given source, which the finder
 * requires to exist, and sets the field back to null on unbind.
 */
package is.dorrezo.beiceland.android.daytours;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.R;

public class DayToursPassengerAdapter$NumberViewPicker$$ViewBinder<T extends DayToursPassengerAdapter.NumberViewPicker> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_number, "field 'qty'");
    target.qty = finder.castView(view, R.id.txt_number, "field 'qty'");
  }

  @Override public void unbind(T target) {
    target.qty = null;
  }
}
