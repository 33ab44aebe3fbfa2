/*
 * Carries the details of one activity booking (times, prices, pickup and dropoff choices, pricing
 * categories and extras) and lets Android copy it across components through a Parcel. The Parcel
 * constructor and writeToParcel must handle the same twenty-four fields in exactly the same order,
 * because a Parcel stores no field names. CREATOR is how the framework reaches that constructor.
 * The getters and setters expose every field with no checks or copying, so the object can be
 * filled field by field before it is parcelled.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ActivityBookingResult implements Parcelable {

    /**
     * The framework calls createFromParcel to rebuild an instance from a Parcel. It calls newArray
     * when it needs an array of this type, and that array holds only nulls until it is filled.
     */
    public static final Parcelable.Creator<ActivityBookingResult> CREATOR = new Parcelable.Creator<ActivityBookingResult>() {
        @Override
        public ActivityBookingResult createFromParcel(Parcel source) {
            return new ActivityBookingResult(source);
        }

        @Override
        public ActivityBookingResult[] newArray(int size) {
            return new ActivityBookingResult[size];
        }
    };
    /**
     * Scalars are boxed types, so any of them may be null. They go through writeValue and
     * readValue, which carry null across a Parcel.
     */
    private Integer id;
    private Long activityId;
    private String title;
    private String date;
    private String time;
    private Integer totalPrice;
    private Boolean pickupService;
    private Boolean dropoffService;
    private String noPickupMessage;
    private Long activityPrice;
    private Long dropoffPrice;
    private Long pickupPrice;
    private Long extrasPrice;
    private Boolean pickup;
    private Integer pickupPlaceId;
    private String pickupPlaceRoomNumber;
    private String pickupPlaceDescription;
    private Boolean customPickupAllowed;
    private Boolean customDropoffAllowed;
    private Boolean dropoff;
    private Integer dropoffPlaceId;
    private String dropoffPlaceDescription;
    /**
     * Both lists start empty only for objects made with the no-arg constructor. A setter can store
     * null, and a null list written to a Parcel comes back as null.
     */
    private List<PricingCategoryBookingResult> pricingCategoryBookings = new ArrayList<>();
    private List<ExtraResult> extras = new ArrayList<>();

    /**
     * Leaves every scalar field null and both lists empty.
     */
    public ActivityBookingResult() {
    }

    /**
     * Each read must match the position of its write in writeToParcel. For example, if a write is
     * added after title without a matching read here, date would receive that value and every
     * later field would shift by one.
     */
    protected ActivityBookingResult(Parcel in) {
        // readValue reads the type tag that writeValue stored and returns null for a null tag.
        // Casting null to Integer succeeds, so an unset id stays null after the round trip.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.activityId = (Long) in.readValue(Long.class.getClassLoader());
        // readString returns null when null was written, so absent strings stay absent.
        this.title = in.readString();
        this.date = in.readString();
        this.time = in.readString();
        this.totalPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pickupService = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.dropoffService = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.noPickupMessage = in.readString();
        this.activityPrice = (Long) in.readValue(Long.class.getClassLoader());
        this.dropoffPrice = (Long) in.readValue(Long.class.getClassLoader());
        this.pickupPrice = (Long) in.readValue(Long.class.getClassLoader());
        this.extrasPrice = (Long) in.readValue(Long.class.getClassLoader());
        this.pickup = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.pickupPlaceId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pickupPlaceRoomNumber = in.readString();
        this.pickupPlaceDescription = in.readString();
        this.customPickupAllowed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.customDropoffAllowed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.dropoff = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.dropoffPlaceId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dropoffPlaceDescription = in.readString();
        // createTypedArrayList reads the element count. For a count of -1 it returns null;
        // otherwise it builds each element with the element type's CREATOR. Those element classes
        // must read their fields in their own write order.
        this.pricingCategoryBookings = in.createTypedArrayList(PricingCategoryBookingResult.CREATOR);
        this.extras = in.createTypedArrayList(ExtraResult.CREATOR);
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * This value is stored as given. No code in this class derives it from activityPrice,
     * pickupPrice, dropoffPrice or extrasPrice.
     */
    public Integer getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Integer totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Boolean getPickupService() {
        return pickupService;
    }

    public void setPickupService(Boolean pickupService) {
        this.pickupService = pickupService;
    }

    public Boolean getDropoffService() {
        return dropoffService;
    }

    public void setDropoffService(Boolean dropoffService) {
        this.dropoffService = dropoffService;
    }

    public String getNoPickupMessage() {
        return noPickupMessage;
    }

    public void setNoPickupMessage(String noPickupMessage) {
        this.noPickupMessage = noPickupMessage;
    }

    public Long getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(Long activityPrice) {
        this.activityPrice = activityPrice;
    }

    public Long getDropoffPrice() {
        return dropoffPrice;
    }

    public void setDropoffPrice(Long dropoffPrice) {
        this.dropoffPrice = dropoffPrice;
    }

    public Long getPickupPrice() {
        return pickupPrice;
    }

    public void setPickupPrice(Long pickupPrice) {
        this.pickupPrice = pickupPrice;
    }

    public Long getExtrasPrice() {
        return extrasPrice;
    }

    public void setExtrasPrice(Long extrasPrice) {
        this.extrasPrice = extrasPrice;
    }

    public Boolean getPickup() {
        return pickup;
    }

    public void setPickup(Boolean pickup) {
        this.pickup = pickup;
    }

    public Integer getPickupPlaceId() {
        return pickupPlaceId;
    }

    public void setPickupPlaceId(Integer pickupPlaceId) {
        this.pickupPlaceId = pickupPlaceId;
    }

    public String getPickupPlaceRoomNumber() {
        return pickupPlaceRoomNumber;
    }

    public void setPickupPlaceRoomNumber(String pickupPlaceRoomNumber) {
        this.pickupPlaceRoomNumber = pickupPlaceRoomNumber;
    }

    public String getPickupPlaceDescription() {
        return pickupPlaceDescription;
    }

    public void setPickupPlaceDescription(String pickupPlaceDescription) {
        this.pickupPlaceDescription = pickupPlaceDescription;
    }

    public Boolean getCustomPickupAllowed() {
        return customPickupAllowed;
    }

    public void setCustomPickupAllowed(Boolean customPickupAllowed) {
        this.customPickupAllowed = customPickupAllowed;
    }

    public Boolean getCustomDropoffAllowed() {
        return customDropoffAllowed;
    }

    public void setCustomDropoffAllowed(Boolean customDropoffAllowed) {
        this.customDropoffAllowed = customDropoffAllowed;
    }

    public Boolean getDropoff() {
        return dropoff;
    }

    public void setDropoff(Boolean dropoff) {
        this.dropoff = dropoff;
    }

    public Integer getDropoffPlaceId() {
        return dropoffPlaceId;
    }

    public void setDropoffPlaceId(Integer dropoffPlaceId) {
        this.dropoffPlaceId = dropoffPlaceId;
    }

    public String getDropoffPlaceDescription() {
        return dropoffPlaceDescription;
    }

    public void setDropoffPlaceDescription(String dropoffPlaceDescription) {
        this.dropoffPlaceDescription = dropoffPlaceDescription;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this booking.
     */
    public List<PricingCategoryBookingResult> getPricingCategoryBookings() {
        return pricingCategoryBookings;
    }

    /**
     * Stores the given reference as is. Later changes to the caller's list show up here and are
     * included in the next writeToParcel.
     */
    public void setPricingCategoryBookings(List<PricingCategoryBookingResult> pricingCategoryBookings) {
        this.pricingCategoryBookings = pricingCategoryBookings;
    }

    /**
     * Returns the live list, as with getPricingCategoryBookings.
     */
    public List<ExtraResult> getExtras() {
        return extras;
    }

    public void setExtras(List<ExtraResult> extras) {
        this.extras = extras;
    }

    /**
     * Zero says the parcelled form contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the value, which is why the boxed fields, null
        // included, can be read back with readValue.
        dest.writeValue(this.id);
        dest.writeValue(this.activityId);
        // writeString handles null, so strings need no null check before writing.
        dest.writeString(this.title);
        dest.writeString(this.date);
        dest.writeString(this.time);
        dest.writeValue(this.totalPrice);
        dest.writeValue(this.pickupService);
        dest.writeValue(this.dropoffService);
        dest.writeString(this.noPickupMessage);
        dest.writeValue(this.activityPrice);
        dest.writeValue(this.dropoffPrice);
        dest.writeValue(this.pickupPrice);
        dest.writeValue(this.extrasPrice);
        dest.writeValue(this.pickup);
        dest.writeValue(this.pickupPlaceId);
        dest.writeString(this.pickupPlaceRoomNumber);
        dest.writeString(this.pickupPlaceDescription);
        dest.writeValue(this.customPickupAllowed);
        dest.writeValue(this.customDropoffAllowed);
        dest.writeValue(this.dropoff);
        dest.writeValue(this.dropoffPlaceId);
        dest.writeString(this.dropoffPlaceDescription);
        // writeTypedList writes the size and then each element through its own writeToParcel; a
        // null list is written as -1. The two lists must stay last and in this order, matching the
        // two createTypedArrayList calls.
        dest.writeTypedList(this.pricingCategoryBookings);
        dest.writeTypedList(this.extras);
    }
}
