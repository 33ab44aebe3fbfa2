/*
 * Five currencies a Payment can be priced in, named by their ISO 4217 codes.
 */
package dorrezo.jamie.common.business;

public enum CurrencyType {
    ISK, EUR, GBP, USD, CAD
}
