/*
 * Holds a schedule entry for a product: its id, product id and product name, a name, a duration
 * and a validity window, with no logic beyond the accessors.
 */
package dorrezo.jamie.clients.re;

import java.util.Calendar;

/**
 * A Flybus product's schedule.
 */
public class Flybus_Schedule {
    private String flybusScheduleID;
    private String productID;
    private String productIDName;
    private String name;
    /**
     * A whole number of minutes, default 0; it is not derived from validFrom and validTo, so a
     * 90-minute trip is stored as 90 whatever the window is.
     */
    private int durationInMinutes;
    /**
     * Calendar references are kept as passed and their order is not checked.
     */
    private Calendar validFrom;
    private Calendar validTo;

    public String getFlybusScheduleID() {
        return flybusScheduleID;
    }

    public void setFlybusScheduleID(String flybusScheduleID) {
        this.flybusScheduleID = flybusScheduleID;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getProductIDName() {
        return productIDName;
    }

    public void setProductIDName(String productIDName) {
        this.productIDName = productIDName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDurationInMinutes() {
        return durationInMinutes;
    }

    public void setDurationInMinutes(int durationInMinutes) {
        this.durationInMinutes = durationInMinutes;
    }

    public Calendar getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Calendar validFrom) {
        this.validFrom = validFrom;
    }

    public Calendar getValidTo() {
        return validTo;
    }

    public void setValidTo(Calendar validTo) {
        this.validTo = validTo;
    }
}
