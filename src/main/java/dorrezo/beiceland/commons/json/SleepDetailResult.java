/*
 * Describes one detail line: a detail type id and name, a text value and an index, with a
 * JsonResult status. SleepLocationDetailResult holds a collection of these.
 */
package dorrezo.beiceland.commons.json;

public class SleepDetailResult extends JsonResult {
    /**
     * The primitive long and int default to 0 under the no-argument or status-only constructor, so
     * a real 0 cannot be told apart from an unset value.
     */
    private long detailTypeId;
    private String value;
    private String detailTypeName;
    private int detailIndex;

    public SleepDetailResult() {
    }

    public SleepDetailResult(int statusCode, String statusMessage) {
        super(statusCode, statusMessage);
    }

    /**
     * Sets all four detail fields and leaves the status as JsonResult's no-argument constructor
     * sets it.
     */
    public SleepDetailResult(long detailTypeId, String value, String detailTypeName, int detailIndex) {
        this.detailTypeId = detailTypeId;
        this.value = value;
        this.detailTypeName = detailTypeName;
        this.detailIndex = detailIndex;
    }

    public SleepDetailResult(int statusCode, String statusMessage, long detailTypeId, String value, String detailTypeName, int detailIndex) {
        super(statusCode, statusMessage);
        this.detailTypeId = detailTypeId;
        this.value = value;
        this.detailTypeName = detailTypeName;
        this.detailIndex = detailIndex;
    }

    public long getDetailTypeId() {
        return detailTypeId;
    }

    public void setDetailTypeId(long detailTypeId) {
        this.detailTypeId = detailTypeId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDetailTypeName() {
        return detailTypeName;
    }

    public void setDetailTypeName(String detailTypeName) {
        this.detailTypeName = detailTypeName;
    }

    public int getDetailIndex() {
        return detailIndex;
    }

    public void setDetailIndex(int detailIndex) {
        this.detailIndex = detailIndex;
    }
}
