package is.dorrezo.beiceland.android.live;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The events of one date in the live list.
 */
public class EventSection {
    private String date;
    private Collection<EventLocation> items = new ArrayList<EventLocation>();

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Collection<EventLocation> getItems() {
        return items;
    }

    public void setItems(Collection<EventLocation> items) {
        this.items = items;
    }
}
