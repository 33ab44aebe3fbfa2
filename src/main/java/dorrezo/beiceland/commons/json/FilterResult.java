/*
 * Holds two ElementResult collections, elements and categories, with a JsonResult status. Both are
 * filled only through setters, since no constructor takes them.
 */
package dorrezo.beiceland.commons.json;

import java.util.ArrayList;
import java.util.Collection;

public class FilterResult extends JsonResult {
    private Collection<ElementResult> elements = new ArrayList<ElementResult>();
    /**
     * Both lists start empty, so an unfilled result returns empty collections rather than null.
     */
    private Collection<ElementResult> categories = new ArrayList<ElementResult>();

    public FilterResult() {
    }

    public FilterResult(int statusCode, String statusMessage) {
        super(statusCode, statusMessage);
    }

    public Collection<ElementResult> getElements() {
        return elements;
    }

    public void setElements(Collection<ElementResult> elements) {
        this.elements = elements;
    }

    public Collection<ElementResult> getCategories() {
        return categories;
    }

    public void setCategories(Collection<ElementResult> categories) {
        this.categories = categories;
    }
}
