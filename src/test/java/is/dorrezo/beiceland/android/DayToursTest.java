package is.dorrezo.beiceland.android;

import static is.dorrezo.beiceland.android.AppTestSupport.clickAndGetStarted;
import static is.dorrezo.beiceland.android.AppTestSupport.texts;
import static is.dorrezo.beiceland.android.AppTestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import is.dorrezo.beiceland.android.daytours.DayToursActivity;
import is.dorrezo.beiceland.android.daytours.DayToursExtrasActivity;

@RunWith(RobolectricTestRunner.class)
public class DayToursTest {
    @Before
    public void start() throws Exception {
        AppTestSupport.startServer();
        // The app starts at MainActivity, which gives the clients their settings' context.
        Robolectric.buildActivity(MainActivity.class).create();
    }

    /** A RecyclerView's row, made and bound by its adapter as the list makes it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The tour page, started as the tour list starts it. */
    static DayToursActivity tourPage(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DayToursActivity.class).putExtra("DAYTOURS_TOUR_ID", id);
        final DayToursActivity tour = Robolectric.buildActivity(DayToursActivity.class, intent).setup().get();
        final RecyclerView passengers = (RecyclerView) tour.findViewById(R.id.list_passengers);
        waitFor(() -> passengers.getAdapter() != null);
        return tour;
    }

    /** Picks a passenger count for a category as a person does: its row, then the number. */
    static void choosePassengers(DayToursActivity tour, int category, int count) throws Exception {
        row((RecyclerView) tour.findViewById(R.id.list_passengers), category).findViewById(R.id.daytours_tickets_btn).performClick();
        row((RecyclerView) tour.findViewById(R.id.daytour_passenger_recycler), count).findViewById(R.id.txt_number).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps next month's first day with the given weekday in the calendar. */
    static void tapDay(DayToursActivity tour, int weekday) {
        GridView grid = (GridView) tour.findViewById(R.id.layout_grid_days);
        Calendar next = Calendar.getInstance();
        next.set(Calendar.DATE, 1);
        next.add(Calendar.MONTH, 1);
        while (next.get(Calendar.DAY_OF_WEEK) != weekday) next.add(Calendar.DATE, 1);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (String.valueOf(next.get(Calendar.DATE)).equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no cell for " + next.getTime());
    }

    @Test
    public void theTourListOpensATourWithItsDescriptionImagesAndPassengerCategories() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onClickMenuItem(76L, 2);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        final RecyclerView cards = (RecyclerView) list.getView().findViewById(R.id.daytours_recycler);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(cards, 1)).contains("South Coast and Glacier"));
        Intent open = clickAndGetStarted(main, row(cards, 0).findViewById(R.id.daytour_card_view));
        assertEquals("101", open.getStringExtra("DAYTOURS_TOUR_ID"));

        DayToursActivity tour = tourPage("101");
        assertEquals("Golden Circle", ((TextView) tour.findViewById(R.id.txt_feed)).getText().toString());
        TextView more = (TextView) tour.findViewById(R.id.daytours_more_or_less);
        more.performClick();
        assertEquals(tour.getString(R.string.daytours_details_read_less), more.getText().toString());
        more.performClick();
        assertEquals(tour.getString(R.string.daytours_details_read_more), more.getText().toString());
        assertEquals(3, ((ViewPager) tour.findViewById(R.id.daytours_tour_viewpager)).getAdapter().getCount());
        RecyclerView passengers = (RecyclerView) tour.findViewById(R.id.list_passengers);
        assertEquals(2, passengers.getAdapter().getItemCount());
        assertTrue(texts(row(passengers, 1)).contains("Child"));
    }

    @Test
    public void passengersADateWithOneOrSeveralStartTimesAndContinue() throws Exception {
        DayToursActivity tour = tourPage("101");
        View calendarButton = tour.findViewById(R.id.daytours_daytour_calendar_btn);
        calendarButton.performClick();
        assertEquals(tour.getString(R.string.daytours_details_select_passenger_error), ShadowToast.getTextOfLatestToast());

        choosePassengers(tour, 0, 2);
        assertTrue(texts(row((RecyclerView) tour.findViewById(R.id.list_passengers), 0)).contains("2"));
        final TextView total = (TextView) tour.findViewById(R.id.daytours_details_total_price);
        waitFor(() -> tour.findViewById(R.id.calendar_progress_bar).getVisibility() == View.GONE);
        choosePassengers(tour, 1, 1);
        assertTrue("prices are known before a date is picked", total.getText().toString().startsWith("32.470"));
        tour.findViewById(R.id.daytours_daytour_continue_btn).performClick();
        assertEquals(tour.getString(R.string.daytours_details_select_date_error), ShadowToast.getTextOfLatestToast());

        calendarButton.performClick();
        assertEquals(View.VISIBLE, tour.findViewById(R.id.daytours_sliding_layout_calendar).getVisibility());
        tour.findViewById(R.id.btn_next_month).performClick();
        waitFor(() -> tour.findViewById(R.id.calendar_progress_bar).getVisibility() == View.GONE);
        tapDay(tour, Calendar.TUESDAY);
        TextView dateButton = (TextView) tour.findViewById(R.id.daytours_calendar_textview);
        assertTrue(dateButton.getText().toString().endsWith(" - 09:00"));

        tapDay(tour, Calendar.MONDAY);
        android.app.DialogFragment dialog = (android.app.DialogFragment) tour.getFragmentManager().findFragmentByTag("Dialog");
        assertNotNull("two start times on Mondays", dialog);
        RecyclerView times = (RecyclerView) dialog.getDialog().findViewById(R.id.daytours_multiple_pickups_recycler);
        assertEquals(2, times.getAdapter().getItemCount());
        View afternoon = texts(row(times, 0)).contains("13:00") ? row(times, 0) : row(times, 1);
        afternoon.findViewById(R.id.daytours_multiple_pickups_recycler_selector).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dateButton.getText().toString().endsWith(" - 13:00"));

        Intent next = clickAndGetStarted(tour, tour.findViewById(R.id.daytours_daytour_continue_btn));
        assertEquals("the tour has extras", DayToursExtrasActivity.class.getName(), next.getComponent().getClassName());
    }
}
