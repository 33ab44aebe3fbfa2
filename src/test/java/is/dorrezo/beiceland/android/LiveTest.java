/*
 * Checks the events list under Robolectric against the stub server. start opens the events
 * fragment from the main screen, and the tests read its pinned-header list as it loads. Pages
 * arrive as the list scrolls, a result from the filter screen reloads the list, and a tag's events
 * open in their own screen with a back button. Screens a click starts are built from the recorded
 * intent, and results are handed back by hand.
 */
package is.dorrezo.beiceland.android;

import static is.dorrezo.beiceland.android.AppTestSupport.rows;
import static is.dorrezo.beiceland.android.AppTestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import is.dorrezo.beiceland.android.utils.PinnedHeaderListView;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        AppTestSupport.startServer();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Menu position 7 is the row the main-screen test maps to the events fragment; idling the
        // looper runs the fragment transaction.
        activity.onClickMenuItem(4L, 7);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PinnedHeaderListView list() {
        return (PinnedHeaderListView) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment).getView().findViewById(android.R.id.list);
    }

    /**
     * The first page holds ten events in more than one date section, with section 0 at position 0,
     * and configuring the header for position 0 pins the first date. Calling the adapter's
     * onScroll with ten of ten rows visible must fetch the next page, which brings the count to
     * twelve.
     */
    @Test
    public void eventsComeInDateSectionsPageByPageAndATapOpensOne() throws Exception {
        waitFor(() -> list().getAdapter() != null && list().getAdapter().getCount() == 10);
        SectionIndexer sections = (SectionIndexer) list().getAdapter();
        assertTrue(sections.getSections().length > 1);
        assertEquals(0, sections.getPositionForSection(0));
        list().configureHeaderView(0);
        assertTrue("the first date is pinned at the top", list().isHeaderVisible());
        assertTrue(rows(list()).get(0).contains("Winter Lights Festival"));

        ((AbsListView.OnScrollListener) list().getAdapter()).onScroll(list(), 0, 10, 10);
        waitFor(() -> list().getAdapter().getCount() == 12);
        assertTrue(rows(list()).get(11).contains("Highland Star Night"));

        // Clicking row 2's featured image starts the detail screen with that event's id in the id
        // extra.
        list().getAdapter().getView(2, null, list()).findViewById(R.id.img_featured1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4003L, detail.getLongExtra("id", 0));
    }

    @Test
    public void theFilterReloadsTheList() throws Exception {
        waitFor(() -> list().getAdapter() != null && list().getAdapter().getCount() == 10);
        ((View) list().getParent()).findViewById(R.id.btn_filter).performClick();
        Intent toFilter = shadowOf(activity).getNextStartedActivity();
        assertEquals(4L, toFilter.getLongExtra("categoryId", 0));

        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, toFilter).setup().get();
        ViewGroup items = (ViewGroup) filter.findViewById(R.id.layout_filter);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() == null && itemNamed(items, "All categories") != null);
        Thread.sleep(1500); // the filter choices load in the background
        shadowOf(Looper.getMainLooper()).idle();
        itemNamed(items, "All categories").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choice 2 in the dialog's list must change the item's label to Festival.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(itemNamed(items, "Festival"));
        ((ToggleButton) filter.findViewById(R.id.btn_filter_capital)).setChecked(true);
        filter.findViewById(R.id.btn_done).performClick();
        assertTrue(filter.isFinishing());

        shadowOf(activity).receiveResult(toFilter, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        waitFor(() -> list().getAdapter().getCount() == 3);
        assertTrue(rows(list()).get(0).contains("Winter Lights Festival"));
        assertTrue(rows(list()).get(2).contains("Food Festival"));
    }

    /**
     * Returns the first child whose filter text equals name exactly. Children without that text
     * view are skipped, and null means none matched.
     */
    private static View itemNamed(ViewGroup items, String name) {
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView text = (TextView) items.getChildAt(i).findViewById(R.id.txt_filter_item);
            if (text != null && text.getText().toString().equals(name)) return items.getChildAt(i);
        }
        return null;
    }

    @Test
    public void aTagsEventsShowWithABackButton() throws Exception {
        Intent intent = new Intent(activity, LiveActivity.class).putExtra("eventList", true).putExtra("tagId", 403L);
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        final ListView list = (ListView) live.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals(View.VISIBLE, live.findViewById(R.id.btn_back).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.btn_menu).getVisibility());
        live.findViewById(R.id.btn_back).performClick();
        assertTrue(live.isFinishing());
    }
}
