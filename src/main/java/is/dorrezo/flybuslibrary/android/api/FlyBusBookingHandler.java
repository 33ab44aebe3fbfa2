/*
 * Turns a FlybusPurchaseParcelable, with card details, email and user type, into a JsonPurchase
 * request, sends it through Client's interface, and hands the server's JsonPurchaseResult to
 * callers through a BehaviorSubject. The request runs on a new background thread and the result is
 * delivered on the Android main thread. Results with status 0 are logged through Utils.logPurchase
 * before they reach the subject. Because subscribe replaces the subject on every call, a caller
 * must fetch purchase() after calling subscribe to see that request's result. Each request's
 * subscription is kept in compositeSubscription, which subscribe recreates if it has been set to
 * null.
 */
package is.dorrezo.flybuslibrary.android.api;

import android.content.Context;

import is.dorrezo.flybuslibrary.android.Utils.Constants;
import is.dorrezo.flybuslibrary.android.Utils.Utils;
import is.dorrezo.flybuslibrary.android.models.FlybusPurchaseParcelable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

import dorrezo.jamie.common.business.UserType;
import dorrezo.jamie.common.json.JsonCardInfo;
import dorrezo.jamie.common.json.JsonPurchase;
import dorrezo.jamie.common.json.JsonPurchaseFlybus;
import dorrezo.jamie.common.json.JsonPurchaseResult;

/**
 * Handles subscription for a purchase in a Flybus model.
 */
public class FlyBusBookingHandler {

    private static final String TAG = FlyBusBookingHandler.class.getSimpleName();
    /**
     * Replaced with a fresh subject on every subscribe call. Being a BehaviorSubject, it replays
     * its latest item to a late subscriber, so a result that arrives before anyone subscribes is
     * not lost.
     */
    BehaviorSubject<JsonPurchaseResult> purchase = BehaviorSubject.create();
    /**
     * Public and mutable, so outside code may clear or null it. subscribe rebuilds it when it is
     * null.
     */
    public CompositeSubscription compositeSubscription;
    private final Client client;
    private final Context context;
    private final Constants.Build build;

    public FlyBusBookingHandler(Context context, Constants.Build build) {
        this.build = build;
        this.compositeSubscription = new CompositeSubscription();
        this.context = context;
        this.client = new Client();
        // The client gets the context here, before any request can be made through it.
        client.setmContext(context);
    }

    /**
     * The purchase subject we expose to subscribe to.
     */
    public BehaviorSubject<JsonPurchaseResult> purchase() {
        // Returns whichever subject is current at the time of the call. A subject taken before a
        // later subscribe call never receives that later request's result.
        return this.purchase;
    }

