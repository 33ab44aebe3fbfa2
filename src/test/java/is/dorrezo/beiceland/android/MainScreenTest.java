/*
 * Checks the main screen under Robolectric against the stub server: the sliding menu, the fragment
 * each row puts in the main container, search, the login and logout row, the website row, the
 * terms screen and the double back press to quit. start clears the Facebook token so each test
 * begins logged out. tapMenuRow opens the menu before clicking a row, as a user would, then idles
 * the looper so the new fragment is in place before it is read.
 */
package is.dorrezo.beiceland.android;

import static is.dorrezo.beiceland.android.AppTestSupport.rows;
import static is.dorrezo.beiceland.android.AppTestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.AccessToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import is.dorrezo.beiceland.android.daytours.DayToursFragment;
import is.dorrezo.beiceland.android.favorites.FavoritesFragment;
import is.dorrezo.beiceland.android.featured.FeaturedFragment;
import is.dorrezo.beiceland.android.flybus.FlyBusFragment;
import is.dorrezo.beiceland.android.live.LiveFragment;
import is.dorrezo.beiceland.android.location.LocationMapFragment;
import is.dorrezo.beiceland.android.terms.TermsFragment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private org.robolectric.android.controller.ActivityController<MainActivity> screen;
    private MainActivity activity;
    private ListView menu;

    @Before
    public void start() throws Exception {
        AppTestSupport.startServer();
        AccessToken.setCurrentAccessToken(null);
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        activity = screen.get();
        // The menu list lives inside the menu frame, so it is looked up there rather than in the
        // content.
        menu = (ListView) activity.findViewById(R.id.menu_frame).findViewById(android.R.id.list);
    }

    private Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    private ListView contentList() {
        return (ListView) content().getView().findViewById(android.R.id.list);
    }

    private void tapMenuRow(int position) {
        activity.getSlidingMenu().showMenu();
        // performItemClick passes position as both the position and the id.
        menu.performItemClick(menu.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The app keeps its tokens in these private preferences, read here to check login and logout.
     */
    private SharedPreferences prefs() {
        return activity.getSharedPreferences("BeIceland", Context.MODE_PRIVATE);
    }

    /**
     * While logged out, the menu holds 14 rows with Featured at row 0 and Login at row 11. The
     * first content is the featured list, which must include Harbour Hotel once it has loaded.
     */
    @Test
    public void startsWithTheMenuAndTheFeaturedRows() throws Exception {
        assertEquals(14, menu.getAdapter().getCount());
        assertTrue(rows(menu).get(0).contains("Featured"));
        assertTrue(rows(menu).get(11).contains("Login"));
        assertTrue(content() instanceof FeaturedFragment);
        waitFor(() -> contentList().getAdapter().getCount() > 0);
        assertTrue(String.join("\n", rows(contentList())).contains("Harbour Hotel"));
    }

    @Test
    public void eachMenuRowOpensItsScreenAndClosesTheMenu() {
        // Each pair is a menu row and the fragment class it must show. Rows 11 and 12 are left out
        // because they log in and open the website rather than change the content, and row 0 comes
        // last to end on the featured screen.
        Object[][] screens = {{1, FavoritesFragment.class}, {2, DayToursFragment.class}, {3, FlyBusFragment.class},
                {4, LocationMapFragment.class}, {5, LocationMapFragment.class}, {6, LocationMapFragment.class}, {7, LiveFragment.class},
                {8, LocationMapFragment.class}, {9, LocationMapFragment.class}, {10, LocationMapFragment.class}, {13, TermsFragment.class},
                {0, FeaturedFragment.class}};
        for (Object[] screen : screens) {
            tapMenuRow((Integer) screen[0]);
            assertEquals(screen[1], content().getClass());
            assertFalse(activity.getSlidingMenu().isMenuShowing());
        }
        // Rows 1 and 10 are then told apart by the txt_feed heading, and the content's menu button
        // must toggle the sliding menu.
        tapMenuRow(1);
        assertEquals("the favourites heading", "Favorites", ((TextView) content().getView().findViewById(R.id.txt_feed)).getText().toString());
        tapMenuRow(10);
        assertEquals("Needs", ((TextView) content().getView().findViewById(R.id.txt_feed)).getText().toString());

        content().getView().findViewById(R.id.btn_menu).performClick();
        assertTrue(activity.getSlidingMenu().isMenuShowing());
        content().getView().findViewById(R.id.btn_menu).performClick();
        assertFalse(activity.getSlidingMenu().isMenuShowing());
    }

    /**
     * Enter on an empty box keeps the featured screen. A query shows its hits in the favourites
     * fragment and clears the box, and harbour matches exactly one row.
     */
    @Test
    public void searchShowsTheHitsAndAnEmptyBoxDoesNothing() throws Exception {
        EditText box = (EditText) activity.findViewById(R.id.edit_search);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(content() instanceof FeaturedFragment);

        box.setText("harbour");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content() instanceof FavoritesFragment);
        assertEquals("", box.getText().toString());
        waitFor(() -> contentList().getAdapter().getCount() > 0);
        assertEquals(1, contentList().getAdapter().getCount());
        assertTrue(rows(contentList()).get(0).contains("Harbour Hotel"));
    }

    /**
     * Row 11 toggles login. The first tap stores the app token, which the favourites call must
     * send for the favourite kept on the server to show. The second tap removes both tokens and
     * shows the logout message. Finally, a cancelled result after login is started again must turn
     * the row back to Login.
     */
    @Test
    public void facebookLoginGivesTheAppTokenThatFavouritesSendAndLogoutRemovesIt() throws Exception {
        tapMenuRow(11);
        waitFor(() -> prefs().getString("be_access_token", null) != null);
        String token = prefs().getString("be_access_token", null);
        assertTrue(rows(menu).get(11).contains("Logout"));
        assertFalse(Utils().isEmpty());

        // A favourite the server keeps for this user shows once the favourites call sends the token.
        AppTestSupport.get("addlocationfav.json?add=true&locationId=3002&token=" + token);
        tapMenuRow(1);
        waitFor(() -> contentList().getAdapter().getCount() > 0);
        assertTrue(rows(contentList()).get(0).contains("National Museum"));

        tapMenuRow(11);
        assertNull(prefs().getString("be_access_token", null));
        assertNull(prefs().getString("fb_access_token", null));
        assertEquals("", Utils());
        assertTrue(rows(menu).get(11).contains("Login"));
        assertEquals(activity.getString(R.string.dialog_message_logout),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Starting the login row again shows Logout before any result arrives.
        activity.onClickMenuItem(2000L, 11);
        assertTrue(rows(menu).get(11).contains("Logout"));
        // onActivityResult is protected in Activity, so it is reached by reflection and passed the
        // Facebook SDK's login request code with a cancelled result.
        java.lang.reflect.Method result = android.app.Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(activity, com.facebook.login.LoginManager.LOGIN_REQUEST_CODE, android.app.Activity.RESULT_CANCELED, null);
        assertTrue("a cancelled login leaves Login", rows(menu).get(11).contains("Login"));
    }

    /**
     * Reads the token the app stores; the logout check expects an empty string here.
     */
    private String Utils() {
        return is.dorrezo.beiceland.android.utils.Utils.getFacebookToken(activity);
    }

    /**
     * Row 12 asks first, and only the positive button starts a view intent for the address in the
     * bewebsite string.
     */
    @Test
    public void websiteAsksThenHandsTheAddressToABrowser() {
        tapMenuRow(12);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(activity.getString(R.string.bewebsite), browser.getDataString());
    }

    /**
     * With the server stopped, the terms load must fail and hide its spinner. Once the server is
     * back, pausing and resuming must load the terms again and show their text.
     */
    @Test
    public void termsShowTheTextFromTheServer() throws Exception {
        stubserver.LocalServer.stopStarted();
        try {
            tapMenuRow(13);
            final android.view.View spinner = content().getView().findViewById(R.id.progress_bar);
            waitFor(() -> spinner.getVisibility() == android.view.View.GONE);
        } finally {
            AppTestSupport.startServer();
        }
        screen.pause().resume();
        final TextView body = (TextView) content().getView().findViewById(R.id.terms_body);
        waitFor(() -> body.getText().length() > 0);
        assertTrue(body.getText().toString().contains("Using the app"));
    }

    /**
     * The first press shows a toast and keeps the screen open. After 2.1 s of idle looper time the
     * next press counts as a first press again, and only a press within two seconds of it finishes
     * the activity.
     */
    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        activity.onBackPressed();
        assertEquals("Click the back button again to quit the application.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(2100, TimeUnit.MILLISECONDS);
        activity.onBackPressed();
        assertFalse("the first press is forgotten after two seconds", activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
