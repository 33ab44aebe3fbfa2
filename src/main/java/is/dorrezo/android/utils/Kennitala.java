package is.dorrezo.android.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A set of methods which verify kennitala validity.
 */
public final class Kennitala {

	private Kennitala() {
	}

	/**
	 * Validate that a kennitala is valid.
	 * Kennitala must be 10 digits and digit 9 must match the weighted checksum of the first 8 digits.
	 *
	 * @param src input kennitala
	 * @return true if kennitala has a valid format, false otherwise
	 */
	public static boolean isValid(String src) {

		if (src == null) {
			return false;
		}

		// Any non-digit is dropped, so "120170-2369", "120170 2369" and "1201702369" all reduce to
		// the same ten digits.
		String clean = StringUtils.stripNonDigits(src);
		if (clean.length() != 10) {
			return false;
		}

		int firstDigit = Character.digit(clean.charAt(0), 10);
		int secondDigit = Character.digit(clean.charAt(1), 10);

		int thirdDigit = Character.digit(clean.charAt(2), 10);
		int fourthDigit = Character.digit(clean.charAt(3), 10);

		int fifthDigit = Character.digit(clean.charAt(4), 10);
		int sixthDigit = Character.digit(clean.charAt(5), 10);

		int seventhDigit = Character.digit(clean.charAt(6), 10);

		//Check if seventhDigit >= 2 || firstDigit >= 4
		if (seventhDigit < 2 && firstDigit < 4) {
			return false;
		}

		int eighthDigit = Character.digit(clean.charAt(7), 10);

		int total = 0;
		total += firstDigit * 3;
		total += secondDigit * 2;

		total += thirdDigit * 7;
		total += fourthDigit * 6;

		total += fifthDigit * 5;
		total += sixthDigit * 4;

		total += seventhDigit * 3;
		total += eighthDigit * 2;
		// Example: the first eight digits 12017023 give 3+4+0+6+35+0+6+6 = 60, and 60 % 11 = 5, so
		// index 8 must be 6.
		int number = (11 - (total % 11)) % 11;
		// The check digit is index 8; index 9 takes no part in the weighted sum.
		int checkDigit = Character.digit(clean.charAt(8), 10);
		return (checkDigit == number);
	}

	/**
	 * Strip a valid kennitala of all special characters, such as white spaces and '-'.
	 *
	 * @param src input kennitala
	 * @return kennitala stripped of all non digit characters or null if src is not a valid kennitala
	 */
	public static String strip(String src) {
		if (!isValid(src)) {
			return null;
		}
		return StringUtils.stripNonDigits(src);
	}

	/**
	 * Format kennitala into nicely printable format.
	 * Inserts '-' between date of birth and id number.
	 *
	 * @param src input kennitala
	 * @return formatted kennitala or null if src is not a valid kennitala
	 */
	public static String format(String src) {
		String result = null;
		if (isValid(src)) {
			String clean = StringUtils.stripNonDigits(src);
			result = clean.substring(0, 6) + "-" + clean.substring(6);
		}
		return result;
	}

	/**
	 * Find out if a kennitala belongs to an entity or a person.
	 *
	 * @param src input kennitala
	 * @return true if kennitala belongs to a company, false otherwise
	 */
	public static boolean isCompany(String src) {
		if (isValid(src)) {
			String clean = StringUtils.stripNonDigits(src);
			// A first digit of 4 or more marks a company; digit characters sort in numeric order,
			// so comparing chars works.
			return clean.charAt(0) >= '4';
		}
		return false;
	}

	/**
	 * Get age of kennitala owner measured in years.
	 *
	 * @param src input kennitala
	 * @return age of owner or -1 if src is not a valid kennitala
	 */
	public static int getAge(String src) {
		if (!isValid(src)) {
			return -1;
		}

		String clean = StringUtils.stripNonDigits(src);
		int firstDigit = Character.digit(clean.charAt(0), 10);
		if (firstDigit >= 4) {
			// Companies carry 4 added to the day's tens digit, so 41 becomes day 01.
			firstDigit -= 4;
		}
		int secondDigit = Character.digit(clean.charAt(1), 10);
		int thirdDigit = Character.digit(clean.charAt(2), 10);
		int fourthDigit = Character.digit(clean.charAt(3), 10);
		int fifthDigit = Character.digit(clean.charAt(4), 10);
		int sixthDigit = Character.digit(clean.charAt(5), 10);
		int centuryDigit = Character.digit(clean.charAt(9), 10);

		if (centuryDigit == 0) {
			// A last digit of 0 maps to 10 to give the 2000s, while 9 gives the 1900s.
			centuryDigit = 10;
		}

		int day = ((firstDigit * 10) + secondDigit);
		int month = ((thirdDigit * 10) + fourthDigit) - 1;
		// Example: digits 70 with a last digit of 9 give 1000 + 900 + 70 = 1970.
		int year = 1000 + (centuryDigit * 100) +
			((fifthDigit * 10) + sixthDigit);

		// The birth year, month offset and day offset are subtracted from now, and the YEAR field
		// that is left is returned as the age: on the birthday itself that lands on January 1st.
		// Under a year old it lands in year 0, which the calendar keeps as 1 BC.
		GregorianCalendar today = new GregorianCalendar();
		today.add(Calendar.YEAR, -year);
		today.add(Calendar.MONTH, -month);
		today.add(Calendar.DATE, -(day - 1));

		return today.get(Calendar.ERA) == GregorianCalendar.BC ? 0 : today.get(Calendar.YEAR);
	}
}
