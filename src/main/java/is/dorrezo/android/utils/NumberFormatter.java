package is.dorrezo.android.utils;

/**
 * Static methods related to formatting numbers.
 */
public final class NumberFormatter {

	/**
	 * The private constructor blocks instantiation, since the class holds only static members.
	 */
	private NumberFormatter() {
	}
}
