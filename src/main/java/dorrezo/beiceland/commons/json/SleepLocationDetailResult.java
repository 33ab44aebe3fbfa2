/*
 * Gathers one sleep location into a single response with a JsonResult status. It holds the name,
 * address, zip, type, overview text, lat and lon, plus city, offer fields, a favorite flag, and
 * collections of elements, details and images. Constructors set only the first seven fields. City,
 * the offer fields, favorite and the collections are filled only through setters.
 */
package dorrezo.beiceland.commons.json;

import java.util.ArrayList;
import java.util.Collection;

public class SleepLocationDetailResult extends JsonResult {
    private String name;
    private String address;
    /**
     * Held as an int, so leading zeros are lost and a missing zip reads as 0.
     */
    private int zip;
    private String sleepType;
    private String overView;
    /**
     * The primitive doubles default to 0.0 when no constructor sets them, which is also a valid
     * coordinate.
     */
    private double lat;
    private double lon;
    private String city;
    private String offerSubject;
    private String offerText;
    /**
     * Both flags stay false until their setters run; no constructor sets them.
     */
    private boolean offer;
    private boolean favorite;
    /**
     * The three collections start empty, so getters return non-null lists until a setter stores
     * the caller's collection, which may be null.
     */
    private Collection<SleepLocationElementsResult> sleepElements = new ArrayList<SleepLocationElementsResult>();
    private Collection<SleepDetailResult> sleepDetails = new ArrayList<SleepDetailResult>();
    private Collection<SleepLocationImageResult> sleepImages = new ArrayList<SleepLocationImageResult>();

    public SleepLocationDetailResult() {
    }

    public SleepLocationDetailResult(int statusCode, String statusMessage) {
        super(statusCode, statusMessage);
    }

    /**
     * Sets the seven core fields plus the status. City, the offer fields, favorite and the
     * collections keep their defaults.
     */
    public SleepLocationDetailResult(int statusCode, String statusMessage, String name, String address, int zip, String sleepType, String overView, double lat, double lon) {
        super(statusCode, statusMessage);
        this.name = name;
        this.address = address;
        this.zip = zip;
        this.sleepType = sleepType;
        this.overView = overView;
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * Sets the same seven fields without a status, leaving it as JsonResult's no-argument
     * constructor sets it.
     */
    public SleepLocationDetailResult(String name, String address, int zip, String sleepType, String overView, double lat, double lon) {
        this.name = name;
        this.address = address;
        this.zip = zip;
        this.sleepType = sleepType;
        this.overView = overView;
        this.lat = lat;
        this.lon = lon;
    }

    public int getZip() {
        return zip;
    }

    public void setZip(int zip) {
        this.zip = zip;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSleepType() {
        return sleepType;
    }

    public void setSleepType(String sleepType) {
        this.sleepType = sleepType;
    }

    public String getOverView() {
        return overView;
    }

    public void setOverView(String overView) {
        this.overView = overView;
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

    public Collection<SleepLocationElementsResult> getSleepElements() {
        return sleepElements;
    }

    public void setSleepElements(Collection<SleepLocationElementsResult> sleepElements) {
        this.sleepElements = sleepElements;
    }

    public Collection<SleepDetailResult> getSleepDetails() {
        return sleepDetails;
    }

    public void setSleepDetails(Collection<SleepDetailResult> sleepDetails) {
        this.sleepDetails = sleepDetails;
    }

    public Collection<SleepLocationImageResult> getSleepImages() {
        return sleepImages;
    }

    public void setSleepImages(Collection<SleepLocationImageResult> sleepImages) {
        this.sleepImages = sleepImages;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getOfferSubject() {
        return offerSubject;
    }

    public void setOfferSubject(String offerSubject) {
        this.offerSubject = offerSubject;
    }

    public String getOfferText() {
        return offerText;
    }

    public void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    /**
     * Reports only the flag; offerSubject and offerText are set separately and are not checked
     * against it.
     */
    public boolean isOffer() {
        return offer;
    }

    public void setOffer(boolean offer) {
        this.offer = offer;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }


}
