/*
 * Shows a month grid of the days on which the tour passed in the "tour" extra can be booked, and
 * returns the tapped day to the caller. mCurrentSelectedMonth is shared by the paging buttons, the
 * adapter refresh and the click handler, and may run past 11 into next year. Each page change
 * builds a fresh Calendar, hands it to the adapter and relabels the header from it. A tap on a
 * non-blank cell sets RESULT_OK with a "dateSelected" Date and finishes the activity.
 */
package is.dorrezo.beiceland.android.flybus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import is.dorrezo.beiceland.android.R;

import java.util.Calendar;
import java.util.Date;

import dorrezo.beiceland.commons.json.v2.tours.TourDetailResult;

public class BookingCalendarActivity extends Activity {
  /**
   * Indexed by Calendar.MONTH (0 for January) to build the header label.
   */
  private final String[] MONTHS = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};

  private CalendarAdapter mCalendarAdapter;
  private GridView mDaysGrid;
  /**
   * Month index counted from January of the current year, so it stays between today's month and 12
   * months later; values above 11 go to lenient Calendar.set and roll into next year.
   */
  private int mCurrentSelectedMonth;
  private TextView txtMonth;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.booking_calendar);

    // The tour's availability periods and weekly times decide which grid days are enabled.
    TourDetailResult item = (TourDetailResult) getIntent().getSerializableExtra("tour");

    Calendar today = Calendar.getInstance();

    txtMonth = (TextView) findViewById(R.id.txt_month);

    mCurrentSelectedMonth = today.get(Calendar.MONTH);

    // The adapter moves today to day 1 of its month; the header below still reads the same month
    // and year from that object.
    mCalendarAdapter = new CalendarAdapter(this, today, item);
    mDaysGrid = (GridView) findViewById(R.id.layout_grid_days);
    mDaysGrid.setAdapter(mCalendarAdapter);

    setCurrentMonthView(today);

    mDaysGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TextView daySelectedView = (TextView) view.findViewById(R.id.calendar_txt_current_day);
        String daySelected = daySelectedView.getText().toString();
        // Leading blank cells carry empty text and must not be parsed as a day.
        if (!daySelected.equals("")) {
          // Built from now, so the returned Date keeps the current time of day; a month index such
          // as 13 rolls into next year's February when the fields are resolved.
          Calendar calendar = (Calendar) Calendar.getInstance().clone();
          calendar.set(Calendar.MONTH, mCurrentSelectedMonth);
          calendar.set(Calendar.DATE, Integer.parseInt(daySelected));
          Date selectedDate = calendar.getTime();

          Intent intent = new Intent();
          intent.putExtra("dateSelected", selectedDate);
          setResult(RESULT_OK, intent);
          finish();
        }
      }
    });
  }

  public void previousMonth(View view) {
    int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
    // The lower bound is this year's current month, so paging can never reach a past month.
    if ((mCurrentSelectedMonth - 1) >= currentMonth) {
      mCurrentSelectedMonth = mCurrentSelectedMonth - 1;
    }

    changeMonth();
  }

  public void nextMonth(View view) {
    int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
    // Example: in November (index 10) the limit is 22, which Calendar resolves to November of next
    // year.
    if ((mCurrentSelectedMonth + 1) <= (currentMonth + 12)) {
      mCurrentSelectedMonth = mCurrentSelectedMonth + 1;
    }

    changeMonth();
  }

  private void changeMonth() {
    // Starts from the current date and time with only the month replaced; the adapter then sets it
    // to day 1, and the header reads its normalised month and year.
    Calendar newMonthCal = (Calendar) Calendar.getInstance().clone();
    newMonthCal.set(Calendar.MONTH, mCurrentSelectedMonth);
    mCalendarAdapter.changeMonth(newMonthCal);

    // changeMonth only rebuilds the adapter's day array, so the grid must be told to redraw.
    mCalendarAdapter.notifyDataSetChanged();
    setCurrentMonthView(newMonthCal);
  }

  private void setCurrentMonthView(Calendar newMonthCal) {
    int currentMonth = newMonthCal.get(Calendar.MONTH);
    int currentYear = newMonthCal.get(Calendar.YEAR);

    txtMonth.setText(MONTHS[currentMonth] + " " + currentYear);
  }

  public void onClickBack(View v) {
    onBackPressed();
  }

}
