/*
 * Serializable holder for list filter criteria: an int type, a list of country part ids, optional
 * element and category ids, and a from/to date pair stored as plain strings. The accessors read
 * and replace fields directly, with no validation and no copying.
 */
package is.dorrezo.beiceland.android.filter;

import java.io.Serializable;
import java.util.ArrayList;

public class Filter implements Serializable {

  private int mType;
  private ArrayList<Long> countryParts;
  private Long elementId;
  private Long categoryId;
  private String mDateFrom;
  private String mDateTo;

  public Filter() {
    // The list starts empty, so callers can add to getCountryParts() without a null check;
    // setCountryParts can still replace it with any list, null included.
    countryParts = new ArrayList<>();
  }

  public int getType() {
    return mType;
  }

  public void setType(int mType) {
    this.mType = mType;
  }

  public ArrayList<Long> getCountryParts() {
    return countryParts;
  }

  public void setCountryParts(ArrayList<Long> countryParts) {
    this.countryParts = countryParts;
  }

  public Long getElementId() {
    return elementId;
  }

  public void setElementId(Long elementId) {
    this.elementId = elementId;
  }

  public Long getCategoryId() {
    return categoryId;
  }

  public void setCategoryId(Long categoryId) {
    this.categoryId = categoryId;
  }

  public String getDateFrom() {
    return mDateFrom;
  }

  public void setDateFrom(String mDateFrom) {
    this.mDateFrom = mDateFrom;
  }

  public String getDateTo() {
    return mDateTo;
  }

  public void setDateTo(String mDateTo) {
    this.mDateTo = mDateTo;
  }
}
