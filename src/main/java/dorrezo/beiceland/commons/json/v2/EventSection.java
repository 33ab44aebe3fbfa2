/*
 * Groups events under one date string; T may be EventLocation or any subclass of it.
 */
package dorrezo.beiceland.commons.json.v2;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The events of one date.
 */
public class EventSection<T extends EventLocation> {
    private String date;
    /**
     * Starts empty, so getItems is non-null until setItems stores null.
     */
    private Collection<T> items = new ArrayList<T>();

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Collection<T> getItems() {
        return items;
    }

    public void setItems(Collection<T> items) {
        this.items = items;
    }
}
