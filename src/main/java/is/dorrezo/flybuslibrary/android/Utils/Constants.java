/*
 * Holds the fixed values the library picks from by build type and vendor: analytics tracking ids,
 * product and location ids, API base endpoints and shared-preferences names. Utils selects a
 * tracking id and an endpoint from a Build and Affiliation pair, and Validation compares pickup
 * and dropoff ids against KEF_ID.
 */
package is.dorrezo.flybuslibrary.android.Utils;

public class Constants {

    /**
     * Deployment target; Utils and Client use it to choose the endpoint, the tracking id and the
     * HTTP logging level.
     */
    public enum Build {
        PROD,
        STAGE,
        DEV
    }

    /**
     * Vendor the library runs for; only WOW gets its own production endpoint, while any other
     * vendor uses the shared ones.
     */
    public enum Affiliation {
        WOW,
        BEICELAND
    }

    /**
     * One tracking id for each build and vendor pair; Utils.getTrackerId chooses among these six.
     */
    public static final String ANALYTICS_BEICELAND_PROD = "YOUR_PROD_TRACKING_ID";
    public static final String ANALYTICS_BEICELAND_STAGE = "YOUR_DEV_TRACKING_ID";
    public static final String ANALYTICS_BEICELAND_DEV = "YOUR_DEV_TRACKING_ID";

    public static final String ANALYTICS_WOW_PROD = "YOUR_PROD_TRACKING_ID";
    public static final String ANALYTICS_WOW_STAGE = "YOUR_DEV_TRACKING_ID";
    public static final String ANALYTICS_WOW_DEV = "YOUR_DEV_TRACKING_ID";

    public static final String PRODUCT_ID_FLYBUS = "bb70175a-982e-47f0-b381-3d0386ec78d6";
    public static final String PRODUCT_ID_FLYBUS_PLUS = "67ada646-83b6-4932-8686-68be830bb850";

    /**
     * Location id that Validation treats as one end of every leg.
     */
    public static final String KEF_ID = "7a3cde69-3dd7-e111-9521-00505685224a";
    public static final String BSI_ID = "7b8d7376-ee60-e311-bd03-005056878151";

    /**
     * Base URLs handed to Retrofit; each ends with a slash so that the relative paths in
     * ClientInterface resolve beneath it.
     */
    public static final String DEV_ENDPOINT = "https://api-dev.tours-vendor.example/tours/json/v2/flybus/";
    public static final String STAGE_ENDPOINT = "https://app-staging.tours-vendor.example/tours/json/v2/flybus/";
    public static final String PROD_ENDPOINT = "https://app.tours-vendor.example/tours/json/v2/flybus/";
    public static final String PROD_ENDPOINT_WOW = "https://daytours-api.airline-partner.example/tours/json/v2/flybus/";

    public static final String SHARED_PREFERENCES_FLYBUS_LIB = "SHARED_PREFERENCES_FLYBUS_LIB";
    public static final String SHARED_PREFERENCES_KEY_TOKEN = "SHARED_PREFERENCES_KEY_TOKEN";
}
