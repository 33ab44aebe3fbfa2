/*
 * One stop on a route, with its leg number, times and a selected flag; stops sort by legNumber,
 * lowest first.
 */
package dorrezo.jamie.common.json;

public class JsonIOYORoutePlace implements Comparable<JsonIOYORoutePlace> {
    public String placeId;
    public String name;
    public String stopName;
    public int legNumber;
    public String departureTime;
    public String arrivalTime;
    public boolean selected;

    @Override
    public int compareTo(JsonIOYORoutePlace o) {
        return Integer.compare(legNumber, o.legNumber);
    }
}
