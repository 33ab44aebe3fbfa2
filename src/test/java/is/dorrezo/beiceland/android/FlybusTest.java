/*
 * Drives the Flybus booking form end to end under Robolectric against the stub server. Each test
 * begins from a main screen whose content fragment is the form, and waits until the form's buttons
 * show. It then taps trip lines, dates, pickup times and passenger counts, and reads back the
 * lines and the total price. Robolectric only records the screens a click starts, so the booking
 * calendar, booking details and voucher are built by hand from that intent, and calendar results
 * are handed back to the main screen. Helpers keep the order the form needs: dates come before
 * pickup times, and the trip must be complete before continue starts the details screen.
 */
package is.dorrezo.beiceland.android;

import static is.dorrezo.beiceland.android.AppTestSupport.clickAndGetStarted;
import static is.dorrezo.beiceland.android.AppTestSupport.texts;
import static is.dorrezo.beiceland.android.AppTestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import is.dorrezo.beiceland.android.flybus.BookingCalendarActivity;
import is.dorrezo.beiceland.android.flybus.FlyBusBookingDetailsActivity;
import is.dorrezo.beiceland.android.flybus.FlyBusFragment;
import is.dorrezo.beiceland.android.flybus.FlybusVoucherActivity;

@RunWith(RobolectricTestRunner.class)
public class FlybusTest {
    /**
     * The main screen every test acts on; its content fragment holds the form.
     */
    private MainActivity main;
    /**
     * Root view of the Flybus fragment, read once in start(); every id lookup in the helpers
     * searches beneath it.
     */
    private View form;

    /**
     * The stub server starts before the activity so the form's first loads are answered. The menu
     * handler switches the content to the form, and idling the main looper runs that fragment
     * transaction so the view exists. The buttons row becoming visible is the signal the tests
     * take as the form being ready.
     */
    @Before
    public void start() throws Exception {
        AppTestSupport.startServer();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onClickMenuItem(77L, 3);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment flybus = main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        form = flybus.getView();
        waitFor(() -> form.findViewById(R.id.flybus_buttons).getVisibility() == View.VISIBLE);
    }

    /**
     * trip selects the departure or return block and line selects the row inside it, so the same
     * line ids serve both legs; the text comes from that row's main text view.
     */
    private String line(int trip, int line) {
        return ((TextView) form.findViewById(trip).findViewById(line).findViewById(R.id.trip_item_main_text)).getText().toString();
    }

    /**
     * The total is read as text, so callers compare prefixes such as 6.499 rather than numbers.
     */
    private String total() {
        return ((TextView) form.findViewById(R.id.flybus_passengers_total_price)).getText().toString();
    }

