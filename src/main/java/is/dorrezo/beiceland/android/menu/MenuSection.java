/*
 * Groups menu rows under one section title.
 */
package is.dorrezo.beiceland.android.menu;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A section of the menu: its title and rows.
 */
public class MenuSection {
    private String section;
    /**
     * Starts as an empty list so rows can be added without calling a setter; setItems keeps the
     * given collection itself.
     */
    private Collection<MenuItem> items = new ArrayList<MenuItem>();

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public Collection<MenuItem> getItems() {
        return items;
    }

    public void setItems(Collection<MenuItem> items) {
        this.items = items;
    }
}
