package is.dorrezo.daytourslibrary.android.models;

/**
 * Plain holder for a terms and conditions title and body.
 */
public class DayToursTermsAndConditions
{
    /**
     * The title of the terms and conditions A short phrase describing the terms and conditions
     */
    public String title;
    /**
     * The body text of the terms and conditions
     */
    public String body;
}
