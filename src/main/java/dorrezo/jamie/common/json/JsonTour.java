/*
 * Describes one bookable activity: texts, duration, route and photo, the weekdays, start times,
 * languages and price categories it is offered with, season bounds, and flags such as package,
 * pickup service and admission. It extends JsonResult, so the two-argument constructor lets a call
 * return an error code and text in place of a tour.
 */
package dorrezo.jamie.common.json;

import is.bokun.dtos.PhotoDto;
import is.bokun.dtos.WeekdayDto;
import is.bokun.dtos.activity.ActivityRouteDto;
import is.bokun.dtos.activity.AgendaItemDto;
import is.bokun.dtos.activity.StartTimeDto;

import java.util.ArrayList;
import java.util.Collection;

public class JsonTour extends JsonResult {

	
	public JsonTour() {
		
	}
	
	public JsonTour(int error, String errorText) {
		super(error, errorText);
	}

	public long id;
	public String externalId;
	public String description;
	public String title;
	public int duration;
	public String slug;
	public String durationType;
	public ActivityRouteDto route;
	public PhotoDto photo;
	/**
	 * These collections start empty, but agendaItems has no initializer and stays null until
	 * assigned.
	 */
	public Collection<WeekdayDto> weekdays = new ArrayList<WeekdayDto>();
	public Collection<StartTimeDto> startTimes = new ArrayList<StartTimeDto>();
	public Collection<JsonPriceCategory> pricingCategories = new ArrayList<JsonPriceCategory>();
	public Collection<JsonPriceCategory> oldPricingCategories = new ArrayList<JsonPriceCategory>();
	public Collection<String> languages = new ArrayList<String>();
	public String included;
	public boolean isPackage;
	public String cat;
	public String requirements;
	public int minAge;
	public double price;
	public String attention;
	/**
	 * Season bounds are kept as separate month and date numbers for start and end, with
	 * seasonAllYear as its own flag beside them.
	 */
	public int seasonStartMonth;
	public int seasonEndMonth;
	public int seasonStartDate;
	public int seasonEndDate;
	public boolean validPriceList;
	public boolean seasonAllYear;
	public boolean pickupService;
	public boolean admission;
	public Collection<AgendaItemDto> agendaItems;
	
}
