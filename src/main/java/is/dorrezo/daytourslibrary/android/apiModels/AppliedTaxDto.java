/*
 * Holds one applied tax in several forms: a BigDecimal amount with its currency code, a Money
 * form, a ready-made text form and a title. Each is read and written through a plain getter and
 * setter, with no checks or conversions between the forms.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import java.math.BigDecimal;

public class AppliedTaxDto {
    private String currency = null;
    /**
     * Every field starts null, so a reader must allow for any form of the tax to be absent.
     */
    private BigDecimal tax = null;
    private Money taxAsMoney = null;
    private String taxAsText= null;
    private String title = null;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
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
}
