/*
 * Card holder name, number, expiry and CVC, all kept as plain strings.
 */
package dorrezo.jamie.common.json;

public class JsonCardInfo {
    public String name;
    public String cardnumber;
    public String expire;
    public String cvc;
}
