/*
 * Carries one booking answer, a type and its text, and implements Parcelable so it can be written
 * to and rebuilt from an Android Parcel.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An answer to a booking question, by the question's type (such as "email").
 */
public class SimpleAnswer implements Parcelable {
    public String type;
    public String answer;

    public SimpleAnswer() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before each value, so a null field survives the round
        // trip; the Parcel constructor must read in this same order.
        dest.writeValue(type);
        dest.writeValue(answer);
    }

    protected SimpleAnswer(Parcel in) {
        // Reads type and then answer, matching writeToParcel; reading them in another order would
        // swap the two fields.
        type = (String) in.readValue(String.class.getClassLoader());
        answer = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<SimpleAnswer> CREATOR = new Creator<SimpleAnswer>() {
        @Override
        public SimpleAnswer createFromParcel(Parcel source) {
            return new SimpleAnswer(source);
        }

        @Override
        public SimpleAnswer[] newArray(int size) {
            return new SimpleAnswer[size];
        }
    };
}