    /**
     * Internal function to convert Flybus to a purchase Json object
     */
    private JsonPurchase parcelableToJsonPurchase(
            FlybusPurchaseParcelable flybusPurchaseParcelable,
            JsonCardInfo jsonCardInfo, String email, UserType userType) {
        /**
         * Instantiate our json object for the parameters the server expects
         */
        final JsonPurchase jsonPurchase = new JsonPurchase();
        /**
         * Fill in the json object with user data
         */
        final String [] cardName = jsonCardInfo.name.split(" ");
        // The card name is split on single spaces. "A B C" gives firstname "A" and lastname "C",
        // and the middle part is dropped. A one-word name "A" sets both fields to "A". A leading
        // space yields an empty firstname, because split keeps the leading empty element.
        jsonPurchase.lastname = cardName[cardName.length - 1]; /* get the last element in list */
        jsonPurchase.firstname = cardName[0];
        jsonPurchase.cardInfo = jsonCardInfo;
        jsonPurchase.email = email;
        jsonPurchase.userType = userType;
        // Always set to true, whatever the input.
        jsonPurchase.sendTravelerVoucher = true;
        /**
         * Fill in the json object with departure data
         */
        Calendar c = Calendar.getInstance();
        // The departure date is epoch milliseconds, read into a Calendar in the device's default
        // time zone.
        c.setTimeInMillis(flybusPurchaseParcelable.getDepartureDate());
        // Formats only the calendar day, for example "yyyy-MM-dd" becomes something like
        // "2030-01-05". The time of day comes from the separate time string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(c.getTime());
        String time;
        // "flexible" in any case, with surrounding spaces, becomes "00:00". Any other value is
        // passed on unchanged. getDepartureTime must not return null, or toLowerCase throws.
        if (flybusPurchaseParcelable.getDepartureTime().toLowerCase().trim().equals("flexible")) {
            time = "00:00";
        } else {
            time = flybusPurchaseParcelable.getDepartureTime();
        }
        final JsonPurchaseFlybus jsonPurchaseFlybus = new JsonPurchaseFlybus();
        // Date and time are joined with one space. For example, a date formatted as yyyy-MM-dd and
        // the time "14:30" give "yyyy-MM-dd 14:30". A flexible time gives "yyyy-MM-dd 00:00".
        jsonPurchaseFlybus.startTimestamp = date + " " + time;
        jsonPurchaseFlybus.adults = flybusPurchaseParcelable.getAdults();
        jsonPurchaseFlybus.teenagers = flybusPurchaseParcelable.getTeens();
        jsonPurchaseFlybus.children = flybusPurchaseParcelable.getChildren();
        jsonPurchaseFlybus.adultUnitAmount = flybusPurchaseParcelable.getAdultPricePerPerson();
        jsonPurchaseFlybus.pickupAddressId = flybusPurchaseParcelable.getDeparturePickupId();
        jsonPurchaseFlybus.pickupAddressName = flybusPurchaseParcelable.getDeparturePickupName();
        jsonPurchaseFlybus.dropoffAddressId = flybusPurchaseParcelable.getDepartureDropoffId();
        jsonPurchaseFlybus.dropoffAddressName = flybusPurchaseParcelable.getDepartureDropoffName();
        // startPoint receives the same value as pickupAddressName.
        jsonPurchaseFlybus.startPoint = flybusPurchaseParcelable.getDeparturePickupName();
        jsonPurchaseFlybus.hasReturn = flybusPurchaseParcelable.isHasReturn();
        /**
         * Check if user booked return trip
         */
        if (flybusPurchaseParcelable.isHasReturn()) {
            // Reuses the same Calendar and formatter. The departure values have already been
            // copied into the JSON, so overwriting date and time here is harmless.
            c.setTimeInMillis(flybusPurchaseParcelable.getReturnDate());
            date = sdf.format(c.getTime());
            // Applies the same "flexible" to "00:00" rule as the departure time, so getReturnTime
            // must be non-null when hasReturn is true.
            if (flybusPurchaseParcelable.getReturnTime().toLowerCase().trim().equals("flexible")) {
                time = "00:00";
            } else {
                time = flybusPurchaseParcelable.getReturnTime();
            }
            // Only the timestamp and the two address ids are set for the return leg.
            jsonPurchaseFlybus.returnStartTimestamp = date + " " + time;
            jsonPurchaseFlybus.returnPickupAddressId = flybusPurchaseParcelable.getReturnPickupId();
            jsonPurchaseFlybus.returnDropoffAddressId = flybusPurchaseParcelable.getReturnDropoffId();
        }
        // The request always carries exactly one flybus entry, holding both legs.
        jsonPurchase.flybuses = new ArrayList<JsonPurchaseFlybus>(); /* add this purchase object */
        jsonPurchase.flybuses.add(jsonPurchaseFlybus);
        return jsonPurchase;
    }

    /**
     * Subscribes for a purchase from a flybus model
     */
    public void subscribe( FlybusPurchaseParcelable flybusPurchaseParcelable,
                           JsonCardInfo cardInfo,
                           String email,
                           UserType userType,
                           Constants.Affiliation affiliation) {
        // The conversion runs on the caller's thread, so a null card name or departure time throws
        // here, before any request is made.
        JsonPurchase jsonPurchase = parcelableToJsonPurchase(flybusPurchaseParcelable, cardInfo, email, userType);
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        // A new subject per request means subscribers to the previous subject see nothing from
        // this one. An earlier request still in flight keeps feeding its old subject.
        purchase = BehaviorSubject.create();
        // The network call subscribes on a new thread, and map and the subject run on the main
        // thread. Errors and completion are also forwarded to the subject, since it is passed as
        // the observer.
        compositeSubscription.add(client.getClientInterface()
                .purchase(jsonPurchase)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<JsonPurchaseResult, JsonPurchaseResult>() {
                    @Override
                    public JsonPurchaseResult call(JsonPurchaseResult mPurchaseResult) {
                        // Status 0 is treated as success, but only for logging. Every result,
                        // whatever its status, is passed on unchanged.
                        if (mPurchaseResult.status == 0) {
                            Utils.logPurchase(mPurchaseResult, affiliation, build);
                        }
                        return mPurchaseResult;
                    }
                })
                .subscribe(purchase));
    }
}
