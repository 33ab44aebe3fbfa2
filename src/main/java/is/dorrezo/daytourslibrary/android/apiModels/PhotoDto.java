/*
 * Pairs a photo's original URL with a list of its derived sizes, each a DerivedPhotoDto carrying
 * its own name and URL.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import java.util.ArrayList;
import java.util.List;

/**
 * A photo and its derived sizes ("large" among them).
 */
public class PhotoDto {
    private String originalUrl;
    /**
     * Starts as an empty list, so getDerived gives null only after setDerived(null).
     */
    private List<DerivedPhotoDto> derived = new ArrayList<DerivedPhotoDto>();

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public List<DerivedPhotoDto> getDerived() {
        return derived;
    }

    public void setDerived(List<DerivedPhotoDto> derived) {
        this.derived = derived;
    }
}
