/*
 * Holds a card's holder name, number, security code, expiry and billing address as plain strings,
 * for sending to the booking API and for reading back in a payment answer. It implements
 * Parcelable so that a screen can pass it on; writeToParcel and the protected constructor walk the
 * ten fields in one fixed order, and both must change together. No field is checked or formatted
 * here, and any may be null.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A payment card as the booking API takes it; in a payment answer the number is masked.
 */
public class CardDto implements Parcelable {
    private String name;
    private String cardNumber;
    private String cvc;
    /**
     * Expiry month and year are strings, so a value such as "03" keeps its leading zero; nothing
     * here parses or checks them.
     */
    private String expMonth;
    private String expYear;
    /**
     * No address field is required here; each may stay null through parcelling and back.
     */
    private String addressLine1;
    private String addressLine2;
    private String addressCity;
    private String addressPostCode;
    private String addressCountry;

    public CardDto() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCvc() {
        return cvc;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public String getExpMonth() {
        return expMonth;
    }

    public void setExpMonth(String expMonth) {
        this.expMonth = expMonth;
    }

    public String getExpYear() {
        return expYear;
    }

    public void setExpYear(String expYear) {
        this.expYear = expYear;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }

    public String getAddressPostCode() {
        return addressPostCode;
    }

    public void setAddressPostCode(String addressPostCode) {
        this.addressPostCode = addressPostCode;
    }

    public String getAddressCountry() {
        return addressCountry;
    }

    public void setAddressCountry(String addressCountry) {
        this.addressCountry = addressCountry;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The card number and cvc are written into the parcel exactly as held, along with the
        // other eight fields.
        dest.writeValue(name);
        dest.writeValue(cardNumber);
        dest.writeValue(cvc);
        dest.writeValue(expMonth);
        dest.writeValue(expYear);
        dest.writeValue(addressLine1);
        dest.writeValue(addressLine2);
        dest.writeValue(addressCity);
        dest.writeValue(addressPostCode);
        dest.writeValue(addressCountry);
    }

    protected CardDto(Parcel in) {
        // All ten fields are strings, so a change in read order would not fail a cast; it would
        // silently move values, e.g. expMonth into cvc.
        name = (String) in.readValue(String.class.getClassLoader());
        cardNumber = (String) in.readValue(String.class.getClassLoader());
        cvc = (String) in.readValue(String.class.getClassLoader());
        expMonth = (String) in.readValue(String.class.getClassLoader());
        expYear = (String) in.readValue(String.class.getClassLoader());
        addressLine1 = (String) in.readValue(String.class.getClassLoader());
        addressLine2 = (String) in.readValue(String.class.getClassLoader());
        addressCity = (String) in.readValue(String.class.getClassLoader());
        addressPostCode = (String) in.readValue(String.class.getClassLoader());
        addressCountry = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Android looks up this field by name to rebuild cards from a parcel; newArray returns an
     * array of nulls for the caller to fill.
     */
    public static final Creator<CardDto> CREATOR = new Creator<CardDto>() {
        @Override
        public CardDto createFromParcel(Parcel source) {
            return new CardDto(source);
        }

        @Override
        public CardDto[] newArray(int size) {
            return new CardDto[size];
        }
    };
}
