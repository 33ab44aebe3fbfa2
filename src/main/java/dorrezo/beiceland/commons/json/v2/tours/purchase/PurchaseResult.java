/*
 * Reply to a tour purchase that adds a booking id string and a numeric purchase id to the
 * JsonResult code and text. The constructors set the code and text, the ids, or both; the
 * no-argument form leaves the ids null and 0.
 */
package dorrezo.beiceland.commons.json.v2.tours.purchase;

import java.io.Serializable;

import dorrezo.beiceland.commons.json.JsonResult;

public class PurchaseResult extends JsonResult implements Serializable {
    public String extBookingId;
    public long purchaseId;

    public PurchaseResult() {
    }

    public PurchaseResult(int resultCode, String resultText) {
        super(resultCode, resultText);
    }

    /**
     * Relies on JsonResult's no-argument constructor, so the code and text keep that constructor's
     * defaults.
     */
    public PurchaseResult(String extBookingId, long purchaseId) {
        super();
        this.extBookingId = extBookingId;
        this.purchaseId = purchaseId;
    }

    public PurchaseResult(int resultCode, String resultText, String extBookingId, long purchaseId) {
        super(resultCode, resultText);
        this.extBookingId = extBookingId;
        this.purchaseId = purchaseId;
    }
}
