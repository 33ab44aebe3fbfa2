/*
 * Checks trip purchase input and returns a FlybusPurchaseInputValidation holding either an error
 * code or an empty string when the input passes. validateTrip checks a filled-in outbound leg and
 * an optional return leg, and it stops at the first rule that fails. validateDepartureInput and
 * validateReturnInput check one leg from its address ids, chosen date and pickup time. In all
 * three methods, a leg whose pickup is not KEF_ID needs a pickup time.
 */
package is.dorrezo.flybuslibrary.android.Utils;

import is.dorrezo.flybuslibrary.android.api.FlyBusAbstractViewModel;
import is.dorrezo.flybuslibrary.android.models.FlybusPurchaseInputValidation;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import dorrezo.jamie.common.json.JsonPurchaseFlybus;
import dorrezo.jamie.common.json.JsonPurchaseTour;
import dorrezo.jamie.common.json.crm.JsonFlybusTime;

public class Validation {

    /**
     * Rules run in a fixed order and the first failure wins. The outbound ids are checked for
     * presence, then for INVALID_DESTINATION, then the date is checked against today, then the
     * route is checked against KEF_ID. The return leg gets the same kind of checks after that. A
     * null returnTour means a one-way trip, which passes once the outbound leg passes.
     */
    public static FlybusPurchaseInputValidation validateTrip(JsonPurchaseTour outboundTour, JsonPurchaseTour returnTour){
        FlybusPurchaseInputValidation v;
        // Null ids and empty ids are both treated as missing.
        if (outboundTour.pickupId == null || outboundTour.pickupId.equals("")) {
            v = new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.MISSING_DEPARTURE_PICKUP);
        } else if (outboundTour.dropoffId == null || outboundTour.dropoffId.equals("")) {
            v = new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.MISSING_DEPARTURE_DROPOFF);
        } else if (outboundTour.pickupId.equals(FlyBusAbstractViewModel.INVALID_DESTINATION)) {
            v = new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.INVALID_DEPARTURE_PICKUP);
        } else if (outboundTour.dropoffId.equals(FlyBusAbstractViewModel.INVALID_DESTINATION)) {
            v = new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.INVALID_DEPARTURE_DROPOFF);
        } else {
            // Midnight at the start of the current local day, so a departure at any time today
            // still passes; the date is compared in epoch milliseconds.
            Calendar now = new GregorianCalendar();
            now.set(Calendar.HOUR_OF_DAY, 0);
            now.set(Calendar.MINUTE, 0);
            now.set(Calendar.SECOND, 0);
            now.set(Calendar.MILLISECOND, 0);
            Date today = now.getTime();
            if (outboundTour.date < today.getTime()) {
                v = new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.INVALID_DEPARTURE_DATE);
            } else {
                //OUTBOUND
                if (!outboundTour.pickupId.equals(Constants.KEF_ID)) {
                    // A leg picked up away from KEF needs a pickup time; these early returns skip
                    // all of the return-leg checks below.
                    if (outboundTour.time == null || outboundTour.time.equals("")) {
                        return new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.MISSING_DEPARTURE_PICKUPTIME);
                    }

                    // In a round trip the return must then start at KEF, so the two legs cannot
                    // both start away from it. A return with no pickup id is left for the
                    // missing-pickup check further down.
                    if (returnTour != null && returnTour.pickupId != null && !returnTour.pickupId.equals(Constants.KEF_ID)) {
                        return new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.ROUND_TRIP_ERROR);
                    }

                    if (!outboundTour.dropoffId.equals(Constants.KEF_ID)) {
                        //SHOULD BE KEF IF NOT KEF AS PICKUP
                        //Invalid dropff
                        return new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.INVALID_DEPARTURE_DROPOFF);
                    }
                }

                // This mirrors the block above, so every outbound leg that passes has exactly one
                // end at KEF, and the two legs of a round trip start at opposite ends.
                if (outboundTour.pickupId.equals(Constants.KEF_ID)) {
                    if (outboundTour.dropoffId.equals(Constants.KEF_ID)) {
                        //PICKUP IS KEF BUT DROPOFF IS TOO
                        //Invalid dropff
                        return new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.INVALID_DEPARTURE_DROPOFF);
                    }

                    if (returnTour != null && returnTour.pickupId != null && returnTour.pickupId.equals(Constants.KEF_ID)) {
                        //OUTBOUND PICKUP IS KEF BUT RETURN PICKUP IS TOO
                        return new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.ROUND_TRIP_ERROR);
                    }
                }

                //RETURN
                if (returnTour == null) {
                    // An empty code stands for success here and in the two methods below.
                    v = new FlybusPurchaseInputValidation("");
                } else if (returnTour.pickupId == null || returnTour.pickupId.equals("")) {
                    v = new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.MISSING_RETURN_PICKUP);
                } else if (returnTour.dropoffId == null || returnTour.dropoffId.equals("")) {
                    v = new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.MISSING_RETURN_DROPOFF);
                } else if (returnTour.pickupId.equals(FlyBusAbstractViewModel.INVALID_DESTINATION)) {
                    v = new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.INVALID_RETURN_PICKUP);
                } else if (returnTour.dropoffId.equals(FlyBusAbstractViewModel.INVALID_DESTINATION)) {
                    v = new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.INVALID_RETURN_DROPOFF);
                } else if (returnTour.date < (outboundTour.date)) {
                    // Only a return strictly earlier than the outbound fails; equal timestamps
                    // pass.
                    v = new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.INVALID_RETURN_DATE);
                } else {

                    // A return that starts at KEF needs neither a time nor a particular dropoff;
                    // one that starts elsewhere needs a time and must end at KEF.
                    if (!returnTour.pickupId.equals(Constants.KEF_ID)) {
                        if(returnTour.time == null || returnTour.time.equals("")) {
                            //Invalid pickup time
                            return new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.MISSING_RETURN_PICKUPTIME);
                        }

                        if (!returnTour.dropoffId.equals(Constants.KEF_ID)) {
                            //Invalid dropff
                            return new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.INVALID_RETURN_DROPOFF);
                        }
                    }

                    v = new FlybusPurchaseInputValidation("");
                }
            }

        }

        return v;
    }

    /**
     * Checks a departure leg in this order: pickup address, dropoff address, date, then a pickup
     * time unless the pickup is KEF. Unlike validateTrip, only null counts as missing and the date
     * is not compared with today; a null date gives INVALID_DEPARTURE_DATE.
     */
    public static FlybusPurchaseInputValidation validateDepartureInput(JsonPurchaseFlybus outboundTrip, Date outboundDate, JsonFlybusTime outboundPickupTime){
        FlybusPurchaseInputValidation validation;

        if (outboundTrip.pickupAddressId == null) {
            validation = new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.MISSING_DEPARTURE_PICKUP);
        }else if(outboundTrip.dropoffAddressId  == null) {
            validation = new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.MISSING_DEPARTURE_DROPOFF);
        }else if(outboundDate == null) {
            validation = new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.INVALID_DEPARTURE_DATE);
        }else if (!outboundTrip.pickupAddressId.equals(Constants.KEF_ID) && outboundPickupTime == null) {
            validation = new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.MISSING_DEPARTURE_PICKUPTIME);
        }else{
            validation = new FlybusPurchaseInputValidation("");
        }

        return validation;
    }

    /**
     * Runs the same checks as validateDepartureInput but returns the return-leg codes; it makes no
     * comparison with the outbound date.
     */
    public static FlybusPurchaseInputValidation validateReturnInput(JsonPurchaseFlybus returnTrip, Date returnDate, JsonFlybusTime returnPickupTime){
        FlybusPurchaseInputValidation validation;

        if (returnTrip.pickupAddressId == null) {
            validation = new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.MISSING_RETURN_PICKUP);
        } else if (returnTrip.dropoffAddressId == null) {
            validation = new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.MISSING_RETURN_DROPOFF);
        } else if (returnDate == null) {
            validation = new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.INVALID_RETURN_DATE);
        } else if (!returnTrip.pickupAddressId.equals(Constants.KEF_ID) && returnPickupTime == null) {
            validation = new FlybusPurchaseInputValidation(FlybusPurchaseInputValidation.MISSING_RETURN_PICKUPTIME);
        } else {
            validation = new FlybusPurchaseInputValidation("");
        }

        return validation;
    }
}
