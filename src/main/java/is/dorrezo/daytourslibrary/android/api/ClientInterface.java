/*
 * Declares the day-tours REST endpoints as Retrofit methods that return rx Observables, with paths
 * resolved against the base URL chosen in BokunAPIClient. Search, activity details, availability
 * and pickup places are GETs, while booking and payment are POSTs that send a JSON body.
 */
package is.dorrezo.daytourslibrary.android.api;

import is.dorrezo.daytourslibrary.android.apiModels.APIActivityResult;
import is.dorrezo.daytourslibrary.android.apiModels.APIAvailableDatesResults;
import is.dorrezo.daytourslibrary.android.apiModels.APIBookingResult;
import is.dorrezo.daytourslibrary.android.apiModels.APIPaymentResponse;
import is.dorrezo.daytourslibrary.android.apiModels.APISearchResultsDto;
import is.dorrezo.daytourslibrary.android.apiModels.ActivityBookingRequest;
import is.dorrezo.daytourslibrary.android.apiModels.CartPaymentRequest;
import is.dorrezo.daytourslibrary.android.apiModels.SearchResultsDto;
import is.dorrezo.daytourslibrary.android.models.Locations;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ClientInterface {

    // Search results
    @GET("activities")
    Observable<SearchResultsDto> search(@Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * Uses the same path as the dated search but sends no query string and parses the response
     * into a different result type.
     */
    @GET("activities")
    Observable<APISearchResultsDto> search();

    @GET("activities/{id}")
    Observable<APIActivityResult> getActivityById(@Path("id") long activityId);

    // Add a booking
    @POST("activities/booking")
    Observable<APIBookingResult> createBooking(@Body ActivityBookingRequest bookingRequest);

    // Get availability
    @GET("activities/{id}/availability")
    Observable<APIAvailableDatesResults> getActivityAvailability(@Path("id") long activityId, @Query("startDate") String startDate, @Query("endDate") String endDate);

    // Pay
    @POST("activities/booking/{cartId}/pay")
    Observable<APIPaymentResponse> pay(@Header("Authorization") String authorization, @Path("cartId") Integer cartId, @Body CartPaymentRequest cartPaymentRequest);

    // Get locations
    @GET("activities/{activityId}/activity-places")
    Observable<Locations> getPickUpDropOffLocations(@Path("activityId") long activityId);
}
