/*
 * Turns API response objects into the models the app's screens use; each converter subclasses the
 * generic ModelConverter and exposes a single convert method. Three converters return their input
 * unchanged, so every response can pass through the same convert call. The others build TourCard,
 * TourDetails, payment and availability models, picking photo URLs through
 * Utils.getPhotoFromDerived and falling back to the original URL. Two converters use RxJava only
 * to map or filter a list synchronously, blocking until the whole list is collected. The
 * converters share no state; the one exception is the ticket count fixed when an availability
 * converter is constructed.
 */
package is.dorrezo.daytourslibrary.android.utils;

import is.dorrezo.daytourslibrary.android.api.PriceCategory;
import is.dorrezo.daytourslibrary.android.apiModels.APIActivityResult;
import is.dorrezo.daytourslibrary.android.apiModels.APIAvailableDatesResults;
import is.dorrezo.daytourslibrary.android.apiModels.APIBookingResult;
import is.dorrezo.daytourslibrary.android.apiModels.APIPaymentResponse;
import is.dorrezo.daytourslibrary.android.apiModels.APISearchResultsDto;
import is.dorrezo.daytourslibrary.android.apiModels.ActivityAvailabilityDto;
import is.dorrezo.daytourslibrary.android.apiModels.ActivityBookingResult;
import is.dorrezo.daytourslibrary.android.apiModels.ActivityDto;
import is.dorrezo.daytourslibrary.android.apiModels.BookableExtraDto;
import is.dorrezo.daytourslibrary.android.apiModels.PhotoDto;
import is.dorrezo.daytourslibrary.android.apiModels.PricingCategoryDto;
import is.dorrezo.daytourslibrary.android.models.DayToursTermsAndConditions;
import is.dorrezo.daytourslibrary.android.models.Locations;
import is.dorrezo.daytourslibrary.android.models.ParcelableBookingPaymentInfo;
import is.dorrezo.daytourslibrary.android.models.PickupAndDropOffDto;
import is.dorrezo.daytourslibrary.android.models.TourCard;
import is.dorrezo.daytourslibrary.android.models.TourDetails;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Func1;

public class ModelConverters {


    /**
     * Abstract class for converting from U type to T type
     * @param <U>
     * @param <T>
     */
    public static abstract class ModelConverter<U, T>{
        /**
         * Each subclass decides how to treat null input: some return null for it, while others
         * dereference it directly.
         */
        public abstract T convert(U value);
    }


    /**
     * Passes the terms and conditions through unchanged
     */
    public static class TermsAndConditions extends ModelConverter<DayToursTermsAndConditions, DayToursTermsAndConditions>{
        @Override
        public DayToursTermsAndConditions convert(DayToursTermsAndConditions value){
            // Identity conversion, so the terms response fits the same converter contract as the
            // mapped responses.
            return value;
        }

    }


    /**
     * Sets a formatted ISK price string on each bookable extra
     */
    public static class BookableExtraPriceFormatter extends ModelConverter<List<BookableExtraDto>, List<BookableExtraDto>>{
        @Override
        public List<BookableExtraDto> convert(List<BookableExtraDto> bookableExtraDto){
            // The Icelandic locale makes prices format as ISK whatever the device locale is. The
            // format is built once per call and reused for every extra.
            final Locale l = new Locale("is", "IS");
            final NumberFormat nf = NumberFormat.getCurrencyInstance(l);

            // Observable.from emits each extra and the map mutates it in place.
            // toList().toBlocking().single() then gathers them on the calling thread, so the
            // result holds the same objects in the same order, and an empty input yields an empty
            // list.
            return Observable.from(bookableExtraDto)
                    .map(new Func1<BookableExtraDto, BookableExtraDto>() {
                        @Override
                        public BookableExtraDto call(BookableExtraDto bookableExtraDto) {

                            // Included extras get a fixed label instead of any price.
                            if (bookableExtraDto.getIncluded()) {
                                bookableExtraDto.setPriceString("Included");
                            } else {
                                // A missing price produces "0 " followed by the pricing-type
                                // label, so a label "per person" gives "0 per person". Otherwise
                                // the price is formatted as ISK currency.
                                bookableExtraDto.setPriceString(bookableExtraDto.getPrice() != null ? nf.format(bookableExtraDto.getPrice()) : "0 " + bookableExtraDto.getPricingTypeLabel());
                            }

                            return bookableExtraDto;

                        }
                    }).toList().toBlocking().single();
        }
    }

    /**
     * Identity conversion that keeps the payment response on the shared converter contract.
     */
    public static class PaymentResult extends ModelConverter<APIPaymentResponse, APIPaymentResponse> {
        @Override
        public APIPaymentResponse convert(APIPaymentResponse value) {
            return value;
        }
    }

