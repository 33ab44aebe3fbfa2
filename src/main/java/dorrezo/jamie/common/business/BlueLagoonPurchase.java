/*
 * Flat purchase record with buyer, date and time slot, a count and a unit price for each of
 * adults, teenagers and children, and one currency code shared by all three prices.
 */
package dorrezo.jamie.common.business;

public class BlueLagoonPurchase {
    public String tourid;
    public String resellerid;
    public String date;
    public String time;
    public String firstname;
    public String lastname;
    public String email;
    public int adults;
    public int teenagers;
    public int children;
    public int timeslotid;
    public double adultprice;
    public double teenagersprice;
    public double childrenprice;
    public String currency;
}
