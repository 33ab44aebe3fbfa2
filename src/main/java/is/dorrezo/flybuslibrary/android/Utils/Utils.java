/*
 * Chooses configuration by Build and Affiliation and reports finished purchases to Google
 * Analytics. logPurchase builds a transaction hit from a purchase result. It sends the hit through
 * a tracker made from Client's shared GoogleAnalytics instance, with the id chosen by
 * getTrackerId. getEndpoint supplies the base URL that Client passes to AppConf.getValue when it
 * builds Retrofit.
 */
package is.dorrezo.flybuslibrary.android.Utils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import is.dorrezo.flybuslibrary.android.api.Client;

import java.util.Map;

import dorrezo.jamie.common.json.JsonPurchaseResult;

public class Utils {

    /**
     * Sends one transaction per call: the booking number becomes the transaction id and the price
     * becomes the revenue, with tax and shipping set to zero and the currency fixed to USD.
     * Client.getAnalytics builds the instance from Client.mContext if none exists, so that context
     * has to be set first.
     */
    public static void logPurchase(JsonPurchaseResult results, Constants.Affiliation vendor, Constants.Build build){

        // A new tracker is created on every call rather than kept.
        Tracker t = Client.getAnalytics().newTracker(Utils.getTrackerId(build, vendor));

        // The affiliation label is the vendor name plus a fixed suffix; for example, WOW gives
        // "WOW Flybus (Android)".
        Map<String, String> purchase = new HitBuilders.TransactionBuilder()
            .setTransactionId(results.bookingNumber)
            .setAffiliation(vendor.name() + " Flybus (Android)")
            .setRevenue(results.price)
            .setTax(0)
            .setShipping(0)
            .setCurrencyCode("USD")
            .build();

        t.send(purchase);
    }

    /**
     * Each build maps to its own pair of ids, and WOW is tested first, so any other vendor gets
     * the BEICELAND id; for example, STAGE with BEICELAND returns ANALYTICS_BEICELAND_STAGE. The
     * default branch repeats DEV, so trackerId is definitely assigned on every path.
     */
    private static String getTrackerId(Constants.Build build, Constants.Affiliation vendor){
        String trackerId;

        switch (build){
            case PROD:
                if(vendor.equals(Constants.Affiliation.WOW)){
                    trackerId = Constants.ANALYTICS_WOW_PROD;
                }else{
                    trackerId = Constants.ANALYTICS_BEICELAND_PROD;
                }
                break;
            case STAGE:
                if(vendor.equals(Constants.Affiliation.WOW)){
                    trackerId = Constants.ANALYTICS_WOW_STAGE;
                }else{
                    trackerId = Constants.ANALYTICS_BEICELAND_STAGE;
                }
                break;
            case DEV:
                if(vendor.equals(Constants.Affiliation.WOW)) {
                    trackerId = Constants.ANALYTICS_WOW_DEV;
                }else{
                    trackerId = Constants.ANALYTICS_BEICELAND_DEV;
                }
                break;
            //default to dev
            default:
                if(vendor.equals(Constants.Affiliation.WOW)){
                    trackerId = Constants.ANALYTICS_WOW_DEV;
                }else{
                    trackerId = Constants.ANALYTICS_BEICELAND_DEV;
                }
        }
        return trackerId;
    }

    /**
     * Only PROD tells the vendors apart: PROD with WOW returns PROD_ENDPOINT_WOW and any other
     * vendor gets PROD_ENDPOINT. STAGE and DEV each use one URL for both vendors. Vendors are
     * compared by name here rather than with equals, which gives the same result for enum
     * constants.
     */
    public static String getEndpoint(Constants.Build build, Constants.Affiliation vendor){
        String endpoint;

        switch (build){
            case PROD:
                if(vendor.name().equals(Constants.Affiliation.WOW.name())) {
                    endpoint = Constants.PROD_ENDPOINT_WOW;
                }else{
                    endpoint = Constants.PROD_ENDPOINT;
                }
                break;
            case STAGE:
                endpoint = Constants.STAGE_ENDPOINT;
                break;
            case DEV:
                endpoint = Constants.DEV_ENDPOINT;
                break;
            //default to dev
            default:
                endpoint = Constants.DEV_ENDPOINT;
        }
        return endpoint;
    }
}