    /**
     * Identity conversion that keeps the locations response on the shared converter contract.
     */
    public static class LocationsResults extends ModelConverter<Locations, Locations> {
        @Override
        public Locations convert(Locations value) {
            return value;
        }

    }

    /**
     * Repackages a booking result into a parcelable payment model by copying its booking, id,
     * token and questions. Null input yields null rather than an empty model.
     */
    public static class APIBookingRequestResults extends ModelConverter<APIBookingResult, ParcelableBookingPaymentInfo> {
        @Override
        public ParcelableBookingPaymentInfo convert(APIBookingResult value) {

            ParcelableBookingPaymentInfo result = null;

            if (value != null) {
                result = new ParcelableBookingPaymentInfo();

                result.setBooking(value.activityBooking);
                result.setBookingResultsId(value.id);
                result.setToken(value.token);
                result.setQuestions(value.questions);

                // The extras are read from the nested booking, so this guard lets a result without
                // a booking convert; in that case the extras stay unset.
                if (value.activityBooking != null) {
                    result.setBookableExtraAPIObject(value.activityBooking.getExtras());
                }

            }

            return result;
        }

    }

    /**
     * Convert WEB api search results dto to tourcard
     */
    public static class APISearchResultsDtoToTourCardList extends ModelConverter<APISearchResultsDto, List> {
        /**
         * Builds one TourCard per search item, in item order. A result whose search section is
         * null gives an empty list rather than null.
         */
        @Override
        public List<TourCard> convert(APISearchResultsDto value) {
            List<TourCard> tourcards = new ArrayList<>();

            if (value.getSearch() != null) {

                for (ActivityDto item : value.getSearch().getItems()) {
                    TourCard tc = new TourCard();

                    if (item.getKeyPhoto() != null) {

                        // Prefers the derived photo named "large" and falls back to the original
                        // URL when there is none. A card whose item has no key photo keeps no
                        // image URL.
                        String keyPhotoUrl = Utils.getPhotoFromDerived(item.getKeyPhoto().getDerived());
                        if (keyPhotoUrl == null) {
                            keyPhotoUrl = item.getKeyPhoto().getOriginalUrl();
                        }

                        tc.setKeyImageURL(keyPhotoUrl);
                    }

                    tc.setHeader(item.getTitle());
                    tc.setDescription(item.getDescription());
                    tc.setPrice(item.getNextDefaultPrice());
                    // A missing location code becomes an empty string and a missing id becomes
                    // "0", so these card fields are not left null.
                    tc.setLocation(item.getLocationCode() != null ? item.getLocationCode().getName() : "");
                    tc.setTourId(item.getId() != null ? String.valueOf(item.getId()) : "0");

                    tourcards.add(tc);
                }
            }

            return tourcards;
        }
    }


