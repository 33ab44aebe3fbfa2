/*
 * Carries the payment-stage data for a booking: a booking results id, a token, booking questions,
 * extra results, the booking itself, simple answers, the original bookable extras, a confirmation
 * code, a card number and a purchase date kept as a string. The getters and setters hold
 * references only. The object crosses a Parcel by writing fields in a fixed order in writeToParcel
 * and reading them in the same order in the Parcel constructor, which CREATOR calls. Lists of
 * Parcelable items go through typed-list calls, and the nullable Integer goes through
 * writeValue/readValue.
 */
package is.dorrezo.daytourslibrary.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import is.dorrezo.daytourslibrary.android.apiModels.ActivityBookingResult;
import is.dorrezo.daytourslibrary.android.apiModels.BookableExtraDto;
import is.dorrezo.daytourslibrary.android.apiModels.BookingQuestionDto;
import is.dorrezo.daytourslibrary.android.apiModels.ExtraResult;
import is.dorrezo.daytourslibrary.android.apiModels.SimpleAnswer;

import java.util.ArrayList;
import java.util.List;

public class ParcelableBookingPaymentInfo implements Parcelable
{
    /**
     * An Integer rather than an int, so "no id" can be represented as null and survive parcelling.
     */
    private Integer bookingResultsId;
    private String token;
    private List<BookingQuestionDto> questions;
    private List<ExtraResult> bookableExtraAPIObject;
    private ActivityBookingResult booking;
    /**
     * Starts as an empty list, so a newly constructed object returns a non-null list; the Parcel
     * constructor replaces it with whatever list was written.
     */
    private List<SimpleAnswer> simpleAnswers = new ArrayList<>();
    private List<BookableExtraDto> originalBookableExtras;
    private String confirmationCode;
    private String cardNumber;
    private String dateOfPurchase;


    public Integer getBookingResultsId()
    {
        return bookingResultsId;
    }

    public void setBookingResultsId(Integer bookingResultsId)
    {
        this.bookingResultsId = bookingResultsId;
    }

    public String getToken()
    {
        return token;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public List<BookingQuestionDto> getQuestions()
    {
        return questions;
    }

    public void setQuestions(List<BookingQuestionDto> questions)
    {
        this.questions = questions;
    }

    public List<ExtraResult> getBookableExtraAPIObject()
    {
        return bookableExtraAPIObject;
    }

    public void setBookableExtraAPIObject(List<ExtraResult> bookableExtraAPIObject)
    {
        this.bookableExtraAPIObject = bookableExtraAPIObject;
    }

    public ActivityBookingResult getBooking()
    {
        return booking;
    }

    public void setBooking(ActivityBookingResult booking)
    {
        this.booking = booking;
    }

    public List<SimpleAnswer> getSimpleAnswers()
    {
        return simpleAnswers;
    }

    public void setSimpleAnswers(List<SimpleAnswer> simpleAnswers)
    {
        this.simpleAnswers = simpleAnswers;
    }

    public List<BookableExtraDto> getOriginalBookableExtras()
    {
        return originalBookableExtras;
    }

    public void setOriginalBookableExtras(List<BookableExtraDto> originalBookableExtras)
    {
        this.originalBookableExtras = originalBookableExtras;
    }

    public String getConfirmationCode()
    {
        return confirmationCode;
    }

    public void setConfirmationCode(String confirmationCode)
    {
        this.confirmationCode = confirmationCode;
    }

    public String getCardNumber()
    {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber)
    {
        this.cardNumber = cardNumber;
    }

    public String getDateOfPurchase()
    {
        return dateOfPurchase;
    }

    public void setDateOfPurchase(String dateOfPurchase)
    {
        this.dateOfPurchase = dateOfPurchase;
    }

    //region Parcelable
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeValue writes a type tag before the value, which lets a null Integer round-trip;
        // readValue in the constructor depends on that tag.
        dest.writeValue(this.bookingResultsId);
        dest.writeString(this.token);
        // Every typed list writes a count, and -1 for null, followed by its elements; the list
        // types here must match the CREATORs used when reading.
        dest.writeTypedList(this.questions);
        dest.writeTypedList(this.bookableExtraAPIObject);
        dest.writeParcelable(this.booking, flags);
        dest.writeTypedList(this.simpleAnswers);
        dest.writeTypedList(this.originalBookableExtras);
        dest.writeString(this.confirmationCode);
        dest.writeString(this.cardNumber);
        dest.writeString(this.dateOfPurchase);
    }

    /**
     * All fields start null except simpleAnswers, which starts as an empty list.
     */
    public ParcelableBookingPaymentInfo()
    {
    }

    protected ParcelableBookingPaymentInfo(Parcel in)
    {
        // readValue returns an Object chosen by the stored tag, so the cast to Integer holds only
        // when writeToParcel wrote an Integer or null at this position.
        this.bookingResultsId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.token = in.readString();
        this.questions = in.createTypedArrayList(BookingQuestionDto.CREATOR);
        this.bookableExtraAPIObject = in.createTypedArrayList(ExtraResult.CREATOR);
        this.booking = in.readParcelable(ActivityBookingResult.class.getClassLoader());
        // If the written list was null, this sets simpleAnswers to null and discards the
        // empty-list default, so after unparcelling, callers may see null here.
        this.simpleAnswers = in.createTypedArrayList(SimpleAnswer.CREATOR);
        this.originalBookableExtras = in.createTypedArrayList(BookableExtraDto.CREATOR);
        this.confirmationCode = in.readString();
        this.cardNumber = in.readString();
        this.dateOfPurchase = in.readString();
    }

    /**
     * Found by name by the Parcelable mechanism; createFromParcel delegates to the protected
     * constructor above.
     */
    public static final Parcelable.Creator<ParcelableBookingPaymentInfo> CREATOR = new Parcelable.Creator<ParcelableBookingPaymentInfo>()
    {
        @Override
        public ParcelableBookingPaymentInfo createFromParcel(Parcel source)
        {
            return new ParcelableBookingPaymentInfo(source);
        }

        @Override
        public ParcelableBookingPaymentInfo[] newArray(int size)
        {
            return new ParcelableBookingPaymentInfo[size];
        }
    };
    //endregion
}
