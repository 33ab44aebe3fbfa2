/*
 * Runs the day-tour booking flow against a remote API. Load methods send requests for tours,
 * locations, availability and terms through RxUIBinder, and each response is converted by a
 * ModelConverters class before it reaches dayToursUIInterFace or a result object such as
 * UpdateDates. The client then holds the user's chosen date, ticket counts, answers and extras,
 * checks them, and sends the booking and payment requests. Availability, pricing categories and
 * extras live in inherited fields, and getParcelable and setParcelableTour carry them between
 * screens. onPause drops the binder, and every binding method recreates it first, so loads still
 * work after a pause.
 */
package is.dorrezo.daytourslibrary.android;

import android.content.Context;

import is.dorrezo.daytourslibrary.android.api.AvailabilityRequest;
import is.dorrezo.daytourslibrary.android.api.BokunAPIClient;
import is.dorrezo.daytourslibrary.android.api.ClientInterface;
import is.dorrezo.daytourslibrary.android.api.PriceCategory;
import is.dorrezo.daytourslibrary.android.api.RxUIBinder;
import is.dorrezo.daytourslibrary.android.api.termsAndConditions.TermsAndConditionsClient;
import is.dorrezo.daytourslibrary.android.apiModels.ActivityAvailabilityDto;
import is.dorrezo.daytourslibrary.android.apiModels.ActivityBookingRequest;
import is.dorrezo.daytourslibrary.android.apiModels.ActivityBookingResult;
import is.dorrezo.daytourslibrary.android.apiModels.BookableExtraDto;
import is.dorrezo.daytourslibrary.android.apiModels.BookingQuestionDto;
import is.dorrezo.daytourslibrary.android.apiModels.CartPaymentRequest;
import is.dorrezo.daytourslibrary.android.apiModels.ExtraQuestionResult;
import is.dorrezo.daytourslibrary.android.apiModels.ExtraRequest;
import is.dorrezo.daytourslibrary.android.apiModels.ExtraResult;
import is.dorrezo.daytourslibrary.android.apiModels.QuestionGroupResult;
import is.dorrezo.daytourslibrary.android.apiModels.SimpleAnswer;
import is.dorrezo.daytourslibrary.android.models.ParcelableBookingInfo;
import is.dorrezo.daytourslibrary.android.models.ParcelableBookingPaymentInfo;
import is.dorrezo.daytourslibrary.android.utils.Constants;
import is.dorrezo.daytourslibrary.android.utils.ModelConverters;
import is.dorrezo.daytourslibrary.android.utils.PriceCalculation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.functions.Func2;

public class DayToursLibraryClient extends DayToursLibraryBaseClass {
    /**
     * Answers to booking questions, keyed by question type; created lazily by updateAnswers and
     * replaced wholesale by setParcelableTour.
     */
    private HashMap<String, String> answers;
    /**
     * Availability the user picked; stays null until setSelectedDate or setParcelableTour runs,
     * and getParcelable substitutes empty values while it is null.
     */
    private ActivityAvailabilityDto selectedDate;

    private long tourId;
    private String tourTitle;

    /**
     * Formatter from the builder, used only to turn the availability request's date range into
     * query strings.
     */
    private SimpleDateFormat sdf;
    private RxUIBinder rxUIBinderUtil;
    private ClientInterface clientInterface;

    /**
     * Copies vendor, build variant and formatter from the builder, then takes the API interface
     * from the client shared for that variant and vendor.
     */
    public DayToursLibraryClient(Builder builder) {
        vendor = builder.vendor;
        buildVariant = builder.buildVariant;
        sdf = builder.sdf;
        rxUIBinderUtil = new RxUIBinder(this);
        clientInterface = BokunAPIClient.sharedClient(builder.buildVariant, builder.vendor).getClientInterface();
    }

    /**
     * Clears the binder's bindings and nulls it; the next load or booking call builds a fresh one.
     */
    public void onPause() {
        if (rxUIBinderUtil != null) {
            rxUIBinderUtil.clear();
            rxUIBinderUtil = null;
        }
    }

