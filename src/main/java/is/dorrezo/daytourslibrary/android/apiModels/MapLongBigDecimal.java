package is.dorrezo.daytourslibrary.android.apiModels;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Keys are String and values are BigDecimal amounts. get returns null both for a missing key and
 * for a stored null.
 */
public class MapLongBigDecimal extends HashMap<String, BigDecimal> {

}
