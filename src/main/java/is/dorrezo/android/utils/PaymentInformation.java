package is.dorrezo.android.utils;

import java.util.Calendar;

/**
 * A set of methods which verify different types of payment details.
 */
public final class PaymentInformation {

	private PaymentInformation() {
	}

	/**
	 * Validate that a cardholder name is valid.
	 * The length of the cardholder name must be larger than 1
	 * should not be empty, null.
	 * @param src cardholder name
	 * @return true if cardholder name has a valid format, false otherwise
	 */
	public static boolean isCardHolderNameValid(String src){
		// src must be non-null because length() is called on it directly; the content is not
		// checked, so "  " passes.
		return src.length() > 1;
	}

	/**
	 * Validate that a expire month is valid.
	 * The expire month number must be an integer range between 1 - 12
	 * should not be empty, null.
	 * @param src expire month
	 * @return true if expire month has a valid format, false otherwise
	 */
	public static boolean isExpireMonthValid(String src){
		if(src.matches("\\d+")){
			// Only digits get this far, and "07" parses as 7.
			return Integer.valueOf(src) > 0 && Integer.valueOf(src) < 13;
		} else {
			return false;
		}
	}

	/**
	 * Validate that a expire year is valid.
	 * The expire year, given with 2 or 4 digits, must be at least the current year
	 * and less than ten years after it,
	 * should not be empty, null.
	 * @param src expire year
	 * @return true if expire year has a valid format, false otherwise
	 */
	public static boolean isExpireYearValid(String src){
		int todayYear = Calendar.getInstance().get(Calendar.YEAR);
		int maxExpireYear = todayYear + 10;
		if(src.matches("\\d{2}")){
			// Two digits are read as 20xx, so "29" becomes 2029; accepted years run from the
			// current year to nine years after it.
			return Integer.valueOf("20" + src) >= todayYear && Integer.valueOf("20" + src) < maxExpireYear;
		} else if(src.matches("\\d{4}")) {
			return Integer.valueOf(src) >= todayYear && Integer.valueOf(src) < maxExpireYear;
		} else {
			return false;
		}
	}

	/**
	 * Validate that a CVC number is valid.
	 * The length of the CVC number must be larger than 2 and smaller than 5
	 * should not be empty, null.
	 * @param src CVC number
	 * @return true if CVC number has a valid format, false otherwise
	 */
	public static boolean isCVCNumberValid(String src){
		// Only the length is checked, so any 3 or 4 characters pass.
		return src.length() > 2 && src.length() < 5;
	}
}
