/*
 * Holds one line of a booking: traveller counts with their money fields, the product and departure
 * it refers to, pickup and drop-off text, start and end times, and the departures offered for it.
 * It is a plain bean with no logic; every getter returns the value or reference its setter stored,
 * and nothing computes one field from another. It is the element type of
 * RetrieveBookingResult.getBookingLines.
 */
package dorrezo.jamie.clients.re;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One line of a CRM booking.
 */
public class BookingLine {
    /**
     * Head counts are primitive ints, so a category that was never set reads as 0 travellers.
     */
    private int adults;
    /**
     * Adult money fields are BigDecimal and are null when unset; no unit-times-count total is
     * worked out here, so amount, total and unit are kept exactly as supplied.
     */
    private BigDecimal adultsAmount;
    private BigDecimal adultsTotalAmount;
    private BigDecimal adultsUnitAmount;
    private int children;
    /**
     * Children money fields are ints, unlike the adult and teenager ones, so they hold whole
     * numbers only and default to 0 rather than null.
     */
    private int childrenAmount;
    private int childrenTotalAmount;
    private int childrenUnitAmount;
    private int teenagers;
    /**
     * Teenager money fields match the adult ones: nullable BigDecimal values, each stored as
     * given.
     */
    private BigDecimal teenagersAmount;
    private BigDecimal teenagersTotalAmount;
    private BigDecimal teenagersUnitAmount;
    /**
     * Bean introspection keeps a name whose first two letters are capitals as it is, so getSTK and
     * setSTK expose a property named STK, and getSTKAmount one named STKAmount.
     */
    private int STK;
    /**
     * Like the children money fields, these are ints defaulting to 0.
     */
    private int STKAmount;
    private int STKTotalAmount;
    private int STKUnitAmount;
    /**
     * Identifiers are strings with no format check.
     */
    private String bookingLineId;
    /**
     * Also present on RetrieveBookingResult; nothing here keeps the two copies equal.
     */
    private String bookingnumber;
    /**
     * The currency is a separate string and is not applied to any amount field in this class.
     */
    private String currency;
    /**
     * departureId and departurename describe the chosen departure; nothing checks that it appears
     * in avalibleDepartures.
     */
    private String departureId;
    private String departurename;
    private String dropOffLocation;
    private String externalSourceID;
    private String languages;
    private String pickupLocation;
    private String productId;
    private String productname;
    private String status;
    /**
     * Unlike the per-category amounts, the line total is a string, so arithmetic needs it parsed
     * first, and nothing here ties it to those amounts.
     */
    private String totalAmount;
    /**
     * Calendar objects are mutable and the setters store the caller's instance, so changes made to
     * it later show through here; no check keeps startTime before endTime.
     */
    private Calendar startTime;
    private Calendar endTime;
    /**
     * Starts as an empty ArrayList, so getAvalibleDepartures is non-null until the setter is given
     * null; the setter stores the caller's list, not a copy.
     */
    private List<Departure> avalibleDepartures = new ArrayList<Departure>();

    public int getAdults() {
        return adults;
    }

    public void setAdults(int adults) {
        this.adults = adults;
    }

    public BigDecimal getAdultsAmount() {
        return adultsAmount;
    }

    public void setAdultsAmount(BigDecimal adultsAmount) {
        this.adultsAmount = adultsAmount;
    }

    public BigDecimal getAdultsTotalAmount() {
        return adultsTotalAmount;
    }

    public void setAdultsTotalAmount(BigDecimal adultsTotalAmount) {
        this.adultsTotalAmount = adultsTotalAmount;
    }

    public BigDecimal getAdultsUnitAmount() {
        return adultsUnitAmount;
    }

    public void setAdultsUnitAmount(BigDecimal adultsUnitAmount) {
        this.adultsUnitAmount = adultsUnitAmount;
    }

    public int getChildren() {
        return children;
    }

    public void setChildren(int children) {
        this.children = children;
    }

    public int getChildrenAmount() {
        return childrenAmount;
    }

    public void setChildrenAmount(int childrenAmount) {
        this.childrenAmount = childrenAmount;
    }

    public int getChildrenTotalAmount() {
        return childrenTotalAmount;
    }

    public void setChildrenTotalAmount(int childrenTotalAmount) {
        this.childrenTotalAmount = childrenTotalAmount;
    }

    public int getChildrenUnitAmount() {
        return childrenUnitAmount;
    }

    public void setChildrenUnitAmount(int childrenUnitAmount) {
        this.childrenUnitAmount = childrenUnitAmount;
    }

    public int getTeenagers() {
        return teenagers;
    }

    public void setTeenagers(int teenagers) {
        this.teenagers = teenagers;
    }

    public BigDecimal getTeenagersAmount() {
        return teenagersAmount;
    }

    public void setTeenagersAmount(BigDecimal teenagersAmount) {
        this.teenagersAmount = teenagersAmount;
    }

    public BigDecimal getTeenagersTotalAmount() {
        return teenagersTotalAmount;
    }

    public void setTeenagersTotalAmount(BigDecimal teenagersTotalAmount) {
        this.teenagersTotalAmount = teenagersTotalAmount;
    }

    public BigDecimal getTeenagersUnitAmount() {
        return teenagersUnitAmount;
    }

    public void setTeenagersUnitAmount(BigDecimal teenagersUnitAmount) {
        this.teenagersUnitAmount = teenagersUnitAmount;
    }

    public int getSTK() {
        return STK;
    }

    public void setSTK(int STK) {
        this.STK = STK;
    }

    public int getSTKAmount() {
        return STKAmount;
    }

    public void setSTKAmount(int STKAmount) {
        this.STKAmount = STKAmount;
    }

    public int getSTKTotalAmount() {
        return STKTotalAmount;
    }

    public void setSTKTotalAmount(int STKTotalAmount) {
        this.STKTotalAmount = STKTotalAmount;
    }

    public int getSTKUnitAmount() {
        return STKUnitAmount;
    }

    public void setSTKUnitAmount(int STKUnitAmount) {
        this.STKUnitAmount = STKUnitAmount;
    }

    public String getBookingLineId() {
        return bookingLineId;
    }

    public void setBookingLineId(String bookingLineId) {
        this.bookingLineId = bookingLineId;
    }

    public String getBookingnumber() {
        return bookingnumber;
    }

    public void setBookingnumber(String bookingnumber) {
        this.bookingnumber = bookingnumber;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDepartureId() {
        return departureId;
    }

    public void setDepartureId(String departureId) {
        this.departureId = departureId;
    }

    public String getDeparturename() {
        return departurename;
    }

    public void setDeparturename(String departurename) {
        this.departurename = departurename;
    }

    public String getDropOffLocation() {
        return dropOffLocation;
    }

    public void setDropOffLocation(String dropOffLocation) {
        this.dropOffLocation = dropOffLocation;
    }

    public String getExternalSourceID() {
        return externalSourceID;
    }

    public void setExternalSourceID(String externalSourceID) {
        this.externalSourceID = externalSourceID;
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public String getPickupLocation() {
        return pickupLocation;
    }

    public void setPickupLocation(String pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public void setStartTime(Calendar startTime) {
        this.startTime = startTime;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    public void setEndTime(Calendar endTime) {
        this.endTime = endTime;
    }

    public List<Departure> getAvalibleDepartures() {
        return avalibleDepartures;
    }

    public void setAvalibleDepartures(List<Departure> avalibleDepartures) {
        this.avalibleDepartures = avalibleDepartures;
    }
}
