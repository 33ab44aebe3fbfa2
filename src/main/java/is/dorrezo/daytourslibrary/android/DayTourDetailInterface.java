/*
 * Callbacks for a tour detail screen: it receives the tour details, a formatted price total and
 * the available dates, and returns the index of the date chosen from a list.
 */
package is.dorrezo.daytourslibrary.android;

import is.dorrezo.daytourslibrary.android.apiModels.ActivityAvailabilityDto;
import is.dorrezo.daytourslibrary.android.models.TourDetails;

import java.util.List;

public interface DayTourDetailInterface extends DayToursUIInterFace<TourDetails> {

    void updateUI(TourDetails tourDetails);

    void updatePriceUI(String amount);

    void updateDatesUI(List<ActivityAvailabilityDto> availabilities);

    /**
     * @return the index of the selected date
     */
    int promptForMultipleDates(List<ActivityAvailabilityDto> dates);

    void updateClientDetailInterface();
}
