/*
 * Binds the quantity row's TextView: bind finds the view with id txt_item_name in the source,
 * casts it and stores it in the holder's qty field, and unbind sets that field back to null.
 */
package is.dorrezo.beiceland.android.daytours;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.R;

public class DayToursExtraQtuRecyclerAdapter$ViewHolder$$ViewBinder<T extends DayToursExtraQtuRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row layout, so every row layout used
    // with this holder must contain txt_item_name.
    view = finder.findRequiredView(source, R.id.txt_item_name, "field 'qty'");
    target.qty = finder.castView(view, R.id.txt_item_name, "field 'qty'");
  }

  @Override public void unbind(T target) {
    target.qty = null;
  }
}