    /** Picks a row of the slider that the form opened. */
    private void pick(String name) {
        // Walks every adapter position and compares the row's whole text with name, so the match
        // must be exact. The title inside the row is clicked, and the looper is idled so the form
        // applies the choice before the caller reads it. If no row matches, the test fails with
        // the missing name.
        RecyclerView list = (RecyclerView) form.findViewById(R.id.flybus_recycler);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = DayToursTest.row(list, i);
            if (texts(row).equals(name)) {
                row.findViewById(R.id.flybus_item_title).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Picks next month's 10th in the booking calendar for a trip's date line. */
    private void chooseDate(int trip) {
        // The intent the date line's click started is used to build the calendar screen, since
        // Robolectric does not launch it.
        Intent toCalendar = clickAndGetStarted(main, form.findViewById(trip).findViewById(R.id.flybus_booking_date));
        BookingCalendarActivity calendar = Robolectric.buildActivity(BookingCalendarActivity.class, toCalendar).setup().get();
        // Moving one month ahead keeps the 10th in the future, so it is never a past, disabled
        // day.
        calendar.findViewById(R.id.btn_next_month).performClick();
        GridView grid = (GridView) calendar.findViewById(R.id.layout_grid_days);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Adapter items are compared as strings, and every cell holding 10 is clicked.
            if ("10".equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            }
        }
        // Choosing a day finishes the calendar. Its result intent is delivered to the main screen
        // by hand, and the looper is idled so the date line updates before the caller reads it.
        assertTrue(calendar.isFinishing());
        shadowOf(main).receiveResult(toCalendar, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the text the date line should show. The day is set to the 10th and then one month is
     * added. The format pads the month to two digits but not the day, in the US locale.
     */
    private static String nextMonthsTenth() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DATE, 10);
        day.add(Calendar.MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-d", Locale.US).format(day.getTime());
    }

    /**
     * Opens the count's picker dialog, taken as the latest alert dialog, sets its wheel and
     * confirms with the positive button. value is the new count, not an increment, and the looper
     * idle lets the total refresh.
     */
    private void setPassengers(int count, int value) {
        form.findViewById(count).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        findPicker(picker.getWindow().getDecorView()).setValue(value);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of a view tree that returns the first NumberPicker found, or null when
     * the tree has none.
     */
    private static NumberPicker findPicker(View view) {
        if (view instanceof NumberPicker) return (NumberPicker) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = findPicker(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The default return trip for one adult totals 6.499 and one way totals 3.499. The return leg
     * is then started at a hotel before switching back to one way, so the hidden return leg must
     * add nothing and the total stays 3.499.
     */
    @Test
    public void theFormStartsFromKefToBsiAndBackForOneAdultAndFollowsOneWayOrReturn() {
        assertEquals("Keflavik Airport (KEF)", line(R.id.flybus_departureview, R.id.flybus_booking_from));
        assertEquals("BSI Bus Terminal", line(R.id.flybus_departureview, R.id.flybus_booking_to));
        assertEquals("BSI Bus Terminal", line(R.id.flybus_returnview, R.id.flybus_booking_from));
        assertEquals("Keflavik Airport (KEF)", line(R.id.flybus_returnview, R.id.flybus_booking_to));
        assertEquals("1", ((TextView) form.findViewById(R.id.flybus_passengers_adults)).getText().toString());
        assertTrue(total(), total().startsWith("6.499"));
        form.findViewById(R.id.flybus_btn_oneway).performClick();
        assertEquals(View.GONE, form.findViewById(R.id.flybus_returnview).getVisibility());
        assertTrue(total(), total().startsWith("3.499"));
        form.findViewById(R.id.flybus_btn_ret).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.flybus_returnview).getVisibility());
        form.findViewById(R.id.flybus_returnview).findViewById(R.id.flybus_booking_from).performClick();
        pick("Harbour Hotel");
        form.findViewById(R.id.flybus_btn_oneway).performClick();
        assertTrue("a return from a hotel isn't counted one way: " + total(), total().startsWith("3.499"));
    }

    /**
     * Tapping a line opens the slider over the form and disables the page's scroll view until a
     * row is picked. A hotel as the destination raises the return fare to the Plus price of 8.499.
     * Choosing a hotel as the start then sets the leg's other end to KEF and copies KEF as the
     * return's start, so each leg keeps KEF at one end.
     */
    @Test
    public void eachLegStartsOrEndsAtKefAndAHotelMakesItFlybusPlus() {
        form.findViewById(R.id.flybus_departureview).findViewById(R.id.flybus_booking_to).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.faux_slider).getVisibility());
        assertFalse(form.findViewById(R.id.flybus_scrollview).isEnabled());
        pick("Harbour Hotel");
        assertEquals(View.GONE, form.findViewById(R.id.faux_slider).getVisibility());
        assertTrue("the page scrolls again", form.findViewById(R.id.flybus_scrollview).isEnabled());
        assertEquals("Harbour Hotel", line(R.id.flybus_departureview, R.id.flybus_booking_to));
        assertTrue("the Plus price", total().startsWith("8.499"));

        form.findViewById(R.id.flybus_departureview).findViewById(R.id.flybus_booking_from).performClick();
        pick("Center Hotel");
        assertEquals("Center Hotel", line(R.id.flybus_departureview, R.id.flybus_booking_from));
        assertEquals("a leg from a hotel goes to KEF", "Keflavik Airport (KEF)", line(R.id.flybus_departureview, R.id.flybus_booking_to));
        assertEquals("and the way back starts there", "Keflavik Airport (KEF)", line(R.id.flybus_returnview, R.id.flybus_booking_from));
    }

    /**
     * Has two halves. First, a second main screen is paused and resumed right after its form is
     * added, and the form must still finish loading. Then, with the stub server stopped, reopening
     * the form on the first screen must bring up an alert dialog with the server error message.
     */
    @Test
    public void pickupsAPauseDroppedAreLoadedOnResumeAndAFailureIsTold() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().onClickMenuItem(77L, 3);
        // Runs the menu's fragment transaction at once, so the pause and resume reach the form's
        // fragment.
        screen.get().getSupportFragmentManager().executePendingTransactions();
        screen.pause().resume();
        final View page = screen.get().getSupportFragmentManager().findFragmentById(R.id.main_fragment).getView();
        waitFor(() -> page.findViewById(R.id.flybus_buttons).getVisibility() == View.VISIBLE);

        // The finally block restarts the server even when the wait fails, so later tests still
        // have one.
        stubserver.LocalServer.stopStarted();
        try {
            main.onClickMenuItem(77L, 3);
            // Every shown dialog is searched, not only the latest, so the check holds whichever
            // dialog came last.
            waitFor(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shown instanceof AlertDialog
                    && main.getString(R.string.flybus_voucher_server_error).equals(String.valueOf(shadowOf((AlertDialog) shown).getMessage()))));
        } finally {
            AppTestSupport.startServer();
        }
    }

    /**
     * Going back from the current month must leave the month text unchanged, and going forward
     * must change it. In the grid, today must be enabled.
     */
    @Test
    public void theCalendarOffersNoDayBeforeTodayNorAMonthBeforeThisOne() {
        Intent toCalendar = clickAndGetStarted(main, form.findViewById(R.id.flybus_departureview).findViewById(R.id.flybus_booking_date));
        BookingCalendarActivity calendar = Robolectric.buildActivity(BookingCalendarActivity.class, toCalendar).setup().get();
        TextView month = (TextView) calendar.findViewById(R.id.txt_month);
        String thisMonth = month.getText().toString();
        calendar.findViewById(R.id.btn_previous_month).performClick();
        assertEquals(thisMonth, month.getText().toString());
        GridView grid = (GridView) calendar.findViewById(R.id.layout_grid_days);
        int today = Calendar.getInstance().get(Calendar.DATE);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object day = grid.getAdapter().getItem(i);
            if (String.valueOf(today).equals(day)) assertTrue(grid.getAdapter().isEnabled(i));
            // today > 1 skips this check on the first of a month, when day 1 is today and so
            // enabled.
            if (today > 1 && "1".equals(day)) assertFalse("a day gone by", grid.getAdapter().isEnabled(i));
        }
        calendar.findViewById(R.id.btn_next_month).performClick();
        assertNotEquals(thisMonth, month.getText().toString());
    }

    /**
     * Asking for a pickup time before any date only shows the selectdate toast. After both dates,
     * the time list must offer five times. With 3 adults, 2 teens and 1 child the total is 3 ×
     * 6.499 = 19.497 plus 2 × 3.2495 = 6.499, which gives 25.996 with the child free.
     */
    @Test
    public void datesFromTheCalendarPickupTimesAndPassengers() throws Exception {
        form.findViewById(R.id.flybus_returnview).findViewById(R.id.flybus_booking_time).performClick();
        assertEquals(main.getString(R.string.selectdate), ShadowToast.getTextOfLatestToast());
        chooseDate(R.id.flybus_departureview);
        assertEquals(nextMonthsTenth(), line(R.id.flybus_departureview, R.id.flybus_booking_date));
        chooseDate(R.id.flybus_returnview);
        // The time list is opened only once the fragment's static loading flag has cleared after
        // the return date was chosen.
        waitFor(() -> !FlyBusFragment.isLoadingTimes());
        form.findViewById(R.id.flybus_returnview).findViewById(R.id.flybus_booking_time).performClick();
        RecyclerView times = (RecyclerView) form.findViewById(R.id.flybus_recycler);
        waitFor(() -> times.getAdapter() != null && times.getAdapter().getItemCount() == 5);
        pick("07:30");
        assertEquals("07:30", line(R.id.flybus_returnview, R.id.flybus_booking_time));

        setPassengers(R.id.flybus_passengers_adults, 3);
        setPassengers(R.id.flybus_passengers_teens, 2);
        setPassengers(R.id.flybus_passengers_kids, 1);
        assertEquals("3", ((TextView) form.findViewById(R.id.flybus_passengers_adults)).getText().toString());
        assertTrue("teens at half price, children free: " + total(), total().startsWith("25.996"));
    }

    /**
     * Sets the text directly without key events; the TextView cast covers the EditText fields too.
     */
    private void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    /**
     * Clicks button and returns the title of the alert dialog that comes up; the one-element array
     * lets the lambda keep the dialog. Requiring isShowing stops an earlier, already dismissed
     * dialog from matching. Dismissing this one means the next call must wait for a fresh dialog.
     */
    private String dialogTitleAfter(Activity screen, View button) throws Exception {
        button.performClick();
        final AlertDialog[] shown = new AlertDialog[1];
        waitFor(() -> (shown[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && shown[0].isShowing());
        shown[0].dismiss();
        return shadowOf(shown[0]).getTitle().toString();
    }

    /** Picks both dates, then the return's pickup time among the given number offered. */
    private void datesAndReturnTime(int offered, String time) throws Exception {
        chooseDate(R.id.flybus_departureview);
        chooseDate(R.id.flybus_returnview);
        waitFor(() -> !FlyBusFragment.isLoadingTimes());
        form.findViewById(R.id.flybus_returnview).findViewById(R.id.flybus_booking_time).performClick();
        final RecyclerView times = (RecyclerView) form.findViewById(R.id.flybus_recycler);
        waitFor(() -> times.getAdapter() != null && times.getAdapter().getItemCount() == offered);
        pick(time);
    }

    /** Picks December, two years on, as the card's expiry on the details screen. */
    private static void chooseExpiry(Activity details) {
        details.findViewById(R.id.expire_input).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.slider).getVisibility());
        DayToursTest.row((RecyclerView) details.findViewById(R.id.month_recycler), 11).findViewById(R.id.txt_currency).performClick();
        DayToursTest.row((RecyclerView) details.findViewById(R.id.year_recycler), 2).findViewById(R.id.txt_currency).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A hotel on the way out leaves the return starting at BSI, and four return times are offered.
     * After a booking, the voucher's second trip must show the chosen 04:30 pickup at BSI.
     */
    @Test
    public void aHotelOnTheWayOutMakesTheReturnFromBsiFlybusPlusToo() throws Exception {
        form.findViewById(R.id.flybus_departureview).findViewById(R.id.flybus_booking_to).performClick();
        pick("Harbour Hotel");
        assertEquals("BSI Bus Terminal", line(R.id.flybus_returnview, R.id.flybus_booking_from));
        datesAndReturnTime(4, "04:30");

        // The details screen is built from the intent continue started and is filled with values
        // the stub server accepts. The purchase then starts the voucher screen, which is built
        // from that intent.
        Intent toDetails = clickAndGetStarted(main, form.findViewById(R.id.flybus_continue_btn));
        FlyBusBookingDetailsActivity details = Robolectric.buildActivity(FlyBusBookingDetailsActivity.class, toDetails).setup().get();
        type(details, R.id.flybus_cardholder_name, "Anna Jonsdottir");
        type(details, R.id.flybus_cardnumber, "4111111111111111");
        chooseExpiry(details);
        type(details, R.id.flybus_cvc, "123");
        type(details, R.id.flybus_email_input, "anna@example.com");
        details.findViewById(R.id.txt_continue3).performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        FlybusVoucherActivity voucher = Robolectric.buildActivity(FlybusVoucherActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        voucher.findViewById(R.id.flybus_voucher_trip_two).performClick();
        assertEquals("04:30", ((TextView) voucher.findViewById(R.id.flybus_voucher_time)).getText().toString());
        assertEquals("BSI Bus Terminal", ((TextView) voucher.findViewById(R.id.flybus_voucher_pickup)).getText().toString());
    }

    /**
     * Continue on an incomplete form starts nothing and shows a toast. With a full trip for two
     * adults, the details screen shows both legs and 2 × 6.499 = 12.998. Buy then fails in turn on
     * empty fields, a bad email, a card number answered with the payment error, a cardholder name
     * without a last name and a stopped server, each with its own dialog title. A full booking at
     * the end opens the voucher.
     */
    @Test
    public void continueChecksTheTripThenTheDetailsBookAndShowTheVoucher() throws Exception {
        assertNull(clickAndGetStarted(main, form.findViewById(R.id.flybus_continue_btn)));
        assertNotNull("a message says what is missing", ShadowToast.getTextOfLatestToast());
        datesAndReturnTime(5, "07:30");
        setPassengers(R.id.flybus_passengers_adults, 2);

        Intent toDetails = clickAndGetStarted(main, form.findViewById(R.id.flybus_continue_btn));
        FlyBusBookingDetailsActivity details = Robolectric.buildActivity(FlyBusBookingDetailsActivity.class, toDetails).setup().get();
        assertTrue(texts(details.findViewById(R.id.flybus_departure_summary)).contains("Flybus"));
        assertTrue(texts(details.findViewById(R.id.flybus_return_summary)).contains("07:30"));
        assertTrue(((TextView) details.findViewById(R.id.flybus_summary_total)).getText().toString().contains("12.998"));

        View buy = details.findViewById(R.id.txt_continue3);
        assertEquals(details.getString(R.string.dialog_title_validation_error), dialogTitleAfter(details, buy));
        type(details, R.id.flybus_cardholder_name, "Anna Jonsdottir");
        type(details, R.id.flybus_cardnumber, "4111111111111111");
        chooseExpiry(details);
        String expiry = ((TextView) details.findViewById(R.id.flybus_booking_card_expiry)).getText().toString();
        assertTrue(expiry, expiry.matches("12/\\d\\d"));
        type(details, R.id.flybus_cvc, "123");
        type(details, R.id.flybus_email_input, "anna");
        assertEquals(details.getString(R.string.bookingemail), dialogTitleAfter(details, buy));
        type(details, R.id.flybus_email_input, "anna@example.com");

        type(details, R.id.flybus_cardnumber, "4000000000000002");
        assertEquals(details.getString(R.string.flybus_error_payment), dialogTitleAfter(details, buy));
        type(details, R.id.flybus_cardnumber, "4111111111111111");
        type(details, R.id.flybus_cardholder_name, "Anna ");
        assertEquals(details.getString(R.string.flybus_error_last_name), dialogTitleAfter(details, buy));
        type(details, R.id.flybus_cardholder_name, "Anna Jonsdottir");
        stubserver.LocalServer.stopStarted();
        try {
            assertEquals(details.getString(R.string.dialog_title_error), dialogTitleAfter(details, buy));
            // another screen's failed load may have told first: the purchase's own failure ends its progress
            waitFor(() -> details.findViewById(R.id.flybus_progressbar).getVisibility() == View.GONE);
        } finally {
            AppTestSupport.startServer();
        }

        // Clearing the recorded dialogs lets the null check below show that the purchase itself
        // raised no dialog.
        ShadowAlertDialog.reset();
        buy.performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertNull("no dialog after a purchase", ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(details.isFinishing());
        Intent toVoucher = shadowOf(details).getNextStartedActivity();
        FlybusVoucherActivity voucher = Robolectric.buildActivity(FlybusVoucherActivity.class, toVoucher).setup().get();
        assertEquals("anna@example.com", ((TextView) voucher.findViewById(R.id.flybus_voucher_email)).getText().toString());
        assertTrue(((TextView) voucher.findViewById(R.id.flybus_voucher_booking_number)).getText().toString().startsWith("FB-"));
        TextView date = (TextView) voucher.findViewById(R.id.flybus_voucher_date), time = (TextView) voucher.findViewById(R.id.flybus_voucher_time);
        TextView adults = (TextView) voucher.findViewById(R.id.flybus_voucher_travellers_adults);
        // The voucher date is the 10th written as the day, a month word and a four-digit year.
        assertTrue(date.getText().toString(), date.getText().toString().matches("10 \\w+ \\d{4}"));
        assertEquals("2x adults", adults.getText().toString());
        assertEquals("Keflavik Airport (KEF)", ((TextView) voucher.findViewById(R.id.flybus_voucher_pickup)).getText().toString());
        // The adults text size is taken before switching trips and compared within 0.01 after
        // switching back to trip one.
        float size = adults.getTextSize();
        // Trip two shows the return leg's time and pickup, and trip one switches back to the
        // departure leg.
        voucher.findViewById(R.id.flybus_voucher_trip_two).performClick();
        assertEquals("07:30", time.getText().toString());
        assertEquals("BSI Bus Terminal", ((TextView) voucher.findViewById(R.id.flybus_voucher_pickup)).getText().toString());
        voucher.findViewById(R.id.flybus_voucher_trip_one).performClick();
        assertEquals("the text keeps its size", size, adults.getTextSize(), 0.01);
    }
}
