/*
 * Full detail of one tour as a JSON result: summary fields plus lists of availability windows,
 * departures, details, hotels, included items and prices. The constructors build either a
 * status-only reply or a populated one. Those that take collections fill availability, details,
 * includes and prices only, so departures, hotels and period must be set through their public
 * fields.
 */
package dorrezo.beiceland.commons.json.v2.tours;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import dorrezo.beiceland.commons.json.JsonResult;

public class TourDetailResult extends JsonResult implements Serializable {

    public Long id;
    public String name;
    public String operator;
    public String imgPath;
    public String description;
    public boolean pickup;

    /**
     * Every list starts empty, so a status-only or default-built result serializes empty
     * collections rather than nulls.
     */
    public Collection<AvailabilityJson> availability = new ArrayList<AvailabilityJson>();
    public Collection<DepartureJson> departures = new ArrayList<DepartureJson>();
    public Collection<DetailJson> details = new ArrayList<DetailJson>();
    public Collection<HotelJson> hotels = new ArrayList<HotelJson>();
    public Collection<IncludedJson> includes = new ArrayList<IncludedJson>();
    public Collection<PriceJson> prices = new ArrayList<PriceJson>();

    /**
     * No constructor sets this field, so it stays null until assigned directly.
     */
    public String period;

    public TourDetailResult() {
    }

    public TourDetailResult( int status, String message ) {
        super( status, message );
    }

    /**
     * Stores the four passed collections as given, replacing the empty defaults. Passing null
     * therefore leaves that field null.
     */
    public TourDetailResult( int status, String message, Long id, String name, String operator, String imgPath, String description, boolean pickup, Collection<AvailabilityJson> availabilities, Collection<DetailJson> details, Collection<IncludedJson> includes, Collection<PriceJson> prices ) {
        super( status, message );
        this.id = id;
        this.name = name;
        this.operator = operator;
        this.imgPath = imgPath;
        this.description = description;
        this.pickup = pickup;
        this.availability = availabilities;
        this.details = details;
        this.includes = includes;
        this.prices = prices;
    }

    /**
     * Same as the constructor above but without calling the status/message constructor, so status
     * and message keep whatever JsonResult's no-argument constructor leaves.
     */
    public TourDetailResult( Long id, String name, String operator, String imgPath, String description, boolean pickup, Collection<AvailabilityJson> availabilities, Collection<DetailJson> details, Collection<IncludedJson> includes, Collection<PriceJson> prices ) {
        this.id = id;
        this.name = name;
        this.operator = operator;
        this.imgPath = imgPath;
        this.description = description;
        this.pickup = pickup;
        this.availability = availabilities;
        this.details = details;
        this.includes = includes;
        this.prices = prices;
    }
}
