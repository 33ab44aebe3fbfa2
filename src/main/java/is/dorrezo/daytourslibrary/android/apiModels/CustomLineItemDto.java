/*
 * Describes one custom line item: a quantity, a title, tax details, three discount fields and
 * several money amounts (tax, total, discounted total, total due and unit price), each amount kept
 * as a BigDecimal, a Money and a text string. All members are plain getters and setters that store
 * what they are given. Nothing here computes one amount from another or checks that the three
 * forms of an amount agree, so whoever fills the object owns that consistency.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import java.math.BigDecimal;
import java.util.Date;

public class CustomLineItemDto {
    /**
     * The discounts are Double while the amounts are BigDecimal, so arithmetic mixing them needs
     * an explicit conversion, and a Double such as 0.1 is not held exactly in binary.
     */
    private Double calculatedDiscount = null;
    private String currency = null;
    private Double customDiscount = null;
    private Double discount = null;
    private Long id = null;
    /**
     * quantity is a boxed Integer that starts null, so unboxing it unchecked, as in int q =
     * getQuantity(), throws NullPointerException when it was never set.
     */
    private Integer quantity = null;
    /**
     * The tax object and the tax amount fields below are set independently; setting one does not
     * touch the other.
     */
    private TaxDto tax = null;
    private BigDecimal taxAmount = null;
    private Money taxAsMoney = null;
    private String taxAsText = null;
    private String title = null;
    /**
     * BigDecimal.equals counts scale, so totals of 10.0 and 10.00 differ under equals but
     * compareTo returns 0 for them.
     */
    private BigDecimal total = null;
    private Money totalAsMoney = null;
    private String totalAsText = null;
    private BigDecimal totalDiscounted = null;
    private Money totalDiscountedAsMoney = null;
    private String totalDiscountedAsText = null;
    /**
     * total, totalDiscounted and totalDue are stored separately: a total of 100 with a discount of
     * 10 does not fill totalDiscounted with 90 unless a caller sets it.
     */
    private BigDecimal totalDue = null;
    private Money totalDueAsMoney = null;
    private String totalDueAsText = null;
    private BigDecimal unitPrice = null;
    private Money unitPriceAsMoney = null;
    private String unitPriceAsText = null;
    /**
     * java.util.Date is mutable, and the getter and setter pass the same instance through, so
     * changing the returned Date also changes this item's unitPriceDate.
     */
    private Date unitPriceDate = null;

    public Double getCalculatedDiscount() {
        return calculatedDiscount;
    }

    public void setCalculatedDiscount(Double calculatedDiscount) {
        this.calculatedDiscount = calculatedDiscount;
    }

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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public TaxDto getTax() {
        return tax;
    }

    public void setTax(TaxDto tax) {
        this.tax = tax;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public Money getTaxAsMoney() {
        return taxAsMoney;
    }

    public void setTaxAsMoney(Money taxAsMoney) {
        this.taxAsMoney = taxAsMoney;
    }

    public String getTaxAsText() {
        return taxAsText;
    }

    public void setTaxAsText(String taxAsText) {
        this.taxAsText = taxAsText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public Money getTotalAsMoney() {
        return totalAsMoney;
    }

    public void setTotalAsMoney(Money totalAsMoney) {
        this.totalAsMoney = totalAsMoney;
    }

    public String getTotalAsText() {
        return totalAsText;
    }

    public void setTotalAsText(String totalAsText) {
        this.totalAsText = totalAsText;
    }

    public BigDecimal getTotalDiscounted() {
        return totalDiscounted;
    }

    public void setTotalDiscounted(BigDecimal totalDiscounted) {
        this.totalDiscounted = totalDiscounted;
    }

    public Money getTotalDiscountedAsMoney() {
        return totalDiscountedAsMoney;
    }

    public void setTotalDiscountedAsMoney(Money totalDiscountedAsMoney) {
        this.totalDiscountedAsMoney = totalDiscountedAsMoney;
    }

    public String getTotalDiscountedAsText() {
        return totalDiscountedAsText;
    }

    public void setTotalDiscountedAsText(String totalDiscountedAsText) {
        this.totalDiscountedAsText = totalDiscountedAsText;
    }

    public BigDecimal getTotalDue() {
        return totalDue;
    }

    public void setTotalDue(BigDecimal totalDue) {
        this.totalDue = totalDue;
    }

    public Money getTotalDueAsMoney() {
        return totalDueAsMoney;
    }

    public void setTotalDueAsMoney(Money totalDueAsMoney) {
        this.totalDueAsMoney = totalDueAsMoney;
    }

    public String getTotalDueAsText() {
        return totalDueAsText;
    }

    public void setTotalDueAsText(String totalDueAsText) {
        this.totalDueAsText = totalDueAsText;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    public Money getUnitPriceAsMoney() {
        return unitPriceAsMoney;
    }

    public void setUnitPriceAsMoney(Money unitPriceAsMoney) {
        this.unitPriceAsMoney = unitPriceAsMoney;
    }

    public String getUnitPriceAsText() {
        return unitPriceAsText;
    }

    public void setUnitPriceAsText(String unitPriceAsText) {
        this.unitPriceAsText = unitPriceAsText;
    }

    public Date getUnitPriceDate() {
        return unitPriceDate;
    }

    public void setUnitPriceDate(Date unitPriceDate) {
        this.unitPriceDate = unitPriceDate;
    }
}
