/*
 * Result of a purchase, adding the booking number, charged price and card payment details to the
 * result code and message passed to JsonResult.
 */
package dorrezo.jamie.common.json;

public class JsonPurchaseResult extends JsonResult {

	public String bookingNumber;
	public double price;
	public String merchantAcquirer;
	public String merchantDate;
	public String merchantTime;
	public String authCode;
	public String cardType;
	public String maskedCard;

	public JsonPurchaseResult() {
		super();
	}
	
	public JsonPurchaseResult(int result, String message) {
		super(result, message);
	}

	/**
	 * Sets only the booking number; price stays 0 and the payment fields stay null until assigned.
	 */
	public JsonPurchaseResult(int result, String message, String bookingNumber) {
		super(result, message);
		this.bookingNumber = bookingNumber;
	}

}
