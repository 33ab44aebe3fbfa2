package is.dorrezo.android.utils;

/**
 * Methods related to phone numbers.
 */
public final class PhoneUtils {

    /**
     * The private constructor blocks instantiation, since the class holds only static members.
     */
    private PhoneUtils() {
    }

}
