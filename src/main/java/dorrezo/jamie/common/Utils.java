package dorrezo.jamie.common;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Formats shared by the JSON converters.
 */
public class Utils {
    /** A time of day, as "HH:mm". */
    public static final DateFormat hour = new SimpleDateFormat("HH:mm", Locale.US);
    /** A date and time, as "yyyy-MM-dd HH:mm". */
    public static final DateFormat dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    public static String formatHour(int hour, int minute) {
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }

    /** Rounds half up to the given number of decimal places. */
    public static double round(double value, int places) {
        return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }
}
