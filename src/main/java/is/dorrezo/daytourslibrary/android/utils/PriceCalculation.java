package is.dorrezo.daytourslibrary.android.utils;

import is.dorrezo.daytourslibrary.android.api.PriceCategory;
import is.dorrezo.daytourslibrary.android.apiModels.ActivityDto;
import is.dorrezo.daytourslibrary.android.apiModels.BookableExtraDto;
import is.dorrezo.daytourslibrary.android.apiModels.MapLongBigDecimal;
import is.dorrezo.daytourslibrary.android.models.ParcelableBookingInfo;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PriceCalculation {

    /**
     * Calculates the passengers total price
     * @param pricingCategories The price categories (i.e Adults/Child)
     * @return The passengers total price
     */
    public static double calculatePassengerPrice(List<PriceCategory> pricingCategories) {
        double passengersTotal = 0;
        // Sums price × count per category; an empty list gives 0.
        for (PriceCategory pc : pricingCategories) {
            passengersTotal += pc.getPrice() * pc.getCount();
        }
        return passengersTotal;
    }

    /**
     * private static double calculateExtrasPrice()
     * Calculates the extras price
     *
     * @param bookableExtras The bookable extras
     * @return The extras price
     */
    private static double calculateExtrasPrice(List<BookableExtraDto> bookableExtras) {
        double extrasTotal = 0;
        for (BookableExtraDto bookableExtraDto : bookableExtras) {

            // A null or zero quantity adds nothing. A null price counts as 0, e.g. price 2500 ×
            // quantity 2 adds 5000.
            if (bookableExtraDto.getQuantity() == null || bookableExtraDto.getQuantity() == 0)
                continue;

            extrasTotal +=
                    (bookableExtraDto.getPrice() != null ? bookableExtraDto.getPrice().doubleValue() : 0)
                            * bookableExtraDto.getQuantity();
        }
        return extrasTotal;
    }

    public static Long calculatePricePickup(ActivityDto.PickupPricingTypeEnum pickupPricingTypeEnum, ArrayList<PriceCategory> priceCategories, MapLongBigDecimal mapCategoryIdPickupPrice, BigDecimal pricePickup) {
        Long pickupPrice = 0L;
        // A null enum throws on the switch. A constant not listed here leaves the price at 0.
        switch (pickupPricingTypeEnum) {
            case PER_BOOKING:
                // Per-booking price is one flat amount. longValue drops any fraction, so 1500.75
                // becomes 1500.
                pickupPrice = pricePickup.longValue();
                break;
            case PER_PERSON:
                pickupPrice = calculatePickupDropOffPriceByCategory(priceCategories, mapCategoryIdPickupPrice);
                break;
        }

        return pickupPrice;
    }

    /**
     * Same rules as calculatePricePickup, applied to the dropoff enum and prices.
     */
    public static Long calculatePriceDropoff(ActivityDto.DropoffPricingTypeEnum dropoffPricingTypeEnum, ArrayList<PriceCategory> priceCategories, MapLongBigDecimal mapCategoryIdDropoffPrice, BigDecimal priceDropoff) {
        Long dropoffPrice = 0L;
        switch (dropoffPricingTypeEnum) {
            case PER_BOOKING:
                dropoffPrice = priceDropoff.longValue();
                break;
            case PER_PERSON:
                dropoffPrice = calculatePickupDropOffPriceByCategory(priceCategories, mapCategoryIdDropoffPrice);
                break;
        }

        return dropoffPrice;
    }

    /**
     * Calculates the pickup/dropoff price by the passengers category (adult/child)
     * @param priceCategories The price categories with passenger counts
     * @param mapCategoryIdPrice The price per category id
     */
    public static Long calculatePickupDropOffPriceByCategory(ArrayList<PriceCategory> priceCategories, MapLongBigDecimal mapCategoryIdPrice) {

        Long totalPrice = 0L;
        // Ids are looked up as strings. A category with no entry or a null price adds nothing,
        // e.g. 2 × 1500 + 1 × 500 = 3500.
        for (PriceCategory priceCategory : priceCategories) {
            String id = String.valueOf(priceCategory.getId());
            if (mapCategoryIdPrice.containsKey(id)) {
                BigDecimal price = mapCategoryIdPrice.get(id);
                if (price != null)
                    totalPrice += (priceCategory.getCount() * price.longValue());
            }
        }

        return totalPrice;
    }

    /**
     * Calculate the total price with passengers total price, pickup price, dropoff price and the extras.
     *
     * @param tour                The tour object
     * @param priceCategories     The pricing categories component
     * @param bookableExtrasDtos The bookable extras
     * @return The tour total price
     */
    public static String getCalculatedTotalTourPrice(ParcelableBookingInfo tour, ArrayList<PriceCategory> priceCategories, List<BookableExtraDto> bookableExtrasDtos) {

        //get pricing
        ActivityDto.PickupPricingTypeEnum pickupPricingTypeEnum = tour.getPickupAndDropOffDto().getPickupPricingType();
        ActivityDto.DropoffPricingTypeEnum dropoffPricingTypeEnum = tour.getPickupAndDropOffDto().getDropoffPricingType();
        MapLongBigDecimal mapCategoryPickupPrice = tour.getSelectedAvailability().getPickupPricesByCategory();
        MapLongBigDecimal mapCategoryIdDropoffPrice = tour.getSelectedAvailability().getDropoffPricesByCategory();

        BigDecimal pricePickup = tour.getSelectedAvailability().getPickupPrice();
        BigDecimal priceDropoff = tour.getSelectedAvailability().getDropoffPrice();

        double passengersTotal = calculatePassengerPrice(priceCategories);
        double extrasTotal = calculateExtrasPrice(bookableExtrasDtos);

        long pickupPrice = 0L;
        // Pickup is only charged when the booking flag is TRUE; null counts as not selected.
        if (tour.getActivityBookingResult().getPickup() != null && tour.getActivityBookingResult().getPickup())
            pickupPrice = calculatePricePickup(pickupPricingTypeEnum, priceCategories, mapCategoryPickupPrice, pricePickup);

        long dropoffPrice = 0L;
        if (tour.getActivityBookingResult().getDropoff() != null && tour.getActivityBookingResult().getDropoff())
            dropoffPrice = calculatePriceDropoff(dropoffPricingTypeEnum, priceCategories, mapCategoryIdDropoffPrice, priceDropoff);


        // Total = passengers + extras + pickup + dropoff. For example, 3500 + 5000 + 1500 + 0 =
        // 11000, shown as ISK.
        double totalPricePickupDropoff = (double)pickupPrice + (double)dropoffPrice;
        double totalPrice = totalPricePickupDropoff + passengersTotal + extrasTotal;

        return priceToString(totalPrice);
    }

    /**
     * Convert a double, represent price to ISK String
     * @param price the double price to convert
     * @return The price as string to display (In IS currency format)
     */
    public static String priceToString(double price) {
        Locale l = new Locale("is", "IS");
        NumberFormat nf = NumberFormat.getCurrencyInstance(l);
        return nf.format(price);
    }
    /**
     * Convert a long, represent price to ISK String
     * @param price the long price to convert
     * @return The price as string to display (In IS currency format)
     */
    public static String priceToString(Long price) {
        // The cast makes this call the double overload, not itself. A null Long throws on
        // unboxing.
        return priceToString((long)price);
    }

}
