/*
 * Extends the map marker with the text fields an event screen shows. The id, sub-category id,
 * coordinates and offer flag come from MapLocation, and through it the class is Serializable.
 * Every field here is stored and returned as given.
 */
package dorrezo.beiceland.commons.json.v2;

/**
 * An event as the live list and its detail send it.
 */
public class EventLocation extends MapLocation {
    private String subCategoryName;
    private String imagePath;
    private String name;
    private String city;
    /**
     * Date, time and distance are kept as plain strings; nothing here parses or formats them, so
     * their layout is whatever the setter received.
     */
    private String date;
    private String distance;
    private String time;
    private String venue;
    /**
     * Primitive boolean, so an event whose favourite state was never set reads as not a favourite.
     */
    private boolean favorite;
    /**
     * Description and website are only carried along; no length or format check is made on either.
     */
    private String description;
    private String website;

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
