package is.dorrezo.beiceland.android.live;

/**
 * The events of one date in the live list.
 */
public class EventSection extends dorrezo.beiceland.commons.json.v2.EventSection<EventLocation> {
}
