/*
 * One price line: how many units are bought, at what price, under which PriceType.
 */
package dorrezo.jamie.common.json;

import dorrezo.jamie.common.business.PriceType;

public class JsonPurchasePrice {

	public JsonPurchasePrice() {
		
	}	
	
	
	public int count;
	public double price;
	public PriceType priceType;
}
