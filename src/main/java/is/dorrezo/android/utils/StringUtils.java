package is.dorrezo.android.utils;

/**
 * Helper methods for working with strings.
 */
public final class StringUtils {

	private StringUtils() {
	}

	/**
	 * Strip a string of all non digit (0-9) characters from valid icelandic kennitala which for example
	 * has a white spaces and '-'.
	 *
	 * @param src input kennitala
	 * @return kennitala stripped of all non digit characters or null if src is null
	 */
	public static String stripNonDigits(String src) {
		if (src == null) {
			return null;
		}

		String input = src.trim();
		if (input.isEmpty()) {
			// Blank input yields an empty string, not null.
			return input;
		}

		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			// Character.isDigit also accepts non-ASCII digits, such as Arabic-Indic ones, and
			// those are kept.
			if (Character.isDigit(c)) {
				builder.append(c);
			}
		}
		return builder.toString();
	}

	/**
	 * The SHA-1 digest of a string's UTF-8 bytes, as 40 lower-case hex digits.
	 *
	 * @return the hex digest, or null if src is null
	 */
	public static String sha1(String src) {
		if (src == null) {
			return null;
		}
		try {
			byte[] digest = java.security.MessageDigest.getInstance("SHA-1").digest(src.getBytes("UTF-8"));
			StringBuilder builder = new StringBuilder();
			for (byte b : digest) {
				builder.append(String.format("%02x", b & 0xff));
			}
			return builder.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
