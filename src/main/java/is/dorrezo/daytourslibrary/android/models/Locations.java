/*
 * Holds one activity's pickup places and drop-off places as two arrays of Place.
 */
package is.dorrezo.daytourslibrary.android.models;

/**
 * The answer of GET activities/{id}/activity-places.
 */
public class Locations {
    /**
     * Both arrays start empty rather than null, so until a setter replaces them callers can loop
     * over them without a null check.
     */
    private Place[] pickupPlaces = new Place[0];
    private Place[] dropoffPlaces = new Place[0];

    public Place[] getPickupPlaces() {
        return pickupPlaces;
    }

    public void setPickupPlaces(Place[] pickupPlaces) {
        this.pickupPlaces = pickupPlaces;
    }

    public Place[] getDropoffPlaces() {
        return dropoffPlaces;
    }

    public void setDropoffPlaces(Place[] dropoffPlaces) {
        this.dropoffPlaces = dropoffPlaces;
    }
}
