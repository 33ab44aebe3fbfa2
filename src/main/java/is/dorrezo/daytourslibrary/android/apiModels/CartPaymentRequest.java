/*
 * Bundles a card, a list of simple answers and an activity booking result into one Parcelable
 * request. writeToParcel and the protected Parcel constructor handle the three fields in the same
 * order, and CREATOR rebuilds instances from a parcel.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CartPaymentRequest implements Parcelable{
    private CardDto card = null;
    private List<SimpleAnswer> answers = new ArrayList<>();
    private ActivityBookingResult activityBooking = null;

    public CardDto getCard() {
        return card;
    }

    public void setCard(CardDto card) {
        this.card = card;
    }

    public List<SimpleAnswer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<SimpleAnswer> answers) {
        this.answers = answers;
    }

    public ActivityBookingResult getActivityBooking() {
        return activityBooking;
    }

    public void setActivityBooking(ActivityBookingResult activityBooking) {
        this.activityBooking = activityBooking;
    }

    public CartPaymentRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its contents, and readParcelable
        // needs a class loader to find that class again. A null card or booking is written as null
        // and read back as null.
        dest.writeParcelable(this.card, flags);
        // writeTypedList writes the count and then each answer; a null list comes back from
        // createTypedArrayList as null rather than as an empty list.
        dest.writeTypedList(this.answers);
        dest.writeParcelable(this.activityBooking, flags);
    }

    protected CartPaymentRequest(Parcel in) {
        this.card = in.readParcelable(CardDto.class.getClassLoader());
        this.answers = in.createTypedArrayList(SimpleAnswer.CREATOR);
        this.activityBooking = in.readParcelable(ActivityBookingResult.class.getClassLoader());
    }

    public static final Creator<CartPaymentRequest> CREATOR = new Creator<CartPaymentRequest>() {
        @Override
        public CartPaymentRequest createFromParcel(Parcel source) {
            return new CartPaymentRequest(source);
        }

        @Override
        public CartPaymentRequest[] newArray(int size) {
            return new CartPaymentRequest[size];
        }
    };
}
