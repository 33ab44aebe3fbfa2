package dorrezo.beiceland.commons.json;

/**
 * An entry of EatLocations, with its status taken from JsonResult.
 */
public class EatLocationResult extends JsonResult {

    public EatLocationResult() {
    }

    public EatLocationResult(int status, String message) {
        super(status, message);
    }
}
