package dorrezo.beiceland.commons.json;

/**
 * An entry of Discovers, with its status taken from JsonResult.
 */
public class DiscoverResult extends JsonResult {

    public DiscoverResult() {
    }

    public DiscoverResult(int status, String message) {
        super(status, message);
    }
}
