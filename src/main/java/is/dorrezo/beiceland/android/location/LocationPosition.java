package is.dorrezo.beiceland.android.location;

import dorrezo.beiceland.commons.json.v2.MapLocation;

/**
 * A place's position on the map.
 */
public class LocationPosition extends MapLocation {
}
