package is.dorrezo.daytourslibrary.android.apiModels;

import java.util.HashMap;

/**
 * Keys are String and values are Long. get returns null both for a missing key and for a stored
 * null.
 */
public class MapLongBigDecimal extends HashMap<String, Long> {

}
