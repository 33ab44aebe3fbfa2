/*
 * Full purchase request: buyer and reference details, booking-lines-only and traveller voucher
 * flags, the caller's UserType, one set of card details, and a separate list for each product kind
 * (tours, IOYO trips, IOYO passes, Bl items, Flybus trips). Every list starts empty, so an unused
 * kind is an empty list.
 */
package dorrezo.jamie.common.json;

import java.util.ArrayList;
import java.util.Collection;

import dorrezo.jamie.common.business.UserType;

public class JsonPurchase {
    public String firstname;
    public String lastname;
    public String email;
    public String comments;
    public String bookingNumber;
    public String referenceNumber;
    public String salesAgentNumber;
    public String roomNumber;
    public boolean onlyBookingLines;
    public boolean sendTravelerVoucher;
    public UserType userType;
    public JsonCardInfo cardInfo;
    public Collection<JsonPurchaseTour> tours = new ArrayList<>();
    public Collection<JsonPurchaseIoyo> ioyos = new ArrayList<>();
    public Collection<JsonPurchaseIoyoPass> ioyopasses = new ArrayList<>();
    public Collection<JsonPurchaseBl> bls = new ArrayList<>();
    public Collection<JsonPurchaseFlybus> flybuses = new ArrayList<>();
}
