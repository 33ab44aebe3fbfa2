/*
 * Wraps a collection of FeaturedIndex blocks with a JsonResult status, so the response is a list
 * of indexed blocks, each holding its own items.
 */
package dorrezo.beiceland.commons.json;

import java.util.ArrayList;
import java.util.Collection;

public class FeaturedResult extends JsonResult {
    /**
     * Starts empty, so status-only instances return an empty list from getFeatured.
     */
    private Collection<FeaturedIndex> featured = new ArrayList<FeaturedIndex>();

    public FeaturedResult() {
    }

    public FeaturedResult(int statusCode, String statusMessage) {
        super(statusCode, statusMessage);
    }

    public FeaturedResult(int statusCode, String statusMessage, Collection<FeaturedIndex> featured) {
        super(statusCode, statusMessage);
        this.featured = featured;
    }

    public FeaturedResult(Collection<FeaturedIndex> featured) {
        this.featured = featured;
    }

    public Collection<FeaturedIndex> getFeatured() {
        return featured;
    }

    public void setFeatured(Collection<FeaturedIndex> featured) {
        this.featured = featured;
    }
}
