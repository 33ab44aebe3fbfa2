package is.dorrezo.android.utils;

/**
 * Country helpers.
 */
public final class CountryUtils {

    /**
     * Only static helpers live here, so instances are blocked.
     */
    private CountryUtils() {
        // do not allow instantiation
    } // ()

} // CountryUtils
