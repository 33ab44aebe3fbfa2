/*
 * Empty holder class with no fields or methods.
 */
package is.dorrezo.beiceland.android.utils;

public class Constants {

}