    //Activity Data
    public void loadTourById(long tripId) {
        // Kept so that getParcelable can later report which tour was loaded.
        tourId = tripId;
        if (rxUIBinderUtil == null) {
            rxUIBinderUtil = new RxUIBinder(this);
        }
        rxUIBinderUtil.bindProperty(
                clientInterface.getActivityById(tripId),
                new UpdateTourDetails(),
                new ModelConverters.APIActivityResultToTourCard());

    }

    //Activity Data
    public void loadActivities() {
        if (rxUIBinderUtil == null) {
            rxUIBinderUtil = new RxUIBinder(this);
        }
        rxUIBinderUtil.bindProperty(
                clientInterface.search(),
                dayToursUIInterFace,
                new ModelConverters.APISearchResultsDtoToTourCardList());
    }

    //Activity locations
    public void loadActivityLocations(long tripId) {
        if (rxUIBinderUtil == null) {
            rxUIBinderUtil = new RxUIBinder(this);
        }
        rxUIBinderUtil.bindProperty(
                clientInterface.getPickUpDropOffLocations(tripId),
                dayToursUIInterFace,
                new ModelConverters.LocationsResults());
    }

    //Activity Availability
    public void loadActivityAvailability(AvailabilityRequest availabilityRequest) {
        if (rxUIBinderUtil == null) {
            rxUIBinderUtil = new RxUIBinder(this);
        }

        // Asks for availability from the request's start date to its month-ahead date; the
        // converter gets the request's tickets to build its response.
        rxUIBinderUtil.bindProperty(
                clientInterface.getActivityAvailability(
                        availabilityRequest.getId(),
                        sdf.format(availabilityRequest.getStartDate()),
                        sdf.format(availabilityRequest.getMonthAheadDate())),
                new UpdateDates(),
                new ModelConverters.APIAvailableDatesResultsToAvailabilityResponse(availabilityRequest.getTickets()));

    }

    //Bookable extras
    public void loadBookableExtras() {
        // Makes no network call: it formats the inherited extras list and pushes it straight to
        // the UI, and does nothing if no extras are held.
        if (bookableExtras != null) {
            ModelConverters.ModelConverter bookableExtraPriceFormatter = new
                    ModelConverters.BookableExtraPriceFormatter();
            dayToursUIInterFace.updateUI(bookableExtraPriceFormatter.convert(bookableExtras));
        }
    }

    //Terms And Conditions
    public void loadTermsAndConditions() {
        TermsAndConditionsClient tClient = TermsAndConditionsClient.sharedClient(buildVariant, vendor);

        if (rxUIBinderUtil == null) {
            rxUIBinderUtil = new RxUIBinder(this);
        }

        // WOW vendors read a JSON terms document by path, and every other vendor reads
        // "terms-bokun".
        rxUIBinderUtil.bindProperty(
                tClient.getClientInterface().getTermsAndConditions(
                        vendor == Constants.Vendor.WOW
                                ? "wow-air-daytours-terms/daytours-terms.json"
                                : "terms-bokun"),
                dayToursUIInterFace,
                new ModelConverters.TermsAndConditions());
    }

