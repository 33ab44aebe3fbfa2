/*
 * Holds the choices and data for one tour booking as it is built up: the tour's id and title, the
 * chosen date and departure, extras, pickup and drop-off settings, price categories, answers,
 * availability, the booking result and three tour texts. The getters and setters only store and
 * return references, with no copying or checks. Implementing Parcelable lets the whole object pass
 * through a Parcel. writeToParcel writes the fields in a fixed order, and CREATOR calls the Parcel
 * constructor, which reads them back in that same order. Any new field must be added at the same
 * position on both sides.
 */
package is.dorrezo.daytourslibrary.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import is.dorrezo.daytourslibrary.android.api.PriceCategory;
import is.dorrezo.daytourslibrary.android.apiModels.ActivityAvailabilityDto;
import is.dorrezo.daytourslibrary.android.apiModels.ActivityBookingResult;
import is.dorrezo.daytourslibrary.android.apiModels.BookableExtraDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ParcelableBookingInfo implements Parcelable
{

    private long tourId;
    private String tourTitle;
    private Date selectedDate;
    private String selectedDateID;
    private String departureHour;
    private List<BookableExtraDto> bookableExtras;
    private PickupAndDropOffDto pickupAndDropOffDto;
    private ArrayList<PriceCategory> priceCategories;
    private HashMap<String, String> answers;
    private List<ActivityAvailabilityDto> availability;
    private ActivityAvailabilityDto selectedAvailability;
    private ActivityBookingResult activityBookingResult;

    private String tourDisclaimer;
    private String tourNeedToBring;
    private String tourWhatsIncluded;


    public long getTourId()
    {
        return tourId;
    }

    public void setTourId(long tourId)
    {
        this.tourId = tourId;
    }

    public String getTourTitle()
    {
        return tourTitle;
    }

    public void setTourTitle(String tourTitle)
    {
        this.tourTitle = tourTitle;
    }

    public Date getSelectedDate()
    {
        return selectedDate;
    }

    public void setSelectedDate(Date selectedDate)
    {
        this.selectedDate = selectedDate;
    }

    public String getSelectedDateID()
    {
        return selectedDateID;
    }

    public void setSelectedDateID(String selectedDateID)
    {
        this.selectedDateID = selectedDateID;
    }

    public String getDepartureHour()
    {
        return departureHour;
    }

    public void setDepartureHour(String departureHour)
    {
        this.departureHour = departureHour;
    }

    public List<BookableExtraDto> getBookableExtras()
    {
        return bookableExtras;
    }

    public void setBookableExtras(List<BookableExtraDto> bookableExtras)
    {
        this.bookableExtras = bookableExtras;
    }

    public PickupAndDropOffDto getPickupAndDropOffDto()
    {
        return pickupAndDropOffDto;
    }

    public void setPickupAndDropOffDto(PickupAndDropOffDto pickupAndDropOffDto)
    {
        this.pickupAndDropOffDto = pickupAndDropOffDto;
    }

    public ArrayList<PriceCategory> getPriceCategories()
    {
        return priceCategories;
    }

    public void setPriceCategories(ArrayList<PriceCategory> priceCategories)
    {
        this.priceCategories = priceCategories;
    }

    public HashMap<String, String> getAnswers()
    {
        return answers;
    }

    public void setAnswers(HashMap<String, String> answers)
    {
        this.answers = answers;
    }

    public List<ActivityAvailabilityDto> getAvailability()
    {
        return availability;
    }

    public void setAvailability(List<ActivityAvailabilityDto> availability)
    {
        this.availability = availability;
    }

    public ActivityAvailabilityDto getSelectedAvailability()
    {
        return selectedAvailability;
    }

    public void setSelectedAvailability(ActivityAvailabilityDto selectedAvailability)
    {
        this.selectedAvailability = selectedAvailability;
    }

    public ActivityBookingResult getActivityBookingResult()
    {
        return activityBookingResult;
    }

    public void setActivityBookingResult(ActivityBookingResult activityBookingResult)
    {
        this.activityBookingResult = activityBookingResult;
    }

    public String getTourDisclaimer()
    {
        return tourDisclaimer;
    }

    public void setTourDisclaimer(String tourDisclaimer)
    {
        this.tourDisclaimer = tourDisclaimer;
    }

    public String getTourNeedToBring()
    {
        return tourNeedToBring;
    }

    public void setTourNeedToBring(String tourNeedToBring)
    {
        this.tourNeedToBring = tourNeedToBring;
    }

    public String getTourWhatsIncluded()
    {
        return tourWhatsIncluded;
    }

    public void setTourWhatsIncluded(String tourWhatsIncluded)
    {
        this.tourWhatsIncluded = tourWhatsIncluded;
    }


    /**
     * Leaves every field at its default, null or 0, so the object can be filled step by step
     * through the setters.
     */
    public ParcelableBookingInfo()
    {

    }

    //region Parcelable

    @Override
    public int describeContents()
    {
        // No field is a file descriptor, so no special-content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // A Parcel stores values without names, so this write order is the format itself and must
        // match the read order in the Parcel constructor exactly.
        dest.writeLong(this.tourId);
        dest.writeString(this.tourTitle);
        // A Date is written as epoch milliseconds, with -1 marking a null date; the constructor
        // turns -1 back into null, so -1 is reserved as that marker.
        dest.writeLong(this.selectedDate != null ? this.selectedDate.getTime() : -1);
        dest.writeString(this.selectedDateID);
        dest.writeString(this.departureHour);
        // writeTypedList writes an element count and then each element's own parcel form; a null
        // list is written as count -1, which createTypedArrayList reads back as null.
        dest.writeTypedList(bookableExtras);
        // writeParcelable also records the nested object's class name, so readParcelable can find
        // that class's CREATOR through the given class loader; a null value is carried as null.
        dest.writeParcelable(this.pickupAndDropOffDto, flags);
        dest.writeTypedList(this.priceCategories);
        // The map travels through Java serialization as one blob rather than as parcel entries,
        // and is read back with readSerializable.
        dest.writeSerializable(this.answers);
        dest.writeTypedList(this.availability);
        dest.writeParcelable(this.selectedAvailability, flags);
        dest.writeParcelable(this.activityBookingResult, flags);
        dest.writeString(this.tourDisclaimer);
        dest.writeString(this.tourNeedToBring);
        dest.writeString(this.tourWhatsIncluded);
    }

    /**
     * Called only through CREATOR; each read consumes the next value written by writeToParcel, so
     * one missing or reordered read shifts every field after it.
     */
    protected ParcelableBookingInfo(Parcel in)
    {
        this.tourId = in.readLong();
        this.tourTitle = in.readString();
        long tmpSelectedDate = in.readLong();
        // Example: a stored 1500000000000 becomes a Date at that instant, while -1 yields null.
        this.selectedDate = tmpSelectedDate == -1 ? null : new Date(tmpSelectedDate);
        this.selectedDateID = in.readString();
        this.departureHour = in.readString();
        this.bookableExtras = in.createTypedArrayList(BookableExtraDto.CREATOR);
        this.pickupAndDropOffDto = in.readParcelable(PickupAndDropOffDto.class.getClassLoader());
        this.priceCategories = in.createTypedArrayList(PriceCategory.CREATOR);
        // The cast is unchecked and depends on writeToParcel having written this same
        // HashMap<String, String>.
        this.answers = (HashMap<String, String>) in.readSerializable();
        this.availability = in.createTypedArrayList(ActivityAvailabilityDto.CREATOR);
        this.selectedAvailability = in.readParcelable(ActivityAvailabilityDto.class.getClassLoader());
        this.activityBookingResult = in.readParcelable(ActivityBookingResult.class.getClassLoader());
        this.tourDisclaimer = in.readString();
        this.tourNeedToBring = in.readString();
        this.tourWhatsIncluded = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<ParcelableBookingInfo> CREATOR = new Parcelable.Creator<ParcelableBookingInfo>()
    {
        @Override
        public ParcelableBookingInfo createFromParcel(Parcel source)
        {
            return new ParcelableBookingInfo(source);
        }

        @Override
        public ParcelableBookingInfo[] newArray(int size)
        {
            return new ParcelableBookingInfo[size];
        }
    };

    //endregion
}
