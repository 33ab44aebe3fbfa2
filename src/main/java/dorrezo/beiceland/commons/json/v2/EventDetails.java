/*
 * Holds EventDetail entries inside a status/message result. With only the implicit constructor,
 * items come from setItems or from adding to the initial empty list.
 */
package dorrezo.beiceland.commons.json.v2;

import java.util.ArrayList;
import java.util.Collection;

import dorrezo.beiceland.commons.json.JsonResult;

/**
 * Class for a list of event details (locations).
 */
public class EventDetails extends JsonResult {
    Collection<EventDetail> items = new ArrayList<EventDetail>();

    public Collection<EventDetail> getItems() {
        return items;
    }

    public void setItems( Collection<EventDetail> items ) {
        this.items = items;
    }
}
