/*
 * Keeps the state of one tour booking in public fields and supplies inner callback classes that
 * fill those fields from API results, then forward each result or error to the listener held in
 * dayToursUIInterFace. UpdateTourDetails loads pickup info, extras, price categories and tour
 * texts. UpdateDates then overwrites category prices with per-date prices, so pricingCategories
 * must be loaded first. UpdateQuestions stores the payment info that PayInterFace later completes
 * with card number, confirmation code and purchase date. The nested Builder collects vendor and
 * build variant and produces a DayToursLibraryClient.
 */
package is.dorrezo.daytourslibrary.android;

import android.content.Context;

import is.dorrezo.daytourslibrary.android.api.PriceCategory;
import is.dorrezo.daytourslibrary.android.apiModels.APIPaymentResponse;
import is.dorrezo.daytourslibrary.android.apiModels.ActivityAvailabilityDto;
import is.dorrezo.daytourslibrary.android.apiModels.ActivityBookingResult;
import is.dorrezo.daytourslibrary.android.apiModels.BookableExtraDto;
import is.dorrezo.daytourslibrary.android.models.ParcelableBookingPaymentInfo;
import is.dorrezo.daytourslibrary.android.models.PickupAndDropOffDto;
import is.dorrezo.daytourslibrary.android.models.TourDetails;
import is.dorrezo.daytourslibrary.android.utils.Constants;
import is.dorrezo.daytourslibrary.android.utils.PriceCalculation;
import is.dorrezo.daytourslibrary.android.utils.Utils;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DayToursLibraryBaseClass {

    public static final class Builder {
        Constants.Vendor vendor;
        Constants.BuildVariant buildVariant;
        SimpleDateFormat sdf;

        /**
         * Defaults are the WOW vendor and the DEV build variant; each setter returns the builder
         * so calls can be chained before build().
         */
        public Builder() {
            vendor = Constants.Vendor.WOW;
            buildVariant = Constants.BuildVariant.DEV;
            // No setter changes this formatter, so it always uses the API date pattern.
            sdf = new SimpleDateFormat(Constants.API_DATE_FORMAT);
        }

        public Builder setVendor(Constants.Vendor _vendor) {
            this.vendor = _vendor;
            return this;
        }

        public Builder setBuildVariant(Constants.BuildVariant _buildVariant) {
            this.buildVariant = _buildVariant;
            return this;
        }

        /**
         * The builder itself is passed to the client; its fields are package-private, so code in
         * this package can read them.
         */
        public DayToursLibraryClient build() {
            return new DayToursLibraryClient(this);
        }

    }

    public Constants.Vendor vendor;
    public Constants.BuildVariant buildVariant;
    public List<ActivityAvailabilityDto> availability;
    public PickupAndDropOffDto pickupAndDropOffInfo;
    public List<BookableExtraDto> bookableExtras;
    public ActivityBookingResult activityBookingResults;
    public ArrayList<PriceCategory> pricingCategories;
    public DayToursUIInterFace dayToursUIInterFace;
    public DayTourDetailInterface dayTourDetailInterface;
    public ParcelableBookingPaymentInfo parcelableBookingPaymentInfo;
    public String tourDisclaimer, tourNeedToBring, tourWhatsIncluded;

    /**
     * Finds the first extra with a matching id and sets its quantity and a total formatted as
     * Icelandic-locale currency, with a null price counted as zero. For example, qty 3 at price
     * 2500 gives a total of 7500 formatted in ISK. bookableExtras must already be loaded.
     */
    public void updateBookableExtraQty(long id, int qty){
        Locale l = new Locale("is", "IS");
        NumberFormat nf = NumberFormat.getCurrencyInstance(l);
        for (BookableExtraDto extra : this.bookableExtras) {
            if (extra.getId().equals(id)) {
                extra.setQuantity(qty);
                extra.setTotalPrice(nf.format(qty * (extra.getPrice() != null ? extra.getPrice().doubleValue() : 0.0)));
                // Returning here means only the first extra with a duplicated id is updated, and
                // the error below is skipped.
                return;
            }
        }
        // Reached only when no extra has the given id.
        this.dayToursUIInterFace.onError(new Throwable("Could not update bookable extra with id " + id));
    }

    /**
     * Stores the updated booking payment info and forwards it to the UI.
     */
    public class UpdateQuestions implements DayToursUIInterFace<ParcelableBookingPaymentInfo> {

        @Override
        public void onError(Throwable throwable) {
            dayToursUIInterFace.onError(throwable);
        }

        @Override
        public void updateUI(ParcelableBookingPaymentInfo _parcelableBookingPaymentInfo) {
            // Stored before forwarding so PayInterFace can later add the payment results to this
            // same object.
            parcelableBookingPaymentInfo = _parcelableBookingPaymentInfo;
            dayToursUIInterFace.updateUI(_parcelableBookingPaymentInfo);
        }
    }

    public class UpdateTourDetails implements DayToursUIInterFace<TourDetails> {

        @Override
        public void onError(Throwable throwable) {
            dayToursUIInterFace.onError(throwable);
        }

        @Override
        public void updateUI(TourDetails tourDetails) {
            pickupAndDropOffInfo = tourDetails.getPickupAndDropOffInfo();
            bookableExtras = tourDetails.getBookableExtras();
            pricingCategories = tourDetails.getPriceCategoryList();
            activityBookingResults = tourDetails.getActivityBookingResults();
            tourDisclaimer = tourDetails.getDisclaimer();
            tourNeedToBring = tourDetails.getWhatDoINeedToBring();
            tourWhatsIncluded = tourDetails.getWhatsIncluded();
            // The UI is notified only after all fields are set, so its handlers can read them.
            dayToursUIInterFace.updateUI(tourDetails);
        }
    }

    public class PayInterFace implements DayToursUIInterFace<APIPaymentResponse> {
        private final Context context;

        public PayInterFace(Context context) {
            this.context = context;
        }
        @Override
        public void onError(Throwable throwable) {
            dayToursUIInterFace.onError(throwable);
        }

        @Override
        public void updateUI(APIPaymentResponse apiPaymentResponse) {
            // Requires parcelableBookingPaymentInfo to be set already, for example by
            // UpdateQuestions.
            parcelableBookingPaymentInfo.setCardNumber(apiPaymentResponse.getCharge().getCard().getCardNumber());
            parcelableBookingPaymentInfo.setConfirmationCode(apiPaymentResponse.getBooking().getConfirmationCode());
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");
            // The creation date is read as milliseconds since the epoch and formatted as day, full
            // month name and year in the default locale.
            Date d = new Date(apiPaymentResponse.getBooking().getCreationDate());
            parcelableBookingPaymentInfo.setDateOfPurchase(dateFormat.format(d));
            // The purchase is logged with the charged amount before the UI is updated.
            Utils.logPurchase(context, parcelableBookingPaymentInfo, apiPaymentResponse.getCharge().getAmount(),vendor,buildVariant);
            dayToursUIInterFace.updateUI(parcelableBookingPaymentInfo);
        }
    }

    public class UpdateDates implements DayToursUIInterFace<List<ActivityAvailabilityDto>> {
        @Override
        public void onError(Throwable throwable) {
            dayToursUIInterFace.onError(throwable);
        }

        @Override
        public void updateUI(List<ActivityAvailabilityDto> activityAvailabilityDtos) {
            availability = activityAvailabilityDtos;
            for( ActivityAvailabilityDto activityDTO : activityAvailabilityDtos ) {

                // Category ids are compared as strings with the price map keys. Later dates
                // overwrite earlier ones: if category 1 is priced 5000 on the first date and 6000
                // on the second, it ends at 6000. Categories absent from every map keep their
                // price.
                for ( String key : activityDTO.getPricesByCategory().keySet() ) {

                    for( PriceCategory price : pricingCategories ) {
                        if ( price.getId().toString().equals(key) ){
                            // longValue drops any fractional part of the price.
                            price.setPrice(activityDTO.getPricesByCategory().get(key).longValue());
                        }
                    }
                }
            }
            // Dates go to dayTourDetailInterface, unlike the other callbacks, which use
            // dayToursUIInterFace. The total is shown again with the prices just set.
            dayTourDetailInterface.updatePriceUI(PriceCalculation.priceToString(PriceCalculation.calculatePassengerPrice(pricingCategories)));
            dayTourDetailInterface.updateDatesUI(activityAvailabilityDtos);
        }
    }
}
