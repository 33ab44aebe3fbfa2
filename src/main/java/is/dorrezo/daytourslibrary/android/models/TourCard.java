/*
 * Holds what one tour card shows: id, header, description, price, key image URL, location and a
 * list of further image URLs, each read and written through a plain getter and setter with no
 * checks.
 */
package is.dorrezo.daytourslibrary.android.models;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A tour as the list and the tour page show it.
 */
public class TourCard {
    private String tourId;
    private String header;
    private String description;
    /**
     * BigDecimal keeps the price exact, so adding prices doesn't pick up the rounding error a
     * double would.
     */
    private BigDecimal price;
    private String keyImageURL;
    private String location;
    /**
     * Starts empty, not null, so callers can add to it or read its size before any setter runs;
     * setImageList stores the list it is given, not a copy of it.
     */
    private List<String> imageList = new ArrayList<String>();

    public String getTourId() {
        return tourId;
    }

    public void setTourId(String tourId) {
        this.tourId = tourId;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getKeyImageURL() {
        return keyImageURL;
    }

    public void setKeyImageURL(String keyImageURL) {
        this.keyImageURL = keyImageURL;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
