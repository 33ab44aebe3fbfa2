/*
 * Tests for Utils. openUrl is called against the local server with a Bundle of parameters and must
 * throw an IOException naming the 404 status on a missing path. parseFbMe is fed full and partial
 * Graph profiles. The Facebook token read from the application context must be empty until one is
 * set.
 */
package is.dorrezo.beiceland.android.utils;

import static org.junit.Assert.*;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import is.dorrezo.beiceland.android.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void openUrlSendsTheBundleAsAQueryWithListsAndThrowsOnErrors() throws Exception {
        AppTestSupport.startServer();
        Bundle params = new Bundle();
        params.putString("categoryId", "1");
        // A null value and a list of longs are put into the Bundle beside a plain string, and the
        // request must still succeed with all of them in it.
        params.putString("elementId", null);
        params.putSerializable("countryParts", new ArrayList<>(Arrays.asList(4L, 5L)));
        String body = Utils.openUrl("http://127.0.0.1:18080/map.json", "GET", params, RuntimeEnvironment.getApplication());
        JSONArray items = new JSONObject(body).getJSONArray("items");
        // The category 1 filter with country parts 4 and 5 must give exactly two items.
        assertEquals("the two sleep places in the South and North regions", 2, items.length());
        try {
            Utils.openUrl("http://127.0.0.1:18080/nothing.json", "GET", new Bundle(), RuntimeEnvironment.getApplication());
            fail();
        } catch (IOException expected) {
            // A missing path raises an IOException whose message contains the 404 status, instead
            // of returning the error body.
            assertTrue(expected.getMessage().contains("404"));
        }
    }

    @Test
    public void readsTheFacebookProfile() {
        FbInfo info = Utils.parseFbMe("{\"id\":\"7\",\"name\":\"Anna\",\"email\":\"anna@example.com\",\"birthday\":\"01/31/1990\","
                + "\"location\":{\"name\":\"Reykjavik, Iceland\"}}");
        assertEquals("7", info.getFbId());
        // A birthday given as month/day/year, 01/31/1990, is turned into day.month.year,
        // 31.01.1990.
        assertEquals("31.01.1990", info.getBirthDate());
        assertEquals("Reykjavik, Iceland", info.getCountry());
        FbInfo partial = Utils.parseFbMe("{\"id\":\"7\",\"name\":\"Anna\"}");
        assertEquals("Anna", partial.getName());
        // In a profile with only an id and a name, the name is still read and the country comes
        // back null.
        assertNull("reading stops at the first missing key", partial.getCountry());
    }

    @Test
    public void theFacebookTokenIsEmptyUntilSet() {
        assertEquals("", Utils.getFacebookToken(RuntimeEnvironment.getApplication()));
        Utils.setFacebookToken(RuntimeEnvironment.getApplication(), "abc");
        assertEquals("abc", Utils.getFacebookToken(RuntimeEnvironment.getApplication()));
    }
}
