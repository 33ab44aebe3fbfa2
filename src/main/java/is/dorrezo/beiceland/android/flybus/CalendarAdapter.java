/*
 * Feeds a GridView with one cell per day of a month, preceded by blank cells, and decides on which
 * days a tour can be booked. A day is enabled when some availability period holds it strictly
 * between fromDate and toDate, it is later than now (or, for today, the tour's start time has not
 * passed), and its weekday has a time in any period. changeMonth swaps the month calendar and
 * rebuilds the cells; the caller must then call notifyDataSetChanged. getView gives enabled cells
 * the booking drawable and white text.
 */
package is.dorrezo.beiceland.android.flybus;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import is.dorrezo.beiceland.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import dorrezo.beiceland.commons.json.v2.tours.AvailabilityJson;
import dorrezo.beiceland.commons.json.v2.tours.TimeJson;
import dorrezo.beiceland.commons.json.v2.tours.TourDetailResult;

public class CalendarAdapter extends BaseAdapter {

  private final String TAG = getClass().getSimpleName();

  /**
   * A weekday is marked if any period lists a time for it, whichever period that is; isEnabled
   * indexes this array with Calendar.DAY_OF_WEEK, so time.dayOfWeek must use the same 1 to 7
   * numbering.
   */
  private final boolean[] TOUR_AVAILABLE_ON_DAY;
  private Context mContext;
  private String[] mDaysInMonth;
  private Calendar mCurrentMonth;
  private TourDetailResult mTourItem;
  private SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm");

  private Date mFirstDate;
  private Date mLastDate;

  public CalendarAdapter(Context context, Calendar currentMonth, TourDetailResult tourItem) {
    mContext = context;
    mCurrentMonth = currentMonth;
    // The passed Calendar is changed in place to day 1, keeping its time of day, which every cell
    // date built in isEnabled inherits.
    mCurrentMonth.set(Calendar.DATE, 1);
    mTourItem = tourItem;

    // Indexed by day of week; slot 0 is not used.
    TOUR_AVAILABLE_ON_DAY = new boolean[]{false, false, false, false, false, false, false, false};

    for (AvailabilityJson availabilityJson : mTourItem.availability) {
      try {
        // After the loop these fields hold the last period that parsed; dateInRange overwrites
        // them on every call anyway.
        mFirstDate = sdf.parse(availabilityJson.fromDate);
        mLastDate = sdf.parse(availabilityJson.toDate);
      } catch (ParseException e) {
        e.printStackTrace();
      }

      for (TimeJson time : availabilityJson.times) {
        TOUR_AVAILABLE_ON_DAY[time.dayOfWeek] = true;
      }
    }

    initDaysInMonth();
  }

  private void initDaysInMonth() {
    // DAY_OF_WEEK of day 1 runs from 1 (Sunday) to 7, so day 1 lands at index DAY_OF_WEEK - 1.
    // Example: a 30-day month starting on Wednesday (4) gets 3 blanks and 33 cells, with day 1 at
    // index 3.
    int emptySlots = mCurrentMonth.get(Calendar.DAY_OF_WEEK);
    int daysInMonth = mCurrentMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
    mDaysInMonth = new String[daysInMonth + emptySlots - 1];

    int i = 0;
    for (i = 0; i < emptySlots - 1; i++) {
      mDaysInMonth[i] = "";
    }

    for (int day = 1; day <= daysInMonth; day++) {
      mDaysInMonth[i + day - 1] = (day + "");
    }
  }

  public void setFirstDate(Date firstDate) {
    mFirstDate = firstDate;
  }

  public void setLastDate(Date lastDate) {
    mLastDate = lastDate;
  }

  @Override
  public int getCount() {
    return mDaysInMonth.length;
  }

  @Override
  public String getItem(int position) {
    return mDaysInMonth[position];
  }

  @Override
  public long getItemId(int position) {
    // Every cell reports id 0.
    return 0;
  }

