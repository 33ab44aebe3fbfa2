/*
 * The Flybus API in the local replacement: schedules with their prices, pickup addresses, pickup
 * times a day, and purchases, from stubs/data/flybus.json and the request. Its records are the
 * CRM's own types (dorrezo.jamie.clients.re), answered through CrmToJson, and every answer holds
 * exactly the keys that the app's JSON types declare.
 */
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import dorrezo.jamie.clients.re.Flybus_PricelistItem;
import dorrezo.jamie.clients.re.Flybus_Schedule;
import dorrezo.jamie.clients.re.PickupAddress;
import dorrezo.jamie.common.json.JsonPurchase;
import dorrezo.jamie.common.json.JsonPurchaseFlybus;
import dorrezo.jamie.common.json.JsonPurchaseResult;
import dorrezo.jamie.common.json.crm.CrmToJson;
import dorrezo.jamie.common.json.crm.JsonFlybusInfo;
import dorrezo.jamie.common.json.crm.JsonFlybusPricelistItem;
import dorrezo.jamie.common.json.crm.JsonFlybusTime;
import dorrezo.jamie.common.json.crm.JsonFlybusTimes;
import dorrezo.jamie.common.json.crm.JsonPickupAddress;
import dorrezo.jamie.common.json.crm.JsonPickupAddressesResult;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class FlybusApi {
    static final String KEF = "7a3cde69-3dd7-e111-9521-00505685224a";
    static final String BSI = "7b8d7376-ee60-e311-bd03-005056878151";
    static final String PRODUCT_FLYBUS = "bb70175a-982e-47f0-b381-3d0386ec78d6";

    private final JsonNode data;
    private final Map<String, Flybus_Schedule> schedules = new LinkedHashMap<>();
    private final Map<String, List<Flybus_PricelistItem>> prices = new LinkedHashMap<>();
    private final Map<String, PickupAddress> addresses = new LinkedHashMap<>();
    private int nextBooking = 31001;

    FlybusApi(JsonNode data) {
        this.data = data;
        Calendar from = Calendar.getInstance(), to = Calendar.getInstance();
        from.add(Calendar.MONTH, -1);
        to.add(Calendar.YEAR, 1);
        for (JsonNode s : data.get("schedules")) {
            Flybus_Schedule schedule = new Flybus_Schedule();
            schedule.setFlybusScheduleID(s.get("flybusScheduleID").asText());
            schedule.setProductID(s.get("productID").asText());
            schedule.setProductIDName(s.get("productIDName").asText());
            schedule.setName(s.get("name").asText());
            schedule.setDurationInMinutes(s.get("durationInMinutes").asInt());
            schedule.setValidFrom(from);
            schedule.setValidTo(to);
            List<Flybus_PricelistItem> items = new ArrayList<>();
            for (JsonNode p : s.get("prices")) {
                Flybus_PricelistItem item = new Flybus_PricelistItem();
                item.setFlybusPricelistItemID(p.get("id").asText());
                item.setProductID(schedule.getProductID());
                item.setName(p.get("name").asText());
                item.setAmount(new BigDecimal(p.get("amount").asText()));
                item.setIsReturnPrice(p.get("isReturnPrice").asBoolean());
                item.setCurrencyCode("ISK");
                item.setCurrencyName("Icelandic krona");
                item.setValidFrom(from);
                item.setValidTo(to);
                items.add(item);
            }
            schedules.put(schedule.getFlybusScheduleID(), schedule);
            prices.put(schedule.getFlybusScheduleID(), items);
        }
        for (JsonNode a : data.get("addresses")) {
            PickupAddress address = new PickupAddress();
            address.setAddressId(a.get("addressId").asText());
            address.setName(a.get("name").asText());
            address.setAddress_Line1(a.get("address_Line1").asText());
            address.setCity(a.get("city").asText());
            address.setPostalCode(a.get("postalCode").asText());
            address.setPickup_Flybus(true);
            address.setPickup_FlybusPlus(!address.getAddressId().equals(BSI));
            addresses.put(address.getAddressId(), address);
        }
    }

    synchronized LocalServer.Response answer(LocalServer.Request r) throws Exception {
        String[] path = r.path.split("/");
        if (r.path.equals("flybus/schedule")) return LocalServer.Response.json(info());
        if (r.path.equals("pickup/flybus")) return LocalServer.Response.json(pickups());
        if (path.length >= 3 && path[0].equals("flybus") && path[1].equals("times")) {
            return LocalServer.Response.json(times(path[2], path.length > 3 ? path[3] : null));
        }
        if (r.path.equals("purchase") && r.method.equals("POST")) {
            return LocalServer.Response.json(purchase(LocalServer.JSON.readValue(r.body, JsonPurchase.class)));
        }
        return LocalServer.Response.json(404, new JsonPurchaseResult(404, "No such address: " + r.path));
    }

    private JsonFlybusInfo info() {
        JsonFlybusInfo info = new JsonFlybusInfo(0, "");
        info.schedules = new ArrayList<>();
        for (Flybus_Schedule schedule : schedules.values()) {
            List<JsonFlybusPricelistItem> items = new ArrayList<>();
            for (Flybus_PricelistItem item : prices.get(schedule.getFlybusScheduleID())) items.add(CrmToJson.getFlybusPricelistItem(item));
            info.schedules.add(CrmToJson.getFlybusSchedule(schedule, items));
        }
        return info;
    }

    private JsonPickupAddressesResult pickups() {
        JsonPickupAddressesResult result = new JsonPickupAddressesResult(0, "");
        List<JsonPickupAddress> list = new ArrayList<>();
        for (PickupAddress address : addresses.values()) list.add(CrmToJson.getPickupAddress(address));
        Collections.sort(list);
        result.addresses = list;
        return result;
    }

    /** A schedule's pickup times on a day, read leniently; none for a bad or missing date. */
    private JsonFlybusTimes times(String scheduleId, String date) {
        JsonFlybusTimes result = new JsonFlybusTimes(0, "");
        result.times = new ArrayList<>();
        JsonNode schedule = schedule(scheduleId);
        Date day = parseDay(date);
        if (schedule == null || day == null) return result;
        Calendar at = Calendar.getInstance();
        at.setTime(day);
        if (!LocalServer.JSON.convertValue(schedule.get("weekdays"), List.class).contains(at.get(Calendar.DAY_OF_WEEK))) return result;
        boolean plus = !schedule.get("productID").asText().equals(PRODUCT_FLYBUS);
        List<JsonFlybusTime> times = new ArrayList<>();
        for (JsonNode t : schedule.get("times")) {
            if (plus && t.get("onlybsi").asBoolean()) continue;
            String[] hm = t.get("name").asText().split(":");
            times.add(new JsonFlybusTime(t.get("name").asText(), Integer.parseInt(hm[0]), Integer.parseInt(hm[1]),
                    t.get("onlybsi").asBoolean(), t.get("onlykef").asBoolean()));
        }
        Collections.sort(times);
        result.times = times;
        return result;
    }

    private static Date parseDay(String date) {
        if (date == null) return null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-d", Locale.US);
        format.setLenient(true);
        try {
            return format.parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    private JsonPurchaseResult purchase(JsonPurchase purchase) {
        if (purchase.flybuses == null || purchase.flybuses.isEmpty()) return new JsonPurchaseResult(2004, "No Flybus trip in the purchase");
        if (purchase.lastname == null || purchase.lastname.trim().isEmpty()
                || purchase.lastname.trim().equals(purchase.firstname == null ? "" : purchase.firstname.trim())) {
            return new JsonPurchaseResult(1001, "Please write the card holder's last name");
        }
        double total = 0;
        for (JsonPurchaseFlybus trip : purchase.flybuses) {
            boolean plus = isPlus(trip);
            JsonPurchaseResult invalid = check(trip.pickupAddressId, trip.dropoffAddressId, trip.startTimestamp, plus);
            if (invalid == null && trip.hasReturn) invalid = check(trip.returnPickupAddressId, trip.returnDropoffAddressId, trip.returnStartTimestamp, plus);
            if (invalid != null) return invalid;
            if (trip.adults + trip.teenagers + trip.children <= 0) return new JsonPurchaseResult(3, "No travellers in the booking");
            double unit = 0;
            for (Flybus_PricelistItem item : prices.get(scheduleIdOf(plus))) {
                if (item.isIsReturnPrice() == trip.hasReturn) unit = item.getAmount().doubleValue();
            }
            total += unit * trip.adults + unit * 0.5 * trip.teenagers;
        }
        String card = purchase.cardInfo == null || purchase.cardInfo.cardnumber == null ? "" : purchase.cardInfo.cardnumber.replaceAll("\\D", "");
        if (card.equals(data.get("declinedCard").asText())) return new JsonPurchaseResult(10300, "The card was declined by the bank");
        JsonPurchaseResult result = new JsonPurchaseResult(0, "", "FB-" + nextBooking++);
        result.price = total;
        result.maskedCard = card.length() > 4 ? "************" + card.substring(card.length() - 4) : card;
        return result;
    }

    /** Checks one leg: known addresses, KEF at exactly one end, and a pickup time that the booking's schedule runs that day. */
    private JsonPurchaseResult check(String pickupId, String dropoffId, String start, boolean plus) {
        if (pickupId == null || !addresses.containsKey(pickupId)) return new JsonPurchaseResult(2005, "Unknown pickup place");
        if (dropoffId == null || !addresses.containsKey(dropoffId)) return new JsonPurchaseResult(2006, "Unknown drop-off place");
        if (pickupId.equals(KEF) == dropoffId.equals(KEF)) return new JsonPurchaseResult(2006, "Each trip starts or ends at Keflavik Airport");
        if (pickupId.equals(KEF)) return null;
        String[] dayAndTime = start == null ? new String[0] : start.split(" ");
        if (dayAndTime.length != 2) return new JsonPurchaseResult(2009, "The pickup time is missing");
        for (JsonFlybusTime time : times(scheduleIdOf(plus), dayAndTime[0]).times) {
            if (time.name.equals(dayAndTime[1]) && !time.onlykef) return null;
        }
        return new JsonPurchaseResult(2009, "No bus leaves at " + start);
    }

    /** Flybus Plus for the whole booking when either leg has no end at BSI, as the app decides. */
    private static boolean isPlus(JsonPurchaseFlybus trip) {
        return !BSI.equals(trip.pickupAddressId) && !BSI.equals(trip.dropoffAddressId)
                || trip.hasReturn && !BSI.equals(trip.returnPickupAddressId) && !BSI.equals(trip.returnDropoffAddressId);
    }

    private String scheduleIdOf(boolean plus) {
        for (Flybus_Schedule schedule : schedules.values()) {
            if (schedule.getProductID().equals(PRODUCT_FLYBUS) != plus) return schedule.getFlybusScheduleID();
        }
        throw new IllegalStateException("No schedule");
    }

    private JsonNode schedule(String id) {
        for (JsonNode s : data.get("schedules")) if (s.get("flybusScheduleID").asText().equals(id)) return s;
        return null;
    }
}
