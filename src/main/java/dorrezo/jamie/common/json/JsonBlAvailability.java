/*
 * Turns one external ResourceAvailability slot into its JSON form. Slot ids, times and capacity
 * are copied, a suggested pickup is set one hour before the start, and each product price is
 * converted into the target currency and relabelled with a PriceType spelling when it matches one.
 */
package dorrezo.jamie.common.json;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import dorrezo.jamie.clients.bl.ProductPrice;
import dorrezo.jamie.clients.bl.ResourceAvailability;
import dorrezo.jamie.clients.currency.model.ExchangeRate;
import dorrezo.jamie.common.Utils;

public class JsonBlAvailability {
    public int timeslotid;
    public int subslotid;
    public String timefrom;
    public String timeto;
    public int coversfrom;
    public int coversto;
    public int capacity;
    public int captype;
    public int available;
    public String suggestedpickup;
    public Collection<JsonBlPrice> prices = new ArrayList<>();

    /**
     * Each price is divided by exchangeRate's value, so the rate is the source amount for one unit
     * of targetCurrency.
     */
    public static JsonBlAvailability fromExternal(ResourceAvailability external, ExchangeRate exchangeRate, String targetCurrency) {
        JsonBlAvailability jsonAvailability = new JsonBlAvailability();
        jsonAvailability.available = external.getAvailable();
        jsonAvailability.capacity = external.getCapacity();
        jsonAvailability.captype = external.getCapType();
        jsonAvailability.coversfrom = external.getCoversFrom();
        jsonAvailability.coversto = external.getCoversTo();
        jsonAvailability.subslotid = external.getSubSlotID();
        jsonAvailability.timefrom = external.getTimeFrom();
        jsonAvailability.timeslotid = external.getTimeSlotID();
        jsonAvailability.timeto = external.getTimeTo();

        // Any parse failure leaves suggestedpickup null, and the slot and its prices are still
        // returned.
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(Utils.hour.parse(jsonAvailability.timefrom));
            // Calendar wraps past midnight, so a 00:30 start yields hour 23, minute 30.
            cal.add(Calendar.HOUR_OF_DAY, -1);
            jsonAvailability.suggestedpickup = Utils.formatHour(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
        }
        catch (Exception e) {
            // Ignore
        }

        for (ProductPrice productPrice : external.getListOFProductPrices()) {
            JsonBlPrice bp = new JsonBlPrice();
            bp.currency = targetCurrency;
            // E.g. 9900 divided by a rate of 140 is 70.714..., which is passed to Utils.round with
            // 2.
            bp.price = Utils.round(productPrice.getPrice() / exchangeRate.getValue(), 2);
            bp.product = productPrice.getProductName();
            bp.producttype = productPrice.getProductType();
            // The match ignores case, so "ADULT" becomes "Adults"; other names, such as "Senior",
            // stay as sent.
            if (bp.product.toLowerCase().equals("adult")) bp.product = "Adults";
            else if (bp.product.toLowerCase().equals("teenager")) bp.product = "Teenagers";
            else if (bp.product.toLowerCase().equals("child")) bp.product = "Children";
            jsonAvailability.prices.add(bp);
        }

        return jsonAvailability;
    }
};
