/*
 * A named single day, listed in JsonFlybusScheduleItem.scheduleExceptions.
 */
package dorrezo.jamie.common.json.crm;

import java.util.Calendar;

public class JsonFlybusScheduleException {
	public Calendar day;
	public String name;
}
