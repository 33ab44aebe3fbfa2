/*
 * Drives the day-tour booking flow under Robolectric against the local stub server: the tour list,
 * the tour page with passengers, calendar and start times, the extras, pickup and drop-off places,
 * the detail questions, the extras' questionnaire, tour info, terms, payment and receipt. Static
 * helpers reach each screen by walking every screen before it, so each test starts a fresh
 * booking. Server calls finish on real threads, so waitFor keeps running the main looper until a
 * condition holds, and taps are followed by idling so that posted work has run before any
 * assertion.
 */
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import is.dorrezo.beiceland.android.daytours.DayTourAdditionalInformationActivity;
import is.dorrezo.beiceland.android.daytours.DayTourBookableExtraRecyclerAdapter;
import is.dorrezo.beiceland.android.daytours.DayTourYourDetailsActivity;
import is.dorrezo.beiceland.android.daytours.DayToursBookableExtrasQuestionaireActivity;
import is.dorrezo.beiceland.android.daytours.DayToursPaymentActivity;
import is.dorrezo.beiceland.android.daytours.DayToursReceiptActivity;
import is.dorrezo.beiceland.android.daytours.DayToursTermsAndConditionsActivity;
import is.dorrezo.beiceland.android.daytours.DayToursTourInfoActivity;
import is.dorrezo.beiceland.android.daytours.DayToursActivity;
import is.dorrezo.beiceland.android.daytours.DayToursExtrasActivity;

@RunWith(RobolectricTestRunner.class)
public class DayToursTest {
    @Before
    public void start() throws Exception {
        // Every test loads its data from the local server, so it must be up before any screen is
        // built.
        AppTestSupport.startServer();
        // The app starts at MainActivity, which gives the clients their settings' context.
        Robolectric.buildActivity(MainActivity.class).create();
    }

    /** A RecyclerView's row, made and bound by its adapter as the list makes it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        // Making and binding a holder straight from the adapter lets a test read any row, even one
        // the list has never laid out.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // createViewHolder is given the row's own view type, so lists with several kinds of row
        // get the right layout.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The tour page, started as the tour list starts it. */
    static DayToursActivity tourPage(String id) throws Exception {
        // The id goes in the same DAYTOURS_TOUR_ID extra that the tour list's card puts it in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DayToursActivity.class).putExtra("DAYTOURS_TOUR_ID", id);
        // setup takes the page through create, start and resume, so it begins loading the tour at
        // once.
        final DayToursActivity tour = Robolectric.buildActivity(DayToursActivity.class, intent).setup().get();
        final RecyclerView passengers = (RecyclerView) tour.findViewById(R.id.list_passengers);
        // The passenger list gets its adapter once the tour's data has come from the server, so
        // the page isn't ready before that.
        waitFor(() -> passengers.getAdapter() != null);
        return tour;
    }

    /** Picks a passenger count for a category as a person does: its row, then the number. */
    static void choosePassengers(DayToursActivity tour, int category, int count) throws Exception {
        // The first tap opens the count picker for the category's row; the count is then used as
        // the picker row's position, which assumes the picker lists 0, 1, 2 and so on in order.
        row((RecyclerView) tour.findViewById(R.id.list_passengers), category).findViewById(R.id.daytours_tickets_btn).performClick();
        row((RecyclerView) tour.findViewById(R.id.daytour_passenger_recycler), count).findViewById(R.id.txt_number).performClick();
        // Runs the work the pick posted, such as updating the row and the total, before the caller
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps next month's first day with the given weekday in the calendar. */
    static void tapDay(DayToursActivity tour, int weekday) {
        GridView grid = (GridView) tour.findViewById(R.id.layout_grid_days);
        Calendar next = Calendar.getInstance();
        // Setting day 1 before adding a month avoids a rollover: from 31 January, adding a month
        // first would give a day in February clamped or shifted, then day 1 of the wrong month.
        next.set(Calendar.DATE, 1);
        next.add(Calendar.MONTH, 1);
        while (next.get(Calendar.DAY_OF_WEEK) != weekday) next.add(Calendar.DATE, 1);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Cells are matched by their day-of-month text, so the grid's items must be the day
            // numbers as strings.
            if (String.valueOf(next.get(Calendar.DATE)).equals(grid.getAdapter().getItem(i))) {
                // performItemClick with a freshly made cell view fires the grid's item listener as
                // a tap on that cell would.
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails when no cell shows the day, as when the calendar isn't showing next month.
        throw new AssertionError("no cell for " + next.getTime());
    }

    @Test
    public void theTourListOpensATourWithItsDescriptionImagesAndPassengerCategories() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu call with these values puts the day-tour list into main_fragment, where it is
        // read below.
        main.onClickMenuItem(76L, 2);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        final RecyclerView cards = (RecyclerView) list.getView().findViewById(R.id.daytours_recycler);
        // Waits until all three tours from the server are bound.
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(cards, 1)).contains("South Coast and Glacier"));
        // Robolectric only records the Intent a tap starts, so the test takes the id from it and
        // builds the tour page itself below.
        Intent open = clickAndGetStarted(main, row(cards, 0).findViewById(R.id.daytour_card_view));
        assertEquals("101", open.getStringExtra("DAYTOURS_TOUR_ID"));