  @Override
  public boolean isEnabled(int position) {
    String currentDay = getItem(position);
    boolean isEnabled = false;

    // Blank leading cells are never enabled.
    if (!TextUtils.isEmpty(currentDay)) {
      Calendar monthCopy = (Calendar) mCurrentMonth.clone();
      monthCopy.set(Calendar.DAY_OF_MONTH, Integer.parseInt(currentDay));
      Date dateToCheck = monthCopy.getTime();

      // dateToCheck carries the time of day stored in mCurrentMonth, which affects both the strict
      // period bounds and the comparison with now.
      isEnabled = dateInRange(dateToCheck);

      int dayOfWeek = monthCopy.get(Calendar.DAY_OF_WEEK);

      // Both conditions must hold: the date lies in a bookable period and its weekday has a tour
      // time.
      if (isEnabled && TOUR_AVAILABLE_ON_DAY[dayOfWeek]) {
        isEnabled = true;
      } else {
        isEnabled = false;
      }

    }

    return isEnabled;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View cellView = convertView;
    DayViewHolder dayViewHolder;

    if (cellView == null) {
      cellView = View.inflate(mContext, R.layout.booking_calendar_cell, null);
      dayViewHolder = new DayViewHolder();
      dayViewHolder.currentDayView = (TextView) cellView.findViewById(R.id.calendar_txt_current_day);
      dayViewHolder.cellHolder = (RelativeLayout) cellView.findViewById(R.id.cell_holder);

      cellView.setTag(dayViewHolder);
    }

    dayViewHolder = (DayViewHolder) cellView.getTag();
    String currentDay = mDaysInMonth[position];
    dayViewHolder.currentDayView.setText(currentDay);
    // Recycled cells may still show a previous highlight, so every cell is reset to the plain look
    // before enabled days are coloured.
    dayViewHolder.cellHolder.setBackgroundColor(mContext.getResources().getColor(R.color.WhiteBackground));
    dayViewHolder.currentDayView.setTextColor(mContext.getResources().getColor(R.color.calendar_normal_day_txt));

    if (!TextUtils.isEmpty(currentDay) && isEnabled(position)) {
      dayViewHolder.cellHolder.setBackgroundResource(R.drawable.btnset_booking_calendar);
      dayViewHolder.currentDayView.setTextColor(mContext.getResources().getColor(R.color.WhiteBackground));
    }

    return cellView;
  }

  /**
   * Like the constructor, this mutates the given Calendar to day 1; the activity relies on reading
   * the same object afterwards.
   */
  public void changeMonth(Calendar month) {
    mCurrentMonth = month;
    mCurrentMonth.set(Calendar.DATE, 1);
    initDaysInMonth();
  }

  /**
   * The first period that holds the date and passes the today and future check with its own times
   * decides; later periods are not read.
   */
  private boolean dateInRange(Date date) {
    boolean inRange = false;
    Calendar now = Calendar.getInstance();

    // Compare against every availability period of the tour.
    for (AvailabilityJson availabilityJson : mTourItem.availability) {
      // A period whose dates fail to parse is logged and skipped, with inRange still false.
      try {
        mFirstDate = sdf.parse(availabilityJson.fromDate);
        mLastDate = sdf.parse(availabilityJson.toDate);

        // Both bounds are exclusive: a date equal to fromDate or toDate is out of range, as is a
        // cell whose time of day falls past a toDate on the same day.
        if (date.after(mFirstDate) && date.before(mLastDate)) {
          inRange = true;
        }

        // For today, the tour start time must not have passed yet.
        if (inRange && isSameDate(now, date)) {

          // The result for today depends only on whether the start time for today's weekday has
          // passed.
          inRange = isTodaysTimeBeforeTourStartTime(availabilityJson, date, now);
        } else if (inRange) {
          // Otherwise the date must be after the current time
          inRange = date.after(now.getTime());
        }
        if (inRange) {
          break;
        }

      } catch (ParseException e) {
        e.printStackTrace();
      }
    }

    return inRange;
  }

  private boolean isTodaysTimeBeforeTourStartTime(AvailabilityJson availabilityJson, Date date, Calendar now) {
    boolean isBeforeStartTime = true;
    Calendar dateCal = Calendar.getInstance();
    dateCal.setTime(date);
    // Check to see there is current time left to book the tour.
    int dayOfWeek = dateCal.get(Calendar.DAY_OF_WEEK);
    // Stay at -1 if no time matches the weekday; then tourMillis is -3,660,000, now is always
    // later, and today is not bookable.
    int hour = -1;
    int minute = -1;

    for (TimeJson time : availabilityJson.times) {
      if (time.dayOfWeek == dayOfWeek) {
        hour = time.hour;
        minute = time.minute;
        break; // Found the one we are looking for.
      }
    }

    // Convert tour hour and minute to millis
    long tourMillis = hour * 60 * 60 * 1000 + minute * 60 * 1000;
    // A tour starting at 00:00 gives 0 and is treated as still bookable today.
    if (tourMillis != 0) {
      // Convert current hour and minute to millis
      long nowMillis = now.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000 + now.get(Calendar.MINUTE) * 60 * 1000;
      if (nowMillis >= tourMillis) {
        isBeforeStartTime = false;
      }
    }

    return isBeforeStartTime;
  }

  private boolean isSameDate(Calendar now, Date date) {
    boolean result = true;
    Calendar dateCal = Calendar.getInstance();
    dateCal.setTime(date);

    // Compares calendar day, month and year in the default time zone, so the time of day plays no
    // part.
    boolean dateIsSame = now.get(Calendar.DATE) == dateCal.get(Calendar.DATE);
    boolean monthIsSame = now.get(Calendar.MONTH) == dateCal.get(Calendar.MONTH);
    boolean yearIsSame = now.get(Calendar.YEAR) == dateCal.get(Calendar.YEAR);

    if (!dateIsSame || !monthIsSame || !yearIsSame) {
      result = false;
    }

    return result;
  }

  private static class DayViewHolder {

    TextView currentDayView;
    RelativeLayout cellHolder;

  }


}
