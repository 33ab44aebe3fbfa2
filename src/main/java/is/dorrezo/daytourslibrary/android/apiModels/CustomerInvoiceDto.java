/*
 * Holds one customer invoice as mutable fields, each with a plain getter and setter that do no
 * calculation or validation. Scalar fields are boxed types that stay null until set, so null means
 * no value was supplied. List fields start as empty ArrayLists, so a fresh instance returns empty
 * lists rather than null. Most amounts are kept twice, as a Money object and as a String, and
 * nothing here keeps the two forms in step. Setters store the reference they are given, so a list
 * passed in stays shared between the caller and the invoice.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import java.util.ArrayList;
import java.util.List;

/**
 * An invoice created for a booking
 */

public class CustomerInvoiceDto {

  /**
   * Free text; nothing here checks it against the currency unit held inside any of the Money
   * fields.
   */
  private String currency = null;
  /**
   * Starts empty rather than null, but setCustomLineItems(null) replaces it, after which the
   * getter returns null.
   */
  private List<CustomLineItemDto> customLineItems = new ArrayList<>();
  /**
   * Tax lines kept apart from the included ones at 19 and the lodging ones at 25; the three lists
   * are independent and none is derived from another.
   */
  private List<AppliedTaxDto> excludedAppliedTaxes = new ArrayList<>();
  /**
   * Three states: null while unset, true or false once set. Unboxing it to boolean while it is
   * null throws NullPointerException. Nothing ties it to whether excludedAppliedTaxes is empty.
   */
  private Boolean excludedTaxes = null;
  /**
   * Stands alone: setting it to true does not zero any of the total fields.
   */
  private Boolean free = null;
  /**
   * Numeric identifier, separate from the String invoiceNumber at 21; neither is derived from the
   * other.
   */
  private Long id = null;
  private List<AppliedTaxDto> includedAppliedTaxes = new ArrayList<>();
  /**
   * Counterpart of excludedTaxes for the included taxes; it is also independent of its list.
   */
  private Boolean includedTaxes = null;
  private String invoiceNumber = null;
  /**
   * Stored as a raw Long; the class fixes no unit or time zone for it.
   */
  private Long issueDate = null;
  private ItemDto issuer = null;
  /**
   * A separate copy of a name, not read from the issuer object, so the two can disagree.
   */
  private String issuerName = null;
  private List<AppliedTaxDto> lodgingTaxes = new ArrayList<>();
  /**
   * The paid amount, together with its text form at 27; the two are set independently.
   */
  private Money paidAmountAsMoney = null;
  private String paidAmountAsText = null;
  private List<ProductInvoiceDto> productInvoices = new ArrayList<>();
  /**
   * The recipientName at 30 is stored separately and is not taken from this object.
   */
  private CustomerDto recipient = null;
  private String recipientName = null;
  /**
   * Not computed here from total and paid. With a total of 100 and 40 paid, the remaining amount
   * is 60 only if whoever fills the object sets it that way.
   */
  private Money remainingAmountAsMoney = null;
  private String remainingAmountAsText = null;
  /**
   * Its text form is totalAsText at 34; a change to one does not update the other.
   */
  private Money totalAsMoney = null;
  private String totalAsText = null;
  /**
   * Unlike the neighbouring amounts, the discount has only a Money form and no String companion.
   */
  private Money totalDiscountAsMoney = null;
  /**
   * Its text form is at 37. It has no defined relation here to totalAsMoney and
   * totalDiscountAsMoney; any arithmetic between them is left to the code that fills the object.
   */
  private Money totalDiscountedAsMoney = null;
  private String totalDiscountedAsText = null;
  /**
   * Due total, with its text form at 39; it is separate from remainingAmountAsMoney and is not
   * checked against it.
   */
  private Money totalDueAsMoney = null;
  private String totalDueAsText = null;
  /**
   * The tax totals at 40 to 45 come in Money/String pairs, and nothing here sums the tax lists
   * into them.
   */
  private Money totalExcludedTaxAsMoney = null;
  private String totalExcludedTaxAsText = null;
  private Money totalIncludedTaxAsMoney = null;
  private String totalIncludedTaxAsText = null;
  private Money totalTaxAsMoney = null;
  private String totalTaxAsText = null;

  /**
   * Get currency
   *
   * @return currency
   **/

  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  /**
   * Get customLineItems
   *
   * @return customLineItems
   **/

  public List<CustomLineItemDto> getCustomLineItems() {
    // Returns the live list, so adding to or removing from it changes this invoice.
    return customLineItems;
  }

  public void setCustomLineItems(List<CustomLineItemDto> customLineItems) {
    // Stores the reference without a copy, and accepts null.
    this.customLineItems = customLineItems;
  }

