/*
 * Holds two PromotionResult collections, one for sleep promotions and one for eat promotions, with
 * a JsonResult status. Both are filled only through setters.
 */
package dorrezo.beiceland.commons.json;

import java.util.ArrayList;
import java.util.Collection;

public class PromotionsResult extends JsonResult {
    /**
     * Both start empty, so a status-only result returns empty lists, not null.
     */
    private Collection<PromotionResult> sleepPromotion = new ArrayList<PromotionResult>();
    private Collection<PromotionResult> eatPromotion = new ArrayList<PromotionResult>();

    public PromotionsResult() {
    }

    public PromotionsResult(int statusCode, String statusMessage) {
        super(statusCode, statusMessage);
    }

    public Collection<PromotionResult> getSleepPromotion() {
        return sleepPromotion;
    }

    public void setSleepPromotion(Collection<PromotionResult> sleepPromotion) {
        this.sleepPromotion = sleepPromotion;
    }

    public Collection<PromotionResult> getEatPromotion() {
        return eatPromotion;
    }

    public void setEatPromotion(Collection<PromotionResult> eatPromotion) {
        this.eatPromotion = eatPromotion;
    }
}
