/*
 * Describes one location image: an id, an added value held as a String, an image index, a
 * promotion flag and a path, with a JsonResult status.
 */
package dorrezo.beiceland.commons.json;

public class LocationImageResult extends JsonResult {
    /**
     * Boxed Long, so it stays null until setId is called; no constructor sets it.
     */
    private Long id;
    private String added;
    /**
     * The primitive int and boolean default to 0 and false when the no-argument or status-only
     * constructor is used.
     */
    private int imageIndex;
    private boolean promotion;
    private String path;

    public LocationImageResult() {
    }

    public LocationImageResult(int statusCode, String statusMessage) {
        super(statusCode, statusMessage);
    }

    /**
     * Sets the four image fields and leaves id null. The status stays as JsonResult's no-argument
     * constructor sets it.
     */
    public LocationImageResult(String added, int imageIndex, boolean promotion, String path) {
        this.added = added;
        this.imageIndex = imageIndex;
        this.promotion = promotion;
        this.path = path;
    }

    public LocationImageResult(int statusCode, String statusMessage, String added, int imageIndex, boolean promotion, String path) {
        super(statusCode, statusMessage);
        this.added = added;
        this.imageIndex = imageIndex;
        this.promotion = promotion;
        this.path = path;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public int getImageIndex() {
        return imageIndex;
    }

    public void setImageIndex(int imageIndex) {
        this.imageIndex = imageIndex;
    }

    public boolean isPromotion() {
        return promotion;
    }

    public void setPromotion(boolean promotion) {
        this.promotion = promotion;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