  /**
   * Get excludedAppliedTaxes
   *
   * @return excludedAppliedTaxes
   **/

  public List<AppliedTaxDto> getExcludedAppliedTaxes() {
    return excludedAppliedTaxes;
  }

  public void setExcludedAppliedTaxes(List<AppliedTaxDto> excludedAppliedTaxes) {
    this.excludedAppliedTaxes = excludedAppliedTaxes;
  }

  /**
   * Get excludedTaxes
   *
   * @return excludedTaxes
   **/

  public Boolean getExcludedTaxes() {
    return excludedTaxes;
  }

  public void setExcludedTaxes(Boolean excludedTaxes) {
    this.excludedTaxes = excludedTaxes;
  }

  /**
   * Get free
   *
   * @return free
   **/

  public Boolean getFree() {
    return free;
  }

  public void setFree(Boolean free) {
    this.free = free;
  }

  /**
   * Get id
   *
   * @return id
   **/

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  /**
   * Get includedAppliedTaxes
   *
   * @return includedAppliedTaxes
   **/

  public List<AppliedTaxDto> getIncludedAppliedTaxes() {
    return includedAppliedTaxes;
  }

  public void setIncludedAppliedTaxes(List<AppliedTaxDto> includedAppliedTaxes) {
    this.includedAppliedTaxes = includedAppliedTaxes;
  }

  /**
   * Get includedTaxes
   *
   * @return includedTaxes
   **/

  public Boolean getIncludedTaxes() {
    return includedTaxes;
  }

  public void setIncludedTaxes(Boolean includedTaxes) {
    this.includedTaxes = includedTaxes;
  }

  /**
   * Get invoiceNumber
   *
   * @return invoiceNumber
   **/

  public String getInvoiceNumber() {
    return invoiceNumber;
  }

  public void setInvoiceNumber(String invoiceNumber) {
    this.invoiceNumber = invoiceNumber;
  }

  /**
   * Get issueDate
   *
   * @return issueDate
   **/

  public Long getIssueDate() {
    return issueDate;
  }

  public void setIssueDate(Long issueDate) {
    this.issueDate = issueDate;
  }

  /**
   * Get issuer
   *
   * @return issuer
   **/

  public ItemDto getIssuer() {
    return issuer;
  }

  public void setIssuer(ItemDto issuer) {
    this.issuer = issuer;
  }

  /**
   * Get issuerName
   *
   * @return issuerName
   **/

  public String getIssuerName() {
    return issuerName;
  }

  public void setIssuerName(String issuerName) {
    this.issuerName = issuerName;
  }

  /**
   * Get lodgingTaxes
   *
   * @return lodgingTaxes
   **/

  public List<AppliedTaxDto> getLodgingTaxes() {
    // Like the other list getters, returns the stored list itself, not a copy.
    return lodgingTaxes;
  }

  public void setLodgingTaxes(List<AppliedTaxDto> lodgingTaxes) {
    this.lodgingTaxes = lodgingTaxes;
  }

  /**
   * Get paidAmountAsMoney
   *
   * @return paidAmountAsMoney
   **/

  public Money getPaidAmountAsMoney() {
    return paidAmountAsMoney;
  }

  public void setPaidAmountAsMoney(Money paidAmountAsMoney) {
    this.paidAmountAsMoney = paidAmountAsMoney;
  }

  /**
   * Get paidAmountAsText
   *
   * @return paidAmountAsText
   **/

  public String getPaidAmountAsText() {
    return paidAmountAsText;
  }

  public void setPaidAmountAsText(String paidAmountAsText) {
    this.paidAmountAsText = paidAmountAsText;
  }

  /**
   * Get productInvoices
   *
   * @return productInvoices
   **/

  public List<ProductInvoiceDto> getProductInvoices() {
    return productInvoices;
  }

  public void setProductInvoices(List<ProductInvoiceDto> productInvoices) {
    this.productInvoices = productInvoices;
  }

  /**
   * Get recipient
   *
   * @return recipient
   **/

  public CustomerDto getRecipient() {
    return recipient;
  }

  public void setRecipient(CustomerDto recipient) {
    this.recipient = recipient;
  }

  /**
   * Get recipientName
   *
   * @return recipientName
   **/

  public String getRecipientName() {
    return recipientName;
  }

  public void setRecipientName(String recipientName) {
    this.recipientName = recipientName;
  }

  /**
   * Get remainingAmountAsMoney
   *
   * @return remainingAmountAsMoney
   **/

  public Money getRemainingAmountAsMoney() {
    return remainingAmountAsMoney;
  }

  public void setRemainingAmountAsMoney(Money remainingAmountAsMoney) {
    this.remainingAmountAsMoney = remainingAmountAsMoney;
  }

