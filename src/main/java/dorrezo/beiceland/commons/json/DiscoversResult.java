/*
 * Carries a discover list response: JsonResult status fields plus a last change date, an image
 * path and DiscoverResult entries. Constructors given a status code and message pass them to
 * JsonResult. The others leave the status as JsonResult's no-argument constructor sets it.
 */
package dorrezo.beiceland.commons.json;

import java.util.ArrayList;
import java.util.Collection;

public class DiscoversResult extends JsonResult {
    private String lastChangeDate;
    private String imgPath;
    /**
     * Starts empty, so an instance built without discovers returns an empty collection rather than
     * null. Constructors and the setter store the caller's own collection, not a copy, and may
     * store null.
     */
    private Collection<DiscoverResult> discovers = new ArrayList<DiscoverResult>();

    public DiscoversResult() {
    }

    public DiscoversResult(int statusCode, String statusMessage) {
        super(statusCode, statusMessage);
    }

    public DiscoversResult(int statusCode, String statusMessage, String lastChangeDate, String imgPath, Collection<DiscoverResult> discovers) {
        super(statusCode, statusMessage);
        this.lastChangeDate = lastChangeDate;
        this.imgPath = imgPath;
        this.discovers = discovers;
    }

    public DiscoversResult(String lastChangeDate, String imgPath, Collection<DiscoverResult> discovers) {
        this.lastChangeDate = lastChangeDate;
        this.imgPath = imgPath;
        this.discovers = discovers;
    }

    public String getLastChangeDate() {
        return lastChangeDate;
    }

    public void setLastChangeDate(String lastChangeDate) {
        this.lastChangeDate = lastChangeDate;
    }

    public Collection<DiscoverResult> getDiscovers() {
        return discovers;
    }

    public void setDiscovers(Collection<DiscoverResult> discovers) {
        this.discovers = discovers;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
