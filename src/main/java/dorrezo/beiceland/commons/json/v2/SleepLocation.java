/*
 * Adds list-row text (name, image path, sub-category name, city, distance) to the marker fields of
 * MapLocation. It can be filled through setters one by one or all at once by the ten-argument
 * constructor.
 */
package dorrezo.beiceland.commons.json.v2;

/**
 * A place in a category list, under the keys the app reads; offer is the place's availability flag.
 */
public class SleepLocation extends MapLocation {
    private String name;
    private String imagePath;
    private String subCategoryName;
    private String city;
    private String distance;

    /**
     * Declaring the ten-argument constructor removes Java's implicit default one, so this empty
     * constructor keeps no-argument creation possible.
     */
    public SleepLocation() {
    }

    /**
     * The marker fields are private in MapLocation, so they go through the inherited setters while
     * the others are assigned directly. Several String and Long parameters sit side by side, so
     * swapped arguments still compile.
     */
    public SleepLocation(Long id, String name, double latitude, double longitude, boolean availability, String imagePath, Long subCategoryId, String subCategoryName, String addressCity, String distanceString) {
        setId(id);
        this.name = name;
        setLat(latitude);
        setLon(longitude);
        setOffer(availability);
        this.imagePath = imagePath;
        setSubCategoryId(subCategoryId);
        this.subCategoryName = subCategoryName;
        this.city = addressCity;
        this.distance = distanceString;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
