/*
 * Holds one Flybus booking as an outbound leg and an optional return leg, each a pickup and
 * drop-off address id, plus dates, pickup times and passenger counts. onCreateViewModel must run
 * first, because it creates the subscription container and both trip objects that nearly every
 * other method reads or changes. loginAndGetPickups loads the schedule and pickup addresses, keeps
 * the two product schedules and seeds a default round trip; getTimes, pricing and getParcelable
 * then read those schedules. The update and set methods rewrite leg endpoints so that each leg has
 * getKefId() at exactly one end, then tell flybusLibraryInterface which parts of the UI to
 * refresh. prepareAndValidateForPurchase and getParcelable turn the final state into validation
 * results and a purchase parcel.
 */
package is.dorrezo.flybuslibrary.android.api;

import android.app.Activity;

import is.dorrezo.flybuslibrary.android.Utils.Constants;
import is.dorrezo.flybuslibrary.android.Utils.Validation;
import is.dorrezo.flybuslibrary.android.models.FlybusPurchaseInputValidation;
import is.dorrezo.flybuslibrary.android.models.FlybusPurchaseParcelable;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

import dorrezo.jamie.common.json.JsonPurchaseFlybus;
import dorrezo.jamie.common.json.JsonPurchaseTour;
import dorrezo.jamie.common.json.crm.JsonFlybusInfo;
import dorrezo.jamie.common.json.crm.JsonFlybusPricelistItem;
import dorrezo.jamie.common.json.crm.JsonFlybusSchedule;
import dorrezo.jamie.common.json.crm.JsonFlybusTime;
import dorrezo.jamie.common.json.crm.JsonFlybusTimes;
import dorrezo.jamie.common.json.crm.JsonPickupAddress;
import dorrezo.jamie.common.json.crm.JsonPickupAddressesResult;

/**
 * Subclasses supply the client, the activity and what setKefId and setBSIId do; the trip objects
 * are public and changed in place.
 */
public abstract class FlyBusAbstractViewModel {

    private static final String TAG = FlyBusAbstractViewModel.class.getSimpleName();
    /**
     * Replaced by a new subject on each getTimes call, so earlier subscribers keep the old one.
     */
    private BehaviorSubject<JsonFlybusTimes> flybusTimes;
    /**
     * Set only through setOutboundDate and setReturnDate; getParcelable calls getTime() on these
     * without a null check.
     */
    private Date outboundDate;
    private Date returnDate;
    /**
     * Copied into a trip's name field whenever initTrips, resetDropOff, resetPickup or
     * setRoundTrip force an endpoint to getKefId() or getBsiId().
     */
    public String kefName;
    public String bsiName;

    /**
     * Also carries hasReturn, the passenger counts and adultUnitAmount, which pricing and
     * getParcelable read; returnTrip's counts are kept equal to these.
     */
    public JsonPurchaseFlybus outboundTrip;
    public JsonPurchaseFlybus returnTrip;
    /**
     * Null means no time chosen, shown as "Flexible" by getParcelable; choosing one leg's time
     * clears the other's.
     */
    private JsonFlybusTime outboundPickupTime;
    private JsonFlybusTime returnPickupTime;
    private BehaviorSubject<JsonPickupAddressesResult> pickupAddresses;
    private BehaviorSubject<Collection<JsonPickupAddress>> pickupAddressesList;
    /**
     * Appended to on each loginAndGetPickups result and replaced only by onCreateViewModel, so
     * repeated loads add the same addresses again.
     */
    private List<JsonPickupAddress> addressList;
    protected CompositeSubscription compositeSubscription;
    public FlyBusLibraryInterface flybusLibraryInterface;

    /**
     * Both stay null until loginAndGetPickups gets a schedule response; getPriceAmount returns 0
     * until both are set.
     */
    public JsonFlybusSchedule flybusSchedule;
    public JsonFlybusSchedule flybusPlusSchedule;

