package is.dorrezo.android.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Contains static methods related to time zones and date formatting.
 */
public final class ZoneTime {

	private ZoneTime() {
	}

	/**
	 * Get the local time zone of the device this app is running on.
	 *
	 * @return current time zone.
	 */
	public static TimeZone getCurrentTimeZone() {
		// A new GregorianCalendar takes the JVM default zone, so the result follows any later
		// change to that default.
		return new GregorianCalendar().getTimeZone();
	}

	/**
	 * Format a date down to any format you choose.
	 *
	 * @param date     point in time to format
	 * @param pattern  pattern description
	 * @param timeZone represents TimeZone
	 * @param locale   Represents a specific geographical, political, or cultural region
	 * @return formatted date
	 */
	public static String formatDate(Date date, String pattern, TimeZone timeZone, Locale locale) {
		// SimpleDateFormat is not synchronized, so one is built per call and none is shared across
		// threads; a bad pattern throws IllegalArgumentException.
		DateFormat format = new SimpleDateFormat(pattern, locale);
		format.setTimeZone(timeZone);
		return format.format(date);
	}

}
