/*
 * Checks under Robolectric that Dispatcher runs work on the main thread at once or after a delay,
 * or on a background thread, and that ZoneTime formats a date in a given zone and reports the
 * default zone.
 */
package is.dorrezo.android.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {
    @Test
    public void runsOnTheMainThreadNowOrLater() {
        final StringBuilder ran = new StringBuilder();
        // Pausing the main looper holds posted work in its queue, so the test decides when each
        // runnable runs.
        shadowOf(Looper.getMainLooper()).pause();
        Dispatcher.runOnMainThread(new Runnable() { public void run() { ran.append("now "); } });
        Dispatcher.runDelayedOnMainThread(new Runnable() { public void run() { ran.append("later"); } }, 500);
        // idle runs only what is due now, so the runnable posted with a 500 ms delay must still be
        // waiting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("now ", ran.toString());
        // Moving the clock on by 500 ms makes the delayed runnable due, and it runs after the
        // first one.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertEquals("now later", ran.toString());
    }

    @Test
    public void runsInTheBackground() throws Exception {
        // The latch lets the test wait up to five seconds for the background runnable, and the
        // reference records which thread ran it.
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<Thread> thread = new AtomicReference<>();
        Dispatcher.runOnBackground(new Runnable() {
            public void run() { thread.set(Thread.currentThread()); done.countDown(); }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Any thread but the main looper's passes, so the check holds whichever background thread
        // the dispatcher uses.
        assertNotSame(Looper.getMainLooper().getThread(), thread.get());
    }

    @Test
    public void formatsADateInAZone() {
        Date date = new Date(0);
        assertEquals("01.01.1970 00:00", ZoneTime.formatDate(date, "dd.MM.yyyy HH:mm", TimeZone.getTimeZone("UTC"), Locale.US));
        // Time 0 is midnight UTC on 1 January 1970; New York is five hours behind in winter, which
        // gives 19:00 on the day before.
        assertEquals("31.12.1969 19:00", ZoneTime.formatDate(date, "dd.MM.yyyy HH:mm", TimeZone.getTimeZone("America/New_York"), Locale.US));
        assertEquals(TimeZone.getDefault().getID(), ZoneTime.getCurrentTimeZone().getID());
    }
}
