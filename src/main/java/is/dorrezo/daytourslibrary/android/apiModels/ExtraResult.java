/*
 * Holds one bookable extra with its selection state, price and question groups. Fields are public
 * and also have getters and setters, so both routes change the same values. It crosses Android
 * component boundaries as a Parcelable: writeToParcel writes all eleven fields, and the Parcel
 * constructor reads them back in the same order. Boxed fields go through writeValue, so null
 * survives the round trip.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ExtraResult implements Parcelable {

  /**
   * id and extraId at 758 are separate Integers, and neither is derived from the other.
   */
  public Integer id;
  public Integer quantity;
  /**
   * Boxed, so null (unset) is distinct from false.
   */
  public Boolean selected;
  public Integer extraId;
  public Boolean free;
  public Boolean included;
  /**
   * Integer here, while PriceResult holds its price as a Long.
   */
  public Integer price;
  public String title;
  public String pricingType;
  public String pricingTypeLabel;
  /**
   * The nested question groups are written with writeTypedList, so QuestionGroupResult must
   * provide the CREATOR used at 890.
   */
  public List<QuestionGroupResult> questionGroups = new ArrayList<>();

  public ExtraResult() {
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public Integer getQuantity() {
    return quantity;
  }

  public void setQuantity(Integer quantity) {
    this.quantity = quantity;
  }

  public Boolean getSelected() {
    return selected;
  }

  public void setSelected(Boolean selected) {
    this.selected = selected;
  }

  public Integer getExtraId() {
    return extraId;
  }

  public void setExtraId(Integer extraId) {
    this.extraId = extraId;
  }

  public Boolean getFree() {
    return free;
  }

  public void setFree(Boolean free) {
    this.free = free;
  }

  public Boolean getIncluded() {
    return included;
  }

  public void setIncluded(Boolean included) {
    this.included = included;
  }

  public Integer getPrice() {
    return price;
  }

  public void setPrice(Integer price) {
    this.price = price;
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

  public List<QuestionGroupResult> getQuestionGroups() {
    return questionGroups;
  }

  public void setQuestionGroups(List<QuestionGroupResult> questionGroups) {
    this.questionGroups = questionGroups;
  }


  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The read order at 880 to 890 must match this write order exactly; swapping two entries of
    // the same type, such as id and quantity, would silently exchange their values.
    dest.writeValue(this.id);
    dest.writeValue(this.quantity);
    dest.writeValue(this.selected);
    dest.writeValue(this.extraId);
    dest.writeValue(this.free);
    dest.writeValue(this.included);
    dest.writeValue(this.price);
    dest.writeString(this.title);
    dest.writeString(this.pricingType);
    dest.writeString(this.pricingTypeLabel);
    dest.writeTypedList(this.questionGroups);
  }

  protected ExtraResult(Parcel in) {
    // Each cast matches the type written at the same position; a mismatch throws
    // ClassCastException when the object is read back.
    this.id = (Integer) in.readValue(Integer.class.getClassLoader());
    this.quantity = (Integer) in.readValue(Integer.class.getClassLoader());
    this.selected = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.extraId = (Integer) in.readValue(Integer.class.getClassLoader());
    this.free = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.included = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.price = (Integer) in.readValue(Integer.class.getClassLoader());
    this.title = in.readString();
    this.pricingType = in.readString();
    this.pricingTypeLabel = in.readString();
    // Replaces the default empty list with the list read back from the Parcel.
    this.questionGroups = in.createTypedArrayList(QuestionGroupResult.CREATOR);
  }

  public static final Parcelable.Creator<ExtraResult> CREATOR =
    new Parcelable.Creator<ExtraResult>() {
      @Override
      public ExtraResult createFromParcel(Parcel source) {
        return new ExtraResult(source);
      }

      @Override
      public ExtraResult[] newArray(int size) {
        return new ExtraResult[size];
      }
    };
}
