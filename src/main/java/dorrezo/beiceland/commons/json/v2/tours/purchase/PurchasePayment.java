/*
 * One payment line of a Purchase, meaning count units bought at the price with id priceId;
 * toString prints both values.
 */
package dorrezo.beiceland.commons.json.v2.tours.purchase;

import java.io.Serializable;

public class PurchasePayment implements Serializable {
    public long priceId;
    public int count;

    @Override
    public String toString() {
        return "PurchasePayment{" +
                "priceId=" + priceId +
                ", count=" + count +
                '}';
    }
}