        DayToursActivity tour = tourPage("101");
        assertEquals("Golden Circle", ((TextView) tour.findViewById(R.id.txt_feed)).getText().toString());
        TextView more = (TextView) tour.findViewById(R.id.daytours_more_or_less);
        // Each click toggles the label, between read less and read more.
        more.performClick();
        assertEquals(tour.getString(R.string.daytours_details_read_less), more.getText().toString());
        more.performClick();
        assertEquals(tour.getString(R.string.daytours_details_read_more), more.getText().toString());
        // One pager page per tour image, three for this tour.
        assertEquals(3, ((ViewPager) tour.findViewById(R.id.daytours_tour_viewpager)).getAdapter().getCount());
        RecyclerView passengers = (RecyclerView) tour.findViewById(R.id.list_passengers);
        // Two passenger categories; the second is Child and the first is the one the other tests
        // call adults.
        assertEquals(2, passengers.getAdapter().getItemCount());
        assertTrue(texts(row(passengers, 1)).contains("Child"));
    }

    @Test
    public void passengersADateWithOneOrSeveralStartTimesAndContinue() throws Exception {
        DayToursActivity tour = tourPage("101");
        View calendarButton = tour.findViewById(R.id.daytours_daytour_calendar_btn);
        calendarButton.performClick();
        // Opening the calendar before any passenger is picked only shows a toast.
        assertEquals(tour.getString(R.string.daytours_details_select_passenger_error), ShadowToast.getTextOfLatestToast());

        choosePassengers(tour, 0, 1);
        assertTrue(texts(row((RecyclerView) tour.findViewById(R.id.list_passengers), 0)).contains("1"));
        final TextView total = (TextView) tour.findViewById(R.id.daytours_details_total_price);
        // Picking passengers starts a calendar load; the total is read only once its progress bar
        // is gone.
        waitFor(() -> tour.findViewById(R.id.calendar_progress_bar).getVisibility() == View.GONE);
        // 12.990 is one adult's price, written with a dot between the thousands.
        assertTrue("the first pick's total, once the prices came: " + total.getText(), total.getText().toString().startsWith("12.990"));
        choosePassengers(tour, 1, 1);
        // One adult and one child make 19.480, so the child's price is 19.480 - 12.990 = 6.490.
        assertTrue("prices are known before a date is picked", total.getText().toString().startsWith("19.480"));
        waitFor(() -> tour.findViewById(R.id.calendar_progress_bar).getVisibility() == View.GONE);
        tour.findViewById(R.id.daytours_daytour_continue_btn).performClick();
        // Continue without a date is refused with a toast and starts nothing.
        assertEquals(tour.getString(R.string.daytours_details_select_date_error), ShadowToast.getTextOfLatestToast());

        calendarButton.performClick();
        assertEquals(View.VISIBLE, tour.findViewById(R.id.daytours_sliding_layout_calendar).getVisibility());
        // tapDay looks for next month's days, so the calendar must move there and finish loading
        // first.
        tour.findViewById(R.id.btn_next_month).performClick();
        waitFor(() -> tour.findViewById(R.id.calendar_progress_bar).getVisibility() == View.GONE);
        // A Tuesday has one start time, which is taken at once and shown after the date.
        tapDay(tour, Calendar.TUESDAY);
        TextView dateButton = (TextView) tour.findViewById(R.id.daytours_calendar_textview);
        assertTrue(dateButton.getText().toString().endsWith(" - 09:00"));

        // A Monday has two start times, so instead of taking one a dialog tagged "Dialog" asks
        // which.
        tapDay(tour, Calendar.MONDAY);
        android.app.DialogFragment dialog = (android.app.DialogFragment) tour.getFragmentManager().findFragmentByTag("Dialog");
        assertNotNull("two start times on Mondays", dialog);
        RecyclerView times = (RecyclerView) dialog.getDialog().findViewById(R.id.daytours_multiple_pickups_recycler);
        assertEquals(2, times.getAdapter().getItemCount());
        // The order of the two rows isn't assumed; whichever row shows 13:00 is picked.
        View afternoon = texts(row(times, 0)).contains("13:00") ? row(times, 0) : row(times, 1);
        afternoon.findViewById(R.id.daytours_multiple_pickups_recycler_selector).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dateButton.getText().toString().endsWith(" - 13:00"));

        // With passengers, a date and a time set, continue starts the next screen.
        Intent next = clickAndGetStarted(tour, tour.findViewById(R.id.daytours_daytour_continue_btn));
        assertEquals("the tour has extras", DayToursExtrasActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The tour page with two adults on next month's first Tuesday (one start time). */
    static DayToursActivity tourWithDate() throws Exception {
        final DayToursActivity tour = tourPage("101");
        // Two adults, so an extra booked per person can be taken up to twice.
        choosePassengers(tour, 0, 2);
        // This month's availability comes first, so that next month's is the one kept.
        waitFor(() -> tour.findViewById(R.id.calendar_progress_bar).getVisibility() == View.GONE);
        tour.findViewById(R.id.daytours_daytour_calendar_btn).performClick();
        // The calendar is opened and moved on a month before tapDay, which only finds next month's
        // days.
        tour.findViewById(R.id.btn_next_month).performClick();
        waitFor(() -> tour.findViewById(R.id.calendar_progress_bar).getVisibility() == View.GONE);
        tapDay(tour, Calendar.TUESDAY);
        return tour;
    }

    static DayToursExtrasActivity extras() throws Exception {
        DayToursActivity tour = tourWithDate();
        // The tour has extras, so continue leads to the extras screen, which next checks.
        return next(tour, tour.findViewById(R.id.daytours_daytour_continue_btn), DayToursExtrasActivity.class);
    }

    /** The pickup screen after booking two lunches, and the photo package if asked. */
    static DayTourAdditionalInformationActivity places(boolean photos) throws Exception {
        DayToursExtrasActivity extras = extras();
        final RecyclerView list = (RecyclerView) extras.findViewById(R.id.daytours_extra_recycler);
        // The screen is ready once the server's three extras are bound.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        tapRow(list, 0, R.id.daytour_extra_item_qty);
        // Quantity row 2 books two lunches, since the quantity list starts at none.
        tapRow((RecyclerView) extras.findViewById(R.id.daytours_extra_qty_recycler), 2, R.id.txt_item_name);
        if (photos) {
            tapRow(list, 1, R.id.daytour_extra_item_qty);
            // Row 1 of the photo package's quantities books one, the most an extra booked once per
            // booking allows.
            tapRow((RecyclerView) extras.findViewById(R.id.daytours_extra_qty_recycler), 1, R.id.txt_item_name);
        }
        final DayTourAdditionalInformationActivity places = next(extras, extras.findViewById(R.id.continue_button), DayTourAdditionalInformationActivity.class);
        // The list under dropoff_locations_list holds the pickups; once it has an adapter the
        // places have loaded.
        waitFor(() -> ((RecyclerView) places.findViewById(R.id.dropoff_locations_list)).getAdapter() != null);
        return places;
    }

    /** Taps a screen's button and starts the screen it opens, checking which it is. */
    static <T extends android.app.Activity> T next(android.app.Activity from, View button, Class<T> screen) {
        Intent intent = clickAndGetStarted(from, button);
        // The screen class is checked before the screen is built, so a wrong screen fails here
        // rather than later on a missing view.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The Intent is only recorded, so the next screen is built from it by hand and taken
        // through setup.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a view in a row of a list. */
    static void tapRow(RecyclerView list, int position, int view) {
        row(list, position).findViewById(view).performClick();
        // Idling over a second of clock, rather than only what is due now, also runs work the tap
        // posted with a short delay.
        shadowOf(Looper.getMainLooper()).idleFor(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Touches a row of a list that reads taps from touches (a single tap counts after the double-tap wait). */
    static void touchRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // A list that was never laid out has no child views, so it is measured and laid out at
        // 1080 by 1600 to give findViewByPosition a row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        View child = list.getLayoutManager().findViewByPosition(position);
        // Touches land in the middle of the row, inside its bounds.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make a tap.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // A second is longer than the double-tap wait, so the single tap has been delivered by the
        // time the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idleFor(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void extrasPerBookingAndPerPersonWithTheirTotals() throws Exception {
        final DayToursExtrasActivity extras = extras();
        final RecyclerView list = (RecyclerView) extras.findViewById(R.id.daytours_extra_recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        RecyclerView quantities = (RecyclerView) extras.findViewById(R.id.daytours_extra_qty_recycler);
        // Row 0 is the lunch; tapping its quantity fills the quantity list below it.
        tapRow(list, 0, R.id.daytour_extra_item_qty);
        assertEquals("none, one or two lunches for two people", 3, quantities.getAdapter().getItemCount());
        tapRow(quantities, 2, R.id.txt_item_name);
        // Row 1 is the photo package.
        tapRow(list, 1, R.id.daytour_extra_item_qty);
        assertEquals("a photo package is booked once", 2, quantities.getAdapter().getItemCount());
        tapRow(quantities, 1, R.id.txt_item_name);
        // 8000 ISK is the extras alone: two lunches and one photo package.
        assertEquals(extras.getString(R.string.total_extras_price) + " 8000 ISK",
                ((TextView) extras.findViewById(R.id.daytours_details_total_price_txt)).getText().toString());
        // Two adult tickets at 12.990 make 25.980, and the 8000 of extras bring the total to
        // 33.980.
        assertTrue(((TextView) extras.findViewById(R.id.daytours_details_total_price)).getText().toString().startsWith("33.980"));
        assertTrue("the included guide book comes with each ticket", texts(row(list, 2)).contains("2"));
        // One holder is bound to row 2 and then to row 0, so row 0's binding must reset the
        // overlay whatever row 2 left on it.
        RecyclerView.ViewHolder reused = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(reused, 2);
        list.getAdapter().bindViewHolder(reused, 0);
        assertEquals("a reused row isn't blocked", View.GONE, ((DayTourBookableExtraRecyclerAdapter.ViewHolder) reused).getOverlay().getVisibility());
    }

    @Test
    public void pickupAndDropOffFromTheToursPlacesWithTheirPrices() throws Exception {
        DayTourAdditionalInformationActivity places = places(false);
        TextView total = (TextView) places.findViewById(R.id.daytours_details_total_price);
        // 30.980 is 25.980 for two adults plus 5.000 for two lunches, so a lunch costs 2.500 and
        // the photo package, from the 8000 above, 3.000.
        assertTrue(total.getText().toString().startsWith("30.980"));
        places.findViewById(R.id.btn_continue_add_info).performClick();
        // Continuing before any pickup is chosen is refused with a toast.
        assertEquals(places.getString(R.string.daytours_pickup_not_selected), ShadowToast.getTextOfLatestToast());

        // The pickup list sits under the drop-off list's id (and the other way round), as the screen binds them.
        RecyclerView pickups = (RecyclerView) places.findViewById(R.id.dropoff_locations_list);
        RecyclerView dropoffs = (RecyclerView) places.findViewById(R.id.pickup_locations_list);
        assertEquals(places.getString(R.string.daytour_additional_info_no_pickup), texts(row(pickups, 0)));
        // Four pickup rows: the "no pickup" row at position 0 and three places after it.
        assertEquals(4, pickups.getAdapter().getItemCount());
        places.findViewById(R.id.select_pickup_location).performClick();
        // Row 1 is the first real place, Harbour Hotel.
        touchRow(pickups, 1);
        assertEquals("Harbour Hotel", ((TextView) places.findViewById(R.id.select_pickup_location)).getText().toString());
        assertTrue(((TextView) places.findViewById(R.id.pickup_price)).getText().toString().contains("1.500"));
        // 30.980 plus the 1.500 pickup gives 32.480.
        assertTrue(total.getText().toString().startsWith("32.480"));
        // No drop-off is chosen yet, so its price still reads as free.
        assertEquals(places.getString(R.string.daytour_additional_info_free), ((TextView) places.findViewById(R.id.dropoff_price)).getText().toString());

        places.findViewById(R.id.select_dropoff_location).performClick();
        // Row 2 of the drop-offs is a place, which sets the booking's drop-off flag.
        touchRow(dropoffs, 2);
        // The booking object is fetched once and kept, so the checks below see what the screen
        // writes into it later.
        is.dorrezo.daytourslibrary.android.apiModels.ActivityBookingResult booking = places.getDaytourClientInstance().getParcelable().getActivityBookingResult();
        assertTrue(booking.getDropoff());
        places.findViewById(R.id.select_dropoff_location).performClick();
        // Row 0 is "no drop-off", which clears both the flag and the place id that the place set.
        touchRow(dropoffs, 0);
        assertFalse("No drop-off after a place", booking.getDropoff());
        assertNull(booking.getDropoffPlaceId());

        android.widget.ToggleButton custom = (android.widget.ToggleButton) places.findViewById(R.id.btn_custom_pickup);
        // With the custom toggle on, the pickup view takes typed text instead of a choice from the
        // list.
        custom.setChecked(true);
        places.findViewById(R.id.select_pickup_location).performClick();
        ((TextView) places.findViewById(R.id.select_pickup_location)).setText("");
        // Continue with an empty custom pickup is refused with its own toast.
        places.findViewById(R.id.btn_continue_add_info).performClick();
        assertEquals(places.getString(R.string.daytours_pickup_name_missing), ShadowToast.getTextOfLatestToast());
        ((TextView) places.findViewById(R.id.select_pickup_location)).setText("Laugavegur 10");
        // With text entered, continue opens the details screen and the text is stored as the
        // pickup description.
        next(places, places.findViewById(R.id.btn_continue_add_info), is.dorrezo.beiceland.android.daytours.DayTourYourDetailsActivity.class);
        assertEquals("Laugavegur 10", booking.getPickupPlaceDescription());
    }

    @Test
    public void thePlacesThatFailedToLoadLoadOnTheNextVisit() throws Exception {
        DayToursExtrasActivity extras = extras();
        final RecyclerView list = (RecyclerView) extras.findViewById(R.id.daytours_extra_recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Only the Intent is taken now, so the places screen can be built while the server is
        // down.
        Intent toPlaces = clickAndGetStarted(extras, extras.findViewById(R.id.continue_button));
        org.robolectric.android.controller.ActivityController<DayTourAdditionalInformationActivity> places;
        // With the server stopped, the places request made in setup fails.
        stubserver.LocalServer.stopStarted();
        try {
            places = Robolectric.buildActivity(DayTourAdditionalInformationActivity.class, toPlaces).setup();
            final View spinner = places.get().findViewById(R.id.progress_bar);
            // The spinner hides once the failed load has finished.
            waitFor(() -> spinner.getVisibility() == View.GONE);
        } finally {
            // Restarted in finally, so a failure above doesn't leave the later tests without a
            // server.
            AppTestSupport.startServer();
        }
        // Pausing and resuming must load the places again, now from the running server, which
        // gives the four pickup rows.
        places.pause().resume();
        final RecyclerView pickups = (RecyclerView) places.get().findViewById(R.id.dropoff_locations_list);
        waitFor(() -> pickups.getAdapter() != null && pickups.getAdapter().getItemCount() == 4);
    }

    /** The details screen once the booking is made, after a pickup at Harbour Hotel. */
    static DayTourYourDetailsActivity details(boolean photos) throws Exception {
        DayTourAdditionalInformationActivity places = places(photos);
        places.findViewById(R.id.select_pickup_location).performClick();
        // Row 1 of the pickups is Harbour Hotel.
        touchRow((RecyclerView) places.findViewById(R.id.dropoff_locations_list), 1);
        final DayTourYourDetailsActivity details = next(places, places.findViewById(R.id.btn_continue_add_info), DayTourYourDetailsActivity.class);
        // The details screen is ready once its questions have arrived and have an adapter.
        waitFor(() -> ((RecyclerView) details.findViewById(R.id.daytours_question_recycler)).getAdapter() != null);
        return details;
    }

    /** Writes an answer into a question's field and leaves it, as a person does. */
    static void answer(RecyclerView questions, int position, String text) {
        // The questions are laid out first so that findViewByPosition finds the row's real,
        // attached view.
        questions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        questions.layout(0, 0, 1080, 1600);
        android.widget.EditText field = (android.widget.EditText) questions.getLayoutManager().findViewByPosition(position).findViewById(R.id.daytour_questions_answer);
        field.setText(text);
        // The focus listener is called with hasFocus false, as leaving the field would call it, so
        // the screen takes in the typed answer.
        field.getOnFocusChangeListener().onFocusChange(field, false);
    }

    /** The questions answered: e-mail, phone and the experience picked from its options. */
    static android.app.Activity answered(DayTourYourDetailsActivity details) {
        RecyclerView questions = (RecyclerView) details.findViewById(R.id.daytours_question_recycler);
        answer(questions, 0, "anna@example.com");
        answer(questions, 1, "+354 555 1234");
        // The third question is an option list: its header opens the sliding list, and row 1 of
        // that list is picked.
        questions.getLayoutManager().findViewByPosition(2).findViewById(R.id.daytours_picker_header).performClick();
        row((RecyclerView) details.findViewById(R.id.daytours_sliding_layout_recycler), 1).findViewById(R.id.sliding_layout_recycler_answer).performClick();
        // Runs the work the pick posted before the caller moves on.
        shadowOf(Looper.getMainLooper()).idle();
        return details;
    }

    @Test
    public void yourDetailsMakeTheBookingAndCheckTheAnswers() throws Exception {
        DayTourYourDetailsActivity details = details(false);
        RecyclerView questions = (RecyclerView) details.findViewById(R.id.daytours_question_recycler);
        // Three questions: e-mail, phone and the option list.
        assertEquals(3, questions.getAdapter().getItemCount());
        // The e-mail question gets the e-mail input type, which changes the keyboard offered.
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                ((TextView) row(questions, 0).findViewById(R.id.daytour_questions_answer)).getInputType());
        assertEquals("an option list", View.VISIBLE, row(questions, 2).findViewById(R.id.daytours_picker_header).getVisibility());
        // One holder is bound to the e-mail row and typed into, then bound to the option row and
        // the phone row; the last binding must clear the text, show the field and reset the input
        // type to plain text.
        RecyclerView.ViewHolder reused = questions.getAdapter().createViewHolder(questions, 0);
        EditText field = (EditText) reused.itemView.findViewById(R.id.daytour_questions_answer);
        questions.getAdapter().bindViewHolder(reused, 0);
        field.setText("typed for the e-mail");
        questions.getAdapter().bindViewHolder(reused, 2);
        questions.getAdapter().bindViewHolder(reused, 1);
        assertEquals("a reused row shows its own question", "", field.getText().toString());
        assertEquals(View.VISIBLE, field.getVisibility());
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT, field.getInputType());

        View next = details.findViewById(R.id.daytours_questions_continue_button);
        // With required answers missing, continue starts nothing and shows a toast.
        assertNull(clickAndGetStarted(details, next));
        assertNotNull("a required answer is missing", ShadowToast.getTextOfLatestToast());
        // A malformed address is refused before the booking moves on.
        answer(questions, 0, "not an address");
        assertNull(clickAndGetStarted(details, next));
        assertEquals("Invalid email", ShadowToast.getTextOfLatestToast());
        answered(details);
        // Lunch was booked, so continue leads to the extras' questionnaire.
        Intent extrasQuestions = clickAndGetStarted(details, next);
        assertEquals("lunch was booked", DayToursBookableExtrasQuestionaireActivity.class.getName(), extrasQuestions.getComponent().getClassName());
    }

    /** Picks a main course for each of the two lunches. */
    static void chooseMainCourses(DayToursBookableExtrasQuestionaireActivity questionnaire) {
        LinearLayout groups = (LinearLayout) questionnaire.findViewById(R.id.daytours_extra_custom_item_container);
        // One group for each of the two lunches; each group's first question opens the shared
        // options list.
        for (int g = 0; g < 2; g++) {
            LinearLayout group = (LinearLayout) groups.getChildAt(g).findViewById(R.id.daytours_extra_custom_item_question_container);
            group.getChildAt(0).findViewById(R.id.daytours_extra_select).performClick();
            RecyclerView options = (RecyclerView) questionnaire.findViewById(R.id.daytours_extra_details_qty_recycler);
            // Row g is picked for group g, so each group gets a different option.
            row(options, g).findViewById(R.id.txt_currency).performClick();
        }
    }

    /** The extras' questions, reached with the details answered. */
    static DayToursBookableExtrasQuestionaireActivity questionnaire(boolean photos) throws Exception {
        DayTourYourDetailsActivity details = details(photos);
        answered(details);
        // Answering the questions first lets continue reach the questionnaire.
        return next(details, details.findViewById(R.id.daytours_questions_continue_button), DayToursBookableExtrasQuestionaireActivity.class);
    }

    @Test
    public void backOnALaterExtraShowsTheOneBefore() throws Exception {
        // With the photo package booked too, the questionnaire has a page for the lunches and one
        // for the photos.
        DayToursBookableExtrasQuestionaireActivity questionnaire = questionnaire(true);
        chooseMainCourses(questionnaire);
        // Once the lunch page is answered, next shows the photo package's page.
        questionnaire.findViewById(R.id.daytours_extra_details_fragment_next_question_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(questionnaire.findViewById(R.id.daytours_extra_custom_item_container)).contains("Photo package"));
        // Back on the later page shows the earlier one rather than closing the screen.
        questionnaire.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(questionnaire.isFinishing());
        assertTrue(texts(questionnaire.findViewById(R.id.daytours_extra_custom_item_container)).contains("Person 2"));
    }

    @Test
    public void extraQuestionsAPagePerExtraAGroupPerPersonThenTourInfoPaymentAndReceipt() throws Exception {
        DayToursBookableExtrasQuestionaireActivity questionnaire = questionnaire(false);
        assertTrue("the pickup stays chosen", questionnaire.getDaytourClientInstance().getParcelable().getActivityBookingResult().getPickup());
        LinearLayout groups = (LinearLayout) questionnaire.findViewById(R.id.daytours_extra_custom_item_container);
        assertEquals("a group for each of the two lunches", 2, groups.getChildCount());
        assertTrue(texts(groups.getChildAt(1)).contains("Person 2"));
        View nextButton = questionnaire.findViewById(R.id.daytours_extra_details_fragment_next_question_btn);
        // No main course is chosen yet, so next starts nothing and shows a toast.
        assertNull(clickAndGetStarted(questionnaire, nextButton));
        assertNotNull("the main course is required", ShadowToast.getTextOfLatestToast());
        chooseMainCourses(questionnaire);
        DayToursTourInfoActivity info = next(questionnaire, nextButton, DayToursTourInfoActivity.class);
        final TextView included = (TextView) info.findViewById(R.id.daytours_terms_included);
        // The tour info texts come from the server, so the test waits until they are shown.
        waitFor(() -> included.getText().length() > 0);
        assertEquals(View.VISIBLE, info.findViewById(R.id.included_head).getVisibility());
        assertTrue(((TextView) info.findViewById(R.id.daytours_terms_whatDoINeedToBring)).getText().toString().contains("Warm clothes"));

        DayToursPaymentActivity payment = next(info, info.findViewById(R.id.daytours_terms_continue_button), DayToursPaymentActivity.class);
        // The terms screen opens from the payment screen's link; the payment screen stays built
        // for the steps after it.
        DayToursTermsAndConditionsActivity terms = next(payment, payment.findViewById(R.id.text_terms_and_conditions), DayToursTermsAndConditionsActivity.class);
        final TextView termsBody = (TextView) terms.findViewById(R.id.terms_body);
        waitFor(() -> termsBody.getText().length() > 0);
        assertTrue(termsBody.getText().toString().contains("Cancel up to 24 hours"));

        EditText number = (EditText) payment.findViewById(R.id.credit_card_number);
        // Typing a full number groups it in fours and selects the card type from its prefix.
        number.setText("5555555555554444");
        assertEquals("5555-5555-5555-4444", number.getText().toString());
        assertEquals(R.id.btn_cardtype_mastercard, ((android.widget.RadioGroup) payment.findViewById(R.id.cardtype_group)).getCheckedRadioButtonId());
        View pay = payment.findViewById(R.id.daytours_payment_continue_button);
        // Each tap stops at the first failing check: terms, then holder name, expiry month and
        // expiry year.
        pay.performClick();
        assertEquals(payment.getString(R.string.terms_and_conditions_warning), ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) payment.findViewById(R.id.checkbox_terms_and_conditions)).setChecked(true);
        pay.performClick();
        assertEquals(payment.getString(R.string.card_holder_name_warning), ShadowToast.getTextOfLatestToast());
        ((EditText) payment.findViewById(R.id.cardholder_name)).setText("Anna Jonsdottir");
        ((EditText) payment.findViewById(R.id.expire_month)).setText("de");
        pay.performClick();
        assertEquals(payment.getString(R.string.expire_month_invalid_warning), ShadowToast.getTextOfLatestToast());
        ((EditText) payment.findViewById(R.id.expire_month)).setText("12");
        ((EditText) payment.findViewById(R.id.expire_year)).setText("ab");
        pay.performClick();
        assertEquals(payment.getString(R.string.expire_year_invalid_warning), ShadowToast.getTextOfLatestToast());
        ((EditText) payment.findViewById(R.id.expire_year)).setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1));
        ((EditText) payment.findViewById(R.id.cvv_number)).setText("123");
        // This number makes the server decline the payment, and its message comes back as a toast.
        number.setText("4000000000000002");
        pay.performClick();
        waitFor(() -> "The card was declined by the bank".equals(ShadowToast.getTextOfLatestToast()));

        // A number the server accepts, so the receipt screen starts once the payment call returns.
        number.setText("4111111111111111");
        pay.performClick();
        waitFor(() -> shadowOf(payment).peekNextStartedActivity() != null);
        // The receipt's Intent was already started by the payment call, so next clicks a bare view
        // that does nothing and then reads that Intent.
        DayToursReceiptActivity receipt = next(payment, new View(payment), DayToursReceiptActivity.class);
        assertTrue(((TextView) receipt.findViewById(R.id.daytours_confirmation_code)).getText().toString().startsWith("BI-"));
        // The receipt keeps the first four and last four digits and masks the rest.
        assertEquals("4111********1111", ((TextView) receipt.findViewById(R.id.daytours_card_number)).getText().toString());
        assertEquals("anna@example.com", ((TextView) receipt.findViewById(R.id.email_address_receipt)).getText().toString());
        assertTrue(texts(receipt.findViewById(R.id.summary_fragment_container)).contains("Golden Circle"));
        // Dismiss leads back to MainActivity.
        Intent home = clickAndGetStarted(receipt, receipt.findViewById(R.id.daytours_dismiss_btn));
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }
}
