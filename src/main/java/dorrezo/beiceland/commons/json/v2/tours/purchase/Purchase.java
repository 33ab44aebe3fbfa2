/*
 * Carries one tour purchase: buyer name and email, the tour, departure and pickup both by id and
 * as text, date and time, card details, and PurchasePayment lines that each pair a price id with a
 * count. toString builds a log text that masks the card fields.
 */
package dorrezo.beiceland.commons.json.v2.tours.purchase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class Purchase implements Serializable {
    public long tourId;
    public String firstName;
    public String lastName;
    public String email;
    public long pickupId;
    public String date;
    public long departureId;
    public String ccName;
    public String ccNumber;
    public String ccExpiry;
    public String ccCvc;
    public String time;
    public String pickup;
    /**
     * Starts as an empty list, so lines can be added without a null check.
     */
    public Collection<PurchasePayment> payments = new ArrayList<>();

    @Override
    public String toString() {
        // E.g. "12345678" prints as "****5678", while expiry and CVC always print as fixed masks.
        return "Purchase{" +
                "tourId=" + tourId +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", email='" + email + '\'' +
                ", pickupId=" + pickupId +
                ", date='" + date + '\'' +
                ", departureId=" + departureId +
                ", ccName='" + ccName + '\'' +
                ", ccNumber='" + (ccNumber == null ? null : "****" + ccNumber.substring(Math.max(0, ccNumber.length() - 4))) + '\'' +
                ", ccExpiry='**/**'" +
                ", ccCvc='***'" +
                ", time='" + time + '\'' +
                ", pickup='" + pickup + '\'' +
                ", payments=" + payments +
                '}';
    }
}