  /**
   * Get remainingAmountAsText
   *
   * @return remainingAmountAsText
   **/

  public String getRemainingAmountAsText() {
    return remainingAmountAsText;
  }

  public void setRemainingAmountAsText(String remainingAmountAsText) {
    this.remainingAmountAsText = remainingAmountAsText;
  }

  /**
   * Get totalAsMoney
   *
   * @return totalAsMoney
   **/

  public Money getTotalAsMoney() {
    return totalAsMoney;
  }

  public void setTotalAsMoney(Money totalAsMoney) {
    this.totalAsMoney = totalAsMoney;
  }

  /**
   * Get totalAsText
   *
   * @return totalAsText
   **/

  public String getTotalAsText() {
    return totalAsText;
  }

  public void setTotalAsText(String totalAsText) {
    this.totalAsText = totalAsText;
  }

  /**
   * Get totalDiscountAsMoney
   *
   * @return totalDiscountAsMoney
   **/

  public Money getTotalDiscountAsMoney() {
    return totalDiscountAsMoney;
  }

  public void setTotalDiscountAsMoney(Money totalDiscountAsMoney) {
    this.totalDiscountAsMoney = totalDiscountAsMoney;
  }

  /**
   * Get totalDiscountedAsMoney
   *
   * @return totalDiscountedAsMoney
   **/

  public Money getTotalDiscountedAsMoney() {
    return totalDiscountedAsMoney;
  }

  public void setTotalDiscountedAsMoney(Money totalDiscountedAsMoney) {
    this.totalDiscountedAsMoney = totalDiscountedAsMoney;
  }

  /**
   * Get totalDiscountedAsText
   *
   * @return totalDiscountedAsText
   **/

  public String getTotalDiscountedAsText() {
    return totalDiscountedAsText;
  }

  public void setTotalDiscountedAsText(String totalDiscountedAsText) {
    this.totalDiscountedAsText = totalDiscountedAsText;
  }

  /**
   * Get totalDueAsMoney
   *
   * @return totalDueAsMoney
   **/

  public Money getTotalDueAsMoney() {
    return totalDueAsMoney;
  }

  public void setTotalDueAsMoney(Money totalDueAsMoney) {
    this.totalDueAsMoney = totalDueAsMoney;
  }

  /**
   * Get totalDueAsText
   *
   * @return totalDueAsText
   **/

  public String getTotalDueAsText() {
    return totalDueAsText;
  }

  public void setTotalDueAsText(String totalDueAsText) {
    this.totalDueAsText = totalDueAsText;
  }

  /**
   * Get totalExcludedTaxAsMoney
   *
   * @return totalExcludedTaxAsMoney
   **/

  public Money getTotalExcludedTaxAsMoney() {
    return totalExcludedTaxAsMoney;
  }

  public void setTotalExcludedTaxAsMoney(Money totalExcludedTaxAsMoney) {
    this.totalExcludedTaxAsMoney = totalExcludedTaxAsMoney;
  }

  /**
   * Get totalExcludedTaxAsText
   *
   * @return totalExcludedTaxAsText
   **/

  public String getTotalExcludedTaxAsText() {
    return totalExcludedTaxAsText;
  }

  public void setTotalExcludedTaxAsText(String totalExcludedTaxAsText) {
    this.totalExcludedTaxAsText = totalExcludedTaxAsText;
  }

  /**
   * Get totalIncludedTaxAsMoney
   *
   * @return totalIncludedTaxAsMoney
   **/

  public Money getTotalIncludedTaxAsMoney() {
    return totalIncludedTaxAsMoney;
  }

  public void setTotalIncludedTaxAsMoney(Money totalIncludedTaxAsMoney) {
    this.totalIncludedTaxAsMoney = totalIncludedTaxAsMoney;
  }

  /**
   * Get totalIncludedTaxAsText
   *
   * @return totalIncludedTaxAsText
   **/

  public String getTotalIncludedTaxAsText() {
    return totalIncludedTaxAsText;
  }

  public void setTotalIncludedTaxAsText(String totalIncludedTaxAsText) {
    this.totalIncludedTaxAsText = totalIncludedTaxAsText;
  }

  /**
   * Get totalTaxAsMoney
   *
   * @return totalTaxAsMoney
   **/

  public Money getTotalTaxAsMoney() {
    return totalTaxAsMoney;
  }

  public void setTotalTaxAsMoney(Money totalTaxAsMoney) {
    this.totalTaxAsMoney = totalTaxAsMoney;
  }

  /**
   * Get totalTaxAsText
   *
   * @return totalTaxAsText
   **/

  public String getTotalTaxAsText() {
    return totalTaxAsText;
  }

  public void setTotalTaxAsText(String totalTaxAsText) {
    this.totalTaxAsText = totalTaxAsText;
  }

}