    public void createBooking(ParcelableBookingInfo tour) {
        if (rxUIBinderUtil == null) {
            rxUIBinderUtil = new RxUIBinder(this);
        }
        ActivityBookingRequest activityBookingRequest = new ActivityBookingRequest();
        activityBookingRequest.setActivityId(tour.getTourId());
        activityBookingRequest.setDate(tour.getSelectedDate().getTime());
        activityBookingRequest.setStartTimeId(tour.getSelectedAvailability().getStartTimeId());
        // Gives the caller's tour an empty booking result when it has none, so the pickup and
        // dropoff reads below cannot dereference null; this changes the passed object.
        if (tour.getActivityBookingResult() == null) {
            tour.setActivityBookingResult(new ActivityBookingResult());
        }
        activityBookingRequest.setDropoff(tour.getActivityBookingResult().getDropoff());
        activityBookingRequest.setPickup(tour.getActivityBookingResult().getPickup());
        activityBookingRequest.setPickupPlaceId(tour.getActivityBookingResult().getPickupPlaceId());
        activityBookingRequest.setDropoffPlaceId(tour.getActivityBookingResult().getDropoffPlaceId());

        // Missing place descriptions are sent as empty strings rather than null.
        activityBookingRequest.setPickupPlaceDescription(
                (tour.getActivityBookingResult().getPickupPlaceDescription() == null
                        ? ""
                        : tour.getActivityBookingResult().getPickupPlaceDescription()));
        activityBookingRequest.setDropoffPlaceDescription(
                tour.getActivityBookingResult().getDropoffPlaceDescription() == null
                        ? ""
                        : tour.getActivityBookingResult().getDropoffPlaceDescription());
        // Each category id is repeated once per ticket: a category with id 7 and count 3 adds 7,
        // 7, 7.
        for (PriceCategory p : tour.getPriceCategories()) {
            for (int i = 0; i < p.getCount(); i++) {
                activityBookingRequest.getPricingCategoryBookingsIds().add(p.getId());
            }
        }

        for (BookableExtraDto e : tour.getBookableExtras()) {
            // Extras with no quantity are sent with quantity 0.
            activityBookingRequest.getExtras().add(new ExtraRequest(e.getId(), e.getQuantity() != null ? e.getQuantity().intValue() : 0));
        }

        rxUIBinderUtil.bindProperty(
                clientInterface.createBooking(activityBookingRequest),
                new UpdateQuestions(),
                new ModelConverters.APIBookingRequestResults());
    }

    public void pay(Context context, String authorizationToken, Integer cartId, CartPaymentRequest cartPaymentRequest) {
        if (rxUIBinderUtil == null) {
            rxUIBinderUtil = new RxUIBinder(this);
        }
        // The payment result goes to a PayInterFace built with the given context.
        rxUIBinderUtil.bindProperty(
                clientInterface.pay(authorizationToken, cartId, cartPaymentRequest),
                new PayInterFace(context),
                new ModelConverters.PaymentResult());
    }

    /**
     * Stores the answer for a question type and rebuilds the simple answers of the payment info.
     *
     * @param questionTypeId
     * @param answer
     */
    public void updateAnswers(String questionTypeId, String answer) {
        // The map is created on first use; getParcelablePaymentInfo must already be set, or the
        // rebuild below fails.
        if (answers == null) {
            answers = new HashMap<>();
        }
        if (answers.containsKey(questionTypeId)) {
            answers.remove(questionTypeId);
        }
        answers.put(questionTypeId, answer);

        // Rebuilds the whole simple-answer list from the map each time, so it holds one entry per
        // question type, in HashMap iteration order.
        getParcelablePaymentInfo().setSimpleAnswers(new ArrayList<SimpleAnswer>());
        for (String key : answers.keySet()) {
            SimpleAnswer simpleAnswer = new SimpleAnswer();
            simpleAnswer.type = key;
            simpleAnswer.answer = answers.get(key);
            getParcelablePaymentInfo().getSimpleAnswers().add(simpleAnswer);
        }
    }

    // Finds the availabilities on the given day; prompts for a choice when there are several
    public int updateSelectedDate(Date selectedDate) {
        int availabilityCount = 0;
        List<ActivityAvailabilityDto> possibleDates = new ArrayList<>();

        // Both sides are formatted as UTC calendar days, so an availability matches when its
        // instant falls on the same UTC day as the selected instant, whatever the time of day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy MM dd");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Calendar selected = Calendar.getInstance();
        selected.setTimeInMillis(selectedDate.getTime());

        for (ActivityAvailabilityDto availabilityDto : availability) {
            Date available = new Date(availabilityDto.getDate());
            if (simpleDateFormat.format(selected.getTime()).equals(simpleDateFormat.format(available))) {
                possibleDates.add(availabilityDto);
            }
        }
        // With several matches the user picks one, and the count comes back from the prompt; one
        // match is selected directly; no match returns 0.
        if (possibleDates.size() > 1) {
            List<ActivityAvailabilityDto> sortedList = Observable.from(possibleDates).toSortedList(new Func2<ActivityAvailabilityDto, ActivityAvailabilityDto, Integer>() {
                @Override
                public Integer call(ActivityAvailabilityDto activityAvailabilityDto, ActivityAvailabilityDto activityAvailabilityDto2) {
                    // The comparator returns 1 when the first date is earlier or equal, which puts
                    // later availabilities first: 10:00 and 14:00 on one day arrive ordered 14:00,
                    // 10:00.
                    return activityAvailabilityDto.getDate() <= activityAvailabilityDto2.getDate() ? 1 : -1;
                }
            }).toBlocking().single();
            availabilityCount = dayTourDetailInterface.promptForMultipleDates(sortedList);
        } else if (!possibleDates.isEmpty()) {
            availabilityCount = setSelectedDate(possibleDates.get(0));
        }

        return availabilityCount;
    }

