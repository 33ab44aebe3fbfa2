/*
 * Kinds of caller a purchase can come from, as set on JsonPurchase.userType.
 */
package dorrezo.jamie.common.business;

public enum UserType {
    BEICELAND, REAPP, REKIOSK, AGENT, NETBOOKING
}
