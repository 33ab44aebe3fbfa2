package is.dorrezo.daytourslibrary.android.apiModels;

import java.util.ArrayList;
import java.util.List;

/**
 * Invoice for a single product booking. No field here carries a SerializedName annotation, so any
 * name-based mapping binds each field by its Java name. Renaming a field changes the key it reads
 * and writes.
 */
public class ProductInvoiceDto {

    private String currency = null;
    /**
     * The list fields start empty, so a response without them gives an empty list rather than
     * null. Their setters store the caller's list itself, and the getters hand back that same live
     * list, so edits made through either side show in the other.
     */
    private List<CustomLineItemDto> customLineItems = new ArrayList<CustomLineItemDto>();
    private String dates = null;
    private List<AppliedTaxDto> excludedAppliedTaxes = new ArrayList<AppliedTaxDto>();
    /**
     * excludedTaxes and includedTaxes are independent flags. Nothing here stops both being true,
     * or both being null when the keys are absent.
     */
    private Boolean excludedTaxes = null;
    private Boolean free = null;
    private Long id = null;
    private List<AppliedTaxDto> includedAppliedTaxes = new ArrayList<AppliedTaxDto>();
    private Boolean includedTaxes = null;
    /**
     * Raw long timestamp whose unit this class does not fix. It is boxed, so it is null when the
     * key is absent.
     */
    private Long issueDate = null;
    private List<ProductInvoiceLineItemDto> lineItems = new ArrayList<ProductInvoiceLineItemDto>();
    /**
     * A single object, not a list. It is null when the response carries no lodging tax.
     */
    private AppliedTaxDto lodgingTax = null;
    private ItemDto product = null;
    private Long productBookingId = null;
    private String productCategory = null;

  public String getProductCategory() {
    return productCategory;
  }

  public void setProductCategory(String productCategory) {
    this.productCategory = productCategory;
  }

  /**
   * From here on the fields are public. They can be written directly as well as through the
   * setters below, and both routes reach the same field.
   */
  public String productConfirmationCode;

  /**
   * Each total is kept twice, as Money and as text, in separate fields. Nothing in this class
   * derives one from the other, so setting one leaves its partner unchanged.
   */
  public Money totalAsMoney;


  public String totalAsText;


  public Money totalDiscountAsMoney;


  public Money totalDiscountedAsMoney;


  public String totalDiscountedAsText;


  public Money totalDueAsMoney;


  public String totalDueAsText;


  public Money totalExcludedTaxAsMoney;


  public String totalExcludedTaxAsText;


  public Money totalIncludedTaxAsMoney;


  public String totalIncludedTaxAsText;


  public Money totalTaxAsMoney;


  public String totalTaxAsText;

