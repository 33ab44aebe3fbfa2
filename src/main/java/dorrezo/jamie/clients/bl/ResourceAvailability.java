/*
 * Describes one slot: its capacity figures, slot and sub-slot ids, start and end times as strings,
 * and the list of ProductPrice entries offered in it. It is a plain bean with no logic, so no
 * relation between available, capacity and the cover range is enforced.
 */
package dorrezo.jamie.clients.bl;

import java.util.ArrayList;
import java.util.List;

/**
 * A Blue Lagoon time slot and its prices.
 */
public class ResourceAvailability {
    /**
     * All int counts default to 0, so an unset slot shows no availability and no capacity.
     */
    private int available;
    private int capacity;
    private int capType;
    private int coversFrom;
    private int coversTo;
    private int subSlotID;
    private int timeSlotID;
    /**
     * Times are raw strings; nothing here parses them or checks that timeFrom comes before timeTo.
     */
    private String timeFrom;
    private String timeTo;
    /**
     * Starts as an empty ArrayList, so callers can add prices without a null check; the setter
     * swaps in the caller's list itself.
     */
    private List<ProductPrice> listOFProductPrices = new ArrayList<ProductPrice>();

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getCapType() {
        return capType;
    }

    public void setCapType(int capType) {
        this.capType = capType;
    }

    public int getCoversFrom() {
        return coversFrom;
    }

    public void setCoversFrom(int coversFrom) {
        this.coversFrom = coversFrom;
    }

    public int getCoversTo() {
        return coversTo;
    }

    public void setCoversTo(int coversTo) {
        this.coversTo = coversTo;
    }

    public int getSubSlotID() {
        return subSlotID;
    }

    public void setSubSlotID(int subSlotID) {
        this.subSlotID = subSlotID;
    }

    public int getTimeSlotID() {
        return timeSlotID;
    }

    public void setTimeSlotID(int timeSlotID) {
        this.timeSlotID = timeSlotID;
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    public String getTimeTo() {
        return timeTo;
    }

    public void setTimeTo(String timeTo) {
        this.timeTo = timeTo;
    }

    public List<ProductPrice> getListOFProductPrices() {
        return listOFProductPrices;
    }

    public void setListOFProductPrices(List<ProductPrice> listOFProductPrices) {
        this.listOFProductPrices = listOFProductPrices;
    }
}
