/*
 * Response body of the terms call, which Jackson maps into the public title and body fields;
 * TermsFragment renders body as HTML.
 */
package is.dorrezo.beiceland.android.terms.models;

public class TermsAndConditions {
    public String title;
    public String body;
}
