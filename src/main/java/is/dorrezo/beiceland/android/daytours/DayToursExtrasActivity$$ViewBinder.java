/*
 * Binds the extras screen. bind first lets the base activity binder fill its fields, then finds
 * seven views by id. These are the continue button, the two price texts, the extras list, the
 * quantity list, the sliding panel and the quantity panel container. Each one is cast and stored
 * on the activity. Any missing id makes findRequiredView fail. unbind releases the base fields
 * first and then nulls the seven references.
 */
package is.dorrezo.beiceland.android.daytours;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import is.dorrezo.beiceland.android.BaseActivity$$ViewBinder;
import is.dorrezo.beiceland.android.R;

public class DayToursExtrasActivity$$ViewBinder<T extends DayToursExtrasActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base fields are bound before this screen's fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.continue_button, "field 'continueButton'");
    target.continueButton = finder.castView(view, R.id.continue_button, "field 'continueButton'");
    view = finder.findRequiredView(source, R.id.daytours_details_total_price_txt, "field 'extraTotalPrice'");
    target.extraTotalPrice = finder.castView(view, R.id.daytours_details_total_price_txt, "field 'extraTotalPrice'");
    view = finder.findRequiredView(source, R.id.daytours_extra_recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.daytours_extra_recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.daytours_extra_qty_recycler, "field 'qtyRecycler'");
    target.qtyRecycler = finder.castView(view, R.id.daytours_extra_qty_recycler, "field 'qtyRecycler'");
    // The sliding panel and its quantity container are bound separately: showSlider changes the
    // panel's state and the container's visibility.
    view = finder.findRequiredView(source, R.id.daytours_extra_sliding_layout, "field 'slidingUpPanelLayout'");
    target.slidingUpPanelLayout = finder.castView(view, R.id.daytours_extra_sliding_layout, "field 'slidingUpPanelLayout'");
    view = finder.findRequiredView(source, R.id.daytours_extra_sliding_layout_qty, "field 'slidingTicketsLayout'");
    target.slidingTicketsLayout = finder.castView(view, R.id.daytours_extra_sliding_layout_qty, "field 'slidingTicketsLayout'");
    view = finder.findRequiredView(source, R.id.daytours_details_total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.daytours_details_total_price, "field 'totalPrice'");
  }

  @Override public void unbind(T target) {
    // Mirrors bind: the base is released first, then each field bound below is cleared.
    super.unbind(target);

    target.continueButton = null;
    target.extraTotalPrice = null;
    target.recycler = null;
    target.qtyRecycler = null;
    target.slidingUpPanelLayout = null;
    target.slidingTicketsLayout = null;
    target.totalPrice = null;
  }
}
