/*
 * Holds the choices for one Flybus booking: product, passengers, prices, outbound and optional
 * return dates, times and stops. It implements Android's Parcelable so the booking can be passed
 * between components. FlyBusBookingHandler reads it to build the server request, where the dates
 * are epoch milliseconds and the times are text that may be "flexible". writeToParcel and the
 * Parcel constructor must handle the fields in the same order and with matching read and write
 * calls, or the values shift into the wrong fields.
 */
package is.dorrezo.flybuslibrary.android.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A class that holds information about a purchase that will be made,
 * needs a cardInfo and email for a full purchase
 */
public class FlybusPurchaseParcelable implements Parcelable {

    /**
     * Boxed so it can be null. It is written with writeValue, which keeps the null.
     */
    private Long id;
    private String productId;
    private String tourName;
    /**
     * The boxed prices may be null, unlike totalPrice, which is a primitive double and defaults to
     * 0.
     */
    private Double adultPricePerPerson;
    private Double totalAdultPrice;
    private Double totalTeenagerPrice;
    /**
     * When false, FlyBusBookingHandler ignores every return date, time and stop field.
     */
    private boolean hasReturn;
    private int adults;
    private int teens;
    private int children;
    /**
     * Epoch milliseconds. FlyBusBookingHandler keeps only the calendar day of this value, in the
     * device's time zone.
     */
    private long departureDate;
    /**
     * Either a time text or "flexible" in any case. The handler sends "00:00" for "flexible".
     */
    private String departureTime;
    /**
     * Same units as departureDate. It is only read when hasReturn is true.
     */
    private long returnDate;
    private String returnTime;
    private String departurePickupId;
    private String departureDropoffId;
    private String returnPickupName;
    private String returnDropoffId;
    private String departurePickupName;
    private String departureDropoffName;
    private String returnPickupId;
    private String returnDropOffName;
    private String productName;
    private double totalPrice;

    public boolean isHasReturn() {
        return hasReturn;
    }

