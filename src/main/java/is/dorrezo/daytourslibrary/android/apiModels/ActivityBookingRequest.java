/*
 * Carries the fields a client fills in to request an activity booking, as plain data read and
 * written through getter and setter pairs with no validation or logic. Unset scalar fields stay
 * null, while the extras and pricingCategoryBookingsIds lists start empty so items can be added
 * straight away.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import java.util.ArrayList;
import java.util.List;

public class ActivityBookingRequest {
    private Long activityId;
    /**
     * The date is a Long here, unlike the Date fields of the booking details, and no unit or
     * conversion is defined in this class.
     */
    private Long date;
    private Boolean dropoff;
    private String dropoffPlaceDescription;
    /**
     * The place ids are Integer, while the activity and start-time ids are Long; keep these types
     * when copying values from other models.
     */
    private Integer dropoffPlaceId;
    /**
     * getExtras returns this list itself, so adding to it changes the request, and setExtras may
     * replace it with null.
     */
    private List<ExtraRequest> extras = new ArrayList<>();
    private Boolean pickup;
    private String pickupPlaceDescription;
    private Integer pickupPlaceId;
    /**
     * Holds ids only, not pricing category objects, and duplicates are not filtered.
     */
    private List<Long> pricingCategoryBookingsIds = new ArrayList<>();
    private Long startTimeId;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public Boolean getDropoff() {
        return dropoff;
    }

    public void setDropoff(Boolean dropoff) {
        this.dropoff = dropoff;
    }

    public String getDropoffPlaceDescription() {
        return dropoffPlaceDescription;
    }

    public void setDropoffPlaceDescription(String dropoffPlaceDescription) {
        this.dropoffPlaceDescription = dropoffPlaceDescription;
    }

    public Integer getDropoffPlaceId() {
        return dropoffPlaceId;
    }

    public void setDropoffPlaceId(Integer dropoffPlaceId) {
        this.dropoffPlaceId = dropoffPlaceId;
    }

    public List<ExtraRequest> getExtras() {
        return extras;
    }

    public void setExtras(List<ExtraRequest> extras) {
        this.extras = extras;
    }

    public Boolean getPickup() {
        return pickup;
    }

    public void setPickup(Boolean pickup) {
        this.pickup = pickup;
    }

    public String getPickupPlaceDescription() {
        return pickupPlaceDescription;
    }

    public void setPickupPlaceDescription(String pickupPlaceDescription) {
        this.pickupPlaceDescription = pickupPlaceDescription;
    }

    public Integer getPickupPlaceId() {
        return pickupPlaceId;
    }

    public void setPickupPlaceId(Integer pickupPlaceId) {
        this.pickupPlaceId = pickupPlaceId;
    }

    public List<Long> getPricingCategoryBookingsIds() {
        return pricingCategoryBookingsIds;
    }

    public void setPricingCategoryBookingsIds(List<Long> pricingCategoryBookingsIds) {
        this.pricingCategoryBookingsIds = pricingCategoryBookingsIds;
    }

    public Long getStartTimeId() {
        return startTimeId;
    }

    public void setStartTimeId(Long startTimeId) {
        this.startTimeId = startTimeId;
    }
}
