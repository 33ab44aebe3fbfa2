/*
 * Checks the price sums in PriceCalculation: the passenger total, pickup and dropoff prices under
 * each pricing type, and the text an amount is shown as.
 */
package is.dorrezo.daytourslibrary.android.utils;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.junit.Test;

import is.dorrezo.daytourslibrary.android.api.PriceCategory;
import is.dorrezo.daytourslibrary.android.apiModels.ActivityDto;
import is.dorrezo.daytourslibrary.android.apiModels.MapLongBigDecimal;

public class PriceCalculationTest {
    private static PriceCategory category(long id, long price, int count) {
        PriceCategory c = new PriceCategory();
        c.setId(id);
        c.setPrice(price);
        c.setCount(count);
        return c;
    }

    @Test
    public void pricesPassengersAndPickupByItsPricingType() {
        ArrayList<PriceCategory> passengers = new ArrayList<>();
        passengers.add(category(1, 12990, 2));
        passengers.add(category(2, 6490, 1));
        passengers.add(category(3, 9990, 0));
        // 2 × 12990 + 1 × 6490 + 0 × 9990 = 25980 + 6490 = 32470; a category with a count of 0
        // adds nothing.
        assertEquals(32470, PriceCalculation.calculatePassengerPrice(passengers), 0);

        // Amounts come from the server's JSON, cents and all.
        MapLongBigDecimal byCategory = new com.google.gson.Gson().fromJson("{\"1\": 1000, \"2\": 500.50}", MapLongBigDecimal.class);
        // PER_BOOKING gives the booking price passed in, 1500, whatever the passengers are.
        assertEquals(Long.valueOf(1500), PriceCalculation.calculatePricePickup(ActivityDto.PickupPricingTypeEnum.PER_BOOKING, passengers, byCategory, new BigDecimal("1500")));
        // PER_PERSON adds each category's price times its count: 2 × 1000 + 1 × 500.50 = 2500.50,
        // returned as the long 2500, so the half is dropped. Category 3 has no price in the map
        // and a count of 0.
        assertEquals("each passenger's category price", Long.valueOf(2500),
                PriceCalculation.calculatePricePickup(ActivityDto.PickupPricingTypeEnum.PER_PERSON, passengers, byCategory, null));
        // FREE gives 0 even with prices in the map.
        assertEquals(Long.valueOf(0), PriceCalculation.calculatePriceDropoff(ActivityDto.DropoffPricingTypeEnum.FREE, passengers, byCategory, null));
        // 12990.0 is shown with a dot between the thousands, no decimals, and a no-break space
        // before ISK.
        assertEquals("12.990\u00a0ISK", PriceCalculation.priceToString(12990.0));
    }
}
