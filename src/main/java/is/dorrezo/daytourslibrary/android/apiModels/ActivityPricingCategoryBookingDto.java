/*
 * Holds one booked pricing-category line: three BigDecimal prices, a title, answer and
 * extra-booking lists, flags, an id, and both a nested PricingCategoryDto and a separate
 * pricingCategoryId. Unlike the annotated models, it carries no @SerializedName annotations, and
 * its accessors only read and replace fields.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ActivityPricingCategoryBookingDto {
  private List<BookingAnswerDto> answer = new ArrayList<BookingAnswerDto>();

  /**
   * The three booked prices are kept separately; this class does not sum them or check their sign,
   * and each stays null until set.
   */
  private BigDecimal bookedDropoffPrice = null;

  private BigDecimal bookedPickupPrice = null;

  private BigDecimal bookedPrice = null;

  private String bookedTitle = null;

  private List<ExtraBookingDetailsDto> extraBooking = new ArrayList<ExtraBookingDetailsDto>();

  private List<String> flags = new ArrayList<String>();

  private Long id = null;

  /**
   * pricingCategory and pricingCategoryId are independent fields: setting one leaves the other
   * unchanged, so they can disagree unless callers set both.
   */
  private PricingCategoryDto pricingCategory = null;

  private Long pricingCategoryId = null;

  public List<BookingAnswerDto> getAnswer() {
    return answer;
  }

  /**
   * Stores the given list reference itself; null replaces the empty default, and a caller that
   * then iterates without a check throws NullPointerException.
   */
  public void setAnswer(List<BookingAnswerDto> answer) {
    this.answer = answer;
  }


  /**
   * Get bookedDropoffPrice
   * @return bookedDropoffPrice
   **/
  public BigDecimal getBookedDropoffPrice() {
    return bookedDropoffPrice;
  }

  public void setBookedDropoffPrice(BigDecimal bookedDropoffPrice) {
    this.bookedDropoffPrice = bookedDropoffPrice;
  }


  /**
   * Get bookedPickupPrice
   * @return bookedPickupPrice
   **/
  public BigDecimal getBookedPickupPrice() {
    return bookedPickupPrice;
  }

  public void setBookedPickupPrice(BigDecimal bookedPickupPrice) {
    this.bookedPickupPrice = bookedPickupPrice;
  }


  /**
   * Get bookedPrice
   * @return bookedPrice
   **/
  public BigDecimal getBookedPrice() {
    // Returned as stored; equals treats 5.0 and 5.00 as different, so compareTo is the test for
    // equal amounts.
    return bookedPrice;
  }

  public void setBookedPrice(BigDecimal bookedPrice) {
    this.bookedPrice = bookedPrice;
  }


  /**
   * Get bookedTitle
   * @return bookedTitle
   **/
  public String getBookedTitle() {
    return bookedTitle;
  }

  public void setBookedTitle(String bookedTitle) {
    this.bookedTitle = bookedTitle;
  }


  /**
   * Get extraBooking
   * @return extraBooking
   **/
  public List<ExtraBookingDetailsDto> getExtraBooking() {
    return extraBooking;
  }

  public void setExtraBooking(List<ExtraBookingDetailsDto> extraBooking) {
    this.extraBooking = extraBooking;
  }


  /**
   * Get flags
   * @return flags
   **/
  public List<String> getFlags() {
    return flags;
  }

  public void setFlags(List<String> flags) {
    this.flags = flags;
  }


  /**
   * Get id
   * @return id
   **/
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }


  /**
   * Get pricingCategory
   * @return pricingCategory
   **/
  public PricingCategoryDto getPricingCategory() {
    return pricingCategory;
  }

  public void setPricingCategory(PricingCategoryDto pricingCategory) {
    this.pricingCategory = pricingCategory;
  }


  /**
   * Get pricingCategoryId
   * @return pricingCategoryId
   **/
  public Long getPricingCategoryId() {
    return pricingCategoryId;
  }

  public void setPricingCategoryId(Long pricingCategoryId) {
    this.pricingCategoryId = pricingCategoryId;
  }



}
