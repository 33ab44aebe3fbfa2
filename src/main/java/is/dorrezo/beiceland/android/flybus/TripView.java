/*
 * A LinearLayout that shows one leg of a bus booking as four line items (date, time, from, to),
 * all tied to one shared FlyBusViewModel. After inflation it finds the children, builds a default
 * availability that runs one year from now, and sets placeholder texts and click listeners.
 * setViewModel must run before any listener fires or setSelection/setKefDefaults are called,
 * because they all read flybusViewModel. The isDeparture flag decides whether the outbound or the
 * return trip of the view model is read and updated. Clicks do nothing while
 * FlyBusFragment.findPickerVisibilityStatus() returns true.
 */
package is.dorrezo.beiceland.android.flybus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.flybuslibrary.android.api.FlyBusAbstractViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import rx.functions.Action1;
import rx.functions.Action2;

import dorrezo.beiceland.commons.json.v2.tours.AvailabilityJson;
import dorrezo.beiceland.commons.json.v2.tours.TimeJson;
import dorrezo.beiceland.commons.json.v2.tours.TourDetailResult;
import dorrezo.jamie.common.json.JsonPurchaseFlybus;
import dorrezo.jamie.common.json.crm.JsonFlybusTimes;
import dorrezo.jamie.common.json.crm.JsonPickupAddress;

public class TripView extends LinearLayout {
  protected TripLineItemView date;
  protected TourDetailResult beIcelandTour;
  public TripLineItemView time;
  public TripLineItemView from;
  public TripLineItemView to;
  public boolean timesLoaded;
  private FlyBusViewModel flybusViewModel;
  /**
   * Starts false, so a view reads and writes the return trip until setDeparture(true) is called.
   */
  private boolean isDeparture;

  public void setDeparture(boolean departure) {
    isDeparture = departure;
  }

  public TripView(Context context) {
    super(context);
  }

  public TripView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private Date selectedDate;
  private TextView title;

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    title = (TextView) findViewById(R.id.tripTitle);


    date = (TripLineItemView) findViewById(R.id.flybus_booking_date);
    time = (TripLineItemView) findViewById(R.id.flybus_booking_time);
    from = (TripLineItemView) findViewById(R.id.flybus_booking_from);
    to = (TripLineItemView) findViewById(R.id.flybus_booking_to);

    // The default availability must exist before anything is selected. The children found above
    // must all be non-null, or setupTrip throws.
    setupDefaultTimes(Calendar.getInstance().getTime());

