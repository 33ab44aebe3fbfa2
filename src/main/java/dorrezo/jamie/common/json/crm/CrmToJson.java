/*
 * Converts records from the crm client classes into the plain JSON types of this package, one
 * static method per record type. getBookingResult calls getBookingLine for each line, which calls
 * getDeparture for each available departure, which calls getPriceListItem for each price entry, so
 * one call builds the whole tree. Flybus schedules instead receive their price items already
 * converted by the caller. Each method builds a new object and only reads its input.
 */
package dorrezo.jamie.common.json.crm;

import java.util.ArrayList;
import java.util.Collection;

import dorrezo.jamie.clients.re.BookingLine;
import dorrezo.jamie.clients.re.Departure;
import dorrezo.jamie.clients.re.Flybus_PricelistItem;
import dorrezo.jamie.clients.re.Flybus_Schedule;
import dorrezo.jamie.clients.re.PickupAddress;
import dorrezo.jamie.clients.re.PriceListItem;
import dorrezo.jamie.clients.re.RetrieveBookingResult;
import dorrezo.jamie.clients.re.UserValidation;
import dorrezo.jamie.common.Utils;

public class CrmToJson {
	/**
	 * Copies the booking header fields and converts the booking lines in source order; the source
	 * line collection must be non-null because the loop iterates it directly.
	 */
	public static JsonBookingResult getBookingResult(RetrieveBookingResult in) {
		JsonBookingResult ret = new JsonBookingResult();
		ret.bookingId = in.getBookingId();
		ret.bookingnumber = in.getBookingnumber();
		ret.customerId = in.getCustomerId();
		ret.firstname = in.getFirstname();
		ret.lastname = in.getLastname();
		ret.notificationEmail = in.getNotificationEmail();
		ret.notificationPhonenumber = in.getNotificationPhonenumber();
		// A fresh list is needed here because JsonBookingResult leaves bookingLines null.
		ret.bookingLines = new ArrayList<JsonBookingLine>();
		for (BookingLine bl : in.getBookingLines()) {
			ret.bookingLines.add(getBookingLine(bl));
		}		
		return ret;
	}
	
	/**
	 * Adult and teenager amounts are unwrapped with doubleValue, so each of those six source
	 * amounts must be non-null or a NullPointerException is thrown; children and STK amounts go
	 * straight into int fields.
	 */
	public static JsonBookingLine getBookingLine(BookingLine in) {
		JsonBookingLine ret = new JsonBookingLine();
		ret.adults = in.getAdults();
		ret.adultsAmount = in.getAdultsAmount().doubleValue();
		ret.adultsTotalAmount = in.getAdultsTotalAmount().doubleValue();
		ret.adultsUnitAmount = in.getAdultsUnitAmount().doubleValue();
		ret.bookingLineId = in.getBookingLineId();
		ret.bookingnumber = in.getBookingnumber();
		ret.children = in.getChildren();
		ret.childrenAmount = in.getChildrenAmount();
		ret.childrenTotalAmount = in.getChildrenTotalAmount();
		ret.childrenUnitAmount = in.getChildrenUnitAmount();
		ret.currency = in.getCurrency();
		ret.departureId = in.getDepartureId();
		ret.departurename = in.getDeparturename();
		ret.dropOffLocation = in.getDropOffLocation();
		ret.endTime = in.getEndTime();
		ret.externalSourceID = in.getExternalSourceID();
		ret.languages = in.getLanguages();
		ret.pickupLocation = in.getPickupLocation();
		ret.productId = in.getProductId();
		ret.productname = in.getProductname();
		ret.startTime = in.getStartTime();
		ret.status = in.getStatus();
		ret.STK = in.getSTK();
		ret.STKAmount = in.getSTKAmount();
		ret.STKTotalAmount = in.getSTKTotalAmount();
		ret.STKUnitAmount = in.getSTKUnitAmount();
		ret.teenagers = in.getTeenagers();
		ret.teenagersAmount = in.getTeenagersAmount().doubleValue();
		ret.teenagersTotalAmount = in.getTeenagersTotalAmount().doubleValue();
		ret.teenagersUnitAmount = in.getTeenagersUnitAmount().doubleValue();
		// totalAmount lands in a String field, unlike the numeric per-group amounts above.
		ret.totalAmount = in.getTotalAmount();	
		
		// Each available departure is converted through getDeparture, so it carries its own
		// converted price list; a null source collection fails the loop.
		ret.avalibleDepartures = new ArrayList<JsonDeparture>();
		for (Departure departure : in.getAvalibleDepartures()) {
			ret.avalibleDepartures.add(getDeparture(departure));
		}			
		
		return ret;
	}
	
	/**
	 * Start and end times are formatted to strings with Utils.dateTime only when present; a
	 * missing time leaves the field null instead of failing.
	 */
	public static JsonDeparture getDeparture(Departure in) {
		JsonDeparture ret = new JsonDeparture();
		ret.departureId = in.getDepartureId();
		if (in.getEndTime() != null) {
			ret.endTime = Utils.dateTime.format(in.getEndTime().getTime());
		}
		ret.languages = in.getLanguages();
		ret.name = in.getName();
		ret.serviceId = in.getServiceId();
		// Without braces this if guards only the next assignment, so any line added below it runs
		// unconditionally.
		if (in.getStartTime() != null) 
			ret.startTime = Utils.dateTime.format(in.getStartTime().getTime());
		ret.status = in.getStatus();
		// Price list entries are converted in source order; the source collection must be
		// non-null.
		ret.priceListItems = new ArrayList<JsonPriceListItem>();
		for (PriceListItem priceListItem : in.getPriceListItems()) {
			ret.priceListItems.add(getPriceListItem(priceListItem));
		}					
		return ret;
	}	
	
