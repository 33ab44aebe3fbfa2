package is.dorrezo.daytourslibrary.android.apiModels;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of GET activities/{id}/availability: one entry a start time a day.
 */
public class APIAvailableDatesResults {
    private List<ActivityAvailabilityDto> availabilities = new ArrayList<ActivityAvailabilityDto>();

    public List<ActivityAvailabilityDto> getAvailabilities() {
        return availabilities;
    }

    public void setAvailabilities(List<ActivityAvailabilityDto> availabilities) {
        this.availabilities = availabilities;
    }
}
