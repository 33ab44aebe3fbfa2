package is.dorrezo.daytourslibrary.android.apiModels;

/**
 * A part of the booking API's JSON that the app carries but reads no member of.
 */
public class StartTimeDto {
}
