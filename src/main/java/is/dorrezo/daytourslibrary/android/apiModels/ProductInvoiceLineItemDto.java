package is.dorrezo.daytourslibrary.android.apiModels;

import java.math.BigDecimal;

public class ProductInvoiceLineItemDto {

    /**
     * Discount values are Double while the amounts are BigDecimal. Combining them needs an
     * explicit conversion, and a Double cannot hold every decimal amount exactly.
     */
    private Double calculatedDiscount = null;
    private String currency = null;
    private Double customDiscount = null;
    private Double discount = null;
    private Long id = null;
    /**
     * A String, unlike the Long booking ids elsewhere, so matching it against a numeric id needs a
     * conversion first.
     */
    private String itemBookingId = null;
    /**
     * Boxed, so it is null when the key is absent, and unboxing it to an int then throws.
     */
    private Integer quantity = null;
    private TaxDto tax = null;
    /**
     * Compare BigDecimal amounts with compareTo, not equals. equals also compares scale, so it
     * treats 10.0 and 10.00 as different.
     */
    private BigDecimal taxAmount = null;
    /**
     * Each amount is held three ways: as BigDecimal, as Money and as text. The three are set
     * separately, and nothing here keeps them in step.
     */
    private Money taxAsMoney = null;
    private String taxAsText = null;
    private String title = null;
    private BigDecimal total = null;
    private Money totalAsMoney = null;
    private String totalAsText = null;
    private BigDecimal totalDiscounted = null;
    private Money totalDiscountedAsMoney = null;
    private String totalDiscountedAsText = null;
    private BigDecimal totalDue = null;
    private Money totalDueAsMoney = null;
    private String totalDueAsText = null;
    private BigDecimal unitPrice = null;
    private Money unitPriceAsMoney = null;
    private String unitPriceAsText = null;
    /**
     * Milliseconds since epoch, as the getter states. For example, 86400000 is one day after the
     * epoch.
     */
    private Long unitPriceDate = null;

  public Double getCalculatedDiscount() {
    return calculatedDiscount;
  }

  public void setCalculatedDiscount(Double calculatedDiscount) {
    this.calculatedDiscount = calculatedDiscount;
  }

