/*
 * Holds a tour's passenger category with its price and head count, and implements Parcelable so it
 * can be handed between Android components. Its parcel form is four tagged values in a fixed order
 * that writeToParcel and the protected constructor share.
 */
package is.dorrezo.daytourslibrary.android.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A passenger category of a tour: its price for the chosen date and how many travel.
 */
public class PriceCategory implements Parcelable {
    private Long id;
    private String title;
    private long price;
    private int count;

    public PriceCategory() {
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

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(title);
        // writeValue boxes price and count, so they come back as Long and Integer and unbox into
        // the primitive fields.
        dest.writeValue(price);
        dest.writeValue(count);
    }

    protected PriceCategory(Parcel in) {
        // Reads must follow the write order; id comes back null when it was written as null.
        id = (Long) in.readValue(Long.class.getClassLoader());
        title = (String) in.readValue(String.class.getClassLoader());
        price = (Long) in.readValue(Long.class.getClassLoader());
        count = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<PriceCategory> CREATOR = new Creator<PriceCategory>() {
        @Override
        public PriceCategory createFromParcel(Parcel source) {
            return new PriceCategory(source);
        }

        @Override
        public PriceCategory[] newArray(int size) {
            return new PriceCategory[size];
        }
    };
}
