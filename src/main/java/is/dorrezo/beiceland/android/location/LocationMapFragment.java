package is.dorrezo.beiceland.android.location;

/**
 * A category's places as a list, or on the map (LocationFragment).
 */
public class LocationMapFragment extends LocationFragment {
}
