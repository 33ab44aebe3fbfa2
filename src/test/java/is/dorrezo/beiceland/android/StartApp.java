/*
 * Starts the local server, builds MainActivity, and waits until the featured list has rows. It
 * then prints the menu and featured rows to standard output. Finally it draws the whole window
 * into a 1080 by 1920 bitmap and writes it as a PNG under target.
 */
package is.dorrezo.beiceland.android;

import static is.dorrezo.beiceland.android.AppTestSupport.rows;
import static is.dorrezo.beiceland.android.AppTestSupport.waitFor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start under Robolectric (the Android host here): the local server from stubs/,
 * then MainActivity. Prints what the first screen shows and saves a screenshot of it.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppTestSupport.startServer();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The featured rows sit in the android.R.id.list inside the main fragment, and the menu
        // rows sit in the same id inside the menu frame.
        final ListView featured = (ListView) activity.findViewById(R.id.main_fragment).findViewById(android.R.id.list);
        waitFor(() -> featured.getAdapter() != null && featured.getAdapter().getCount() > 0);
        ListView menu = (ListView) activity.findViewById(R.id.menu_frame).findViewById(android.R.id.list);
        System.out.println("Menu:");
        for (String row : rows(menu)) System.out.println("  " + row);
        System.out.println("Featured:");
        for (String row : rows(featured)) System.out.println("  " + row);

        View screen = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 1080 by 1920 so that it draws at the
        // bitmap's size; without this it may have no size to draw into.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screenshot-main.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
