/*
 * Holds one price line (title, amount, category id and pricing type) and is passed between Android
 * components as a Parcelable. The two boxed Longs go through writeValue so null is kept. The enum
 * is written as its ordinal, with -1 standing for null.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceResult implements Parcelable {
  public String title;
  public Long price;
  public Long priceCategoryId;
  /**
   * Reuses the drop-off pricing enum nested in ActivityDto rather than declaring its own.
   */
  public ActivityDto.DropoffPricingTypeEnum pricingType;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public Long getPrice() {
    return price;
  }

  public void setPrice(Long price) {
    this.price = price;
  }

  public Long getPriceCategoryId() {
    return priceCategoryId;
  }

  public void setPriceCategoryId(Long priceCategoryId) {
    this.priceCategoryId = priceCategoryId;
  }

  public ActivityDto.DropoffPricingTypeEnum getPricingType() {
    return pricingType;
  }

  public void setPricingType(ActivityDto.DropoffPricingTypeEnum pricingType) {
    this.pricingType = pricingType;
  }

  public PriceResult() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.title);
    dest.writeValue(this.price);
    dest.writeValue(this.priceCategoryId);
    // Written as an ordinal. If pricingType is the third constant, 2 is written and values()[2] is
    // read back, so reordering or inserting constants changes what previously written parcels
    // decode to.
    dest.writeInt(this.pricingType == null ? -1 : this.pricingType.ordinal());
  }

  protected PriceResult(Parcel in) {
    this.title = in.readString();
    this.price = (Long) in.readValue(Long.class.getClassLoader());
    this.priceCategoryId = (Long) in.readValue(Long.class.getClassLoader());
    int tmpPricingType = in.readInt();
    // A -1 read back restores null; any other value indexes values() and throws
    // ArrayIndexOutOfBoundsException if it is out of range.
    this.pricingType = tmpPricingType == -1 ? null : ActivityDto.DropoffPricingTypeEnum.values()[tmpPricingType];
  }

  public static final Parcelable.Creator<PriceResult> CREATOR = new Parcelable.Creator<PriceResult>() {
    @Override
    public PriceResult createFromParcel(Parcel source) {
      return new PriceResult(source);
    }

    @Override
    public PriceResult[] newArray(int size) {
      return new PriceResult[size];
    }
  };
}
