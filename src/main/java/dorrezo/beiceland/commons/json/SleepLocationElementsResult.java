/*
 * Adds an element id and its display text to the status and message inherited from JsonResult,
 * with no other logic.
 */
package dorrezo.beiceland.commons.json;

/**
 * An element (a facility or a cuisine) of a place.
 */
public class SleepLocationElementsResult extends JsonResult {
    /**
     * Primitive long, so an entry built with the status constructor alone reports id 0.
     */
    private long elementId;
    private String element;

    public SleepLocationElementsResult() {
    }

    public SleepLocationElementsResult(int status, String message) {
        super(status, message);
    }

    public long getElementId() {
        return elementId;
    }

    public void setElementId(long elementId) {
        this.elementId = elementId;
    }

    public String getElement() {
        return element;
    }

    public void setElement(String element) {
        this.element = element;
    }
}
