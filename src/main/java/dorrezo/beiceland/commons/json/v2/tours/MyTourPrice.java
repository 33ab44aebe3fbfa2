/*
 * A named price line on a booking, with how many were booked.
 */
package dorrezo.beiceland.commons.json.v2.tours;

public class MyTourPrice {
    public String name;
    public int count;
}
