/*
 * Robolectric tests that drive the places screens against the local server, which each test starts
 * before it clears the current Facebook token. The first two open a category from MainActivity and
 * wait for its list and map to fill, then check the order of rows, the distance from a fixed
 * device location, the intents that rows and markers start, and how a filter result reloads both
 * views. The last two open DiscoverDetailActivity for one place id and check its gallery dots,
 * nearby rows, full-screen map and text, and contact dialogs. They also check how the favourites
 * button adds and removes a place and reports it on back.
 */
package is.dorrezo.beiceland.android;

import static is.dorrezo.beiceland.android.AppTestSupport.clickAndGetStarted;
import static is.dorrezo.beiceland.android.AppTestSupport.rows;
import static is.dorrezo.beiceland.android.AppTestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.facebook.AccessToken;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlacesTest {
    @Before
    public void start() throws Exception {
        AppTestSupport.startServer();
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void aCategoryListsItsPlacesByDistanceAndShowsThemOnTheMap() throws Exception {
        // Location permissions are granted before the activity is built, so the screen can read
        // the last known fix set below instead of running without one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location reykjavik = new Location(LocationManager.GPS_PROVIDER);
        reykjavik.setLatitude(64.1466);
        reykjavik.setLongitude(-21.9426);
        reykjavik.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The distance column is measured from this GPS fix, so the "0.4 km" asserted for the
        // first row depends on these coordinates.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, reykjavik);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onClickMenuItem(1L, 5);
        // Idling the main looper runs the tasks posted by the menu click, so the category fragment
        // is attached before findFragmentById looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sleep = activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        final ListView list = (ListView) sleep.getView().findViewById(R.id.location_list);
        // Rows arrive after an asynchronous load from the server, so the test waits for the count
        // of three before it reads any of them.
        waitFor(() -> list.getAdapter().getCount() == 3);
        // Row 0 is the nearest place and row 2 the farthest, because the category lists its places
        // by distance.
        assertTrue(rows(list).get(0).contains("Harbour Hotel"));
        assertTrue("the distance from the device", rows(list).get(0).contains("0.4 km"));
        assertTrue(rows(list).get(2).contains("Northern Lights Inn"));
        // Clicking the featured image of row 1 must start a detail for place 1002, which ties the
        // second row to that id.
        Intent detail = clickAndGetStarted(activity, list.getAdapter().getView(1, null, list).findViewById(R.id.img_featured1));
        assertEquals(1002L, detail.getLongExtra("id", 0));

        // The toggle switches the ViewFlipper to child 1, the map; the map fragment is then read
        // from the category fragment's child manager, not from the activity's.
        sleep.getView().findViewById(R.id.btn_toggle).performClick();
        assertEquals(1, ((ViewFlipper) sleep.getView().findViewById(R.id.location_flipper)).getDisplayedChild());
        final ViewGroup map = (ViewGroup) ((SupportMapFragment) sleep.getChildFragmentManager().findFragmentById(R.id.map)).getView();
        // The test counts the children of the map's view as its markers, one per place in the
        // list.
        waitFor(() -> map.getChildCount() == 3);
        Intent fromMarker = clickAndGetStarted(activity, map.getChildAt(2));
        assertEquals(DiscoverDetailActivity.class.getName(), fromMarker.getComponent().getClassName());
        assertEquals(1003L, fromMarker.getLongExtra("id", 0));
    }

    @Test
    public void theCategoryFilterReloadsTheListAndTheMap() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The 2L passed here comes back below as the categoryId extra of the filter screen.
        activity.onClickMenuItem(2L, 4);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment eat = activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        final ListView list = (ListView) eat.getView().findViewById(R.id.location_list);
        waitFor(() -> list.getAdapter().getCount() == 3);
        eat.getView().findViewById(R.id.btn_toggle).performClick();
        final ViewGroup map = (ViewGroup) ((SupportMapFragment) eat.getChildFragmentManager().findFragmentById(R.id.map)).getView();
        // Both views are filled before the filter is applied, so the later counts show a reload
        // and not a first load.
        waitFor(() -> map.getChildCount() == 3);

        Intent toFilter = clickAndGetStarted(activity, eat.getView().findViewById(R.id.btn_filter));
        assertEquals(2L, toFilter.getLongExtra("categoryId", 0));
        is.dorrezo.beiceland.android.filter.Filter filter = new is.dorrezo.beiceland.android.filter.Filter();
        filter.setElementId(201L);
        // The filter activity's answer is delivered as a RESULT_OK result carrying a Filter for
        // element 201, as though the user had picked it there.
        shadowOf(activity).receiveResult(toFilter, Activity.RESULT_OK, new Intent().putExtra("filter", filter));
        // The list and the map must both narrow to the one matching place; waiting on only one of
        // them could pass while the other is still stale.
        waitFor(() -> list.getAdapter().getCount() == 1 && map.getChildCount() == 1);
        assertTrue(rows(list).get(0).contains("Fish Market"));
        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // After the reload exactly one GPS listener is registered, so a reload must not leave the
        // earlier location request registered beside the new one.
        assertEquals("one location request after the reload", 1, shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
    }

    @Test
    public void aPlacesDetailShowsItsGalleryTextsAndNearbyPlacesAndHandsOnItsContacts() throws Exception {
        // The detail is opened straight from an intent carrying place 1001, with no list in front
        // of it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscoverDetailActivity.class).putExtra("id", 1001L);
        DiscoverDetailActivity detail = Robolectric.buildActivity(DiscoverDetailActivity.class, intent).setup().get();
        final ListView list = (ListView) detail.findViewById(R.id.list);
        // Five rows: row 0 is the place itself and the rows after it are nearby places, starting
        // with City Pharmacy in row 1.
        waitFor(() -> list.getAdapter().getCount() == 5);
        assertEquals("Hotel", ((TextView) detail.findViewById(R.id.txt_feed)).getText().toString());
        View place = list.getAdapter().getView(0, null, list);
        // The dot row holds one child per gallery image, so three images give three dots.
        assertEquals("a dot for each of the three images", 3, ((ViewGroup) place.findViewById(R.id.flipspots1)).getChildCount());
        ViewGroup dots = (ViewGroup) place.findViewById(R.id.flipspots1);
        ((is.dorrezo.beiceland.android.sidescroll.SwipeView) place.findViewById(R.id.scroll1)).scrollToPage(1);
        // After the swipe view is scrolled to page 1, dot 1 must show the on drawable and dot 0
        // the off drawable, so only the current page is lit.
        assertEquals("the dot follows the page", R.drawable.paging_on, shadowOf(((android.widget.ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.paging_off, shadowOf(((android.widget.ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertTrue(AppTestSupport.texts(place).contains("Geirsgata 1"));
        assertTrue(rows(list).get(1).contains("City Pharmacy"));

        // The map image opens MapFullscreenActivity, and building that activity from the same
        // intent shows one marker labelled with the place's name.
        Intent map = clickAndGetStarted(detail, place.findViewById(R.id.img_map));
        assertEquals(MapFullscreenActivity.class.getName(), map.getComponent().getClassName());
        MapFullscreenActivity full = Robolectric.buildActivity(MapFullscreenActivity.class, map).setup().get();
        ViewGroup marks = (ViewGroup) full.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        assertEquals(1, marks.getChildCount());
        assertEquals("Harbour Hotel", marks.getChildAt(0).getContentDescription());

        Intent description = clickAndGetStarted(detail, place.findViewById(R.id.box_description));
        DescriptionFullScreenActivity text = Robolectric.buildActivity(DescriptionFullScreenActivity.class, description).setup().get();
        assertTrue(((TextView) text.findViewById(R.id.txt_description1)).getText().toString().contains("old harbour"));
        assertTrue(((TextView) text.findViewById(R.id.txt_value_left)).getText().toString().contains("Free WiFi"));

        // Each contact button asks first, and only the dialog's positive button starts the intent;
        // for the phone, that is a dial intent with the place's number.
        Intent dial = clickAndGetStarted(detail, askedDialog(detail, place.findViewById(R.id.button2)).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+354 500 1001", dial.getDataString());
        Intent mail = clickAndGetStarted(detail, askedDialog(detail, place.findViewById(R.id.button3)).getButton(AlertDialog.BUTTON_POSITIVE));
        // The mail intent comes back wrapped: the started intent carries the ACTION_SEND intent
        // under EXTRA_INTENT, as a chooser does.
        assertEquals(Intent.ACTION_SEND, ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Intent web = clickAndGetStarted(detail, askedDialog(detail, place.findViewById(R.id.button4)).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("http://harbourhotel.example", web.getDataString());
    }

    /**
     * The dialog a contact button asks with. The activity shows it through showDialog(id, args),
     * whose Robolectric shadow calls only onCreateDialog(id); so the test makes the same call with
     * the args the activity passed.
     */
    private static AlertDialog askedDialog(Activity activity, View button) throws Exception {
        // The click makes the activity call showDialog, which records the dialog id that is read
        // below.
        button.performClick();
        Bundle args = new Bundle();
        // The args are rebuilt from the button's tag, so the tag must be Serializable or this cast
        // throws.
        args.putSerializable("item", (java.io.Serializable) button.getTag());
        // onCreateDialog(int, Bundle) is protected on Activity, so it is reached by reflection
        // with access switched on.
        java.lang.reflect.Method create = Activity.class.getDeclaredMethod("onCreateDialog", int.class, Bundle.class);
        create.setAccessible(true);
        AlertDialog dialog = (AlertDialog) create.invoke(activity, shadowOf(activity).getLastShownDialogId(), args);
        // Showing the dialog builds its buttons; before that, getButton returns null.
        dialog.show();
        return dialog;
    }

    @Test
    public void theFavouriteIsAddedAfterALoginAndRemovedAndBackTellsIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscoverDetailActivity.class).putExtra("id", 5001L);
        DiscoverDetailActivity detail = Robolectric.buildActivity(DiscoverDetailActivity.class, intent).setup().get();
        final View button = detail.findViewById(R.id.btn_favorites);
        // The favourites button becomes visible only once the place has loaded, so its visibility
        // is what the test waits on.
        waitFor(() -> button.getVisibility() == View.VISIBLE);
        ListView list = (ListView) detail.findViewById(R.id.list);
        View place = list.getAdapter().getView(0, null, list);
        // Place 5001 has no gallery, and its single image must still be set on the first featured
        // image view.
        assertNotNull("a place without a gallery shows its image", ((android.widget.ImageView) place.findViewById(R.id.img_featured1)).getDrawable());

        is.dorrezo.beiceland.android.utils.Utils.setFacebookToken(detail, com.facebook.login.LoginManager.LOCAL_USER_TOKEN);
        // With a Facebook token set and the server token stored as "expired", the first click must
        // end in an alert dialog while the icon stays off.
        detail.getSharedPreferences("BeIceland", Context.MODE_PRIVATE).edit().putString("be_access_token", "expired").commit();
        button.performClick();
        waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("the server refused it", R.drawable.btnset_favorite_off, shadowOf(((android.widget.ImageView) button).getDrawable()).getCreatedFromResId());
        // With the Facebook token emptied, the second click must end with a server token stored
        // and the on icon shown.
        is.dorrezo.beiceland.android.utils.Utils.setFacebookToken(detail, "");
        button.performClick();
        waitFor(() -> detail.getSharedPreferences("BeIceland", Context.MODE_PRIVATE).getString("be_access_token", null) != null
                && shadowOf(((android.widget.ImageView) button).getDrawable()).getCreatedFromResId() == R.drawable.btnset_favorite_on);
        String token = detail.getSharedPreferences("BeIceland", Context.MODE_PRIVATE).getString("be_access_token", null);
        // The server's favourites for the stored token must now include Blue Spa, so the change is
        // checked on the server and not only in the icon.
        assertTrue(AppTestSupport.get("favorites.json?token=" + token).contains("Blue Spa"));

        button.performClick();
        waitFor(() -> shadowOf(((android.widget.ImageView) button).getDrawable()).getCreatedFromResId() == R.drawable.btnset_favorite_off);
        assertFalse(AppTestSupport.get("favorites.json?token=" + token).contains("Blue Spa"));
        // The result extra defaults to true here, so a result that leaves out isFavorite fails the
        // assertion instead of passing it.
        detail.onBackPressed();
        assertFalse(shadowOf(detail).getResultIntent().getBooleanExtra("isFavorite", true));
    }
}
