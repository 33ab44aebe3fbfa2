/*
 * Declares the API's HTTP calls as Retrofit methods, each returning an RxJava Observable of a JSON
 * model parsed by the Jackson converter that Client sets up. Paths are relative to the base URL
 * Client chooses, so a leading slash would replace the base path. The calls cover login, purchase,
 * departures and schedules, pickup addresses, and listing, updating, cancelling and rebooking
 * bookings.
 */
package is.dorrezo.flybuslibrary.android.api;

import is.dorrezo.flybuslibrary.android.models.Login;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import dorrezo.jamie.common.json.JsonBooking;
import dorrezo.jamie.common.json.JsonBookings;
import dorrezo.jamie.common.json.JsonPurchase;
import dorrezo.jamie.common.json.JsonPurchaseResult;
import dorrezo.jamie.common.json.JsonRebookNorthernLightRequest;
import dorrezo.jamie.common.json.JsonRebookNorthernLightResponse;
import dorrezo.jamie.common.json.JsonResult;
import dorrezo.jamie.common.json.JsonTours;
import dorrezo.jamie.common.json.JsonUpdateBooking;
import dorrezo.jamie.common.json.JsonUpdateBookingLine;
import dorrezo.jamie.common.json.crm.JsonBookingResult;
import dorrezo.jamie.common.json.crm.JsonDeparturesResult;
import dorrezo.jamie.common.json.crm.JsonFlybusInfo;
import dorrezo.jamie.common.json.crm.JsonFlybusTimes;
import dorrezo.jamie.common.json.crm.JsonPickupAddressesResult;
import dorrezo.jamie.common.json.crm.JsonUserResult;

public interface ClientInterface {

    /**
     * The Login body is serialised to JSON; Client's interceptor also sets the Content-Type
     * header.
     */
    @POST("login")
    Observable<JsonUserResult> login(@Body Login login);

    @POST("purchase")
    Observable<JsonPurchaseResult> purchase(@Body JsonPurchase purchase);

    /**
     * Path values are inserted URL-encoded, and date is a plain string, so callers must format it
     * themselves.
     */
    @GET("tour/{tour}/departures/{date}")
    Observable<JsonDeparturesResult> getAvailableTours(@Path("tour") String tour, @Path("date")String date);

    @GET("flybus/schedule")
    Observable<JsonFlybusInfo> getSchedule();

    @GET("flybus/times/{scheduleid}/{date}")
    Observable<JsonFlybusTimes> getTimes(@Path("scheduleid") String id, @Path("date") String date);

    /**
     * Query parameters are appended in the order declared, for example
     * userType=a&page=1&pageSize=20&slug=b; Retrofit leaves out a null userType or slug.
     */
    @GET("flybus/toulist.json")
    Observable<JsonTours> getTourlist(@Query("userType") String userType, @Query("page") int page, @Query("pageSize") int pageSize, @Query("slug") String slug);

    @GET("pickup/{address_type}")
    Observable<JsonPickupAddressesResult> getPickupAddress(@Path("address_type") String address_type);

    /**
     * page and size are path segments; for example, page 2 with size 10 requests
     * booking/list/2/10.
     */
    @GET("booking/list/{page}/{size}")
    Observable<JsonBookings> getBookings(@Path("page") int page, @Path("size") int size);

    @GET("booking/{bookingnumber}")
    Observable<JsonBooking> getSingleBooking(@Path("bookingnumber") String bookingNumber);

    /**
     * Cancellation uses DELETE on a cancel sub-path, with separate calls for a whole booking and
     * for a single line.
     */
    @DELETE("booking/{bookingnumber}/cancel")
    Observable<JsonResult> cancelBooking(@Path("bookingnumber") String bookingNumber);

    @DELETE("booking/{bookingnumber}/lines/{bookinglineid}/cancel")
    Observable<JsonResult> cancelBookingLine(@Path("bookingnumber") String bookingNumber, @Path("bookinglineid") String bookingLineId);

    /**
     * Both update calls send the same JsonUpdateBooking body; the line version returns a
     * JsonUpdateBookingLine instead of a plain result.
     */
    @PUT("booking/{bookingnumber}/update")
    Observable<JsonResult> updateBooking(@Body JsonUpdateBooking body, @Path("bookingnumber") String bookingNumber);

    @PUT("booking/{bookingnumber}/lines/{bookinglineid}/update")
    Observable<JsonUpdateBookingLine> updateBookingLine(@Body JsonUpdateBooking body, @Path("bookingnumber") String bookingNumber, @Path("bookinglineid") String bookingLineId);

    /**
     * The parameter named tour fills the bookingid segment, not a tour id.
     */
    @POST("booking/{bookingid}/rebook")
    Observable<JsonRebookNorthernLightResponse> rebookNorthernLightsTour(@Path("bookingid") String tour, @Body JsonRebookNorthernLightRequest body);

    @GET("booking/{bookingid}/rebook/info")
    Observable<JsonBookingResult> getRebookBookingInfo(@Path("bookingid") String bookingid);
}
