package dorrezo.beiceland.commons.json;

/**
 * An entry of Promotions, with its status taken from JsonResult.
 */
public class PromotionResult extends JsonResult {

    public PromotionResult() {
    }

    public PromotionResult(int status, String message) {
        super(status, message);
    }
}
