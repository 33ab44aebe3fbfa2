/*
 * Models one availability slot of an activity: counts, flags, a date and start time, default,
 * pickup and dropoff prices, and per-category price maps. Every data field is a nullable reference
 * that starts as null and has a plain getter and setter. Implementing Parcelable lets the object
 * pass between Android components. writeToParcel writes the fields in one fixed order, the
 * protected Parcel constructor reads them back in that order, and CREATOR exposes that constructor
 * to the platform.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class ActivityAvailabilityDto implements Parcelable{
    /**
     * Each Gson name matches its field name, so the annotations rename nothing.
     */
    @SerializedName("activityId")
    private Long activityId = null;

    @SerializedName("availabilityCount")
    private Integer availabilityCount = null;

    @SerializedName("date")
    private Long date = null;

    @SerializedName("defaultPrice")
    private BigDecimal defaultPrice = null;

    @SerializedName("dropoffPrice")
    private BigDecimal dropoffPrice = null;

    /**
     * MapLongBigDecimal must implement Serializable, because writeToParcel hands these map fields
     * to writeSerializable.
     */
    @SerializedName("dropoffPricesByCategory")
    private MapLongBigDecimal dropoffPricesByCategory = null;

    @SerializedName("extraPrices")
    private MapLongBigDecimal extraPrices = null;

    @SerializedName("flexible")
    private Boolean flexible = null;

    /**
     * id is a String, unlike the numeric activityId and startTimeId, so it is parcelled with
     * writeString.
     */
    @SerializedName("id")
    private String id = null;

    @SerializedName("localizedDate")
    private String localizedDate = null;

    @SerializedName("minParticipants")
    private Integer minParticipants = null;

    @SerializedName("pickupAllotment")
    private Boolean pickupAllotment = null;

    @SerializedName("pickupAvailabilityCount")
    private Integer pickupAvailabilityCount = null;

    @SerializedName("pickupPrice")
    private BigDecimal pickupPrice = null;

    @SerializedName("pickupPricesByCategory")
    private MapLongBigDecimal pickupPricesByCategory = null;

    @SerializedName("pricesByCategory")
    private MapLongBigDecimal pricesByCategory = null;

    /**
     * The Boolean flags stay null when the data omits them. Unboxing one directly, as in if
     * (getSoldOut()), then throws NullPointerException.
     */
    @SerializedName("soldOut")
    private Boolean soldOut = null;

    @SerializedName("startTime")
    private String startTime = null;

    @SerializedName("startTimeId")
    private Long startTimeId = null;

    @SerializedName("unavailable")
    private Boolean unavailable = null;

    @SerializedName("unlimitedAvailability")
    private Boolean unlimitedAvailability = null;

    /**
     * No-argument constructor for deserializers. It leaves every field null.
     */
    public ActivityAvailabilityDto() {
    }

    /**
     * The accessors store and return the same references with no validation, and every one accepts
     * null.
     */
    public Integer getPickupAvailabilityCount() {
        return pickupAvailabilityCount;
    }

    public void setPickupAvailabilityCount(Integer pickupAvailabilityCount) {
        this.pickupAvailabilityCount = pickupAvailabilityCount;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Integer getAvailabilityCount() {
        return availabilityCount;
    }

    public void setAvailabilityCount(Integer availabilityCount) {
        this.availabilityCount = availabilityCount;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public BigDecimal getDefaultPrice() {
        return defaultPrice;
    }

    public void setDefaultPrice(BigDecimal defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public BigDecimal getDropoffPrice() {
        return dropoffPrice;
    }

    public void setDropoffPrice(BigDecimal dropoffPrice) {
        this.dropoffPrice = dropoffPrice;
    }

    public MapLongBigDecimal getDropoffPricesByCategory() {
        return dropoffPricesByCategory;
    }

    public void setDropoffPricesByCategory(MapLongBigDecimal dropoffPricesByCategory) {
        this.dropoffPricesByCategory = dropoffPricesByCategory;
    }

    public MapLongBigDecimal getExtraPrices() {
        return extraPrices;
    }

    public void setExtraPrices(MapLongBigDecimal extraPrices) {
        this.extraPrices = extraPrices;
    }

    public Boolean getFlexible() {
        return flexible;
    }

    public void setFlexible(Boolean flexible) {
        this.flexible = flexible;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocalizedDate() {
        return localizedDate;
    }

    public void setLocalizedDate(String localizedDate) {
        this.localizedDate = localizedDate;
    }

    public Integer getMinParticipants() {
        return minParticipants;
    }

    public void setMinParticipants(Integer minParticipants) {
        this.minParticipants = minParticipants;
    }

    public Boolean getPickupAllotment() {
        return pickupAllotment;
    }

    public void setPickupAllotment(Boolean pickupAllotment) {
        this.pickupAllotment = pickupAllotment;
    }

    public BigDecimal getPickupPrice() {
        return pickupPrice;
    }

    public void setPickupPrice(BigDecimal pickupPrice) {
        this.pickupPrice = pickupPrice;
    }

    public MapLongBigDecimal getPickupPricesByCategory() {
        return pickupPricesByCategory;
    }

    public void setPickupPricesByCategory(MapLongBigDecimal pickupPricesByCategory) {
        this.pickupPricesByCategory = pickupPricesByCategory;
    }

    public MapLongBigDecimal getPricesByCategory() {
        return pricesByCategory;
    }

    public void setPricesByCategory(MapLongBigDecimal pricesByCategory) {
        this.pricesByCategory = pricesByCategory;
    }

    public Boolean getSoldOut() {
        return soldOut;
    }

    public void setSoldOut(Boolean soldOut) {
        this.soldOut = soldOut;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Long getStartTimeId() {
        return startTimeId;
    }

    public void setStartTimeId(Long startTimeId) {
        this.startTimeId = startTimeId;
    }

    public Boolean getUnavailable() {
        return unavailable;
    }

    public void setUnavailable(Boolean unavailable) {
        this.unavailable = unavailable;
    }

    public Boolean getUnlimitedAvailability() {
        return unlimitedAvailability;
    }

    public void setUnlimitedAvailability(Boolean unlimitedAvailability) {
        this.unlimitedAvailability = unlimitedAvailability;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed numbers and Booleans go through writeValue, which writes a type tag before the
        // value, so null survives the round trip. For example, a null activityId is written as the
        // null tag, read back as null, and the cast to Long accepts it.
        dest.writeValue(this.activityId);
        dest.writeValue(this.availabilityCount);
        dest.writeValue(this.date);
        // BigDecimal prices and the maps use Java serialization, which takes more space than
        // tagged values but also keeps null.
        dest.writeSerializable(this.defaultPrice);
        dest.writeSerializable(this.dropoffPrice);
        dest.writeSerializable(this.dropoffPricesByCategory);
        dest.writeSerializable(this.extraPrices);
        dest.writeValue(this.flexible);
        // writeString and readString carry null through unchanged as well.
        dest.writeString(this.id);
        dest.writeString(this.localizedDate);
        dest.writeValue(this.minParticipants);
        dest.writeValue(this.pickupAllotment);
        dest.writeValue(this.pickupAvailabilityCount);
        dest.writeSerializable(this.pickupPrice);
        dest.writeSerializable(this.pickupPricesByCategory);
        dest.writeSerializable(this.pricesByCategory);
        dest.writeValue(this.soldOut);
        dest.writeString(this.startTime);
        dest.writeValue(this.startTimeId);
        dest.writeValue(this.unavailable);
        dest.writeValue(this.unlimitedAvailability);
    }

    /**
     * Must read exactly the sequence that writeToParcel writes. A new field has to be added at the
     * same position in both methods. Otherwise later fields receive the wrong data and a cast can
     * throw ClassCastException.
     */
    protected ActivityAvailabilityDto(Parcel in) {
        // Long's class loader is enough here, because readValue needs a loader only for Parcelable
        // or Serializable values, not for these boxed types.
        this.activityId = (Long) in.readValue(Long.class.getClassLoader());
        this.availabilityCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.date = (Long) in.readValue(Long.class.getClassLoader());
        // readSerializable returns null when null was written. A non-null result is cast, so the
        // written object must be a BigDecimal.
        this.defaultPrice = (BigDecimal) in.readSerializable();
        this.dropoffPrice = (BigDecimal) in.readSerializable();
        this.dropoffPricesByCategory = (MapLongBigDecimal) in.readSerializable();
        this.extraPrices = (MapLongBigDecimal) in.readSerializable();
        this.flexible = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.id = in.readString();
        this.localizedDate = in.readString();
        this.minParticipants = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pickupAllotment = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.pickupAvailabilityCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pickupPrice = (BigDecimal) in.readSerializable();
        this.pickupPricesByCategory = (MapLongBigDecimal) in.readSerializable();
        this.pricesByCategory = (MapLongBigDecimal) in.readSerializable();
        this.soldOut = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.startTime = in.readString();
        this.startTimeId = (Long) in.readValue(Long.class.getClassLoader());
        this.unavailable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // This is the last read, so afterwards the parcel position sits just past this object's
        // data and an enclosing reader can carry on.
        this.unlimitedAvailability = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android finds this field by reflection when unparcelling, so it must stay public, static,
     * final and named CREATOR.
     */
    public static final Parcelable.Creator<ActivityAvailabilityDto> CREATOR = new Parcelable.Creator<ActivityAvailabilityDto>() {
        @Override
        public ActivityAvailabilityDto createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads this object's fields starting at
            // the parcel's current position.
            return new ActivityAvailabilityDto(source);
        }

        @Override
        public ActivityAvailabilityDto[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for Parcel's
            // typed-array reading.
            return new ActivityAvailabilityDto[size];
        }
    };
}
