/*
 * One stop place given by id and name, with first and last available dates that are set after
 * construction.
 */
package dorrezo.jamie.common.json;

public class JsonIOYOPlace {
    public String placeId;
    public String name;
    public String firstAvailableDate;
    public String lastAvailableDate;

    public JsonIOYOPlace() {
    }

    public JsonIOYOPlace(String placeId, String name) {
        this.placeId = placeId;
        this.name = name;
    }
}
