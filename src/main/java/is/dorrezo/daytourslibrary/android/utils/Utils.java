/*
 * Static helpers that pick per-vendor and per-build configuration from Constants, report a
 * completed purchase to Google Analytics, and select the large derived photo URL used by the
 * converters. getEndpoint and getTrackerId switch first on the build variant and then on the
 * vendor. logPurchase builds its tracker from getTrackerId, so the vendor and variant passed in
 * decide which tracker id receives the hit. The class keeps no state between calls.
 */
package is.dorrezo.daytourslibrary.android.utils;

import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;

import is.dorrezo.daytourslibrary.android.api.BokunAPIClient;
import is.dorrezo.daytourslibrary.android.apiModels.DerivedPhotoDto;
import is.dorrezo.daytourslibrary.android.models.ParcelableBookingPaymentInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Utils {

    /**
     * Sends one ecommerce transaction hit holding a single product that stands for the whole
     * booking. The data must carry a booking and a confirmation code, because both are
     * dereferenced without checks.
     */
    public static void logPurchase(Context context, ParcelableBookingPaymentInfo data, double total, final Constants.Vendor vendorName, Constants.BuildVariant buildVariant){
        //Track purchase in Google Analytics
        Tracker tracker = BokunAPIClient.getAnalytics(context).newTracker(getTrackerId(buildVariant, vendorName));

        // The confirmation code serves as both the product id and the transaction id, which ties
        // the two together in the report.
        Product p = new Product();
        p.setName(data.getBooking().getTitle());
        p.setId(data.getConfirmationCode());
        // The vendor's enum name builds both the category and the affiliation; WOW, for example,
        // gives "WOW Day Tours".
        p.setCategory(vendorName.name() + " Day Tours");
        // intValue truncates the booking total, so 1234.9 is sent as 1234.
        p.setPrice(data.getBooking().getTotalPrice().intValue());
        p.setQuantity(1);


        // The revenue comes from the total argument, not from the product price. Tax and shipping
        // are reported as zero and the currency code is fixed.
        Map<String, String> params = new HitBuilders.TransactionBuilder()
                .addProduct(p)
                .setTransactionId(data.getConfirmationCode())
                .setAffiliation(vendorName.name() + " Day Tours")
                .setRevenue(total)
                .setTax(0.0)
                .setShipping(0.0)
                .setCurrencyCode("USD")
                .build();

        // A new tracker is created on every call, and nothing is sent until this line runs.
        tracker.send(params);
    }

    /**
     * Returns analytics tracker id based on build variant and vendor
     * @param buildVariant
     * @return analytics tracker id
     */
    public static String getTrackerId(Constants.BuildVariant buildVariant, Constants.Vendor vendorName) {
        String endpoint;

        // Each case tests only whether the vendor is WOW, so BEICELAND always takes the other
        // branch of the conditional.
        switch (buildVariant){
            case DEV:
                endpoint = vendorName.equals(Constants.Vendor.WOW) ? Constants.ANALYTICS_WOW_STAGE : Constants.ANALYTICS_BEICELAND_DEV;
                break;
            case PROD:
                endpoint = vendorName.equals(Constants.Vendor.WOW) ? Constants.ANALYTICS_WOW_PROD : Constants.ANALYTICS_BEICELAND_PROD;
                break;
            case STAGE:
                endpoint = vendorName.equals(Constants.Vendor.WOW) ? Constants.ANALYTICS_WOW_STAGE : Constants.ANALYTICS_BEICELAND_STAGE;
                break;
            default:
                endpoint = vendorName.equals(Constants.Vendor.WOW) ? Constants.ANALYTICS_WOW_STAGE : Constants.ANALYTICS_WOW_STAGE;
                break;
        }
        return endpoint;
    }

    /**
     * Returns custom api endpoint based on build variant
     * @param buildVariant
     * @return api endpoint
     */
    public static String getEndpoint(Constants.BuildVariant buildVariant, Constants.Vendor vendorName) {
        String endpoint;

        // Only PROD tells the vendors apart, comparing them by enum name. DEV and STAGE return the
        // same endpoint for both vendors.
        switch (buildVariant){
            case DEV:
                endpoint = Constants.DEV_ENDPOINT;
                break;
            case PROD:
                endpoint = vendorName.name().equals(Constants.Vendor.WOW.name()) ? Constants.PROD_ENDPOINT_WOW : Constants.PROD_ENDPOINT;
                break;
            case STAGE:
                endpoint = Constants.STAGE_ENDPOINT;
                break;
            default:
                endpoint = Constants.DEV_ENDPOINT;
                break;
        }
        return endpoint;
    }

    /**
     * Picks the terms base URL by vendor alone, reading the mutable Constants fields at the time
     * of the call.
     */
    public static String getTermsAndConditionsEndpoint(Constants.BuildVariant buildVariant, Constants.Vendor vendorName ){

        return  vendorName.name().equals(Constants.Vendor.WOW.name()) ? Constants.TERMS_AND_CONDITIONS_WOW : Constants.TERMS_AND_CONDITIONS_BEICELAND;

    }

    /**
     *
     * @param derivedPhotoDtoList The list of photos
     * @return The url of the "large" derived photo, or null if there is none
     */
    public static String getPhotoFromDerived (List<DerivedPhotoDto> derivedPhotoDtoList) {
        // Indexes the derived photos by name, so when two photos share a name the later one wins.
        HashMap<String, String> keyphotos = new HashMap<>();

        for (DerivedPhotoDto derivedPhotoDto : derivedPhotoDtoList) {
            keyphotos.put(derivedPhotoDto.getName(), derivedPhotoDto.getUrl());
        }

        // Returns null both for an empty list and for a list with no photo named "large"; callers
        // then fall back to the original URL.
        return keyphotos.containsKey("large") ? keyphotos.get("large") : null;
    }
}