    public abstract ClientInterface getClientInterface();

    /**
     * Sentinel id written by resetDropOff and resetPickup when a leg would start and end at
     * getKefId().
     */
    public static final String INVALID_DESTINATION = "INVALID_DESTINATION";

    public abstract Activity getActivity();

    public abstract void setKefId(String kefId, String kefName);

    public abstract void setBSIId(String bsiId, String bsiName);

    /**
     * Clears any earlier subscriptions before building new state. Ids and names start as empty
     * strings, not null, because later code calls equals on them and initTrips treats "" as unset.
     */
    public final void onCreateViewModel() {
        onDestroyViewModel();
        compositeSubscription = new CompositeSubscription();
        outboundTrip = new JsonPurchaseFlybus();
        outboundTrip.dropoffAddressId = "";
        outboundTrip.pickupAddressId = "";
        outboundTrip.dropoffAddressName = "";
        outboundTrip.pickupAddressName = "";
        outboundTrip.adults = 1;
        returnTrip = new JsonPurchaseFlybus();
        returnTrip.dropoffAddressId = "";
        returnTrip.pickupAddressId = "";
        returnTrip.dropoffAddressName = "";
        returnTrip.pickupAddressName = "";
        addressList = new ArrayList<>();

    }

    /**
     * clear() unsubscribes the current requests but leaves the container usable, so
     * onCreateViewModel can run again.
     */
    public void onDestroyViewModel() {
        if (compositeSubscription != null) {
            compositeSubscription.clear();
        }
    }

