/*
 * Holds the fixed configuration that Utils chooses from: API base URLs, base URLs for terms and
 * conditions, and analytics tracker ids. Utils selects among them by switching on the Vendor and
 * BuildVariant enums declared here. The file also defines the date pattern used for API date
 * strings.
 */
package is.dorrezo.daytourslibrary.android.utils;

public class Constants {
    public static final String PROD_ENDPOINT = "https://app.daytours.example/tours/json/v2/";
    public static final String PROD_ENDPOINT_WOW = "https://partner.daytours.example/tours/json/v2/";
    public static final String DEV_ENDPOINT = "https://dev.daytours.example/tours/json/v2/";
    public static final String STAGE_ENDPOINT = "https://staging.daytours.example/tours/json/v2/";
    /**
     * These two fields are not final, unlike the endpoints above, so code can reassign them at
     * runtime. Utils.getTermsAndConditionsEndpoint reads whatever value they hold when it is
     * called.
     */
    public static String TERMS_AND_CONDITIONS_WOW = "https://storage.googleapis.com/";
    public static String TERMS_AND_CONDITIONS_BEICELAND = "https://daytours.example/";

    public static final String API_DATE_FORMAT = "yyyy-MM-dd";

    public static final String ANALYTICS_WOW_DEV = "UA-00000000-1";
    public static final String ANALYTICS_WOW_STAGE = "UA-00000000-1";
    public static final String ANALYTICS_WOW_PROD = "UA-00000001-1";

    public static final String ANALYTICS_BEICELAND_STAGE = "UA-00000000-2";
    public static final String ANALYTICS_BEICELAND_DEV = "UA-00000000-2";
    public static final String ANALYTICS_BEICELAND_PROD = "UA-00000001-2";


    public enum Vendor{
        BEICELAND,
        WOW
    }

    public enum BuildVariant{
        DEV,
        STAGE,
        PROD
    }

}