    /**
     * Convert WEB api activity result to tour details
     */
    public static class APIActivityResultToTourCard extends ModelConverter<APIActivityResult, TourDetails> {
        /**
         * Returns null when the input or its activity is missing. Otherwise it wraps a TourCard in
         * a TourDetails, together with price categories, extras, pickup and drop-off settings,
         * text sections and an initial booking result.
         */
        @Override
        public TourDetails convert(APIActivityResult input) {

            TourDetails td = null;
            TourCard tc = null;
            if (input != null && input.getActivity() != null) {
                ActivityDto activityDto = input.getActivity();
                tc = new TourCard();
                // This converter requires a non-null activity id, because toString is called on it
                // directly with no "0" fallback.
                tc.setTourId(activityDto.getId().toString());
                tc.setHeader(activityDto.getTitle());
                tc.setDescription(activityDto.getDescription());
                tc.setPrice(activityDto.getNextDefaultPrice());
                if (activityDto.getKeyPhoto() != null) {

                    String keyphoto = Utils.getPhotoFromDerived(activityDto.getKeyPhoto().getDerived());
                    if (keyphoto == null) {
                        keyphoto = activityDto.getKeyPhoto().getOriginalUrl();
                    }
                    tc.setKeyImageURL(keyphoto);
                }
                tc.setLocation(activityDto.getLocationCode() != null ? activityDto.getLocationCode().getName() : "");
                // Each photo contributes exactly one URL, either its large derived URL or its
                // original URL, so the image list matches the photo list in length and order.
                tc.setImageList(new ArrayList<String>());
                for (PhotoDto photo : activityDto.getPhotos()) {
                    String photoUrl = Utils.getPhotoFromDerived(photo.getDerived());
                    tc.getImageList().add(photoUrl != null ? photoUrl : photo.getOriginalUrl());
                }

                td = new TourDetails();
                td.setTourCard(tc);

                // Only the id and title of each pricing category are copied here. The price and
                // passenger count that PriceCalculation multiplies are not set by this converter.
                td.setPriceCategoryList(new ArrayList<PriceCategory>());

                PriceCategory pc;
                for (PricingCategoryDto price : activityDto.getPricingCategories()) {
                    pc = new PriceCategory();
                    pc.setId(price.getId());
                    pc.setTitle(price.getTitle());
                    td.getPriceCategoryList().add(pc);
                }

                //Bookable extras
                td.bookableExtras = input.getActivity().getBookableExtras();

                //Set pickup and dropoff info
                td.pickupAndDropOffInfo = new PickupAndDropOffDto();
                // Pickup and drop-off settings are copied one field at a time from the activity;
                // nothing here is derived or given a default.
                td.pickupAndDropOffInfo.setCustomPickupAllowed(input.getActivity().getCustomPickupAllowed());
                td.pickupAndDropOffInfo.setDropoffPricingType(input.getActivity().getDropoffPricingType());
                td.pickupAndDropOffInfo.setDropOffService(input.getActivity().getDropoffService());
                td.pickupAndDropOffInfo.setNoPickupMsg(input.getActivity().getNoPickupMsg());
                td.pickupAndDropOffInfo.setPickupMinutesBefore(input.getActivity().getPickupMinutesBefore());
                td.pickupAndDropOffInfo.setPickupPricingType(input.getActivity().getPickupPricingType());
                td.pickupAndDropOffInfo.setPickupService(input.getActivity().getPickupService());
                td.pickupAndDropOffInfo.setShowGlobalPickupMsg(input.getActivity().getShowGlobalPickupMsg());
                td.pickupAndDropOffInfo.setUseComponentPickupAllotments(input.getActivity().getUseComponentPickupAllotments());
                td.pickupAndDropOffInfo.setCustomDropoffAllowed(input.getActivity().getCustomDropoffAllowed());

                // The activity's attention, requirements and included texts fill the disclaimer,
                // what-to-bring and what's-included sections.
                td.setDisclaimer(input.getActivity().getAttention());
                td.setWhatDoINeedToBring(input.getActivity().getRequirements());
                td.setWhatsIncluded(input.getActivity().getIncluded());

                // Seeds the booking result with the activity id and title, and with whether custom
                // pickup and drop-off locations are allowed.
                ActivityBookingResult activityBookingResult = new ActivityBookingResult();
                activityBookingResult.setActivityId(input.getActivity().getId());
                activityBookingResult.setTitle(input.getActivity().getTitle());
                activityBookingResult.setCustomDropoffAllowed(input.getActivity().getCustomDropoffAllowed());
                activityBookingResult.setCustomPickupAllowed(input.getActivity().getCustomPickupAllowed());

                //default both pickup and dropoff to false so user can select them locations or choose other location
                activityBookingResult.setPickup(false);
                // While both flags are false, PriceCalculation.getCalculatedTotalTourPrice adds no
                // pickup or drop-off charge for this booking result.
                activityBookingResult.setDropoff(false);
                activityBookingResult.setNoPickupMessage(input.getActivity().getNoPickupMsg());

                td.setActivityBookingResults(activityBookingResult);

            }

            return td;
        }
    }

    /**
     * Convert new API available dates to a list of availabilities
     */
    public static class APIAvailableDatesResultsToAvailabilityResponse extends ModelConverter<APIAvailableDatesResults, List<ActivityAvailabilityDto>> {

        /**
         * The participant count that every availability is checked against. It is fixed at
         * construction, so a different count needs a new converter.
         */
        private final int tickets;

        public APIAvailableDatesResultsToAvailabilityResponse(int tickets) {
            super();
            this.tickets = tickets;
        }

        /**
         * The filter runs synchronously and returns a new list that keeps only the matching
         * availabilities, in their original order.
         */
        @Override
        public List<ActivityAvailabilityDto> convert(APIAvailableDatesResults input) {

            //filter out list to only include dates that match the requested number of participants
            return Observable.from(input.getAvailabilities())
                    .filter(new Func1<ActivityAvailabilityDto, Boolean>() {
                        @Override
                        public Boolean call(ActivityAvailabilityDto activityAvailabilityDto) {

                            // The checks run in order, so unlimited availability passes before the
                            // unavailable or sold-out flags are read. Any other date passes only
                            // when its minimum is at most tickets and its count is at least
                            // tickets. With tickets = 3, min 2 and count 5 passes, min 4 fails,
                            // and count 2 fails.
                            if (activityAvailabilityDto == null)
                                return false;
                            else if (activityAvailabilityDto.getUnlimitedAvailability())
                                return true;
                            else if (activityAvailabilityDto.getUnavailable())
                                return false;
                            else if (activityAvailabilityDto.getSoldOut())
                                return false;
                            else if (activityAvailabilityDto.getMinParticipants() > tickets)
                                return false;
                            else if (activityAvailabilityDto.getAvailabilityCount() < tickets)
                                return false;
                            else
                                return true;
                        }
                    }).toList().toBlocking().single();
        }
    }

}
