/*
 * Describes one featured block: an index, an integer display type and the FeaturedItem entries it
 * shows. It does not extend JsonResult and carries no status.
 */
package dorrezo.beiceland.commons.json;

import java.util.ArrayList;
import java.util.Collection;

public class FeaturedIndex {
    private int index;
    private int displayType;
    /**
     * Empty by default; the two-argument constructor keeps this list, while the three-argument one
     * and setItems store the caller's collection.
     */
    private Collection<FeaturedItem> items = new ArrayList<FeaturedItem>();

    public FeaturedIndex() {
    }

    public FeaturedIndex(int index, int displayType) {
        this.index = index;
        this.displayType = displayType;
    }

    public FeaturedIndex(int index, int displayType, Collection<FeaturedItem> items) {
        this.index = index;
        this.displayType = displayType;
        this.items = items;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public Collection<FeaturedItem> getItems() {
        return items;
    }

    public void setItems(Collection<FeaturedItem> items) {
        this.items = items;
    }
}