    public void setHasReturn(boolean hasReturn) {
        this.hasReturn = hasReturn;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTourName() {
        return tourName;
    }

    public void setTourName(String tourName) {
        this.tourName = tourName;
    }

    public Double getAdultPricePerPerson() {
        return adultPricePerPerson;
    }

    public void setAdultPricePerPerson(Double adultPricePerPerson) {
        this.adultPricePerPerson = adultPricePerPerson;
    }

    public int getAdults() {
        return adults;
    }

    public void setAdults(int adults) {
        this.adults = adults;
    }

    public int getTeens() {
        return teens;
    }

    public void setTeens(int teens) {
        this.teens = teens;
    }

    public int getChildren() {
        return children;
    }

    public void setChildren(int children) {
        this.children = children;
    }

    public long getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(long departureDate) {
        this.departureDate = departureDate;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public long getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(long returnDate) {
        this.returnDate = returnDate;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public String getDeparturePickupId() {
        return departurePickupId;
    }

    public void setDeparturePickupId(String departurePickupId) {
        this.departurePickupId = departurePickupId;
    }

    public String getDepartureDropoffId() {
        return departureDropoffId;
    }

    public void setDepartureDropoffId(String departureDropoffId) {
        this.departureDropoffId = departureDropoffId;
    }

    public String getReturnPickupName() {
        return returnPickupName;
    }

    public void setReturnPickupName(String returnPickupName) {
        this.returnPickupName = returnPickupName;
    }

    public String getReturnDropoffId() {
        return returnDropoffId;
    }

    public void setReturnDropoffId(String returnDropoffId) {
        this.returnDropoffId = returnDropoffId;
    }

    public String getDeparturePickupName() {
        return departurePickupName;
    }

    public void setDeparturePickupName(String departurePickupName) {
        this.departurePickupName = departurePickupName;
    }

    public String getDepartureDropoffName() {
        return departureDropoffName;
    }

    public void setDepartureDropoffName(String departureDropoffName) {
        this.departureDropoffName = departureDropoffName;
    }

    public String getReturnPickupId() {
        return returnPickupId;
    }

    public void setReturnPickupId(String returnPickupId) {
        this.returnPickupId = returnPickupId;
    }

    public String getReturnDropOffName() {
        return returnDropOffName;
    }

    public void setReturnDropOffName(String returnDropOffName) {
        this.returnDropOffName = returnDropOffName;
    }

    public FlybusPurchaseParcelable() {
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return this.productName;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getTotalPrice() {
        return this.totalPrice;
    }

    public Double getTotalAdultPrice() {
        return totalAdultPrice;
    }

    public void setTotalAdultPrice(Double totalAdultPrice) {
        this.totalAdultPrice = totalAdultPrice;
    }

    public Double getTotalTeenagerPrice() {
        return totalTeenagerPrice;
    }

    public void setTotalTeenagerPrice(Double totalTeenagerPrice) {
        this.totalTeenagerPrice = totalTeenagerPrice;
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor. Adding a field means
        // adding it at the same position in both.
        dest.writeValue(this.id);
        dest.writeString(this.productId);
        dest.writeString(this.tourName);
        // writeValue tags the value with its type, so a null Double survives the round trip.
        // writeDouble could not carry null.
        dest.writeValue(this.adultPricePerPerson);
        dest.writeValue(this.totalAdultPrice);
        dest.writeValue(this.totalTeenagerPrice);
        // Parcel has no boolean write here, so the flag is stored as byte 1 or 0.
        dest.writeByte(this.hasReturn ? (byte) 1 : (byte) 0);
        dest.writeInt(this.adults);
        dest.writeInt(this.teens);
        dest.writeInt(this.children);
        dest.writeLong(this.departureDate);
        dest.writeString(this.departureTime);
        dest.writeLong(this.returnDate);
        dest.writeString(this.returnTime);
        dest.writeString(this.departurePickupId);
        dest.writeString(this.departureDropoffId);
        dest.writeString(this.returnPickupName);
        dest.writeString(this.returnDropoffId);
        dest.writeString(this.departurePickupName);
        dest.writeString(this.departureDropoffName);
        dest.writeString(this.returnPickupId);
        dest.writeString(this.returnDropOffName);
        dest.writeString(this.productName);
        dest.writeDouble(this.totalPrice);
    }

    protected FlybusPurchaseParcelable(Parcel in) {
        // readValue returns Object, so the cast must match the type that writeValue wrote at this
        // position.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.productId = in.readString();
        this.tourName = in.readString();
        this.adultPricePerPerson = (Double) in.readValue(Double.class.getClassLoader());
        this.totalAdultPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.totalTeenagerPrice = (Double) in.readValue(Double.class.getClassLoader());
        // Any nonzero byte reads as true, matching the 1 written for true.
        this.hasReturn = in.readByte() != 0;
        this.adults = in.readInt();
        this.teens = in.readInt();
        this.children = in.readInt();
        this.departureDate = in.readLong();
        this.departureTime = in.readString();
        this.returnDate = in.readLong();
        this.returnTime = in.readString();
        this.departurePickupId = in.readString();
        this.departureDropoffId = in.readString();
        this.returnPickupName = in.readString();
        this.returnDropoffId = in.readString();
        this.departurePickupName = in.readString();
        this.departureDropoffName = in.readString();
        this.returnPickupId = in.readString();
        this.returnDropOffName = in.readString();
        this.productName = in.readString();
        // Last field, read with readDouble to match the writeDouble that ends writeToParcel.
        this.totalPrice = in.readDouble();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     * It delegates to the protected Parcel constructor.
     */
    public static final Creator<FlybusPurchaseParcelable> CREATOR = new Creator<FlybusPurchaseParcelable>() {
        @Override
        public FlybusPurchaseParcelable createFromParcel(Parcel source) {
            return new FlybusPurchaseParcelable(source);
        }

        @Override
        public FlybusPurchaseParcelable[] newArray(int size) {
            // Returns an array of the requested size with every element null. Android fills it
            // when unparceling arrays.
            return new FlybusPurchaseParcelable[size];
        }
    };
}
