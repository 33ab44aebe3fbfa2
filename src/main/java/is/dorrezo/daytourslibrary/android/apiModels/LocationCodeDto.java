package is.dorrezo.daytourslibrary.android.apiModels;

/**
 * A place name, such as where a tour starts.
 */
public class LocationCodeDto {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
