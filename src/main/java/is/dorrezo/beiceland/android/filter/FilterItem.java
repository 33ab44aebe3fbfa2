package is.dorrezo.beiceland.android.filter;

import java.io.Serializable;

/**
 * A choice in a filter list: a sub-category, an element or a region, by name and id.
 */
public class FilterItem implements Serializable {
    private String name;
    private Long id;

    public FilterItem() {
    }

    public FilterItem(String name, long id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }


    public Long getId() {
        return id;
    }

}
