package is.dorrezo.daytourslibrary.android.models;

/**
 * A pickup or drop-off place; ids are strings of numbers.
 */
public class Place {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