    // Updates the ticket count of a price category and refreshes the displayed price
    public void updateTickets(long priceCategoryId, int count) {
        // Only the first category with the matching id is updated, after which the displayed
        // passenger price is recomputed from all categories.
        for (PriceCategory pc : pricingCategories) {
            if (pc.getId().equals(priceCategoryId)) {
                pc.setCount(count);
                dayTourDetailInterface.updatePriceUI(PriceCalculation.priceToString(PriceCalculation.calculatePassengerPrice(pricingCategories)));
                break;
            }
        }
    }

    // Applies the prices of the selected availability to the price categories
    public int setSelectedDate(ActivityAvailabilityDto date) {
        this.selectedDate = date;
        // Price keys are strings matched against each category id's text, so key "42" sets the
        // price of category 42; categories without a key keep their old price.
        for (String priceCategoryID : date.getPricesByCategory().keySet()) {
            for (PriceCategory pc : pricingCategories) {
                if (pc.getId().toString().equals(priceCategoryID)) {
                    pc.setPrice(date.getPricesByCategory().get(priceCategoryID).longValue());
                }
            }
        }

        dayTourDetailInterface.updatePriceUI(PriceCalculation.priceToString(PriceCalculation.calculatePassengerPrice(pricingCategories)));
        // Returns the availability count of the chosen slot to the caller, the same value
        // updateSelectedDate passes on.
        return date.getAvailabilityCount();
    }

    public ActivityAvailabilityDto getSelectedDate() {
        return selectedDate;
    }

    /**
     * Sums the ticket counts of all categories, for example 2 adults and 1 child give 3; returns 0
     * when no categories are loaded.
     */
    public int getTicketCount() {
        int i = 0;
        if (pricingCategories != null) {
            for (PriceCategory priceCategory : pricingCategories) {
                i += priceCategory.getCount();
            }
        }

        return i;
    }

    public List<ActivityAvailabilityDto> getAvailability() {
        return availability;
    }

    public ArrayList<PriceCategory> getPricingCategories() {
        return pricingCategories;
    }

    /**
     * Checks only the extra with this id, and only when its quantity is above zero; returns the
     * first required question whose answer is null or empty, or null when all are answered.
     */
    public String validateExtraAnswers(long extraId) {
        for (ExtraResult result : parcelableBookingPaymentInfo.getBookableExtraAPIObject()) {
            if (result.extraId == extraId && result.getQuantity() != null && result.getQuantity() > 0) {
                for (QuestionGroupResult group : result.questionGroups) {
                    for (ExtraQuestionResult q : group.getQuestions()) {
                        if ((q.required && q.answer == null) || (q.required && q.answer != null && q.answer.isEmpty())) {
                            return "Please provide answer for " + q.question;
                        }
                    }
                }
            }
        }
        return null;
    }

    public String validateExtraAnswers() {
        for (ExtraResult result : parcelableBookingPaymentInfo.getBookableExtraAPIObject()) {
            // Returns the first error found across all extras in list order.
            String error = validateExtraAnswers(result.extraId.intValue());
            if (error != null) return error;
        }
        return null;
    }

    /**
     * Returns null when there are no questions or all required ones are answered. Otherwise it
     * returns the first failing required question; answers are looked up by question type in the
     * answers map.
     */
    public String validateQuestions() {
        if (parcelableBookingPaymentInfo.getQuestions() == null ||
                parcelableBookingPaymentInfo.getQuestions().isEmpty()) {
            return null;
        }
        for (BookingQuestionDto q : parcelableBookingPaymentInfo.getQuestions()) {
            String answer = null;
            if (q.getAnswerRequired()) {
                if (answers != null) {
                    answer = answers.get(q.getType());
                }
                if (answer == null || answer.isEmpty()) {
                    return "Don't forget your " + q.getQuestion();
                }
                // Questions of type "email" in any letter case must also pass the pattern check.
                if (q.getType().toLowerCase().equals("email") && !validateEmail(answer)) {
                    return "Invalid email";
                }
            }
        }
        return null;
    }

