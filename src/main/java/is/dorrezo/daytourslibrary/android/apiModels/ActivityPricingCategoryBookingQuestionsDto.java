/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

public class ActivityPricingCategoryBookingQuestionsDto {
}
