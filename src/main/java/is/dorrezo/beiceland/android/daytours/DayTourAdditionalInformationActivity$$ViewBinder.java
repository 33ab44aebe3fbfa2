/*
 * Connects the activity's layout views to the activity's fields, and releases them again. bind
 * lets the parent binder fill the fields it owns. It then goes through this class's fields one at
 * a time: it asks the finder for the view with the field's resource id and casts it to the field's
 * declared type. unbind runs the parent's unbind and then sets the same fields back to null. Both
 * methods cover the same set of fields, so a new bound field needs a lookup in bind and a matching
 * reset in unbind.
 */
package is.dorrezo.beiceland.android.daytours;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import is.dorrezo.beiceland.android.BaseActivity$$ViewBinder;
import is.dorrezo.beiceland.android.R;

// Generated code from Butter Knife. Do not modify!
public class DayTourAdditionalInformationActivity$$ViewBinder<T extends DayTourAdditionalInformationActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The target is the activity, and source is the object views are looked up in; it is passed to
   * the finder unchanged. Every lookup is required: findRequiredView fails when the id is not in
   * the inflated layout, instead of leaving the field null. The string such as "field 'title'"
   * names the field in that failure message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Parent fields are bound before this class's own, so the base activity's views are in place
    // before any subclass field is assigned.
    super.bind(finder, target, source);

    // One scratch variable is reused. Each pair of lines finds a view and then casts it, and the
    // cast step fails with the id and field name if the view's type does not match the field, e.g.
    // a TextView where a ToggleButton is declared.
    View view;
    view = (View) finder.findRequiredView(source, R.id.day_tour_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.day_tour_title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.list_passengers, "field 'listPassengers'");
    target.listPassengers = (LinearLayout) finder.castView(view, R.id.list_passengers, "field 'listPassengers'");
    view = (View) finder.findRequiredView(source, R.id.day_tour_date, "field 'dayTourDate'");
    target.dayTourDate = (TextView) finder.castView(view, R.id.day_tour_date, "field 'dayTourDate'");
    view = (View) finder.findRequiredView(source, R.id.day_tour_time, "field 'dayTourTime'");
    target.dayTourTime = (TextView) finder.castView(view, R.id.day_tour_time, "field 'dayTourTime'");
    view = (View) finder.findRequiredView(source, R.id.pickup_container, "field 'pickupContainer'");
    target.pickupContainer = (LinearLayout) finder.castView(view, R.id.pickup_container, "field 'pickupContainer'");
    view = (View) finder.findRequiredView(source, R.id.btn_custom_pickup, "field 'btnCustomPickup'");
    target.btnCustomPickup = (ToggleButton) finder.castView(view, R.id.btn_custom_pickup, "field 'btnCustomPickup'");
    view = (View) finder.findRequiredView(source, R.id.pickup_title, "field 'pickupTitle'");
    target.pickupTitle = (TextView) finder.castView(view, R.id.pickup_title, "field 'pickupTitle'");
    view = (View) finder.findRequiredView(source, R.id.pickup_price, "field 'pickupPrice'");
    target.pickupPrice = (TextView) finder.castView(view, R.id.pickup_price, "field 'pickupPrice'");
    view = (View) finder.findRequiredView(source, R.id.dropoff_container, "field 'dropoffContainer'");
    target.dropoffContainer = (LinearLayout) finder.castView(view, R.id.dropoff_container, "field 'dropoffContainer'");
    view = (View) finder.findRequiredView(source, R.id.dropoff_title, "field 'dropoffTitle'");
    target.dropoffTitle = (TextView) finder.castView(view, R.id.dropoff_title, "field 'dropoffTitle'");
    view = (View) finder.findRequiredView(source, R.id.btn_custom_dropoff, "field 'btnCustomDropoff'");
    target.btnCustomDropoff = (ToggleButton) finder.castView(view, R.id.btn_custom_dropoff, "field 'btnCustomDropoff'");
    view = (View) finder.findRequiredView(source, R.id.dropoff_price, "field 'dropoffPrice'");
    target.dropoffPrice = (TextView) finder.castView(view, R.id.dropoff_price, "field 'dropoffPrice'");
    view = (View) finder.findRequiredView(source, R.id.no_pickup_info, "field 'noPickupInfo'");
    target.noPickupInfo = (TextView) finder.castView(view, R.id.no_pickup_info, "field 'noPickupInfo'");
    view = (View) finder.findRequiredView(source, R.id.nopickup_container, "field 'noPickupContainer'");
    target.noPickupContainer = (RelativeLayout) finder.castView(view, R.id.nopickup_container, "field 'noPickupContainer'");
    view = (View) finder.findRequiredView(source, R.id.sliding_layout, "field 'slidingUpPanelLayout'");
    target.slidingUpPanelLayout = (SlidingUpPanelLayout) finder.castView(view, R.id.sliding_layout, "field 'slidingUpPanelLayout'");
    view = (View) finder.findRequiredView(source, R.id.sliding_layout_locations, "field 'sliderLocations'");
    target.sliderLocations = (LinearLayout) finder.castView(view, R.id.sliding_layout_locations, "field 'sliderLocations'");
    view = (View) finder.findRequiredView(source, R.id.pickup_locations_list, "field 'recyclerViewDropoff'");
    target.recyclerViewDropoff = (RecyclerView) finder.castView(view, R.id.pickup_locations_list, "field 'recyclerViewDropoff'");
    view = (View) finder.findRequiredView(source, R.id.dropoff_locations_list, "field 'recyclerViewPickup'");
    target.recyclerViewPickup = (RecyclerView) finder.castView(view, R.id.dropoff_locations_list, "field 'recyclerViewPickup'");
    view = (View) finder.findRequiredView(source, R.id.select_pickup_location, "field 'selectPickup'");
    target.selectPickup = (EditText) finder.castView(view, R.id.select_pickup_location, "field 'selectPickup'");
    view = (View) finder.findRequiredView(source, R.id.select_dropoff_location, "field 'selectDropoff'");
    target.selectDropoff = (EditText) finder.castView(view, R.id.select_dropoff_location, "field 'selectDropoff'");
    // The total price and continue button are bound last. Because a failed lookup stops binding,
    // any field after the failing one stays unset.
    view = (View) finder.findRequiredView(source, R.id.daytours_details_total_price, "field 'totalPrice'");
    target.totalPrice = (TextView) finder.castView(view, R.id.daytours_details_total_price, "field 'totalPrice'");
    view = (View) finder.findRequiredView(source, R.id.btn_continue_add_info, "field 'btnContinue'");
    target.btnContinue = (Button) finder.castView(view, R.id.btn_continue_add_info, "field 'btnContinue'");
  }

  /**
   * Clears the references to the views so the activity no longer holds the view tree after
   * unbinding; code that touches these fields afterwards sees null.
   */
  @Override public void unbind(T target) {
    // The parent clears its own fields first, in the same order as bind.
    super.unbind(target);

    target.title = null;
    target.listPassengers = null;
    target.dayTourDate = null;
    target.dayTourTime = null;
    target.pickupContainer = null;
    target.btnCustomPickup = null;
    target.pickupTitle = null;
    target.pickupPrice = null;
    target.dropoffContainer = null;
    target.dropoffTitle = null;
    target.btnCustomDropoff = null;
    target.dropoffPrice = null;
    target.noPickupInfo = null;
    target.noPickupContainer = null;
    target.slidingUpPanelLayout = null;
    target.sliderLocations = null;
    target.recyclerViewDropoff = null;
    target.recyclerViewPickup = null;
    target.selectPickup = null;
    target.selectDropoff = null;
    target.totalPrice = null;
    target.btnContinue = null;
  }
}
