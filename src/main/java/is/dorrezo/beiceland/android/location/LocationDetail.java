/*
 * Adds contact data, a description, a favourite flag and three collections to the fields of
 * SleepLocation. The collections start as empty ArrayLists, so callers can add to them at once.
 * The setters store the given collection itself, so later changes to that collection show here.
 */
package is.dorrezo.beiceland.android.location;

import dorrezo.beiceland.commons.json.v2.SleepLocation;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A place with its details; its images, elements and details start empty, since the loaders add to them.
 */
public class LocationDetail extends SleepLocation {
    /**
     * A Long, so it is null until set, unlike the boolean favorite.
     */
    private Long categoryId;
    private String categoryName;
    private String address;
    private String phone;
    private String email;
    private String website;
    private String description;
    private boolean favorite;
    /**
     * All three collections start empty, so their getters return a list to add to; they become
     * null only if a setter is given null.
     */
    private Collection<String> images = new ArrayList<String>();
    private Collection<LocationElement> elements = new ArrayList<LocationElement>();
    private Collection<LocDetail> details = new ArrayList<LocDetail>();

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public Collection<String> getImages() {
        return images;
    }

    public void setImages(Collection<String> images) {
        // Replaces the list; the given collection is kept, not copied.
        this.images = images;
    }

    public Collection<LocationElement> getElements() {
        return elements;
    }

    public void setElements(Collection<LocationElement> elements) {
        this.elements = elements;
    }

    public Collection<LocDetail> getDetails() {
        return details;
    }

    public void setDetails(Collection<LocDetail> details) {
        this.details = details;
    }
}