    setupTrip();
  }



  /**
   * Needs onFinishInflate to have run first, since the four child fields are only assigned there.
   */
  public void setViewModel(FlyBusViewModel flybusViewModel) {
    this.flybusViewModel = flybusViewModel;
    this.date.setFlybusViewModel(flybusViewModel);
    this.time.setFlybusViewModel(flybusViewModel);
    this.to.setFlybusViewModel(flybusViewModel);
    this.from.setFlybusViewModel(flybusViewModel);
  }

  private void setupTrip() {
    date.setTitle(getContext().getString(R.string.book_date));
    date.setMainText(getContext().getString(R.string.touchtoselect));
    date.setIcon(R.drawable.ic_calendar);

    time.setTitle(getContext().getString(R.string.book_time));
    time.setMainText(getContext().getString(R.string.touchtoselect));
    time.setIcon(R.drawable.ic_clock);
    // The time item gets its own checks, while from and to share one listener.
    time.setOnClickListener(setupTimeOnClickListener());

    from.setTitle(getContext().getString(R.string.book_from));
    from.setMainText(getContext().getString(R.string.touchtoselect));
    from.setIcon(R.drawable.ic_rightarrow);
    from.setOnClickListener(pickupSelect());

    to.setTitle(getContext().getString(R.string.book_to));
    to.setMainText(getContext().getString(R.string.touchtoselect));
    to.setIcon(R.drawable.ic_rightarrow);
    to.setOnClickListener(pickupSelect());
  }



  public void setupDefaultTimes(Date startDate) {



    // The pattern writes two-digit day and month, a four-digit year and a 24-hour time.
    SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm");
    // The deprecated Date constructor counts years from 1900, so getYear() + 1 is next year's same
    // calendar day at midnight. fromDate keeps the current time of day, but toDate drops it.
    Date inAYear = new Date(startDate.getYear() + 1, startDate.getMonth(), startDate.getDate());

    AvailabilityJson availabilityJson = new AvailabilityJson();
    availabilityJson.fromDate = sdf.format(startDate);
    availabilityJson.toDate = sdf.format(inAYear);

    // Calendar.SUNDAY is 1 and SATURDAY is 7, so seven TimeJson entries are added, one for each
    // weekday.
    for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
      TimeJson t = new TimeJson();
      t.dayOfWeek = i;
      availabilityJson.times.add(t);
    }
    // A new tour replaces the old one, so calling this again resets the availability instead of
    // appending to it.
    beIcelandTour = new TourDetailResult(1, "");
    beIcelandTour.availability.add(availabilityJson);
  }

  /**
   * If the pickup is the KEF id, the time shows the faded "flexible" text; otherwise it shows the
   * placeholder. Both the KEF id and the trip's pickup id come from flybusViewModel.
   */
  private void setDefaultTimeText(JsonPurchaseFlybus trip) {


    if (trip.pickupAddressId.equals(flybusViewModel.getKefId())) {

      time.setMainText(getResources().getString(R.string.flexible));

      time.setMainStyle(R.style.BookLineValueFontOpague);


    } else {

      time.setMainText(getResources().getString(R.string.touchtoselect));

    }
  }


  /**
   * The callback first clears FlyBusFragment's static loading flag. It then hands the times to the
   * time item with a prompt and the updater for the outbound or the return pickup time.
   */
  public Action1<JsonFlybusTimes> populateTimes() {
    return new Action1<JsonFlybusTimes>() {
      @Override
      public void call(JsonFlybusTimes jsonFlybusTimes) {
        FlyBusFragment.loadingTimes = false;
        if (isDeparture) {
          time.setLineItemData("Select departure time", jsonFlybusTimes, flybusViewModel.updateOutboundPickupTime());
        } else {
          time.setLineItemData("Select return time", jsonFlybusTimes, flybusViewModel.updateRetPickupTime());
        }
      }
    };
  }

  /**
   * Opens the address selector, unless a picker is visible or the item has been marked as KEF
   * default, which makes it fixed.
   */
  private View.OnClickListener pickupSelect() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!FlyBusFragment.findPickerVisibilityStatus()) {

          TripLineItemView tripLineItemView = (TripLineItemView) v;

          if (!tripLineItemView.getKefIsDefault()) {

            tripLineItemView.expandFragment();
          }
        }
      }
    };
  }

  /**
   * The checks run in a set order: a KEF pickup gives the "flexible" toast even when no date is
   * set, then a missing date, then an invalid pickup. Only after all three does the picker expand,
   * and only while times are not loading.
   */
  private View.OnClickListener setupTimeOnClickListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {



        if (!FlyBusFragment.findPickerVisibilityStatus()) {
          // The clicked view's parent must be a TripView; its own flag and date are read instead
          // of this view's.
          TripView trip = (TripView) v.getParent();
          String selectedPickupAddressID;
          if (trip.isDeparture) {
            selectedPickupAddressID = flybusViewModel.outboundTrip.pickupAddressId;
          } else {

            selectedPickupAddressID = flybusViewModel.returnTrip.pickupAddressId;
          }
          if (selectedPickupAddressID.equals(flybusViewModel.getKefId())) {

            Toast t = Toast.makeText(getContext(), R.string.flybus_flexible_description, Toast.LENGTH_SHORT);
            t.show();
          } else {

            if (trip.selectedDate == null) {
              Toast t = Toast.makeText(getContext(), R.string.selectdate, Toast.LENGTH_SHORT);
              t.show();
            } else {


              if (selectedPickupAddressID.equals(FlyBusAbstractViewModel.INVALID_DESTINATION)) {
                Toast t = Toast.makeText(getContext(), R.string.pickup_description, Toast.LENGTH_SHORT);
                t.show();


              } else {

                if (!FlyBusFragment.isLoadingTimes()) {
                  trip.time.expandFragment();


                }
              }
            }
          }
        }
      }
    };
  }




  /**
   * Both items get the same address collection with their own default index. Each selection goes
   * back into the view model through updatePickup or updateDropOff.
   */
  public void setAddressList(Collection<JsonPickupAddress> addresses, int defaultDepartureIndex,
                             int defaultDestIndex) {


    if (isDeparture) {


      from.setLineItemData("Where are you departing from? ", addresses, defaultDepartureIndex, updatePickup());
      to.setLineItemData("Where are you going to? ", addresses, defaultDestIndex, updateDropOff());
    } else {
      from.setLineItemData("Where are you returning from? ", addresses, defaultDepartureIndex, updatePickup());
      to.setLineItemData("Where are you going to? ", addresses, defaultDestIndex, updateDropOff());
    }
  }

  public void setTitle(String title) {
    this.title.setText(title);
  }

  public void setDate(Date date) {

    selectedDate = date;

    this.date.setMainText(formatDate(date));
    this.date.setMainStyle(R.style.BookLineValueFont);

  }

  /**
   * The text is faded when it is "flexible" or when the date still shows the placeholder, so a
   * time picked before a date still looks unset.
   */
  public void setPickupTime(String name) {
    time.setMainText(name);
    if (name.equals(getResources().getString(R.string.flexible))
            || date.getMainText().equals(getResources().getString(R.string.touchtoselect))) {

      time.setMainStyle(R.style.BookLineValueFontOpague);
    } else {
      time.setMainStyle(R.style.BookLineValueFont);
    }
  }

  public void setTo(String to) {
    this.to.setMainText(to);
  }

  /**
   * Gives year-month-day, padding the month but not the day. For example, Calendar month 2 becomes
   * "03" and day 5 stays "5".
   */
  public String formatDate(Date date) {
    if (date == null) {
      return getResources().getString(R.string.touchtoselect);
    } else {
      Calendar cal = Calendar.getInstance();
      cal.setTime(date);
      int pYear = cal.get(Calendar.YEAR);
      int pMonth = cal.get(Calendar.MONTH);
      int pDay = cal.get(Calendar.DAY_OF_MONTH);

      // Calendar.MONTH is zero-based, so 1 is added.
      String month = Integer.toString(pMonth + 1);

      if (pMonth + 1 < 10) {
        month = "0" + month;
      }
      return pYear + "-" + month + "-" + pDay;
    }
  }

  /**
   * After the view model is updated, the time text is refreshed, because a KEF pickup turns the
   * time into "flexible". Then the slider is toggled.
   */
  private Action2<String, String> updatePickup() {
    return new Action2<String, String>() {
      @Override
      public void call(String addressId, String addressName) {

        if (isDeparture) {
          flybusViewModel.updateDeparturePickup(addressId, addressName);
          setDefaultTimeText(flybusViewModel.outboundTrip);
        } else {
          flybusViewModel.updateReturnPickup(addressId, addressName);
          setDefaultTimeText(flybusViewModel.returnTrip);
        }
        FlyBusFragment.toggleSlider();
      }
    };
  }

  /**
   * Same as updatePickup, but the time text is left alone.
   */
  private Action2<String, String> updateDropOff() {
    return new Action2<String, String>() {
      @Override
      public void call(String addressId, String addressName) {

        if (isDeparture) {
          flybusViewModel.updateDepartureDropOff(addressId, addressName);
        } else {
          flybusViewModel.updateReturnDropOff(addressId, addressName);
        }
        FlyBusFragment.toggleSlider();
      }
    };
  }

  public Date getDate() {
    return selectedDate;
  }

  public void setToFromStyle(int bookLineValueFont) {
    to.setMainStyle(R.style.BookLineValueFont);
    from.setMainStyle(R.style.BookLineValueFont);
  }

  /**
   * The order matters, since each step overrides the one before: addresses first, then the
   * placeholder for INVALID_DESTINATION ids, then kefName for items marked as KEF default.
   */
  public void setSelection(JsonPurchaseFlybus trip) {
    setToFromStyle(R.style.BookLineValueFont);
    from.setMainText(trip.pickupAddressName);
    to.setMainText(trip.dropoffAddressName);

    if (trip.pickupAddressId.equals(FlyBusAbstractViewModel.INVALID_DESTINATION)) {
      from.setMainText(getResources().getString(R.string.touchtoselect));
      from.setMainStyle(R.style.BookLineValueFontOpague);
    }
    if (trip.dropoffAddressId.equals(FlyBusAbstractViewModel.INVALID_DESTINATION)) {

      to.setMainText(getResources().getString(R.string.touchtoselect));
      to.setMainStyle(R.style.BookLineValueFontOpague);

    }

    if (from.getKefIsDefault()) {
      from.setMainText(flybusViewModel.kefName);

      from.setMainStyle(R.style.BookLineValueFontOpague);
    }

    if (to.getKefIsDefault()) {
      to.setMainText(flybusViewModel.kefName);
      to.setMainStyle(R.style.BookLineValueFontOpague);
    }
  }

  /**
   * Marks from and to as KEF default when the view model's return-trip pickup or drop-off equals
   * the KEF id. It reads returnTrip whatever isDeparture is, and it must run before setSelection
   * for that call to show kefName.
   */
  public void setKefDefaults() {

    from.setKefIsDefault(flybusViewModel.returnTrip.pickupAddressId.equals(flybusViewModel.getKefId()));

    to.setKefIsDefault(flybusViewModel.returnTrip.dropoffAddressId.equals(flybusViewModel.getKefId()));
  }
}
