/*
 * One time in a schedule, given as hour and minute, with a flag per weekday and a list of
 * exception days, linked to its schedule by flybus_ScheduleID; scheduleExceptions stays null until
 * assigned.
 */
package dorrezo.jamie.common.json.crm;

import java.util.Collection;

public class JsonFlybusScheduleItem {
	public String flybus_ScheduleID;
	public String flybus_Schedule_ItemID;
	public int minute;
	public int hour;
	public String name;
	public boolean avalible_Friday;
	public boolean avalible_Saturday;
	public boolean avalible_Thursday;
	public boolean avalible_Tuesday;
	public boolean avalible_Wednesday;
	public boolean avalible_Monday;
	public boolean avalible_Sunday;
	public Collection<JsonFlybusScheduleException> scheduleExceptions;
}
