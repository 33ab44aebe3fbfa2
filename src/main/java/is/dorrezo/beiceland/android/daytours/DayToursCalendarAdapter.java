/*
 * Feeds a month grid to an adapter view: each cell holds a day-of-month string, with empty strings
 * padding the cells before the first day so day 1 falls under its weekday column. getView styles
 * each cell in layers, a default white cell, then today, then days with tours, then the selected
 * day, each later match overriding the earlier ones. changeMonth moves to the first of a new month
 * and rebuilds the cells, and setDays replaces the tour days.
 */
package is.dorrezo.beiceland.android.daytours;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import is.dorrezo.beiceland.android.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class DayToursCalendarAdapter extends BaseAdapter {

    private final String TAG = getClass().getSimpleName();
    private List<Calendar> days; /* Days with tours */
    private Context mContext;
    private String[] mDaysInMonth;
    private Calendar mCurrentMonth;
    private Calendar today;
    private Calendar selectedDay;
    private SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy hh:mm");

    public DayToursCalendarAdapter(Context context, Calendar currentMonth, List<Calendar> monthDays) {
        this.mContext = context;
        this.days = monthDays;
        this.mCurrentMonth = currentMonth;
        // selectedDay starts as the very same Calendar object as mCurrentMonth.
        this.selectedDay = currentMonth;
        this.today = Calendar.getInstance();

        initDaysInMonth();
    }

    public List<Calendar> getDays() {
        return days;
    }

    public void setDays(List<Calendar> days) {
        this.days = days;
    }

    private void initDaysInMonth() {
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so firstDayOfMonth - 1 blanks precede day 1; a
        // 31-day month starting on a Wednesday (4) gets 3 blanks and 34 cells. The count matches
        // the month only when mCurrentMonth is on day 1, as changeMonth ensures.
        int firstDayOfMonth = mCurrentMonth.get(Calendar.DAY_OF_WEEK);
        int daysInMonth = mCurrentMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        mDaysInMonth = new String[daysInMonth + firstDayOfMonth - 1];
        int startDayPosition = firstDayOfMonth;

        int cellPosition = 0;
        for (; cellPosition < startDayPosition - 1; cellPosition++) {
            mDaysInMonth[cellPosition] = "";
        }

        for (int day = 1; day <= daysInMonth; day++) {
            // Day d goes in cell blanks + d - 1, so with 3 blanks day 1 is cell 3 and day 31 is
            // cell 33.
            mDaysInMonth[cellPosition + day - 1] = "" + day;
        }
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
    public long getItemId(int i) {
        // Ids are not distinct; every item reports 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DayViewHolder holder;

        // A recycled cell keeps its holder in the tag, so the two view lookups happen once per
        // inflated cell.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.booking_calendar_cell, null);
            holder = new DayViewHolder();
            holder.currentDayView = (TextView) convertView.findViewById(R.id.calendar_txt_current_day);
            holder.cellHolder = (RelativeLayout) convertView.findViewById(R.id.cell_holder);
            convertView.setTag(holder);
        } else {
            holder = (DayViewHolder) convertView.getTag();
        }

        String currentDay = mDaysInMonth[position];
        holder.currentDayView.setText(currentDay);
        // Colors are reset first because a recycled cell may still carry another day's highlight.
        holder.cellHolder.setBackgroundColor(mContext.getResources().getColor(R.color.WhiteBackground));
        holder.currentDayView.setTextColor(mContext.getResources().getColor(R.color.calendar_normal_day_txt));
        // Padding cells only get the unavailable text color and skip the day checks, whose
        // parseInt cannot take an empty string.
        if (TextUtils.isEmpty(currentDay)) {
            holder.currentDayView.setTextColor(mContext.getResources().getColor(R.color.calendar_unavailable_day_txt));
        } else {
            if (today.get(Calendar.YEAR) == mCurrentMonth.get(Calendar.YEAR) && today.get(Calendar.MONTH) == mCurrentMonth.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) == Integer.parseInt(currentDay)) {
                holder.cellHolder.setBackgroundResource(R.drawable.calendar_today);
                holder.currentDayView.setTextColor(mContext.getResources().getColor(R.color.calendar_tour_day));
            }
            // Tour days are matched by day of month alone, so a tour on the 12th highlights cell
            // 12 whatever its month or year.
            for (Calendar dayWithATour : getDays()) {

                if (dayWithATour.get(Calendar.DAY_OF_MONTH) == Integer.parseInt(currentDay)) {
                    holder.cellHolder.setBackgroundResource(R.drawable.btnset_booking_calendar);
                    holder.currentDayView.setTextColor(mContext.getResources().getColor(R.color.calendar_tour_day));
                }
            }
            // check if current day is selected and not today
            if ((getSelectedDay().get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR) || getSelectedDay().get(Calendar.YEAR) != today.get(Calendar.YEAR)) && getSelectedDay().get(Calendar.MONTH) == mCurrentMonth.get(Calendar.MONTH) && getSelectedDay().get(Calendar.DAY_OF_MONTH) == Integer.parseInt(currentDay)) {
                holder.cellHolder.setBackgroundResource(R.drawable.calendar_date_selected);
                holder.currentDayView.setTextColor(mContext.getResources().getColor(R.color.calendar_tour_day));
            }
        }
        return convertView;
    }

    public void setSelectedDay(Calendar selectedDay) {
        this.selectedDay = selectedDay;
    }

    public Calendar getSelectedDay() {
        return this.selectedDay;
    }

    public void changeMonth(Calendar mCurrentMonth) {
        this.mCurrentMonth = mCurrentMonth;
        // Forces day 1 so initDaysInMonth reads the weekday of the first of the month; this
        // changes the caller's Calendar object.
        this.mCurrentMonth.set(Calendar.DAY_OF_MONTH, 1);
        initDaysInMonth();
    }

    private static class DayViewHolder {
        TextView currentDayView;
        RelativeLayout cellHolder;
    }
}
