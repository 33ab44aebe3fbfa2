/*
 * Holds a booked pricing category: its two ids, the title it was booked under and its price. It
 * crosses Android component boundaries as a Parcelable, and each field is written and read at the
 * same position. Fields are private and reached only through the getters and setters.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import android.os.Parcel;
import android.os.Parcelable;

public class PricingCategoryBookingResult implements Parcelable {
  private Long id = null;
  private Long pricingCategoryBookingId = null;
  private String bookedTitle = null;
  /**
   * Integer, unlike the Long price in PriceResult; passing values between the two needs an
   * explicit conversion.
   */
  private Integer price = null;

  public Integer getPrice() {
    return price;
  }

  public void setPrice(Integer price) {
    this.price = price;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public Long getPricingCategoryBookingId() {
    return pricingCategoryBookingId;
  }

  public void setPricingCategoryBookingId(Long pricingCategoryBookingId) {
    this.pricingCategoryBookingId = pricingCategoryBookingId;
  }

  public String getBookedTitle() {
    return bookedTitle;
  }

  public void setBookedTitle(String bookedTitle) {
    this.bookedTitle = bookedTitle;
  }

  public PricingCategoryBookingResult() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Written in declaration order (id, pricingCategoryBookingId, bookedTitle, price), not in
    // getter order. The constructor at 1299 reads them in that same order.
    dest.writeValue(this.id);
    dest.writeValue(this.pricingCategoryBookingId);
    dest.writeString(this.bookedTitle);
    dest.writeValue(this.price);
  }

  protected PricingCategoryBookingResult(Parcel in) {
    // readValue returns null when null was written, so unset ids stay null after the round trip.
    this.id = (Long) in.readValue(Long.class.getClassLoader());
    this.pricingCategoryBookingId = (Long) in.readValue(Long.class.getClassLoader());
    this.bookedTitle = in.readString();
    this.price = (Integer) in.readValue(Integer.class.getClassLoader());
  }

  public static final Parcelable.Creator<PricingCategoryBookingResult> CREATOR =
    new Parcelable.Creator<PricingCategoryBookingResult>() {
      @Override
      public PricingCategoryBookingResult createFromParcel(Parcel source) {
        return new PricingCategoryBookingResult(source);
      }

      @Override
      public PricingCategoryBookingResult[] newArray(int size) {
        return new PricingCategoryBookingResult[size];
      }
    };
}
