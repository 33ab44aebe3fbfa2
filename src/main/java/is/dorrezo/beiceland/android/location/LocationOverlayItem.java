/*
 * Declares an empty class with no fields or methods.
 */
package is.dorrezo.beiceland.android.location;

public class LocationOverlayItem {
}
