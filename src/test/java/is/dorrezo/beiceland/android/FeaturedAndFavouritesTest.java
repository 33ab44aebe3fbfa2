/*
 * Robolectric tests of the main screen's featured list and its favourites and search screens, with
 * a local test server started before each test. The helpers look up whichever fragment currently
 * fills the main container, take its list, build one row's view and click an image in it,
 * returning the started intent. Menu navigation clicks a side-menu row and runs the main looper,
 * so the fragment swap is finished before the next lookup. The tests check that each featured
 * click type opens the right screen with the right id, that favourites drop a row when a detail
 * screen reports it is no longer a favourite, and which picture shows when a list is empty.
 */
package is.dorrezo.beiceland.android;

import static is.dorrezo.beiceland.android.AppTestSupport.rows;
import static is.dorrezo.beiceland.android.AppTestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import is.dorrezo.beiceland.android.daytours.DayToursActivity;
import is.dorrezo.beiceland.android.daytours.DayToursFragment;

@RunWith(RobolectricTestRunner.class)
public class FeaturedAndFavouritesTest {
    /**
     * A fresh activity is built for each test in start().
     */
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        AppTestSupport.startServer();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * This is looked up on every call, because menu rows and search replace the fragment in
     * R.id.main_fragment.
     */
    private Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    private ListView list() {
        return (ListView) content().getView().findViewById(android.R.id.list);
    }

    /**
     * Builds a new view for the row (no convertView) and clicks the given image; the first test
     * shows this returns null for a row that starts no activity.
     */
    private Intent tap(int row, int image) {
        return AppTestSupport.clickAndGetStarted(activity, list().getAdapter().getView(row, null, list()).findViewById(image));
    }

    private void openMenuRow(int position) {
        ListView menu = (ListView) activity.findViewById(R.id.menu_frame).findViewById(android.R.id.list);
        menu.performItemClick(null, position, position);
        // Idling runs the posted fragment transaction, so content() sees the new fragment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void featuredRowsOpenWhatTheirClickTypeNames() throws Exception {
        // Row 0 is checked last, because tapping it replaces the content with the tour list and
        // list() would then refer to that list.
        waitFor(() -> list().getAdapter().getCount() == 7);
        Intent place = tap(1, R.id.img_featured1);
        assertEquals(DiscoverDetailActivity.class.getName(), place.getComponent().getClassName());
        assertEquals(1001L, place.getLongExtra("id", 0));
        // Row 2 is clicked on its second image, which leads to id 3001.
        assertEquals(3001L, tap(2, R.id.image2).getLongExtra("id", 0));
        Intent event = tap(3, R.id.img_featured1);
        assertEquals(LiveDetailActivity.class.getName(), event.getComponent().getClassName());
        assertEquals(4002L, event.getLongExtra("id", 0));
        Intent tag = tap(4, R.id.image1);
        assertEquals(LiveActivity.class.getName(), tag.getComponent().getClassName());
        assertTrue(tag.getBooleanExtra("eventList", false));
        assertEquals(401L, tag.getLongExtra("tagId", 0));
        Intent tour = tap(5, R.id.img_featured1);
        assertEquals(DayToursActivity.class.getName(), tour.getComponent().getClassName());
        assertEquals("101", tour.getStringExtra("DAYTOURS_TOUR_ID"));
        // Row 0 starts no activity and instead shows the day-tours fragment in place.
        assertNull(tap(0, R.id.img_featured1));
        assertTrue("the tour list", content() instanceof DayToursFragment);
    }

    @Test
    public void favouritesShowTheUsersPlacesAndEventsAndDropOneThatIsNoLongerAFavourite() throws Exception {
        String token = AppTestSupport.serverLogin("fav-user");
        // The favourites are added on the server first, then the token is stored, so the
        // favourites screen loads both.
        AppTestSupport.get("addlocationfav.json?add=true&locationId=2001&token=" + token);
        AppTestSupport.get("addlivefav.json?add=true&locationId=4003&token=" + token);
        activity.getSharedPreferences("BeIceland", Context.MODE_PRIVATE).edit().putString("be_access_token", token).commit();
        openMenuRow(1);
        waitFor(() -> list().getAdapter().getCount() == 2);
        assertTrue(rows(list()).get(0).contains("Fish Market"));
        assertTrue(rows(list()).get(1).contains("Choir in the Church"));

        Intent detail = tap(1, R.id.img_featured1);
        assertEquals(LiveDetailActivity.class.getName(), detail.getComponent().getClassName());
        // This delivers the detail screen's result directly; isFavorite=false removes that row at
        // once, without a reload.
        shadowOf(activity).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("isFavorite", false));
        assertEquals(1, list().getAdapter().getCount());
        Intent place = tap(0, R.id.img_featured1);
        // With isFavorite=true the place row stays.
        shadowOf(activity).receiveResult(place, Activity.RESULT_OK, new Intent().putExtra("isFavorite", true));
        assertEquals("still a favourite", 1, list().getAdapter().getCount());
    }

    @Test
    public void noFavouritesOrNoHitsShowTheirPicture() throws Exception {
        // No token is stored in this test, so the favourites list comes back empty.
        openMenuRow(1);
        final ImageView noPhoto = (ImageView) content().getView().findViewById(R.id.no_photo);
        waitFor(() -> noPhoto.getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.no_favorite, shadowOf(noPhoto.getDrawable()).getCreatedFromResId());

        activity.doSearch("nothing like this");
        shadowOf(Looper.getMainLooper()).idle();
        // The view is looked up again because the search put a different fragment in the
        // container.
        final ImageView noHits = (ImageView) content().getView().findViewById(R.id.no_photo);
        waitFor(() -> noHits.getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.no_search, shadowOf(noHits.getDrawable()).getCreatedFromResId());
    }
}
