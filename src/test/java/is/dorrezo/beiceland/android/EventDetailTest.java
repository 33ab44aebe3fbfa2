/*
 * Robolectric test that drives the event detail screen against a local test server, for one event
 * (id 4002) and a logged-in user. The login token is saved in the app's preferences and a Facebook
 * token is set before the activity is built. Once its list loads, the test checks the event row's
 * fields and that a nearby event follows. It then taps each action (map, calendar, description,
 * website, nearby event, favourite) and checks the intent that is started or the state that
 * changes. Last, it checks that pressing back reports the favourite in the activity result.
 */
package is.dorrezo.beiceland.android;

import static is.dorrezo.beiceland.android.AppTestSupport.clickAndGetStarted;
import static is.dorrezo.beiceland.android.AppTestSupport.rows;
import static is.dorrezo.beiceland.android.AppTestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import is.dorrezo.beiceland.android.live.LiveDescriptionActivity;

@RunWith(RobolectricTestRunner.class)
public class EventDetailTest {
    @Test
    public void anEventShowsWhatWhenWhereAndItsActions() throws Exception {
        AppTestSupport.startServer();
        String token = AppTestSupport.serverLogin("event-user");
        // The token is written before the activity is built, so it is already in place when the
        // activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("BeIceland", Context.MODE_PRIVATE).edit().putString("be_access_token", token).commit();
        is.dorrezo.beiceland.android.utils.Utils.setFacebookToken(RuntimeEnvironment.getApplication(), "local-facebook-token-1000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class).putExtra("id", 4002L);
        LiveDetailActivity detail = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
        final ListView list = (ListView) detail.findViewById(R.id.list);
        // Row 0 holds the event itself, and the rows after it are other events; 4 rows in total
        // means loading has finished.
        waitFor(() -> list.getAdapter().getCount() == 4);
        View event = list.getAdapter().getView(0, null, list);
        assertEquals("Family, Art", ((TextView) event.findViewById(R.id.txt_what)).getText().toString());
        assertEquals("City Hall, Reykjavik", ((TextView) event.findViewById(R.id.txt_where)).getText().toString());
        assertTrue(((TextView) event.findViewById(R.id.txt_when)).getText().length() > 0);
        // Either name is accepted, so the test does not depend on the order of the nearby events.
        assertTrue("a nearby event", rows(list).get(1).contains("Harpa Jazz Night") || rows(list).get(1).contains("Gallery Opening"));

        assertEquals(MapFullscreenActivity.class.getName(), clickAndGetStarted(detail, event.findViewById(R.id.img_map)).getComponent().getClassName());
        Intent calendar = clickAndGetStarted(detail, event.findViewById(R.id.box_calendar));
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals("Winter Lights Festival", calendar.getStringExtra(CalendarContract.Events.TITLE));
        assertTrue(calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0) > calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        Intent description = clickAndGetStarted(detail, event.findViewById(R.id.box_description));
        assertEquals(LiveDescriptionActivity.class.getName(), description.getComponent().getClassName());
        assertEquals("Light art across the city.", description.getStringExtra("description"));
        // The website click starts nothing by itself; it shows a dialog, and only that dialog's
        // positive button starts the browser intent.
        event.findViewById(R.id.box_website).performClick();
        Intent web = clickAndGetStarted(detail, ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("http://winterlights.example", web.getDataString());

        // Row 1's view is passed as the convertView for row 2, so the click handler must take row
        // 2's item rather than keep the one the view was first built for.
        View recycled = list.getAdapter().getView(1, null, list);
        Intent nearby = clickAndGetStarted(detail, list.getAdapter().getView(2, recycled, list).findViewById(R.id.img_featured1));
        assertEquals("a recycled row opens its own event", ((is.dorrezo.beiceland.android.live.LiveDetail) list.getAdapter().getItem(2)).getId(),
                (Long) nearby.getLongExtra("id", 0));
        assertEquals(1, nearby.getIntExtra("limit", 0));

        final ImageView favorite = (ImageView) detail.findViewById(R.id.btn_favorites);
        favorite.performClick();
        // The icon changes once the server call returns, so the test polls and then reads the
        // server's favourites with the same token to confirm the event was saved.
        waitFor(() -> shadowOf(favorite.getDrawable()).getCreatedFromResId() == R.drawable.btnset_favorite_on);
        assertTrue(AppTestSupport.get("favorites.json?token=" + token).contains("Winter Lights Festival"));
        detail.onBackPressed();
        // Back must put isFavorite=true in the result intent.
        assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra("isFavorite", false));
    }
}
