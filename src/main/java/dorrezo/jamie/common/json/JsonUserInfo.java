/*
 * Profile of an account with its token: account ids, currency, three price list ids, payment,
 * billing and discount settings, conference details, an expiry date, and the pickup and drop-off
 * places and bus tours offered to it. Because it extends JsonResult it can also carry a result
 * code and message.
 */
package dorrezo.jamie.common.json;

import is.bokun.dtos.PickupPlaceDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class JsonUserInfo extends JsonResult {
	
	public JsonUserInfo() {
		super();
	}
	
	public String token;
	public String accountId;
	public String accountNumber;
	public String email;
	public String username;
	public String currency;
	/**
	 * Standard, special and conference price lists are held as three separate ids.
	 */
	public String priceListId;
	public String specialPriceListId;
	public String conferencePriceListId;
	public String paymentTerms;
	public String postingGroup;
	public boolean conferenceUser;
	public boolean allowBookings;
	public boolean displayExtraBoxes;
	public String billingCategory;
	public String discountGroup;
	public String pickupAddressId;
	public String pickupAddressName;
	public String conferenceName;
	public String conferenceDescription;
	public String companyName;
	public Date expired;
	/**
	 * Pickup, dropoff and flybus start as empty lists, so they are never null unless reassigned.
	 */
	public Collection<PickupPlaceDto> pickup = new ArrayList<PickupPlaceDto>();
	public Collection<PickupPlaceDto> dropoff = new ArrayList<PickupPlaceDto>();
	public Collection<JsonTour> flybus = new ArrayList<JsonTour>();
	

}
