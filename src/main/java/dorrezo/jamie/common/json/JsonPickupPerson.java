/*
 * One guest on a pickup list, with a nullable Long id, booking number, name, room, and departure
 * and start time as text, plus the booking line and product the guest belongs to.
 */
package dorrezo.jamie.common.json;

public class JsonPickupPerson {
    public Long id;
    public String bookingnumber;
    public String lastname;
    public String firstname;
    public String roomnumber;
    public String departure;
    public String starttime;
    public String bookingLineId;
    public String productId;
    public String productNumber;
    public String productName;

    public JsonPickupPerson() {
    }

    /**
     * Copies every argument as given; id may be null because it is a Long, not a long.
     */
    public JsonPickupPerson(Long id, String bookingnumber, String lastname, String firstname, String roomnumber, String departure, String starttime, String bookingLineId, String productId, String productNumber, String productName) {
        this.id = id;
        this.bookingnumber = bookingnumber;
        this.lastname = lastname;
        this.firstname = firstname;
        this.roomnumber = roomnumber;
        this.departure = departure;
        this.starttime = starttime;
        this.bookingLineId = bookingLineId;
        this.productId = productId;
        this.productNumber = productNumber;
        this.productName = productName;
    }
}
