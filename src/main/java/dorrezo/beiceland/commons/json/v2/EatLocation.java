package dorrezo.beiceland.commons.json.v2;

/**
 * Used for Eat locations that are sent as json
 */
public class EatLocation extends SleepLocation {

}
