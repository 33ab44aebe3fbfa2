/*
 * Base bean for map points: an id, a sub-category id, a latitude and longitude pair and an offer
 * flag. SleepLocation and EventLocation inherit it and reach these private fields only through the
 * accessors.
 */
package dorrezo.beiceland.commons.json.v2;

import java.io.Serializable;

/**
 * A place's marker on the map.
 */
public class MapLocation implements Serializable {
    private Long id;
    private Long subCategoryId;
    /**
     * Primitive doubles, so a point whose coordinates were never set sits at 0.0, 0.0.
     */
    private double lat;
    private double lon;
    private boolean offer;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(Long subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public boolean isOffer() {
        return offer;
    }

    public void setOffer(boolean offer) {
        this.offer = offer;
    }
}
