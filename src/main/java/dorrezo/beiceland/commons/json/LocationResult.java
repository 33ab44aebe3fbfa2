package dorrezo.beiceland.commons.json;

/**
 * An entry of Locations, with its status taken from JsonResult.
 */
public class LocationResult extends JsonResult {

    public LocationResult() {
    }

    public LocationResult(int status, String message) {
        super(status, message);
    }
}
