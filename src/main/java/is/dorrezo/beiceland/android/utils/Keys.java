/*
 * Collects fixed string keys in one place so code writing a value and code reading it use the same
 * name. Each is a public static final String, and the values mix camelCase and upper-case styles,
 * so refer to them by constant rather than retyping the text.
 */
package is.dorrezo.beiceland.android.utils;

public class Keys {

    public final static String KEY_NAME = "name";
    public final static String KEY_IMGPATH = "imgPath";
    public final static String KEY_OPERATOR = "operator";
    public final static String KEY_TOUR = "tour";
    public final static String KEY_TOUR_ID = "tourId";
    public final static String FACEBOOK_LOGIN = "facebookLogin";
    public final static String FLYBUS_PURCHASE = "flybuspurchase";
    public final static String FLYBUS_EMAIL = "flybusemail";
    public final static String FLYBUS_PURCHASE_CODE = "flybuspurchasecode";
    public final static String DAYTOURS_TOUR = "DAYTOURS_TOUR";
    public final static String DAYTOURS_TOUR_ID = "DAYTOURS_TOUR_ID";
    public final static String DAYTOURS_TOUR_PAYMENT_INFO = "DAYTOURS_TOUR_PAYMENT_INFO";
    public final static String STARTED_FROM_PURCHASE = "startedFromPurchase";
    public final static String VOUCHER_ID = "voucherId";
}
