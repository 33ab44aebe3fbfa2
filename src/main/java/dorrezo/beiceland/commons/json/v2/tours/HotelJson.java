package dorrezo.beiceland.commons.json.v2.tours;

import java.io.Serializable;

/**
 * A hotel, identified by a numeric id and given a display name, in a plain serializable bean.
 */
public class HotelJson implements Serializable {

    public long id;
    public String name;
}
