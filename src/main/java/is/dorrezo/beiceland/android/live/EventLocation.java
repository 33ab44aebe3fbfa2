package is.dorrezo.beiceland.android.live;

/**
 * An event in the live list.
 */
public class EventLocation extends dorrezo.beiceland.commons.json.v2.EventLocation {
}
