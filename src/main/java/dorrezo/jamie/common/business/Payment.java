/*
 * Card payment of one price in a CurrencyType, linked to a Booking, with a commons-logging logger
 * created for each instance.
 */
package dorrezo.jamie.common.business;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import dorrezo.jamie.common.internal.Booking;

public class Payment {
    /**
     * Named from getClass(), so a subclass logs under its own class name.
     */
    protected final Log log = LogFactory.getLog(getClass());
    public CurrencyType currencyType;
    public String ccName;
    public String ccNumber;
    public String ccExpiry;
    public String ccCVC;
    public double price;
    public Booking booking;

    /**
     * The linked booking is left out of this text, and the card shows only its last four digits.
     */
    @Override
    public String toString() {
        // A number shorter than four characters, such as "123", prints whole as "****123"; a null
        // number prints as null.
        return "Payment{" +
                "currencyType=" + currencyType +
                ", ccName='" + ccName + '\'' +
                ", ccNumber='" + (ccNumber == null ? null : "****" + ccNumber.substring(Math.max(0, ccNumber.length() - 4))) + '\'' +
                ", ccExpiry='**/**'" +
                ", ccCVC='***'" +
                ", price=" + price +
                '}';
    }
}
