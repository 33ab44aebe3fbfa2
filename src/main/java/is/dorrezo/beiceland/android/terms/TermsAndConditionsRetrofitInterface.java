/*
 * Declares the single GET call that returns the terms as a TermsAndConditions observable, with its
 * path taken relative to the client's base URL.
 */
package is.dorrezo.beiceland.android.terms;

import is.dorrezo.beiceland.android.terms.models.TermsAndConditions;

import retrofit2.http.GET;

import rx.Observable;

public interface TermsAndConditionsRetrofitInterface {
    @GET("terms-app")
    public Observable<TermsAndConditions> getTermsAndConditions();

}
