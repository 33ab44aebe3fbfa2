/*
 * One route option between two places, with schedule ids, outbound and return price ids and
 * categories, and its stops as JsonIOYORoutePlace entries. Routes sort by departure time.
 */
package dorrezo.jamie.common.json;

import java.util.ArrayList;
import java.util.Collection;

public class JsonIOYORoute implements Comparable<JsonIOYORoute> {
    public String routeId;
    public String routeName;
    public String departurePlaceId;
    public String departurePlace;
    public String arrivalPlaceId;
    public String arrivalPlace;
    public String departureTime;
    public String arrivalTime;
    public String departureScheduleId;
    public String arrivalSceduleId;
    public String priceId;
    public String returnPriceId;
    public String color;
    public String departueStopName;
    public String arrivalStopName;
    public Collection<JsonPriceCategory> pricingCategories = new ArrayList<>();
    public Collection<JsonPriceCategory> pricingCategoriesReturn = new ArrayList<>();
    public Collection<JsonIOYORoutePlace> places = new ArrayList<>();

    @Override
    public int compareTo(JsonIOYORoute o) {
        // This is a plain text comparison: "09:05" sorts before "14:30", but an unpadded "9:05"
        // sorts after it.
        return departureTime.compareTo(o.departureTime);
    }
}
