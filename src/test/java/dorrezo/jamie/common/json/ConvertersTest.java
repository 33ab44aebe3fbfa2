/*
 * Checks two converters that turn external booking data into JSON models:
 * CrmToJson.getBookingResult for a booking with its lines, departures and price items, and
 * JsonBlAvailability.fromExternal for a time slot with product prices, an exchange rate and a
 * target currency. Each test builds the input by hand, converts it once and reads back single
 * fields.
 */
package dorrezo.jamie.common.json;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

import dorrezo.jamie.clients.bl.ProductPrice;
import dorrezo.jamie.clients.bl.ResourceAvailability;
import dorrezo.jamie.clients.currency.model.ExchangeRate;
import dorrezo.jamie.clients.re.BookingLine;
import dorrezo.jamie.clients.re.Departure;
import dorrezo.jamie.clients.re.PriceListItem;
import dorrezo.jamie.clients.re.PriceListItemType;
import dorrezo.jamie.clients.re.RetrieveBookingResult;
import dorrezo.jamie.common.json.crm.CrmToJson;
import dorrezo.jamie.common.json.crm.JsonBookingLine;
import dorrezo.jamie.common.json.crm.JsonBookingResult;
import dorrezo.jamie.common.json.crm.JsonDeparture;

public class ConvertersTest {
    @Test
    public void convertsACrmBookingWithItsLinesAndDepartures() {
        // The booking gets one line with one departure carrying one price item, so every list in
        // the result has a single element that iterator().next() can read.
        Departure departure = new Departure();
        departure.setName("Morning");
        departure.setStartTime(new GregorianCalendar(2026, Calendar.MARCH, 5, 9, 30));
        PriceListItem price = new PriceListItem();
        price.setPrice(new BigDecimal("2950"));
        price.setItemType(PriceListItemType.Teenagers);
        departure.getPriceListItems().add(price);
        BookingLine line = new BookingLine();
        line.setAdults(2);
        line.setAdultsAmount(new BigDecimal("5900"));
        line.setAdultsTotalAmount(new BigDecimal("5900"));
        line.setAdultsUnitAmount(new BigDecimal("2950"));
        line.setTeenagers(2);
        line.setTeenagersAmount(new BigDecimal("2950"));
        line.setTeenagersTotalAmount(new BigDecimal("2950"));
        // The teenager unit amount (1475) differs from the teenager totals (2950), so the
        // assertion below tells which of the fields the converter copies into teenagersUnitAmount.
        line.setTeenagersUnitAmount(new BigDecimal("1475"));
        line.getAvalibleDepartures().add(departure);
        RetrieveBookingResult booking = new RetrieveBookingResult();
        booking.setBookingnumber("B-1");
        booking.getBookingLines().add(line);

        JsonBookingResult json = CrmToJson.getBookingResult(booking);
        assertEquals("B-1", json.bookingnumber);
        JsonBookingLine jl = json.bookingLines.iterator().next();
        assertEquals(2, jl.adults);
        // BigDecimal amounts come out as doubles; a delta of 0 demands the exact value.
        assertEquals(5900, jl.adultsTotalAmount, 0);
        assertEquals("the unit price, not the total", 1475, jl.teenagersUnitAmount, 0);
        JsonDeparture jd = jl.avalibleDepartures.iterator().next();
        // The start time is expected as "yyyy-MM-dd HH:mm", and an end time that was never set
        // stays null rather than becoming an empty string.
        assertEquals("2026-03-05 09:30", jd.startTime);
        assertNull(jd.endTime);
        assertEquals(2950, jd.priceListItems.iterator().next().price, 0);
    }

    @Test
    public void convertsABlueLagoonSlotIntoTheTargetCurrency() {
        // A slot at 00:30 makes the suggested pickup, an hour earlier, fall on the previous day.
        ResourceAvailability slot = new ResourceAvailability();
        slot.setTimeFrom("00:30");
        slot.setAvailable(12);
        ProductPrice adult = new ProductPrice();
        adult.setProductName("ADULT");
        adult.setPrice(6990);
        ProductPrice other = new ProductPrice();
        other.setProductName("Premium");
        other.setPrice(9990);
        slot.getListOFProductPrices().add(adult);
        slot.getListOFProductPrices().add(other);
        ExchangeRate rate = new ExchangeRate();
        // The expected 49.93 below matches 6990 / 140 = 49.928..., rounded to two decimals.
        rate.setValue(140);

        JsonBlAvailability json = JsonBlAvailability.fromExternal(slot, rate, "EUR");
        assertEquals(12, json.available);
        assertEquals("an hour before, across midnight", "23:30", json.suggestedpickup);
        JsonBlPrice first = json.prices.iterator().next();
        // "ADULT" comes out as "Adults", while a name the converter doesn't map, such as
        // "Premium", passes through unchanged in second place, so the input order is kept.
        assertEquals("Adults", first.product);
        assertEquals(49.93, first.price, 0);
        assertEquals("EUR", first.currency);
        assertEquals("Premium", json.prices.toArray(new JsonBlPrice[0])[1].product);

        // A time that isn't in HH:mm form gives no suggested pickup rather than an exception.
        slot.setTimeFrom("soon");
        assertNull(JsonBlAvailability.fromExternal(slot, rate, "EUR").suggestedpickup);
    }
}
