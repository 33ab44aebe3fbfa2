package is.dorrezo.beiceland.android.location;

import java.io.Serializable;

/**
 * An element of a place, such as a facility or a cuisine.
 */
public class LocationElement implements Serializable {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