  /**
    The currency that all amounts are priced in. (GBP etc)
   **/
  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }


  /**
    Line items that were custom added to the invoice
   **/
  public List<CustomLineItemDto> getCustomLineItems() {
    return customLineItems;
  }

  public void setCustomLineItems(List<CustomLineItemDto> customLineItems) {
    this.customLineItems = customLineItems;
  }


  /**
    Dates for the booking of that product
   **/
  public String getDates() {
    return dates;
  }

  public void setDates(String dates) {
    this.dates = dates;
  }


  /**
    The list of applied taxes excluded from all subtotal prices in the invoice
   **/
  public List<AppliedTaxDto> getExcludedAppliedTaxes() {
    return excludedAppliedTaxes;
  }

  public void setExcludedAppliedTaxes(List<AppliedTaxDto> excludedAppliedTaxes) {
    this.excludedAppliedTaxes = excludedAppliedTaxes;
  }


  /**
    Whether taxes are excluded from the total invoice price
   **/
  public Boolean getExcludedTaxes() {
    return excludedTaxes;
  }

  public void setExcludedTaxes(Boolean excludedTaxes) {
    this.excludedTaxes = excludedTaxes;
  }


  /**
    True if all line items are free
   **/
  public Boolean getFree() {
    return free;
  }

  public void setFree(Boolean free) {
    this.free = free;
  }


  /**
    Unique id of product invoice
   **/
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }


  /**
    The list of applied taxes included in all subtotal prices in the invoice
   **/
  public List<AppliedTaxDto> getIncludedAppliedTaxes() {
    return includedAppliedTaxes;
  }

  public void setIncludedAppliedTaxes(List<AppliedTaxDto> includedAppliedTaxes) {
    this.includedAppliedTaxes = includedAppliedTaxes;
  }


  /**
    Whether taxes are included in the total invoice price
   **/
  public Boolean getIncludedTaxes() {
    return includedTaxes;
  }

  public void setIncludedTaxes(Boolean includedTaxes) {
    this.includedTaxes = includedTaxes;
  }


  /**
    The date the invoice was issued
   **/
  public Long getIssueDate() {
    return issueDate;
  }

  public void setIssueDate(Long issueDate) {
    this.issueDate = issueDate;
  }


  /**
    List of invoice line items
   **/
  public List<ProductInvoiceLineItemDto> getLineItems() {
    return lineItems;
  }

  public void setLineItems(List<ProductInvoiceLineItemDto> lineItems) {
    this.lineItems = lineItems;
  }


  /**
    The tax for this transaction related to the reported lodging tax rate, relating to the service provided to, or the consumption of, tourist accommodation.
   **/
  public AppliedTaxDto getLodgingTax() {
    return lodgingTax;
  }

  public void setLodgingTax(AppliedTaxDto lodgingTax) {
    this.lodgingTax = lodgingTax;
  }


  /**
    Product booked
   **/
  public ItemDto getProduct() {
    return product;
  }

  public void setProduct(ItemDto product) {
    this.product = product;
  }


  /**
    Unique id of product booking
   **/
  public Long getProductBookingId() {
    return productBookingId;
  }

  public void setProductBookingId(Long productBookingId) {
    this.productBookingId = productBookingId;
  }


  /**
    Confirmation code of the product booking
   **/
  public String getProductConfirmationCode() {
    return productConfirmationCode;
  }

  public void setProductConfirmationCode(String productConfirmationCode) {
    this.productConfirmationCode = productConfirmationCode;
  }


  /**
    The total amount inclusive of taxes
   **/
  public Money getTotalAsMoney() {
    return totalAsMoney;
  }

  public void setTotalAsMoney(Money totalAsMoney) {
    this.totalAsMoney = totalAsMoney;
  }


  /**
    The total amount inclusive of taxes
   **/
  public String getTotalAsText() {
    return totalAsText;
  }

  public void setTotalAsText(String totalAsText) {
    this.totalAsText = totalAsText;
  }


  /**
    The total discount amount applied
   **/
  public Money getTotalDiscountAsMoney() {
    return totalDiscountAsMoney;
  }

  public void setTotalDiscountAsMoney(Money totalDiscountAsMoney) {
    this.totalDiscountAsMoney = totalDiscountAsMoney;
  }


  /**
    The total discounted amount inclusive of taxes
   **/
  public Money getTotalDiscountedAsMoney() {
    return totalDiscountedAsMoney;
  }

  public void setTotalDiscountedAsMoney(Money totalDiscountedAsMoney) {
    this.totalDiscountedAsMoney = totalDiscountedAsMoney;
  }


  /**
    The total discounted amount inclusive of taxes
   **/
  public String getTotalDiscountedAsText() {
    return totalDiscountedAsText;
  }

  public void setTotalDiscountedAsText(String totalDiscountedAsText) {
    this.totalDiscountedAsText = totalDiscountedAsText;
  }


  /**
    The total amount due inclusive of taxes
   **/
  public Money getTotalDueAsMoney() {
    return totalDueAsMoney;
  }

  public void setTotalDueAsMoney(Money totalDueAsMoney) {
    this.totalDueAsMoney = totalDueAsMoney;
  }


  /**
    The total amount due inclusive of taxes
   **/
  public String getTotalDueAsText() {
    return totalDueAsText;
  }

  public void setTotalDueAsText(String totalDueAsText) {
    this.totalDueAsText = totalDueAsText;
  }


  /**
    The total amount of all excluded applied taxes
   **/
  public Money getTotalExcludedTaxAsMoney() {
    return totalExcludedTaxAsMoney;
  }

  public void setTotalExcludedTaxAsMoney(Money totalExcludedTaxAsMoney) {
    this.totalExcludedTaxAsMoney = totalExcludedTaxAsMoney;
  }


  /**
    The total amount of all excluded applied taxes
   **/
  public String getTotalExcludedTaxAsText() {
    return totalExcludedTaxAsText;
  }

  public void setTotalExcludedTaxAsText(String totalExcludedTaxAsText) {
    this.totalExcludedTaxAsText = totalExcludedTaxAsText;
  }


  /**
    The total amount of all included applied taxes
   **/
  public Money getTotalIncludedTaxAsMoney() {
    return totalIncludedTaxAsMoney;
  }

  public void setTotalIncludedTaxAsMoney(Money totalIncludedTaxAsMoney) {
    this.totalIncludedTaxAsMoney = totalIncludedTaxAsMoney;
  }


  /**
    The total amount of all included applied taxes
   **/
  public String getTotalIncludedTaxAsText() {
    return totalIncludedTaxAsText;
  }

  public void setTotalIncludedTaxAsText(String totalIncludedTaxAsText) {
    this.totalIncludedTaxAsText = totalIncludedTaxAsText;
  }


  /**
    The total tax amount of the invoice
   **/
  public Money getTotalTaxAsMoney() {
    return totalTaxAsMoney;
  }

  public void setTotalTaxAsMoney(Money totalTaxAsMoney) {
    this.totalTaxAsMoney = totalTaxAsMoney;
  }


  /**
    The total tax amount of the invoice
   **/
  public String getTotalTaxAsText() {
    return totalTaxAsText;
  }

  public void setTotalTaxAsText(String totalTaxAsText) {
    this.totalTaxAsText = totalTaxAsText;
  }

}
