/*
 * Steps a selected month back and forth within a window that runs from the current month to twelve
 * months later. After each step it builds a Calendar for that month, hands it to the adapter, and
 * asks the adapter to redraw.
 */
package is.dorrezo.beiceland.android;

import android.view.View;

import is.dorrezo.beiceland.android.flybus.CalendarAdapter;

import java.util.Calendar;

public class CalendarBase {

  private CalendarAdapter mCalendarAdapter;

  private final String[] MONTHS = {
    "January", "February", "March", "April", "May", "June", "July",
    "August", "September", "October", "November", "December" };

  /**
   * Month index on the Calendar.MONTH scale. It starts at 0, and values above 11 mean months of
   * the next year.
   */
  private int mCurrentSelectedMonth;

  public CalendarBase(CalendarAdapter calendarAdapter) {
    mCalendarAdapter = calendarAdapter;
  }

  public void previousMonth(View view) {
    Calendar cal = Calendar.getInstance();
    int currentMonth = cal.get(Calendar.MONTH);

    // With a current month of March (2), stepping back stops at 2, so no month before the current
    // one can be selected.
    if ((mCurrentSelectedMonth - 1) >= currentMonth) {
      mCurrentSelectedMonth--;
    }
    changeMonth();
  }

  public void nextMonth(View view) {
    Calendar cal = Calendar.getInstance();
    int currentMonth = cal.get(Calendar.MONTH);

    // With a current month of 2, the upper bound is 14, which is February of the next year; at the
    // bound, the same month is redrawn.
    if ((mCurrentSelectedMonth + 1) <= (currentMonth + 12)) {
      mCurrentSelectedMonth++;
    }
    changeMonth();
  }

  private void changeMonth() {
    Calendar newMonthCal = (Calendar) Calendar.getInstance().clone();
    // Day 1 first, so that the 29th to 31st don't roll into the month after.
    newMonthCal.set(Calendar.DATE, 1);
    // A lenient Calendar rolls an index like 13 into February of the following year, so the index
    // needs no wrapping.
    newMonthCal.set(Calendar.MONTH, mCurrentSelectedMonth);

    // change the adapter
    mCalendarAdapter.changeMonth(newMonthCal);
    mCalendarAdapter.notifyDataSetChanged();

    setCurrentMonthView(newMonthCal);
  }

  private void setCurrentMonthView(Calendar cal) {
    int month = cal.get(Calendar.MONTH);
    int year = cal.get(Calendar.YEAR);
  }
}