	/**
	 * Unwraps the price to double and resolves the item type by name: the source type's string
	 * value goes to JsonPriceListItemType.valueOf, so it must be a name that method accepts, and a
	 * null price or item type throws.
	 */
	public static JsonPriceListItem getPriceListItem(PriceListItem in) {
		JsonPriceListItem ret = new JsonPriceListItem();
		ret.price = in.getPrice().doubleValue();
		ret.itemType = JsonPriceListItemType.valueOf(in.getItemType().getValue());
		return ret;
	}		
	
	/**
	 * Field-for-field copy of a flybus price list item; the amount is unwrapped to double and the
	 * validity dates are kept as the source objects.
	 */
	public static JsonFlybusPricelistItem getFlybusPricelistItem(Flybus_PricelistItem fpi) {
		JsonFlybusPricelistItem jfpi = new JsonFlybusPricelistItem();
		jfpi.amount = fpi.getAmount().doubleValue();
		jfpi.currencyCode = fpi.getCurrencyCode();
		jfpi.currencyName = fpi.getCurrencyName();
		jfpi.flybusPricelistItemID = fpi.getFlybusPricelistItemID();
		jfpi.isReturnPrice = fpi.isIsReturnPrice();
		jfpi.name = fpi.getName();
		jfpi.productID = fpi.getProductID();
		jfpi.transactionsCurrencyID = fpi.getTransactionsCurrencyID();
		jfpi.validFrom = fpi.getValidFrom();
		jfpi.validTo = fpi.getValidTo();
		return jfpi;
	}
	
	/**
	 * Builds a schedule from its source record plus price items the caller has already converted,
	 * for example with getFlybusPricelistItem; the caller decides which items belong to this
	 * schedule.
	 */
	public static JsonFlybusSchedule getFlybusSchedule(Flybus_Schedule fs, Collection<JsonFlybusPricelistItem> flybusPricelistItems) {
		JsonFlybusSchedule ret = new JsonFlybusSchedule();
		ret.durationInMinutes = fs.getDurationInMinutes();
		ret.flybusScheduleID = fs.getFlybusScheduleID();
		ret.name = fs.getName();
		ret.productID = fs.getProductID();
		ret.productIDName = fs.getProductIDName();
		ret.validFrom = fs.getValidFrom();
		ret.validTo = fs.getValidTo();
		// Items are copied into a new list, so later adding to or removing from the caller's
		// collection does not change this schedule, though the item objects themselves are shared.
		ret.pricelistItems = new ArrayList<JsonFlybusPricelistItem>();
		ret.pricelistItems.addAll(flybusPricelistItems);
		return ret;
	}
	
	/**
	 * Field-for-field copy of a pickup address, including the flags for which services may pick up
	 * there and whether it shows on the agent site.
	 */
	public static JsonPickupAddress getPickupAddress(PickupAddress in) {
		JsonPickupAddress ret = new JsonPickupAddress();
		ret.address_Line1 = in.getAddress_Line1();
		ret.address_Line2 = in.getAddress_Line2();
		ret.addressId = in.getAddressId();
		ret.city = in.getCity();
		ret.name = in.getName();
		ret.phonenumber = in.getPhonenumber();
		ret.pickup_BlueLine = in.isPickup_BlueLine();
		ret.pickup_DayTours = in.isPickup_DayTours();
		ret.pickup_Flybus = in.isPickup_Flybus();
		ret.pickup_FlybusDefault = in.isPickup_FlybusDefault();
		ret.pickup_FlybusPlus = in.isPickup_FlybusPlus();
		ret.postalCode = in.getPostalCode();
		ret.showOnAgentSite = in.isShowOnAgentSite();
		return ret;
	}	
	

	
	/**
	 * Field-for-field copy of an account validation record; nothing is computed or checked here.
	 */
	public static JsonUserValidation getUserValidation(UserValidation in) {
		JsonUserValidation ret = new JsonUserValidation();
		ret.accountID = in.getAccountID();
		ret.accountnumber = in.getAccountnumber();
		ret.allowBookings = in.isAllowBookings();
		ret.billingCategory = in.getBillingCategory();
		ret.country = in.getCountry();
		ret.currency = in.getCurrency();
		ret.discountGroup = in.getDiscountGroup();
		ret.emailaddress1 = in.getEmailaddress1();
		ret.isAccountForAConference = in.isIsAccountForAConference();
		ret.name = in.getName();
		ret.paymentTerms = in.getPaymentTerms();
		ret.pickupAddressId = in.getPickupAddressId();
		ret.pickupAddressName = in.getPickupAddressName();
		ret.postingGroup = in.getPostingGroup();
		ret.pricelistId = in.getPricelistId();
		ret.pricelistname = in.getPricelistname();
		return ret;		
	}
}
