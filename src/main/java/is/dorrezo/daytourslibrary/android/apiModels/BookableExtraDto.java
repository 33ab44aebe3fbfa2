/*
 * Carries one bookable extra between the API's JSON and the app's screens, and across Parcel
 * boundaries. Every field is a boxed or reference type, so any may be null, including quantity
 * before it is set. writeToParcel and the protected constructor must list the fields in the same
 * order, since parcel values are read back by position, and CREATOR is how Android rebuilds an
 * instance.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import android.os.Parcel;
import android.os.Parcelable;
import java.math.BigDecimal;

/**
 * An extra that can be booked with an activity, priced PER_BOOKING or PER_PERSON; quantity, priceString and
 * totalPrice are the app's own state.
 */
public class BookableExtraDto implements Parcelable {
    private Long id;
    private String title;
    private BigDecimal price;
    /**
     * Boxed, so it has three states: true, false, or null when never set.
     */
    private Boolean included;
    private String pricingType;
    private String pricingTypeLabel;
    private Integer maxPerBooking;
    private Integer quantity;
    /**
     * Both strings are set from outside; nothing here keeps totalPrice in step with price or
     * quantity, so a change to quantity needs a matching change to totalPrice.
     */
    private String priceString;
    private String totalPrice;

    public BookableExtraDto() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Boolean getIncluded() {
        return included;
    }

    public void setIncluded(Boolean included) {
        this.included = included;
    }

    public String getPricingType() {
        return pricingType;
    }

    public void setPricingType(String pricingType) {
        this.pricingType = pricingType;
    }

    public String getPricingTypeLabel() {
        return pricingTypeLabel;
    }

    public void setPricingTypeLabel(String pricingTypeLabel) {
        this.pricingTypeLabel = pricingTypeLabel;
    }

    public Integer getMaxPerBooking() {
        return maxPerBooking;
    }

    public void setMaxPerBooking(Integer maxPerBooking) {
        this.maxPerBooking = maxPerBooking;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getPriceString() {
        return priceString;
    }

    public void setPriceString(String priceString) {
        this.priceString = priceString;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type and writes null as a null tag, so null fields
        // survive the round trip.
        dest.writeValue(id);
        dest.writeValue(title);
        // BigDecimal has no dedicated Parcel type, so writeValue stores it through Java
        // serialization, which keeps its exact scale.
        dest.writeValue(price);
        dest.writeValue(included);
        dest.writeValue(pricingType);
        dest.writeValue(pricingTypeLabel);
        dest.writeValue(maxPerBooking);
        dest.writeValue(quantity);
        dest.writeValue(priceString);
        dest.writeValue(totalPrice);
    }

    protected BookableExtraDto(Parcel in) {
        // Reads follow the write order exactly; a mismatch either fails a cast, as with a Long
        // read where a String was written, or silently swaps two strings such as title and
        // pricingType.
        id = (Long) in.readValue(Long.class.getClassLoader());
        title = (String) in.readValue(String.class.getClassLoader());
        price = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        included = (Boolean) in.readValue(Boolean.class.getClassLoader());
        pricingType = (String) in.readValue(String.class.getClassLoader());
        pricingTypeLabel = (String) in.readValue(String.class.getClassLoader());
        maxPerBooking = (Integer) in.readValue(Integer.class.getClassLoader());
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        priceString = (String) in.readValue(String.class.getClassLoader());
        totalPrice = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Android finds this field by its name, CREATOR, to rebuild the object from a parcel.
     */
    public static final Creator<BookableExtraDto> CREATOR = new Creator<BookableExtraDto>() {
        @Override
        public BookableExtraDto createFromParcel(Parcel source) {
            return new BookableExtraDto(source);
        }

        @Override
        public BookableExtraDto[] newArray(int size) {
            return new BookableExtraDto[size];
        }
    };
}
