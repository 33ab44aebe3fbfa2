/*
 * Holds nothing; the constructor ignores its drawable argument entirely.
 */
package is.dorrezo.beiceland.android.location;

import android.graphics.drawable.Drawable;

public class LocationOverlay {

    public LocationOverlay(Drawable marker) {
    }
}
