/*
 * One pass duration option with a price amount and a validity window. compareTo sets the natural
 * order used when sorting the options.
 */
package dorrezo.jamie.common.json;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

public class JsonIOYOPassDuration implements Comparable<JsonIOYOPassDuration> {
    public String durationid;
    public String duration;
    public int durationvalue;
    public double amount;
    /**
     * Jackson reads and writes this as yyyy-MM-dd text, so only the day survives the JSON round
     * trip and the time of day is dropped.
     */
    @JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    public Date validfrom;
    @JsonFormat(pattern="yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    public Date validto;


    public JsonIOYOPassDuration() {
    }

    public JsonIOYOPassDuration(String durationid, String duration, int durationvalue, double amount, Date validfrom, Date validto) {
        this.durationid = durationid;
        this.duration = duration;
        this.durationvalue = durationvalue;
        this.amount = amount;
        this.validfrom = validfrom;
        this.validto = validto;
    }

    /**
     * Orders options by durationvalue, shortest first, and options of the same length by
     * durationid.
     */
    @Override
    public int compareTo(JsonIOYOPassDuration o) {
        // Integer.compare is used rather than subtraction, so extreme values cannot overflow; 1
        // against 3 gives a negative result, which lists 1 first.
        int ret = Integer.compare(durationvalue, o.durationvalue);
        if (ret == 0) {
            // String.valueOf turns a null id into the text "null", so a null id sorts as that word
            // instead of throwing.
            ret = String.valueOf(durationid).compareTo(String.valueOf(o.durationid));
        }
        return ret;
    }
}
