/*
 * Price of one flybus product in one currency, valid from validFrom to validTo, with isReturnPrice
 * marking return prices.
 */
package dorrezo.jamie.common.json.crm;

import java.util.Calendar;

public class JsonFlybusPricelistItem {
	public String flybusPricelistItemID;
	public String productID;
	public Calendar validTo;
	public Calendar validFrom;
	public double amount;
	public String name;
	public String currencyName;
	public String currencyCode;
	public String transactionsCurrencyID;
	public boolean isReturnPrice;
}
