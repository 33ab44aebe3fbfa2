/*
 * Checks under Robolectric how DeviceIds picks or generates a device id and keeps it in the
 * "DorrezoId" preferences, how it stores and removes an app token, and what DeviceInfo reports
 * about the system under the test runtime.
 */
package dorrezo.android.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void keepsTheDeviceIdVersionAndAppToken() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0000000000000000");
        assertNull("the emulator's id counts as none", DeviceIds.getAndroidID(app));
        // With no usable ANDROID_ID, getOpenUDID has to make its own id, expected as one to
        // sixteen lowercase hex digits.
        String id = DeviceIds.getOpenUDID(app);
        assertTrue(id.matches("[0-9a-f]{1,16}"));
        assertEquals("a generated id is stored", id, app.getSharedPreferences("DorrezoId", Context.MODE_PRIVATE).getString("openudid", null));
        // A second call must return the stored id rather than generate a new one.
        assertEquals(id, DeviceIds.getOpenUDID(app));
        assertEquals("1.0", DeviceIds.getVersion(app));

        assertNull(DeviceIds.getToken(app));
        DeviceIds.storeToken(app, "t1");
        assertEquals("t1", DeviceIds.getToken(app));
        // Removal is checked in the preferences file itself, so a getToken that merely hid the
        // "apptoken" key would not pass.
        DeviceIds.removeToken(app);
        assertNull(app.getSharedPreferences("DorrezoId", Context.MODE_PRIVATE).getString("apptoken", null));
    }

    @Test
    public void tellsTheDevicesFacts() {
        assertEquals("Android OS", DeviceInfo.getSystemName());
        // The expected level is the one Robolectric's runtime reports for this test, so it moves
        // with the SDK the test runs under.
        assertEquals(35, DeviceInfo.getAPILevel());
        assertEquals(0, DeviceInfo.getDeviceType(app));
        assertNull("no wifi permission, no address", DeviceInfo.getMacAddressSha1(app));
        // Granting ACCESS_WIFI_STATE lets the same call read the address, so it now returns a hash
        // instead of null.
        shadowOf(app).grantPermissions("android.permission.ACCESS_WIFI_STATE");
        assertEquals(MAC_SHA1, DeviceInfo.getMacAddressSha1(app));
    }

    /** SHA-1 of the address Android reports to apps, "02:00:00:00:00:00". */
    private static final String MAC_SHA1 = "c1976429369bfe063ed8b3409db7c7e7d87196d9";
}
