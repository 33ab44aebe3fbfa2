/*
 * Holds a booking's ids, the customer's name and notification contacts, and its lines as
 * BookingLine objects. It is a plain bean with no logic, so nothing checks the contact details or
 * links the lines back to the booking.
 */
package dorrezo.jamie.clients.re;

import java.util.ArrayList;
import java.util.List;

/**
 * A booking as the CRM returns it.
 */
public class RetrieveBookingResult {
    private String bookingId;
    /**
     * The booking number also appears on each BookingLine; this class does not copy it into its
     * lines or compare the two.
     */
    private String bookingnumber;
    private String customerId;
    private String firstname;
    private String lastname;
    private String notificationEmail;
    private String notificationPhonenumber;
    /**
     * Starts as an empty ArrayList, so a booking without lines returns an empty list, not null;
     * setBookingLines stores the caller's list itself, so later changes to that list show here.
     */
    private List<BookingLine> bookingLines = new ArrayList<BookingLine>();

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getBookingnumber() {
        return bookingnumber;
    }

    public void setBookingnumber(String bookingnumber) {
        this.bookingnumber = bookingnumber;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getNotificationEmail() {
        return notificationEmail;
    }

    public void setNotificationEmail(String notificationEmail) {
        this.notificationEmail = notificationEmail;
    }

    public String getNotificationPhonenumber() {
        return notificationPhonenumber;
    }

    public void setNotificationPhonenumber(String notificationPhonenumber) {
        this.notificationPhonenumber = notificationPhonenumber;
    }

    public List<BookingLine> getBookingLines() {
        return bookingLines;
    }

    public void setBookingLines(List<BookingLine> bookingLines) {
        this.bookingLines = bookingLines;
    }
}
