/*
 * A booked tour as shown to its booker: tour and booking ids, booking number, booker's name,
 * operator, image, date, total price and per-price counts.
 */
package dorrezo.beiceland.commons.json.v2.tours;

import java.util.ArrayList;
import java.util.Collection;

public class MyTour {
    public String name;
    public String date;
    public String operator;
    public String imgPath;
    public long tourId;
    public long bookingId;
    public double totalPrice;
    public String bookingNumber;
    public String firstName;
    public String lastName;
    /**
     * Starts empty, so a booking with no price lines serializes as an empty list.
     */
    public Collection<MyTourPrice> prices = new ArrayList<MyTourPrice>();
}
