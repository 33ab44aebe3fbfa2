/*
 * Groups what is known about a single tour: its TourCard, its price categories, its pickup and
 * drop-off settings, disclaimer, what-to-bring and what's-included texts, its bookable extras and
 * a booking result. It is a plain holder with getters and setters that store references, and it
 * does not implement Parcelable. Several of its values have the same types as fields in
 * ParcelableBookingInfo, such as the extras list, the pickup settings and the price categories.
 */
package is.dorrezo.daytourslibrary.android.models;

import is.dorrezo.daytourslibrary.android.api.PriceCategory;
import is.dorrezo.daytourslibrary.android.apiModels.ActivityBookingResult;
import is.dorrezo.daytourslibrary.android.apiModels.BookableExtraDto;

import java.util.ArrayList;
import java.util.List;

public class TourDetails
{
    private TourCard tourCard;
    /**
     * Typed as ArrayList, like ParcelableBookingInfo's priceCategories setter, so the same list
     * can be passed there without conversion.
     */
    private ArrayList<PriceCategory> priceCategoryList;
    /**
     * Public as well as having a getter and setter, so direct field access and the accessors read
     * and write the same reference.
     */
    public PickupAndDropOffDto pickupAndDropOffInfo;
    private String disclaimer;
    private String whatDoINeedToBring;
    private String whatsIncluded;
    /**
     * Also public, so callers can replace or mutate this list without going through
     * setBookableExtras.
     */
    public List<BookableExtraDto> bookableExtras;
    /**
     * Named in the plural but holds a single ActivityBookingResult, the same type
     * ParcelableBookingInfo stores.
     */
    private ActivityBookingResult activityBookingResults;

    public List<BookableExtraDto> getBookableExtras()
    {
        return bookableExtras;
    }

    public void setBookableExtras(List<BookableExtraDto> bookableExtras)
    {
        this.bookableExtras = bookableExtras;
    }

    public TourCard getTourCard()
    {
        return tourCard;
    }

    public void setTourCard(TourCard tourCard)
    {
        this.tourCard = tourCard;
    }

    public ArrayList<PriceCategory> getPriceCategoryList()
    {
        return priceCategoryList;
    }

    public void setPriceCategoryList(ArrayList<PriceCategory> priceCategoryList)
    {
        this.priceCategoryList = priceCategoryList;
    }

    public PickupAndDropOffDto getPickupAndDropOffInfo()
    {
        return pickupAndDropOffInfo;
    }

    public void setPickupAndDropOffInfo(PickupAndDropOffDto pickupAndDropOffInfo)
    {
        this.pickupAndDropOffInfo = pickupAndDropOffInfo;
    }

    public String getDisclaimer()
    {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer)
    {
        this.disclaimer = disclaimer;
    }

    public String getWhatDoINeedToBring()
    {
        return whatDoINeedToBring;
    }

    public void setWhatDoINeedToBring(String whatDoINeedToBring)
    {
        this.whatDoINeedToBring = whatDoINeedToBring;
    }

    public String getWhatsIncluded()
    {
        return whatsIncluded;
    }

    public void setWhatsIncluded(String whatsIncluded)
    {
        this.whatsIncluded = whatsIncluded;
    }

    public ActivityBookingResult getActivityBookingResults()
    {
        return activityBookingResults;
    }

    public void setActivityBookingResults(ActivityBookingResult activityBookingResults)
    {
        this.activityBookingResults = activityBookingResults;
    }
}
