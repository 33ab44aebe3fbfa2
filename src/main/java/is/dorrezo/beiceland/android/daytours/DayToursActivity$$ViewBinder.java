/*
 * Copies views from the activity's inflated layout into the fields of DayToursActivity, and
 * releases them again. bind first lets the BaseActivity binder fill the inherited fields. It then
 * looks up each view by resource id, casts it to the field's declared type and assigns it. unbind
 * does the reverse: it calls the base unbind and then sets each of the same fields to null. The
 * fields handled here must match those annotated with Bind in DayToursActivity, so adding,
 * renaming or retyping one needs a change in both places.
 */
package is.dorrezo.beiceland.android.daytours;

import android.view.View;

import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.BaseActivity$$ViewBinder;
import is.dorrezo.beiceland.android.R;

/**
 * The type parameter lets a subclass of DayToursActivity reuse this binder, while the base binder
 * handles the fields declared higher up.
 */
public class DayToursActivity$$ViewBinder<T extends DayToursActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * source is the object the views are searched in; that is the activity itself when bound with
   * ButterKnife.bind(this).
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs before the lookups below so that inherited fields are ready first; without it the base
    // activity's views stay null.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from the layout.
    // castView fails the same way when the view is not of the field's type, so a layout change
    // shows up here at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.daytours_tour_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.daytours_tour_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.daytour_viewpager_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.daytour_viewpager_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.daytours_sliding_layout, "field 'slidingUpPanelLayout'");
    target.slidingUpPanelLayout = finder.castView(view, R.id.daytours_sliding_layout, "field 'slidingUpPanelLayout'");
    view = finder.findRequiredView(source, R.id.daytours_details_sliding_layout_passenger, "field 'slidingTicketsLayout'");
    target.slidingTicketsLayout = finder.castView(view, R.id.daytours_details_sliding_layout_passenger, "field 'slidingTicketsLayout'");
    view = finder.findRequiredView(source, R.id.daytours_sliding_layout_calendar, "field 'slidingCalendarLayout'");
    target.slidingCalendarLayout = finder.castView(view, R.id.daytours_sliding_layout_calendar, "field 'slidingCalendarLayout'");
    view = finder.findRequiredView(source, R.id.daytours_tour_detail_main_text, "field 'toursDetailText'");
    target.toursDetailText = finder.castView(view, R.id.daytours_tour_detail_main_text, "field 'toursDetailText'");
    view = finder.findRequiredView(source, R.id.daytours_details_total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.daytours_details_total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.daytour_passenger_recycler, "field 'passengerRecycler'");
    target.passengerRecycler = finder.castView(view, R.id.daytour_passenger_recycler, "field 'passengerRecycler'");
    view = finder.findRequiredView(source, R.id.list_passengers, "field 'passengerButtonsRecycler'");
    target.passengerButtonsRecycler = finder.castView(view, R.id.list_passengers, "field 'passengerButtonsRecycler'");
    view = finder.findRequiredView(source, R.id.calendar_progress_bar, "field 'calendarProgressBar'");
    target.calendarProgressBar = finder.castView(view, R.id.calendar_progress_bar, "field 'calendarProgressBar'");
    view = finder.findRequiredView(source, R.id.daytours_calendar_textview, "field 'calendarBtn'");
    target.calendarBtn = finder.castView(view, R.id.daytours_calendar_textview, "field 'calendarBtn'");
    view = finder.findRequiredView(source, R.id.calendar, "field 'calendar'");
    target.calendar = finder.castView(view, R.id.calendar, "field 'calendar'");
    view = finder.findRequiredView(source, R.id.txt_feed, "field 'title'");
    target.title = finder.castView(view, R.id.txt_feed, "field 'title'");
    view = finder.findRequiredView(source, R.id.daytours_more_or_less, "field 'readMore'");
    target.readMore = finder.castView(view, R.id.daytours_more_or_less, "field 'readMore'");
    view = finder.findRequiredView(source, R.id.passenger_picker_header, "field 'passengerPickerHeader'");
    target.passengerPickerHeader = finder.castView(view, R.id.passenger_picker_header, "field 'passengerPickerHeader'");
  }

  /**
   * Must clear exactly the fields that bind sets, after the base class clears its own.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling each reference lets the activity drop its views once unbound; a field added to bind
    // must also be cleared here.
    target.viewPager = null;
    target.indicator = null;
    target.slidingUpPanelLayout = null;
    target.slidingTicketsLayout = null;
    target.slidingCalendarLayout = null;
    target.toursDetailText = null;
    target.totalPrice = null;
    target.passengerRecycler = null;
    target.passengerButtonsRecycler = null;
    target.calendarProgressBar = null;
    target.calendarBtn = null;
    target.calendar = null;
    target.title = null;
    target.readMore = null;
    target.passengerPickerHeader = null;
  }
}
