/*
 * Mutable holder for one booked tour voucher and its travelers, with public fields set by callers
 * and a toString for debugging.
 */
package is.dorrezo.beiceland.android.model;

import java.util.ArrayList;
import java.util.Collection;

public class Voucher {

    public Long id;

    public Long tourId;

    public Long purchaseId;

    public String bookingNumber;

    public String tourImage;

    public String tourName;

    public String operator;

    public String date;

    public String time;

    public String pickup;

    /**
     * Starts as an empty list, so travelers can be added to a new voucher without a null check.
     */
    public Collection<VoucherTraveler> travelers = new ArrayList<VoucherTraveler>();

    public Voucher() {
    }

    public Voucher(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Printing travelers calls VoucherTraveler.toString, which leaves out its voucher
        // back-reference, so printing does not recurse between the two classes.
        return "Voucher{" +
            "id=" + id +
            ", tourId=" + tourId +
            ", purchaseId=" + purchaseId +
            ", bookingNumber='" + bookingNumber + '\'' +
            ", tourImage='" + tourImage + '\'' +
            ", tourName='" + tourName + '\'' +
            ", operator='" + operator + '\'' +
            ", date='" + date + '\'' +
            ", time='" + time + '\'' +
            ", pickup='" + pickup + '\'' +
            ", travelers=" + travelers +
            '}';
    }
}
