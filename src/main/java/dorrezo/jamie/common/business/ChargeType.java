/*
 * Fixed set of the four charge kinds the code can name.
 */
package dorrezo.jamie.common.business;

public enum ChargeType {
    CCB, CCN, Invoice, CreditCard
}