    /**
     * The schedule request's result is used only for its side effect of storing the schedules;
     * flatMap then ignores it and requests the "flybus" pickup addresses. Each call makes a new
     * BehaviorSubject, which replays the latest address collection to late subscribers.
     */
    public BehaviorSubject<Collection<JsonPickupAddress>> loginAndGetPickups() {
        pickupAddressesList = BehaviorSubject.create();
        compositeSubscription.add(getClientInterface()
                .getSchedule()
                .map(new Func1<JsonFlybusInfo, JsonFlybusInfo>() {
                    @Override
                    public JsonFlybusInfo call(JsonFlybusInfo flybusInfo) {
                        // Schedules with other product ids are skipped; if an id appears twice,
                        // the last one wins; if none match, the field keeps its earlier value.
                        for (JsonFlybusSchedule schedule : flybusInfo.schedules) {
                            if (schedule.productID.equals(Constants.PRODUCT_ID_FLYBUS_PLUS)) {
                                flybusPlusSchedule = schedule;
                            } else if (schedule.productID.equals(Constants.PRODUCT_ID_FLYBUS)) {
                                flybusSchedule = schedule;
                            }
                        }
                        return flybusInfo;
                    }
                })
                .flatMap(new Func1<Object, Observable<JsonPickupAddressesResult>>() {
                    @Override
                    public Observable<JsonPickupAddressesResult> call(Object o) {
                        // Runs only after the schedule map step, so both schedule fields are
                        // already set when addresses arrive.
                        return getClientInterface().getPickupAddress("flybus");
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<JsonPickupAddressesResult, Collection<JsonPickupAddress>>() {
                    @Override
                    public Collection<JsonPickupAddress> call(JsonPickupAddressesResult jsonPickupAddressesResult) {
                        for (JsonPickupAddress address : jsonPickupAddressesResult.addresses) {
                            // The server's name for the getKefId() address is passed on with an
                            // empty id; what is done with it is up to the subclass.
                            if (address.addressId.equals(getKefId())) {
                                setKefId("", address.name);
                            }
                            if (address.addressId.equals(getBsiId())) {
                                setBSIId("", address.name);
                            }
                            addressList.add(address);
                        }
                        // initTrips seeds trips only while the outbound pickup is empty, so a
                        // later reload does not overwrite the user's choices.
                        initTrips();
                        return jsonPickupAddressesResult.addresses;
                    }
                })
                .subscribe(pickupAddressesList));
        return pickupAddressesList;
    }

    /**
     * Same address request without the schedule step, list building or trip seeding; each call
     * replaces pickupAddresses.
     */
    public BehaviorSubject<JsonPickupAddressesResult> getPickupAddresses() {
        pickupAddresses = BehaviorSubject.create();
        compositeSubscription.add(getClientInterface().getPickupAddress("flybus")
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pickupAddresses));
        return pickupAddresses;
    }

    public BehaviorSubject<JsonFlybusTimes> getTimes(String dateString) {
        // Needs the schedule chosen by isPlus() to be loaded; with current trips, isPlus() picks
        // the plus schedule only when a leg avoids getBsiId().
        String flybusScheduleID = isPlus()
                ? flybusPlusSchedule.flybusScheduleID
                : flybusSchedule.flybusScheduleID;

        flybusTimes = BehaviorSubject.create();
        compositeSubscription
                .add(getClientInterface().getTimes(flybusScheduleID, dateString)
                        .subscribeOn(Schedulers.newThread())
                        .unsubscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(flybusTimes));
        return flybusTimes;
    }

    /**
     * Seeds a round trip getKefId() to getBsiId() and back. Both legs touch getBsiId(), so
     * isPlus() is false for this default.
     */
    private void initTrips() {
        if (outboundTrip.pickupAddressId == null || outboundTrip.pickupAddressId.equals("")) {
            outboundTrip.pickupAddressId = getKefId();
            outboundTrip.pickupAddressName = kefName;
            outboundTrip.dropoffAddressId = getBsiId();
            outboundTrip.dropoffAddressName = bsiName;
            outboundTrip.hasReturn = true;
            outboundTrip.adults = 1;

            returnTrip.pickupAddressId = getBsiId();
            returnTrip.pickupAddressName = bsiName;
            returnTrip.dropoffAddressId = getKefId();
            returnTrip.dropoffAddressName = kefName;
            setHasReturn(true);
        }
    }

    /**
     * A leg counts as plus when neither end is getBsiId(). For example, outbound KEF→BSI with
     * return hotel→KEF gives true, because the return leg qualifies; on a one-way trip the return
     * leg isn't counted. Both legs' ids must be non-null.
     */
    public boolean isPlus() {
        boolean isPlusOutbound = outboundTrip != null
                && (!outboundTrip.pickupAddressId.equals(getBsiId())
                && !outboundTrip.dropoffAddressId.equals(getBsiId()));
        boolean isPlusReturn = outboundTrip != null && outboundTrip.hasReturn
                && returnTrip != null && !returnTrip.pickupAddressId.equals(getBsiId())
                && !returnTrip.dropoffAddressId.equals(getBsiId());

        return isPlusOutbound || isPlusReturn;
    }


    /**
     * Picks the first item in the chosen schedule's price list whose isReturnPrice matches
     * outboundTrip.hasReturn. Example: hasReturn true and items [one-way 3000, return 5500] give
     * 5500. Returns 0 when either schedule is missing or nothing matches.
     */
    private double getPriceAmount() {
        double amount = 0;
        if (flybusSchedule != null && flybusPlusSchedule != null) {
            Collection<JsonFlybusPricelistItem> list = isPlus()
                    ? flybusPlusSchedule.pricelistItems
                    : flybusSchedule.pricelistItems;
            for (JsonFlybusPricelistItem item : list) {
                if (outboundTrip.hasReturn && item.isReturnPrice) {
                    amount = item.amount;
                    break;
                } else if (!outboundTrip.hasReturn && !item.isReturnPrice) {
                    amount = item.amount;
                    break;
                }
            }
        }
        return amount;
    }


    public String getTotalTeenagerPriceString(NumberFormat numberformat) {
        return numberformat.format(getTotalTeenagerPrice());
    }

    /**
     * Teenagers pay half the adult unit price: unit 5500 and 2 teenagers give 5500 * .5 * 2 =
     * 5500. Also stores the unit price in outboundTrip.adultUnitAmount.
     */
    private double getTotalTeenagerPrice() {
        outboundTrip.adultUnitAmount = getPriceAmount();
        return outboundTrip.adultUnitAmount * .5 * outboundTrip.teenagers;
    }

    /**
     * Example: unit 5500 and 3 adults give 16500; the unit price is written to outboundTrip as a
     * side effect.
     */
    private double getTotalAdultPrice() {
        outboundTrip.adultUnitAmount = getPriceAmount();
        return outboundTrip.adultUnitAmount * outboundTrip.adults;
    }

    public String getTotalAdultPriceString(NumberFormat numberFormat) {
        return numberFormat.format(getTotalAdultPrice());
    }


    public String getTotalPrice(NumberFormat nf) {
        // With the numbers above, 16500 + 5500 = 22000, formatted by nf.
        double total = getTotalAdultPrice() + getTotalTeenagerPrice();
        return nf.format(total);
    }

    /**
     * Both UI callbacks run on every call, so flybusLibraryInterface must be set before initTrips
     * or any caller uses this.
     */
    public void setHasReturn(boolean hasReturn) {
        outboundTrip.hasReturn = hasReturn;
        flybusLibraryInterface.updateHasReturnUI();
        flybusLibraryInterface.updatePassengerSummaryUI();
    }

    /**
     * Order matters: the new pickup is stored, resetDropOff repairs the drop-off, then
     * setRoundTrip adjusts the return leg from the new outbound pickup. Example: from the default
     * trip, picking hotel H makes the outbound drop-off getKefId(); setRoundTrip then moves the
     * return pickup to getKefId(), and since its drop-off is also getKefId(), it becomes
     * INVALID_DESTINATION.
     */
    public void updateDeparturePickup(String addressId, String addressName) {
        outboundTrip.pickupAddressId = addressId;
        outboundTrip.pickupAddressName = addressName;
        resetDropOff(outboundTrip);
        setRoundTrip();
        flybusLibraryInterface.updateReturnTripUI();
        flybusLibraryInterface.updateOutboundTripUI();
        flybusLibraryInterface.updatePassengerSummaryUI();
        // Pickup times are cleared and reloaded only once the plus schedule has loaded.
        if (flybusPlusSchedule != null) {
            outboundPickupTime = null;
            flybusLibraryInterface.loadNewPickupTimes();
            flybusLibraryInterface.updateDeparturePickupTimesUI();
            flybusLibraryInterface.updateReturnPickupTimesUI();
        }
    }

    public void updateDepartureDropOff(String addressId, String addressName) {
        outboundTrip.dropoffAddressId = addressId;
        outboundTrip.dropoffAddressName = addressName;
        // The pickup time is kept here, unless resetPickup moves the pickup.
        String pickupId = outboundTrip.pickupAddressId;
        // Must run before the comparison below; pickupId was captured first so a forced move to
        // getKefId() can be detected.
        resetPickup(outboundTrip);
        setRoundTrip();
        flybusLibraryInterface.updateReturnTripUI();
        flybusLibraryInterface.updateOutboundTripUI();
        flybusLibraryInterface.updatePassengerSummaryUI();
        if (flybusPlusSchedule != null) {
            if (!pickupId.equals(outboundTrip.pickupAddressId)) {
                outboundPickupTime = null;
                flybusLibraryInterface.loadNewPickupTimes();
            }
            flybusLibraryInterface.updateDeparturePickupTimesUI();
            flybusLibraryInterface.updateReturnPickupTimesUI();
        }
    }

    /**
     * Changes only the return leg; unlike the departure update there is no setRoundTrip call, so
     * the outbound leg stays as it was.
     */
    public void updateReturnPickup(String addressId, String addressName) {
        returnTrip.pickupAddressId = addressId;
        returnTrip.pickupAddressName = addressName;
        resetDropOff(returnTrip);
        flybusLibraryInterface.updateReturnTripUI();
        flybusLibraryInterface.updatePassengerSummaryUI();
        if (flybusPlusSchedule != null) {
            returnPickupTime = null;
            flybusLibraryInterface.loadNewPickupTimes();
            flybusLibraryInterface.updateDeparturePickupTimesUI();
            flybusLibraryInterface.updateReturnPickupTimesUI();
        }
    }

    public void updateReturnDropOff(String addressId, String addressName) {
        returnTrip.dropoffAddressId = addressId;
        returnTrip.dropoffAddressName = addressName;
        // Captured before resetPickup so the check below can tell whether the return pickup was
        // moved.
        String pickupId = returnTrip.pickupAddressId;
        resetPickup(returnTrip);
        flybusLibraryInterface.updateReturnTripUI();
        flybusLibraryInterface.updatePassengerSummaryUI();
        if (flybusPlusSchedule != null) {
            // Only a moved pickup invalidates the chosen return time; otherwise it is kept and
            // only the time views are refreshed.
            if (!pickupId.equals(returnTrip.pickupAddressId)) {
                returnPickupTime = null;
                flybusLibraryInterface.loadNewPickupTimes();
            }
            flybusLibraryInterface.updateDeparturePickupTimesUI();
            flybusLibraryInterface.updateReturnPickupTimesUI();
        }
    }

    // Every trip must start or end at KEF, but not both.
    private void resetDropOff(JsonPurchaseFlybus jsonFlybus) {
        // Runs first: a leg at getKefId() on both ends gets the sentinel drop-off, whose name is
        // left unchanged. The second check then cannot fire, because the pickup is still
        // getKefId(). Example: pickup H and drop-off getBsiId() pass the first check and get
        // drop-off getKefId() in the second.
        if (jsonFlybus.pickupAddressId.equals(getKefId()) && jsonFlybus.dropoffAddressId.equals(getKefId())) {
            jsonFlybus.dropoffAddressId = INVALID_DESTINATION;
        }

        if (!jsonFlybus.pickupAddressId.equals(getKefId()) && !jsonFlybus.dropoffAddressId.equals(getKefId())) {
            jsonFlybus.dropoffAddressId = getKefId();
            jsonFlybus.dropoffAddressName = kefName;
        }
    }

    // Every trip must start or end at KEF, but not both.
    private void resetPickup(JsonPurchaseFlybus jsonFlybus) {
        // Mirror of resetDropOff with the roles swapped: the pickup is changed and the drop-off is
        // left alone.
        if (jsonFlybus.dropoffAddressId.equals(getKefId()) && jsonFlybus.pickupAddressId.equals(getKefId())) {
            jsonFlybus.pickupAddressId = INVALID_DESTINATION;
        }

        if (!jsonFlybus.dropoffAddressId.equals(getKefId()) && !jsonFlybus.pickupAddressId.equals(getKefId())) {
            jsonFlybus.pickupAddressId = getKefId();
            jsonFlybus.pickupAddressName = kefName;
        }


    }

    /**
     * Two cases, keyed on the outbound pickup. If both legs would start at getKefId(), the return
     * leg starts at getBsiId() instead. If the outbound starts elsewhere, the return starts at
     * getKefId(). resetDropOff then repairs the return drop-off in either case.
     */
    private void setRoundTrip() {
        if (outboundTrip.pickupAddressId.equals(getKefId()) && returnTrip.pickupAddressId.equals(getKefId())) {
            returnTrip.pickupAddressId = getBsiId();
            returnTrip.pickupAddressName = bsiName;
            resetDropOff(returnTrip);
        }
        if (!outboundTrip.pickupAddressId.equals(getKefId())) {
            returnTrip.pickupAddressId = getKefId();
            returnTrip.pickupAddressName = kefName;
            resetDropOff(returnTrip);
        }
    }


    /**
     * Public and not final, so a subclass can change the id that all the endpoint rules compare
     * against.
     */
    public String getKefId() {
        return Constants.KEF_ID;
    }

    public String getBsiId() {
        return Constants.BSI_ID;
    }

    /**
     * Only the departure time view is refreshed, even though the return time is also cleared.
     */
    public void updateOutboundPickupTime(JsonFlybusTime pickupTime) {
        this.outboundPickupTime = pickupTime;
        this.returnPickupTime = null;
        flybusLibraryInterface.updateDeparturePickupTimesUI();
    }

    public void updateReturnPickupTime(JsonFlybusTime pickupTime) {
        this.outboundPickupTime = null;
        this.returnPickupTime = pickupTime;
        flybusLibraryInterface.updateReturnPickupTimesUI();
    }

    /**
     * Counts are copied to both legs, but pricing and getParcelable read only outboundTrip.
     */
    public void updateAdults(int selectedNumber) {
        outboundTrip.adults = selectedNumber;
        returnTrip.adults = selectedNumber;
        flybusLibraryInterface.updatePassengerSummaryUI();
    }

    public void updateTeens(int selectedNumber) {
        outboundTrip.teenagers = selectedNumber;
        returnTrip.teenagers = selectedNumber;
        flybusLibraryInterface.updatePassengerSummaryUI();
    }

    public void updateKids(int selectedNumber) {
        outboundTrip.children = selectedNumber;
        returnTrip.children = selectedNumber;
        flybusLibraryInterface.updatePassengerSummaryUI();
    }

    public boolean prepareAndValidateForPurchase() {
        // Checks stop at the first status of zero or less, which is reported through
        // inputValidationError; the return leg is checked only when hasReturn is set.
        FlybusPurchaseInputValidation validation = Validation.validateDepartureInput(outboundTrip, outboundDate, outboundPickupTime);
        if (validation.getStatus() <= 0) {
            flybusLibraryInterface.inputValidationError(validation);
            return false;
        }
        if (outboundTrip.hasReturn) {
            validation = Validation.validateReturnInput(returnTrip, returnDate, returnPickupTime);
            if (validation.getStatus() <= 0) {
                flybusLibraryInterface.inputValidationError(validation);
                return false;
            }

        }

        // A missing pickup time becomes "" here, not "Flexible" as in getParcelable.
        JsonPurchaseTour outboundTour = getTourFromFlybusPurchase(outboundTrip, outboundDate.getTime(), outboundPickupTime != null ? outboundPickupTime.name : "");
        JsonPurchaseTour returnTour = null;
        if (outboundTrip.hasReturn) {
            returnTour = getTourFromFlybusPurchase(returnTrip, returnDate.getTime(), returnPickupTime != null ? returnPickupTime.name : "");
        }


        // Last step: the two legs are checked as a pair, with returnTour null for a one-way trip.
        validation = Validation.validateTrip(outboundTour, returnTour);
        if (validation.getStatus() <= 0) {
            flybusLibraryInterface.inputValidationError(validation);
            return false;
        }

        return true;

    }

    /**
     * Needs both the schedule chosen by isPlus() and outboundDate to be set, plus returnDate when
     * hasReturn is true. Return fields are filled only for round trips.
     */
    public FlybusPurchaseParcelable getParcelable() {
        FlybusPurchaseParcelable parcelable = new FlybusPurchaseParcelable();
        parcelable.setProductId(isPlus() ? flybusPlusSchedule.productID : flybusSchedule.productID);
        parcelable.setProductName(isPlus() ? flybusPlusSchedule.productIDName : flybusSchedule.productIDName);
        parcelable.setHasReturn(outboundTrip.hasReturn);
        parcelable.setDepartureDate(outboundDate.getTime());
        parcelable.setDepartureTime(outboundPickupTime == null ? "Flexible" : outboundPickupTime.name);
        parcelable.setDeparturePickupId(outboundTrip.pickupAddressId);
        parcelable.setDeparturePickupName(outboundTrip.pickupAddressName);
        parcelable.setDepartureDropoffId(outboundTrip.dropoffAddressId);
        parcelable.setDepartureDropoffName(outboundTrip.dropoffAddressName);

        if (outboundTrip.hasReturn) {
            parcelable.setReturnDate(returnDate.getTime());
            parcelable.setReturnTime(returnPickupTime == null ? "Flexible" : returnPickupTime.name);
            parcelable.setReturnPickupName(returnTrip.pickupAddressName);
            parcelable.setReturnPickupId(returnTrip.pickupAddressId);
            parcelable.setReturnDropoffId(returnTrip.dropoffAddressId);
            parcelable.setReturnDropOffName(returnTrip.dropoffAddressName);
        }

        parcelable.setAdultPricePerPerson(getPriceAmount());
        parcelable.setAdults(outboundTrip.adults);
        parcelable.setTeens(outboundTrip.teenagers);
        parcelable.setChildren(outboundTrip.children);
        // Each price getter recomputes getPriceAmount and rewrites adultUnitAmount, so all price
        // fields reflect the trip state at this moment.
        parcelable.setTotalPrice(getTotalAdultPrice() + getTotalTeenagerPrice());
        parcelable.setTotalAdultPrice(getTotalAdultPrice());
        parcelable.setTotalTeenagerPrice(getTotalTeenagerPrice());
        return parcelable;
    }


    /**
     * Copies one leg's endpoints with the given epoch-millisecond date and time label into a new
     * tour for validateTrip.
     */
    private JsonPurchaseTour getTourFromFlybusPurchase(JsonPurchaseFlybus tour, long date, String time) {
        JsonPurchaseTour purchaseTour = new JsonPurchaseTour();
        purchaseTour.date = date;
        purchaseTour.time = time;
        purchaseTour.pickupId = tour.pickupAddressId;
        purchaseTour.pickupName = tour.pickupAddressName;
        purchaseTour.dropoffId = tour.dropoffAddressId;
        purchaseTour.dropoffName = tour.dropoffAddressName;
        return purchaseTour;
    }

    public void setOutboundDate(Date md) {
        outboundDate = md;
        flybusLibraryInterface.updateDepartureDateUI();
        // A date change clears both chosen times unless the outbound pickup is getKefId(); times
        // are reloaded only once the plus schedule has loaded.
        if (!outboundTrip.pickupAddressId.equals(getKefId())) {
            outboundPickupTime = null;
            returnPickupTime = null;
            flybusLibraryInterface.updateDeparturePickupTimesUI();
            flybusLibraryInterface.updateReturnPickupTimesUI();
            if (flybusPlusSchedule != null) {
                flybusLibraryInterface.loadNewPickupTimes();
            }
        }
    }

    public void setReturnDate(Date md) {
        returnDate = md;
        flybusLibraryInterface.updateReturnDateUI();

        // Keyed on the return pickup, but it clears the outbound time as well, so the user must
        // pick both again.
        if (!returnTrip.pickupAddressId.equals(getKefId())) {
            outboundPickupTime = null;
            returnPickupTime = null;
            flybusLibraryInterface.updateDeparturePickupTimesUI();
            flybusLibraryInterface.updateReturnPickupTimesUI();
            if (flybusPlusSchedule != null) {
                flybusLibraryInterface.loadNewPickupTimes();
            }
        }

    }

    public Date getOutboundDate() {
        return outboundDate;
    }
    public Date getReturnDate() {
        return returnDate;
    }

    /**
     * Null when no return time is chosen, after updateOutboundPickupTime, or after a reset by a
     * date or pickup change.
     */
    public JsonFlybusTime getReturnPickupTime() {
        return returnPickupTime;
    }

    public JsonFlybusTime getOutboundPickupTime() {
        return outboundPickupTime;
    }

}
