/*
 * Declares one GET whose relative path is the terms argument. Retrofit URL-encodes that argument,
 * so a slash in it becomes %2F.
 */
package is.dorrezo.daytourslibrary.android.api.termsAndConditions;

import is.dorrezo.daytourslibrary.android.models.DayToursTermsAndConditions;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface TermsAndConditionsClientInterface {

    // Get terms and conditions
    @GET("{terms}")
    Observable<DayToursTermsAndConditions> getTermsAndConditions(@Path("terms") String terms);
}
