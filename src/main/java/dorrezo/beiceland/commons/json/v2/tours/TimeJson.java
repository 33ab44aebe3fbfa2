package dorrezo.beiceland.commons.json.v2.tours;

import java.io.Serializable;

/**
 * A departure time, stored both as text and as day-of-week, hour and minute numbers.
 */
public class TimeJson implements Serializable {

    public String day;
    public int dayOfWeek;
    public String time;
    public int hour;
    public int minute;
}
