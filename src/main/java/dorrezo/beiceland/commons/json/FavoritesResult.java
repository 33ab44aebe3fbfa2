/*
 * Groups three favorite lists in one response, alongside the JsonResult status. These are
 * discovers, eat locations, and sleep locations held as LocationResult entries.
 */
package dorrezo.beiceland.commons.json;

import java.util.ArrayList;
import java.util.Collection;

public class FavoritesResult extends JsonResult {
    /**
     * All three start empty, so an instance built with only a status, or with nothing, still
     * returns non-null lists.
     */
    private Collection<DiscoverResult> discovers = new ArrayList<DiscoverResult>();
    private Collection<EatLocationResult> eatlocations = new ArrayList<EatLocationResult>();
    private Collection<LocationResult> sleeplocations = new ArrayList<LocationResult>();

    public FavoritesResult() {
    }

    public FavoritesResult(int statusCode, String statusMessage) {
        super(statusCode, statusMessage);
    }

    /**
     * Stores each given collection by reference, so later changes to the caller's collection show
     * through the getters. A null argument replaces the empty default.
     */
    public FavoritesResult(int statusCode, String statusMessage, Collection<DiscoverResult> discovers, Collection<EatLocationResult> eatlocations, Collection<LocationResult> sleeplocations) {
        super(statusCode, statusMessage);
        this.discovers = discovers;
        this.eatlocations = eatlocations;
        this.sleeplocations = sleeplocations;
    }

    /**
     * Same as the status version, but the status stays as JsonResult's no-argument constructor
     * sets it.
     */
    public FavoritesResult(Collection<DiscoverResult> discovers, Collection<EatLocationResult> eatlocations, Collection<LocationResult> sleeplocations) {
        this.discovers = discovers;
        this.eatlocations = eatlocations;
        this.sleeplocations = sleeplocations;
    }

    public Collection<DiscoverResult> getDiscovers() {
        return discovers;
    }

    public void setDiscovers(Collection<DiscoverResult> discovers) {
        this.discovers = discovers;
    }

    public Collection<EatLocationResult> getEatlocations() {
        return eatlocations;
    }

    public void setEatlocations(Collection<EatLocationResult> eatlocations) {
        this.eatlocations = eatlocations;
    }

    public Collection<LocationResult> getSleeplocations() {
        return sleeplocations;
    }

    public void setSleeplocations(Collection<LocationResult> sleeplocations) {
        this.sleeplocations = sleeplocations;
    }
}
