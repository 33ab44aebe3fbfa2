/*
 * Extends EventLocation with free-text tags and a start and end date. All three are plain strings,
 * so whatever format the caller sets is returned unchanged.
 */
package dorrezo.beiceland.commons.json.v2;

/**
 * V2 of the event location information
 * With tags and START and END date
 */
public class EventDetail extends EventLocation {
    private String tags;
    /**
     * Start date, read alongside calendarEndDate. Neither value is parsed or compared here.
     */
    private String calendarDate;
    private String calendarEndDate;

    public String getTags() {
        return tags;
    }

    public void setTags( String tags ) {
        this.tags = tags;
    }

    public String getCalendarDate() {
        return calendarDate;
    }

    public void setCalendarDate( String calendarDate ) {
        this.calendarDate = calendarDate;
    }

    public String getCalendarEndDate() {
        return calendarEndDate;
    }

    public void setCalendarEndDate( String calendarEndDate ) {
        this.calendarEndDate = calendarEndDate;
    }

}