    private boolean validateEmail(String email) {
        Pattern pattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    // Interface Binding.
    public void setDayTourDetailInterface(DayTourDetailInterface dayTourDetailInterface) {
        this.dayTourDetailInterface = dayTourDetailInterface;
    }

    public void setUIInterface(DayToursUIInterFace _dayToursUIInterFace) {
        dayToursUIInterFace = _dayToursUIInterFace;
    }

    /**
     * Builds a fresh snapshot on every call. It also creates and keeps an empty booking result
     * when none exists, so the snapshot never carries a null one.
     */
    public ParcelableBookingInfo getParcelable() {
        ParcelableBookingInfo info = new ParcelableBookingInfo();
        if (activityBookingResults == null) {
            activityBookingResults = new ActivityBookingResult();
        }
        info.setActivityBookingResult(activityBookingResults);
        info.setTourId(tourId);
        // With no selected date, the departure hour and date id are empty strings and the date is
        // null.
        info.setDepartureHour(selectedDate != null
                ? selectedDate.getStartTime()
                : "");
        info.setSelectedDateID(selectedDate != null
                ? selectedDate.getId()
                : "");
        info.setSelectedDate(selectedDate != null
                ? new Date(selectedDate.getDate())
                : null);
        info.setBookableExtras(bookableExtras);
        info.setPickupAndDropOffDto(pickupAndDropOffInfo);

        info.setPriceCategories(getPricingCategories());
        info.setAnswers(answers);
        info.setAvailability(availability);
        info.setSelectedAvailability(selectedDate);
        info.setTourTitle(tourTitle);

        info.setTourDisclaimer(tourDisclaimer);
        info.setTourNeedToBring(tourNeedToBring);
        info.setTourWhatsIncluded(tourWhatsIncluded);
        return info;
    }

    public ParcelableBookingPaymentInfo getParcelablePaymentInfo() {
        return parcelableBookingPaymentInfo;
    }

    public void setParcelablePaymentInfo(ParcelableBookingPaymentInfo parcelablePaymentInfo) {
        this.parcelableBookingPaymentInfo = parcelablePaymentInfo;
    }

    public void setTourId(long tourId) {
        this.tourId = tourId;
    }

    public void setTourTitle(String tourTitle) {
        this.tourTitle = tourTitle;
    }

    /**
     * Restores the state written by getParcelable. The parcelable must hold a selected
     * availability and a selected date, since both are dereferenced here, and a null parcelable
     * leaves everything unchanged.
     */
    public void setParcelableTour(ParcelableBookingInfo parcelable) {
        if (parcelable != null) {
            this.tourId = parcelable.getTourId();
            this.activityBookingResults = parcelable.getActivityBookingResult();
            this.selectedDate = parcelable.getSelectedAvailability();
            this.selectedDate.setId(parcelable.getSelectedDateID());
            this.selectedDate.setStartTime(parcelable.getDepartureHour());
            this.selectedDate.setDate(parcelable.getSelectedDate().getTime());
            this.bookableExtras = parcelable.getBookableExtras();
            this.pickupAndDropOffInfo = parcelable.getPickupAndDropOffDto();
            this.pricingCategories = parcelable.getPriceCategories();
            this.answers = parcelable.getAnswers();
            this.availability = parcelable.getAvailability();
            this.tourTitle = parcelable.getTourTitle();
            this.tourDisclaimer = parcelable.getTourDisclaimer();
            this.tourNeedToBring = parcelable.getTourNeedToBring();
            this.tourWhatsIncluded = parcelable.getTourWhatsIncluded();
        }
    }

    /**
     * Calculates the total tour price from the price categories and bookable extras.
     */
    public String getCalculatedTotalTourPrice() {
        // Passes a new snapshot from getParcelable together with the live categories and extras.
        return PriceCalculation.getCalculatedTotalTourPrice(getParcelable(), pricingCategories, bookableExtras);
    }

}