  /**
    The currency that all unit prices and totals are priced in. (GBP etc)
   **/
  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }


  public Double getCustomDiscount() {
    return customDiscount;
  }

  public void setCustomDiscount(Double customDiscount) {
    this.customDiscount = customDiscount;
  }


  public Double getDiscount() {
    return discount;
  }

  public void setDiscount(Double discount) {
    this.discount = discount;
  }


  /**
    Unique id of the line item
   **/
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }


  /**
    Id of the booking of a product; for a group item it relates to the master booking item, otherwise it refers to the item booking id
   **/
  public String getItemBookingId() {
    return itemBookingId;
  }

  public void setItemBookingId(String itemBookingId) {
    this.itemBookingId = itemBookingId;
  }


  /**
    The total quantity of all service lines.  For example, selecting 2 adult tickets and 1 child ticket means the quantity will be 3.  For a group quote, the quantity will always be 1.
   **/
  public Integer getQuantity() {
    return quantity;
  }

  public void setQuantity(Integer quantity) {
    this.quantity = quantity;
  }


  /**
    Additional information regarding any tax applied to the service
   **/
  public TaxDto getTax() {
    return tax;
  }

  public void setTax(TaxDto tax) {
    this.tax = tax;
  }


  /**
    The total tax amount applied to the line item
   **/
  public BigDecimal getTaxAmount() {
    return taxAmount;
  }

  public void setTaxAmount(BigDecimal taxAmount) {
    this.taxAmount = taxAmount;
  }


  /**
    The total tax amount applied to the line item
   **/
  public Money getTaxAsMoney() {
    return taxAsMoney;
  }

  public void setTaxAsMoney(Money taxAsMoney) {
    this.taxAsMoney = taxAsMoney;
  }


  /**
    The total tax amount applied to the line item
   **/
  public String getTaxAsText() {
    return taxAsText;
  }

  public void setTaxAsText(String taxAsText) {
    this.taxAsText = taxAsText;
  }


  /**
    Title of the line item product
   **/
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }


  /**
    The total amount for this line item inclusive of taxes and discounts
   **/
  public BigDecimal getTotal() {
    return total;
  }

  public void setTotal(BigDecimal total) {
    this.total = total;
  }

  /**
    The total amount for this line item inclusive of taxes and discounts
   **/
  public Money getTotalAsMoney() {
    return totalAsMoney;
  }

  public void setTotalAsMoney(Money totalAsMoney) {
    this.totalAsMoney = totalAsMoney;
  }

  /**
    The total amount for this line item inclusive of taxes and discounts
   **/
  public String getTotalAsText() {
    return totalAsText;
  }

  public void setTotalAsText(String totalAsText) {
    this.totalAsText = totalAsText;
  }


  /**
    The total amount for this line item inclusive of taxes but exclusive of discounts
   **/
  public BigDecimal getTotalDiscounted() {
    return totalDiscounted;
  }

  public void setTotalDiscounted(BigDecimal totalDiscounted) {
    this.totalDiscounted = totalDiscounted;
  }


  /**
    The total amount for this line item inclusive of taxes but exclusive of discounts
   **/
  public Money getTotalDiscountedAsMoney() {
    return totalDiscountedAsMoney;
  }

  public void setTotalDiscountedAsMoney(Money totalDiscountedAsMoney) {
    this.totalDiscountedAsMoney = totalDiscountedAsMoney;
  }


  /**
    The total amount for this line item inclusive of taxes but exclusive of discounts
   **/
  public String getTotalDiscountedAsText() {
    return totalDiscountedAsText;
  }

  public void setTotalDiscountedAsText(String totalDiscountedAsText) {
    this.totalDiscountedAsText = totalDiscountedAsText;
  }


  /**
    The total amount for this line item inclusive of taxes but exclusive of discounts less non recoupable amounts
   **/
  public BigDecimal getTotalDue() {
    return totalDue;
  }

  public void setTotalDue(BigDecimal totalDue) {
    this.totalDue = totalDue;
  }


  /**
    The total amount for this line item inclusive of taxes but exclusive of discounts less non recoupable amounts
   **/
  public Money getTotalDueAsMoney() {
    return totalDueAsMoney;
  }

  public void setTotalDueAsMoney(Money totalDueAsMoney) {
    this.totalDueAsMoney = totalDueAsMoney;
  }


  /**
    The total amount for this line item inclusive of taxes but exclusive of discounts less non recoupable amounts
   **/
  public String getTotalDueAsText() {
    return totalDueAsText;
  }

  public void setTotalDueAsText(String totalDueAsText) {
    this.totalDueAsText = totalDueAsText;
  }


  /**
    Individual unit price of a product
   **/
  public BigDecimal getUnitPrice() {
    return unitPrice;
  }

  public void setUnitPrice(BigDecimal unitPrice) {
    this.unitPrice = unitPrice;
  }


  /**
    Individual unit price of a product
   **/
  public Money getUnitPriceAsMoney() {
    return unitPriceAsMoney;
  }

  public void setUnitPriceAsMoney(Money unitPriceAsMoney) {
    this.unitPriceAsMoney = unitPriceAsMoney;
  }



  /**
   * Text form of the unit price. It is held apart from unitPrice and unitPriceAsMoney and is not
   * derived from them.
   */
  public String getUnitPriceAsText() {
    return unitPriceAsText;
  }

  public void setUnitPriceAsText(String unitPriceAsText) {
    this.unitPriceAsText = unitPriceAsText;
  }


  /**
    The date the unit price was priced in millis since epoch
   **/
  public Long getUnitPriceDate() {
    return unitPriceDate;
  }

  public void setUnitPriceDate(Long unitPriceDate) {
    this.unitPriceDate = unitPriceDate;
  }

}
