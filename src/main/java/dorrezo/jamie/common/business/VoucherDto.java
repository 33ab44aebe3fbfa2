/*
 * View of one booking for a voucher: booking and tour ids and names, departure and pickup text,
 * and head counts for each age band. Every field is public and also has a plain getter, for code
 * that reads bean properties.
 */
package dorrezo.jamie.common.business;

public class VoucherDto {
    public String bookingId;
    public String name;
    public String tour;
    public String tourId;
    public String departure;
    public String pickup;
    public int adults;
    public int teenagers;
    public int children;
    public String agentRef;
    public String pickupDescription;

    /**
     * Leaves every field null or zero.
     */
    public VoucherDto() {
    }

    /**
     * agentRef and pickupDescription are not parameters here, so they stay null until written
     * directly; counts are stored as passed, with no range checks.
     */
    public VoucherDto(String bookingId, String name, String tour, String tourId, String departure, String pickup, int adults, int teenagers, int children) {
        this.bookingId = bookingId;
        this.name = name;
        this.tour = tour;
        this.tourId = tourId;
        this.departure = departure;
        this.pickup = pickup;
        this.adults = adults;
        this.teenagers = teenagers;
        this.children = children;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getName() {
        return name;
    }

    public String getTour() {
        return tour;
    }

    public String getTourId() {
        return tourId;
    }

    public String getDeparture() {
        return departure;
    }

    public String getPickup() {
        return pickup;
    }

    public int getAdults() {
        return adults;
    }

    public int getTeenagers() {
        return teenagers;
    }

    public int getChildren() {
        return children;
    }

    public String getAgentRef() {
        return agentRef;
    }

    public String getPickupDescription() {
        return pickupDescription;
    }
}
