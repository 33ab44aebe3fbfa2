package is.dorrezo.daytourslibrary.android.apiModels;

import java.math.BigDecimal;

/**
 * Monetary amount as currency unit with major, minor and decimal amounts. Use micropayments as
 * major units, with decimal precision without floating point errors. For deserialization, provide
 * either amount or (major) and/or (minor and scale) part.
 */

public class Money {

  /**
   * Every field starts null and the setters do no checking. Nothing here keeps amount, its major
   * and minor forms, scale and the sign flags consistent; each value is simply whatever was last
   * set.
   */
  private BigDecimal amount = null;
  private BigDecimal amountMajor = null;
  /**
   * The Int and Long variants repeat the major and minor amounts in narrower types. Nothing here
   * checks that a value fits.
   */
  private Integer amountMajorInt = null;
  private Long amountMajorLong = null;
  private BigDecimal amountMinor = null;
  private Integer amountMinorInt = null;
  private Long amountMinorLong = null;
  private CurrencyUnit currencyUnit = null;
  private Integer minorPart = null;
  /**
   * negative, negativeOrZero, positive, positiveOrZero and zero are stored flags, not computed
   * from amount. They may be null even when amount is set.
   */
  private Boolean negative = null;
  private Boolean negativeOrZero = null;
  private Boolean positive = null;
  private Boolean positiveOrZero = null;
  private Integer scale = null;
  private Boolean zero = null;

  /**
   * Get amount
   *
   * @return amount
   **/

  public BigDecimal getAmount() {
    // BigDecimal keeps its scale, so 1.5 and 1.50 differ under equals while compareTo reports them
    // equal. Compare amounts with compareTo.
    return amount;
  }

  public void setAmount(BigDecimal amount) {
    this.amount = amount;
  }

  /**
   * Get amountMajor
   *
   * @return amountMajor
   **/

  public BigDecimal getAmountMajor() {
    return amountMajor;
  }

  public void setAmountMajor(BigDecimal amountMajor) {
    this.amountMajor = amountMajor;
  }

  /**
   * Get amountMajorInt
   *
   * @return amountMajorInt
   **/

  public Integer getAmountMajorInt() {
    return amountMajorInt;
  }

  public void setAmountMajorInt(Integer amountMajorInt) {
    this.amountMajorInt = amountMajorInt;
  }

  /**
   * Get amountMajorLong
   *
   * @return amountMajorLong
   **/

  public Long getAmountMajorLong() {
    return amountMajorLong;
  }

  public void setAmountMajorLong(Long amountMajorLong) {
    this.amountMajorLong = amountMajorLong;
  }

  /**
   * Get amountMinor
   *
   * @return amountMinor
   **/

  public BigDecimal getAmountMinor() {
    return amountMinor;
  }

  public void setAmountMinor(BigDecimal amountMinor) {
    this.amountMinor = amountMinor;
  }

  /**
   * Get amountMinorInt
   *
   * @return amountMinorInt
   **/

  public Integer getAmountMinorInt() {
    return amountMinorInt;
  }

  public void setAmountMinorInt(Integer amountMinorInt) {
    this.amountMinorInt = amountMinorInt;
  }

  /**
   * Get amountMinorLong
   *
   * @return amountMinorLong
   **/

  public Long getAmountMinorLong() {
    return amountMinorLong;
  }

  public void setAmountMinorLong(Long amountMinorLong) {
    this.amountMinorLong = amountMinorLong;
  }

  /**
   * Get currencyUnit
   *
   * @return currencyUnit
   **/

  public CurrencyUnit getCurrencyUnit() {
    return currencyUnit;
  }

  public void setCurrencyUnit(CurrencyUnit currencyUnit) {
    this.currencyUnit = currencyUnit;
  }

  /**
   * Get minorPart
   *
   * @return minorPart
   **/

  public Integer getMinorPart() {
    return minorPart;
  }

  public void setMinorPart(Integer minorPart) {
    this.minorPart = minorPart;
  }

  /**
   * Get negative
   *
   * @return negative
   **/

  public Boolean getNegative() {
    return negative;
  }

  public void setNegative(Boolean negative) {
    this.negative = negative;
  }

  /**
   * Get negativeOrZero
   *
   * @return negativeOrZero
   **/

  public Boolean getNegativeOrZero() {
    return negativeOrZero;
  }

  public void setNegativeOrZero(Boolean negativeOrZero) {
    this.negativeOrZero = negativeOrZero;
  }

  /**
   * Get positive
   *
   * @return positive
   **/

  public Boolean getPositive() {
    return positive;
  }

  public void setPositive(Boolean positive) {
    this.positive = positive;
  }

  /**
   * Get positiveOrZero
   *
   * @return positiveOrZero
   **/

  public Boolean getPositiveOrZero() {
    return positiveOrZero;
  }

  public void setPositiveOrZero(Boolean positiveOrZero) {
    this.positiveOrZero = positiveOrZero;
  }

  /**
   * Get scale
   *
   * @return scale
   **/

  public Integer getScale() {
    return scale;
  }

  public void setScale(Integer scale) {
    this.scale = scale;
  }

  /**
   * Get zero
   *
   * @return zero
   **/

  public Boolean getZero() {
    return zero;
  }

  public void setZero(Boolean zero) {
    this.zero = zero;
  }

}
