/*
 * Checks the Validation rules for flybus legs and round trips, comparing the error code of each
 * result with the FlybusPurchaseInputValidation constants, where an empty code means valid. The
 * first test covers single legs: a leg needs a date, and it needs a pickup time unless it leaves
 * from KEF. The second test covers whole trips: each leg must touch KEF at one end, must not run
 * from KEF to KEF, and the return must not leave before the departure. Dates are built from the
 * current time plus or minus whole days, so the results do not depend on when the tests run.
 */
package is.dorrezo.flybuslibrary.android.Utils;

import static org.junit.Assert.*;

import java.util.Date;

import org.junit.Test;

import dorrezo.jamie.common.json.JsonPurchaseFlybus;
import dorrezo.jamie.common.json.JsonPurchaseTour;
import dorrezo.jamie.common.json.crm.JsonFlybusTime;
import is.dorrezo.flybuslibrary.android.models.FlybusPurchaseInputValidation;

public class ValidationTest {
    /**
     * One day in milliseconds, used to shift dates from the current time.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Builds a leg with only its pickup and dropoff ids set; the date and time are passed to the
     * validator separately.
     */
    private static JsonPurchaseFlybus leg(String from, String to) {
        JsonPurchaseFlybus trip = new JsonPurchaseFlybus();
        trip.pickupAddressId = from;
        trip.dropoffAddressId = to;
        return trip;
    }

    private static JsonPurchaseTour tour(String from, String to, long date, String time) {
        JsonPurchaseTour tour = new JsonPurchaseTour();
        tour.pickupId = from;
        tour.dropoffId = to;
        tour.date = date;
        tour.time = time;
        return tour;
    }

    @Test
    public void eachLegNeedsItsPlacesADateAndATimeUnlessItLeavesFromKef() {
        Date tomorrow = new Date(System.currentTimeMillis() + DAY);
        JsonFlybusTime morning = new JsonFlybusTime("07:30", 7, 30, false, false);
        // A leg leaving from KEF with a date passes without a pickup time.
        assertEquals("", Validation.validateDepartureInput(leg(Constants.KEF_ID, Constants.BSI_ID), tomorrow, null).getErrorCode());
        assertEquals(FlybusPurchaseInputValidation.INVALID_DEPARTURE_DATE, Validation.validateDepartureInput(leg(Constants.KEF_ID, Constants.BSI_ID), null, null).getErrorCode());
        // The same leg run the other way, from BSI, is refused without a time, so only legs
        // leaving KEF may leave the time out.
        assertEquals(FlybusPurchaseInputValidation.MISSING_DEPARTURE_PICKUPTIME, Validation.validateDepartureInput(leg(Constants.BSI_ID, Constants.KEF_ID), tomorrow, null).getErrorCode());
        assertEquals("", Validation.validateReturnInput(leg(Constants.BSI_ID, Constants.KEF_ID), tomorrow, morning).getErrorCode());
        assertEquals(FlybusPurchaseInputValidation.MISSING_RETURN_DROPOFF, Validation.validateReturnInput(leg(Constants.BSI_ID, null), tomorrow, morning).getErrorCode());
        // An error code gives the status -1.
        assertEquals(-1, new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.MISSING_RETURN_DROPOFF).getStatus());
    }

    @Test
    public void aTripTouchesKefAtOneEndOfEachLegAndComesBackAfterItLeaves() {
        long tomorrow = System.currentTimeMillis() + DAY;
        // A valid round trip: out from KEF tomorrow with no time, then back from BSI a day later
        // at 07:30.
        assertEquals("", Validation.validateTrip(tour(Constants.KEF_ID, Constants.BSI_ID, tomorrow, null), tour(Constants.BSI_ID, Constants.KEF_ID, tomorrow + DAY, "07:30")).getErrorCode());
        // tomorrow - 3 × DAY is two days ago, so the departure date is refused even though there
        // is no return leg.
        assertEquals(FlybusPurchaseInputValidation.INVALID_DEPARTURE_DATE, Validation.validateTrip(tour(Constants.KEF_ID, Constants.BSI_ID, tomorrow - 3 * DAY, null), null).getErrorCode());
        // A leg from KEF to KEF fails on its dropoff, since the other end must not be KEF as well.
        assertEquals(FlybusPurchaseInputValidation.INVALID_DEPARTURE_DROPOFF, Validation.validateTrip(tour(Constants.KEF_ID, Constants.KEF_ID, tomorrow, null), null).getErrorCode());
        // A return leg that also leaves from KEF, the same way as the departure, gives
        // ROUND_TRIP_ERROR.
        assertEquals(FlybusPurchaseInputValidation.ROUND_TRIP_ERROR, Validation.validateTrip(tour(Constants.KEF_ID, Constants.BSI_ID, tomorrow, null), tour(Constants.KEF_ID, Constants.BSI_ID, tomorrow, null)).getErrorCode());
        // A return dated a day before the departure gives INVALID_RETURN_DATE.
        assertEquals(FlybusPurchaseInputValidation.INVALID_RETURN_DATE, Validation.validateTrip(tour(Constants.KEF_ID, Constants.BSI_ID, tomorrow + DAY, null), tour(Constants.BSI_ID, Constants.KEF_ID, tomorrow, "07:30")).getErrorCode());
        // A return on the same day as the departure passes the date check and fails only on its
        // missing pickup time, since it leaves from BSI.
        assertEquals(FlybusPurchaseInputValidation.MISSING_RETURN_PICKUPTIME, Validation.validateTrip(tour(Constants.KEF_ID, Constants.BSI_ID, tomorrow, null), tour(Constants.BSI_ID, Constants.KEF_ID, tomorrow, null)).getErrorCode());
        // The code INVALID_RETURN_PICKUP maps to the message "Select return pickup.".
        assertEquals("Select return pickup.", new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.INVALID_RETURN_PICKUP).getErrorMsg());
    }
}
