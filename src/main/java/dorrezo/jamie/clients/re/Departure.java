/*
 * Carries one departure's ids, name, language and status strings, its start and end times, and the
 * PriceListItem entries that price it per traveller type. A BookingLine keeps a list of these as
 * the departures on offer.
 */
package dorrezo.jamie.clients.re;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A departure of a product, with its prices.
 */
public class Departure {
    private String departureId;
    private String languages;
    private String name;
    private String serviceId;
    private String status;
    /**
     * The setters keep the caller's Calendar objects, which are mutable, and no order between
     * start and end is checked.
     */
    private Calendar startTime;
    private Calendar endTime;
    /**
     * Starts empty, so a departure without prices returns an empty list rather than null; nothing
     * stops two entries with the same item type.
     */
    private List<PriceListItem> priceListItems = new ArrayList<PriceListItem>();

    public String getDepartureId() {
        return departureId;
    }

    public void setDepartureId(String departureId) {
        this.departureId = departureId;
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public void setStartTime(Calendar startTime) {
        this.startTime = startTime;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    public void setEndTime(Calendar endTime) {
        this.endTime = endTime;
    }

    public List<PriceListItem> getPriceListItems() {
        return priceListItems;
    }

    public void setPriceListItems(List<PriceListItem> priceListItems) {
        this.priceListItems = priceListItems;
    }
}
