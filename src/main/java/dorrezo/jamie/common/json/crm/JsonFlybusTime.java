/*
 * A named time of day with two flags, ordered by clock time so a sorted list of times runs
 * earliest first.
 */
package dorrezo.jamie.common.json.crm;

public class JsonFlybusTime implements Comparable<JsonFlybusTime> {

	public JsonFlybusTime() {
		
	}
	
	public JsonFlybusTime(String name, int hour, int minute, boolean onlybsi, boolean onlykef) {
		super();
		this.name = name;
		this.hour = hour;
		this.minute = minute;
		this.onlybsi = onlybsi;
		this.onlykef = onlykef;
	}
	
	public String name;
	public int hour;
	public int minute;
	public boolean onlybsi;
	public boolean onlykef;
	
	/**
	 * Compares the numbers built by timeValue; for hours 0 to 23 and minutes 0 to 59 this matches
	 * clock order, e.g. 9:05 gives 905 and 13:30 gives 1330, so 9:05 sorts first.
	 */
	public int compareTo(JsonFlybusTime o) {
		Integer a = timeValue(this.hour, this.minute);
		Integer b = timeValue(o.hour, o.minute);
		return a.compareTo(b);
	}
	
	// Hour followed by the zero-padded minute, read as one number (e.g. 9:05 -> 905).
	private Integer timeValue(int hour, int minute) {
		String h = Integer.toString(hour);
		String m = Integer.toString(minute);
		// Padding keeps single-digit minutes from shifting digits: without it 10:05 would read 105
		// and sort before 9:30 (930).
		if (m.length() == 1) {
			m = "0" + m;
		}
		String all = h + m;
		return Integer.parseInt(all);
	}
	
}
