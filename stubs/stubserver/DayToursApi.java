/*
 * The day-tour booking API in the local replacement: tours, their availability per day and start
 * time with seats left, pickup and drop-off places, bookings priced as the app's PriceCalculation
 * prices them, and payment, all from stubs/data/daytours.json and the request.
 */
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import static stubserver.LocalServer.map;

class DayToursApi {
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private final JsonNode data;
    /** Seats taken, by "startTimeId/date ms". */
    private final Map<String, Integer> seatsTaken = new HashMap<>();
    private final Map<Integer, Cart> carts = new HashMap<>();
    private int nextCartId = 7001;

    private static final class Cart {
        final String token = UUID.randomUUID().toString();
        final String slot;
        final int tickets;
        final Map<String, Object> booking;
        final List<Map<String, Object>> questions;
        boolean paid;

        Cart(String slot, int tickets, Map<String, Object> booking, List<Map<String, Object>> questions) {
            this.slot = slot;
            this.tickets = tickets;
            this.booking = booking;
            this.questions = questions;
        }
    }

    DayToursApi(JsonNode data) {
        this.data = data;
    }

    Map<String, Object> terms() {
        return map("title", data.get("terms").get("title").asText(), "body", data.get("terms").get("body").asText());
    }

    synchronized LocalServer.Response answer(LocalServer.Request r) throws Exception {
        if (!"BEICELAND".equals(r.header("vendor"))) {
            return LocalServer.Response.json(403, map("status", 403, "message", "Unknown vendor"));
        }
        String[] path = r.path.split("/");
        if (r.path.equals("activities")) return LocalServer.Response.json(map("search", map("items", activities(r))));
        if (r.path.equals("activities/booking") && r.method.equals("POST")) return book(r);
        if (path.length == 4 && path[0].equals("activities") && path[1].equals("booking") && path[3].equals("pay")) return pay(r, Integer.parseInt(path[2]));
        JsonNode tour = path.length >= 2 && path[0].equals("activities") ? tour(Long.parseLong(path[1])) : null;
        if (tour == null) return LocalServer.Response.notFound(r.path);
        if (path.length == 2) return LocalServer.Response.json(map("activity", activity(r, tour)));
        if (path[2].equals("availability")) return LocalServer.Response.json(map("availabilities", availability(tour, r.param("startDate"), r.param("endDate"))));
        if (path[2].equals("activity-places")) {
            return LocalServer.Response.json(map("pickupPlaces", tour.get("pickupService").asBoolean() ? tour.get("places") : new ArrayList<>(),
                    "dropoffPlaces", tour.get("dropoffService").asBoolean() ? tour.get("places") : new ArrayList<>()));
        }
        return LocalServer.Response.notFound(r.path);
    }

    // ---------------------------------------------------------------- tours

    private List<Object> activities(LocalServer.Request r) {
        List<Object> items = new ArrayList<>();
        for (JsonNode tour : data.get("tours")) items.add(activity(r, tour));
        return items;
    }

    private Map<String, Object> activity(LocalServer.Request r, JsonNode tour) {
        long id = tour.get("id").asLong();
        List<Object> photos = new ArrayList<>();
        for (int i = 1; i <= tour.get("photos").asInt(); i++) photos.add(photo(r.base() + "images/tour/" + id + "/" + i));
        List<Object> categories = new ArrayList<>();
        for (JsonNode c : tour.get("pricingCategories")) categories.add(map("id", c.get("id").asLong(), "title", c.get("title").asText()));
        List<Object> extras = new ArrayList<>();
        for (JsonNode e : tour.get("extras")) {
            extras.add(map("id", e.get("id").asLong(), "title", e.get("title").asText(), "price", e.get("price").asLong(),
                    "included", e.get("included").asBoolean(), "pricingType", e.get("pricingType").asText(),
                    "pricingTypeLabel", e.get("pricingTypeLabel").asText(), "maxPerBooking", e.get("maxPerBooking").asInt()));
        }
        long lowest = Long.MAX_VALUE;
        for (JsonNode c : tour.get("pricingCategories")) lowest = Math.min(lowest, c.get("price").asLong());
        return map("id", id, "title", tour.get("title").asText(), "description", tour.get("description").asText(),
                "nextDefaultPrice", lowest, "keyPhoto", photo(r.base() + "images/tour/" + id), "photos", photos,
                "locationCode", map("name", tour.get("location").asText()), "pricingCategories", categories, "bookableExtras", extras,
                "pickupService", tour.get("pickupService").asBoolean(), "dropoffService", tour.get("dropoffService").asBoolean(),
                "pickupPricingType", tour.path("pickupPricingType").asText("FREE"), "dropoffPricingType", tour.path("dropoffPricingType").asText("FREE"),
                "customPickupAllowed", tour.get("customPickupAllowed").asBoolean(), "customDropoffAllowed", tour.get("customDropoffAllowed").asBoolean(),
                "showGlobalPickupMsg", false, "useComponentPickupAllotments", false, "noPickupMsg", "This tour has no pickup. Please come to the meeting point.",
                "pickupMinutesBefore", tour.path("pickupMinutesBefore").asInt(0),
                "included", tour.get("included").asText(), "requirements", tour.get("requirements").asText(), "attention", tour.get("attention").asText());
    }

    private static Map<String, Object> photo(String url) {
        List<Object> derived = new ArrayList<>();
        derived.add(map("name", "large", "url", url + "_large.jpg"));
        derived.add(map("name", "thumbnail", "url", url + "_thumb.jpg"));
        return map("originalUrl", url + ".jpg", "derived", derived);
    }

    // ---------------------------------------------------------------- availability

    private List<Object> availability(JsonNode tour, String startDate, String endDate) throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(UTC);
        Calendar at = Calendar.getInstance(UTC);
        at.setTime(day.parse(startDate));
        Date end = day.parse(endDate);
        Calendar today = Calendar.getInstance(UTC);
        today.setTime(day.parse(day.format(new Date())));
        SimpleDateFormat localized = new SimpleDateFormat("EEE d MMM yyyy", Locale.US);
        localized.setTimeZone(UTC);
        List<Object> slots = new ArrayList<>();
        for (; !at.getTime().after(end); at.add(Calendar.DATE, 1)) {
            if (at.before(today)) continue;
            int weekday = at.get(Calendar.DAY_OF_WEEK);
            for (JsonNode start : tour.get("startTimes")) {
                if (!LocalServer.JSON.convertValue(start.get("weekdays"), List.class).contains(weekday)) continue;
                long date = at.getTimeInMillis();
                int left = tour.get("capacity").asInt() - seatsTaken.getOrDefault(slotKey(start.get("id").asLong(), date), 0);
                Map<String, Object> prices = new LinkedHashMap<>();
                for (JsonNode c : tour.get("pricingCategories")) prices.put(c.get("id").asText(), price(c, at));
                slots.add(map("id", start.get("id").asLong() + "_" + day.format(at.getTime()), "activityId", tour.get("id").asLong(),
                        "date", date, "startTime", start.get("time").asText(), "startTimeId", start.get("id").asLong(),
                        "localizedDate", localized.format(at.getTime()), "availabilityCount", left, "minParticipants", 1,
                        "unlimitedAvailability", false, "unavailable", false, "soldOut", left <= 0, "pricesByCategory", prices,
                        "pickupPrice", tour.path("pickupPrice").asLong(0), "dropoffPrice", tour.path("dropoffPrice").asLong(0),
                        "pickupPricesByCategory", tour.path("pickupPricesByCategory"), "dropoffPricesByCategory", tour.path("dropoffPricesByCategory")));
            }
        }
        return slots;
    }

    /** A category's price on a day. */
    private static long price(JsonNode category, Calendar day) {
        return category.get("price").asLong();
    }

    private static String slotKey(long startTimeId, long date) {
        return startTimeId + "/" + date;
    }

    // ---------------------------------------------------------------- booking and payment

    private LocalServer.Response book(LocalServer.Request r) throws Exception {
        JsonNode req = LocalServer.JSON.readTree(r.body);
        JsonNode tour = tour(req.get("activityId").asLong());
        if (tour == null) return error(404, "No such tour");
        JsonNode start = null;
        for (JsonNode s : tour.get("startTimes")) if (s.get("id").asLong() == req.path("startTimeId").asLong()) start = s;
        Calendar day = Calendar.getInstance(UTC);
        day.setTimeInMillis(req.path("date").asLong());
        if (start == null || !LocalServer.JSON.convertValue(start.get("weekdays"), List.class).contains(day.get(Calendar.DAY_OF_WEEK))) {
            return error(409, "The tour does not run at that time");
        }
        List<Long> tickets = new ArrayList<>();
        for (JsonNode id : req.get("pricingCategoryBookingsIds")) tickets.add(id.asLong());
        if (tickets.isEmpty()) return error(400, "Please select passengers");
        String slot = slotKey(start.get("id").asLong(), day.getTimeInMillis());
        if (tour.get("capacity").asInt() - seatsTaken.getOrDefault(slot, 0) < tickets.size()) return error(409, "Not enough seats left on that day");

        List<Object> categoryBookings = new ArrayList<>();
        long activityPrice = 0;
        Map<Long, Integer> counts = new LinkedHashMap<>();
        for (long categoryId : tickets) {
            JsonNode category = null;
            for (JsonNode c : tour.get("pricingCategories")) if (c.get("id").asLong() == categoryId) category = c;
            if (category == null) return error(400, "Unknown passenger category " + categoryId);
            long price = price(category, day);
            activityPrice += price;
            counts.merge(categoryId, 1, Integer::sum);
            categoryBookings.add(map("id", (long) categoryBookings.size() + 1, "pricingCategoryBookingId", categoryId,
                    "bookedTitle", category.get("title").asText(), "price", (int) price));
        }
        boolean pickup = req.path("pickup").asBoolean(), dropoff = req.path("dropoff").asBoolean();
        long pickupPrice = pickup ? transferPrice(tour, "pickup", counts) : 0, dropoffPrice = dropoff ? transferPrice(tour, "dropoff", counts) : 0;
        long extrasPrice = 0;
        List<Object> extras = new ArrayList<>();
        for (JsonNode wanted : req.path("extras")) {
            int quantity = wanted.path("quantity").asInt();
            if (quantity <= 0) continue;
            JsonNode extra = null;
            for (JsonNode e : tour.get("extras")) if (e.get("id").asLong() == wanted.get("extraId").asLong()) extra = e;
            if (extra == null) return error(400, "Unknown extra " + wanted.get("extraId").asLong());
            extrasPrice += extra.get("price").asLong() * quantity;
            extras.add(extraJson(extra, quantity, extras.size() + 1));
        }
        int cartId = nextCartId++;
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        date.setTimeZone(UTC);
        int total = (int) (activityPrice + pickupPrice + dropoffPrice + extrasPrice);
        Map<String, Object> booking = map("id", cartId, "activityId", tour.get("id").asLong(), "title", tour.get("title").asText(),
                "date", date.format(day.getTime()), "time", start.get("time").asText(), "totalPrice", total, "activityPrice", activityPrice,
                "pickupService", tour.get("pickupService").asBoolean(), "dropoffService", tour.get("dropoffService").asBoolean(),
                "customPickupAllowed", tour.get("customPickupAllowed").asBoolean(), "customDropoffAllowed", tour.get("customDropoffAllowed").asBoolean(),
                "pickup", pickup, "pickupPrice", pickupPrice, "pickupPlaceId", nullable(req.get("pickupPlaceId")),
                "pickupPlaceDescription", req.path("pickupPlaceDescription").asText(""),
                "dropoff", dropoff, "dropoffPrice", dropoffPrice, "dropoffPlaceId", nullable(req.get("dropoffPlaceId")),
                "dropoffPlaceDescription", req.path("dropoffPlaceDescription").asText(""),
                "extrasPrice", extrasPrice, "pricingCategoryBookings", categoryBookings, "extras", extras);
        List<Map<String, Object>> questions = new ArrayList<>();
        questions.add(question(1, "email", "E-mail address", true, null));
        questions.add(question(2, "phone", "Phone number", false, null));
        List<String> levels = new ArrayList<>();
        levels.add("Beginner");
        levels.add("Experienced");
        questions.add(question(3, "experience", "Hiking experience", true, levels));
        Cart cart = new Cart(slot, tickets.size(), booking, questions);
        carts.put(cartId, cart);
        // expiresIn says 15 minutes, but nothing here ever times out or removes a cart. Payment
        // reports an expired booking only when the Authorization header differs from the cart's
        // token.
        return LocalServer.Response.json(map("id", cartId, "token", cart.token, "questions", questions, "activityBooking", booking,
                "totalPrice", total, "expiresIn", 15 * 60 * 1000L, "message", "OK", "status", 0));
    }

    /** A pickup or drop-off price, by the tour's pricing type, as PriceCalculation computes it. */
    private static long transferPrice(JsonNode tour, String kind, Map<Long, Integer> counts) {
        switch (tour.path(kind + "PricingType").asText("FREE")) {
            case "PER_BOOKING":
                return tour.path(kind + "Price").asLong(0);
            case "PER_PERSON":
                long price = 0;
                for (Map.Entry<Long, Integer> count : counts.entrySet()) {
                    price += count.getValue() * tour.path(kind + "PricesByCategory").path(String.valueOf(count.getKey())).asLong(0);
                }
                return price;
            default:
                return 0;
        }
    }

    /** A booked extra with its questions: one group for the booking, or one a person when priced per person. */
    private static Map<String, Object> extraJson(JsonNode extra, int quantity, int id) {
        List<Object> groups = new ArrayList<>();
        boolean perPerson = extra.get("pricingType").asText().equals("PER_PERSON");
        int groupCount = extra.has("questions") ? (perPerson ? quantity : 1) : 0;
        for (int g = 1; g <= groupCount; g++) {
            List<Object> questions = new ArrayList<>();
            long q = 1;
            for (JsonNode question : extra.get("questions")) {
                questions.add(map("id", g * 100 + q, "externalId", q, "type", question.get("type").asText(), "question", question.get("question").asText(),
                        "required", question.get("required").asBoolean(), "options", question.path("options"), "answer", null));
                q++;
            }
            groups.add(map("groupId", (long) g, "title", perPerson ? "Person " + g : extra.get("title").asText(), "priceCategoryId", null, "questions", questions));
        }
        return map("id", id, "extraId", extra.get("id").asInt(), "quantity", quantity, "title", extra.get("title").asText(),
                "price", extra.get("price").asInt(), "pricingType", extra.get("pricingType").asText(), "pricingTypeLabel", extra.get("pricingTypeLabel").asText(),
                "included", extra.get("included").asBoolean(), "free", extra.get("price").asInt() == 0, "selected", true, "questionGroups", groups);
    }

    private static Map<String, Object> question(long id, String type, String text, boolean required, List<String> options) {
        return map("id", id, "type", type, "question", text, "answerRequired", required, "options", options == null ? new ArrayList<>() : options,
                "defaultAnswer", null, "selectFromOptions", options != null);
    }

    private LocalServer.Response pay(LocalServer.Request r, int cartId) throws Exception {
        Cart cart = carts.get(cartId);
        if (cart == null) return error(404, "No such booking");
        if (!cart.token.equals(r.header("Authorization"))) return error(401, "The booking has expired. Please book again.");
        if (cart.paid) return error(409, "The booking is already paid");
        JsonNode req = LocalServer.JSON.readTree(r.body);
        Map<String, String> answers = new HashMap<>();
        for (JsonNode a : req.path("answers")) answers.put(a.path("type").asText(), a.path("answer").asText(""));
        for (Map<String, Object> q : cart.questions) {
            if ((Boolean) q.get("answerRequired") && answers.getOrDefault((String) q.get("type"), "").trim().isEmpty()) {
                return error(400, "Please answer: " + q.get("question"));
            }
        }
        for (JsonNode extra : req.path("activityBooking").path("extras")) {
            for (JsonNode group : extra.path("questionGroups")) {
                for (JsonNode q : group.path("questions")) {
                    if (q.path("required").asBoolean() && q.path("answer").asText("").trim().isEmpty()) {
                        return error(400, "Please answer: " + q.path("question").asText());
                    }
                }
            }
        }
        String number = req.path("card").path("cardNumber").asText("").replaceAll("\\D", "");
        // Only a length of at least 13 digits and the Luhn sum are checked, and the one number set
        // as declinedCard in the data is refused. No card is charged, unlike a real payment.
        if (number.length() < 13 || !luhn(number)) return error(402, "The card number is not valid");
        if (number.equals(data.get("declinedCard").asText())) return error(402, "The card was declined by the bank");
        if (tourCapacity(cart) - seatsTaken.getOrDefault(cart.slot, 0) < cart.tickets) return error(409, "Not enough seats left on that day");
        // Seats are counted only in this in-memory map, so a restart of the server frees every
        // seat, unlike a live booking system.
        seatsTaken.merge(cart.slot, cart.tickets, Integer::sum);
        cart.paid = true;
        String masked = number.substring(0, 4) + "********" + number.substring(number.length() - 4);
        // The code is made here from the cart id and the token's hash, reduced modulo 36³ and
        // written in base 36. Its last part therefore has at most three characters.
        String code = "BI-" + cartId + "-" + Integer.toString(Math.abs(cart.token.hashCode()) % 46656, 36).toUpperCase(Locale.ROOT);
        return LocalServer.Response.json(map("booking", map("confirmationCode", code, "creationDate", System.currentTimeMillis()),
                "charge", map("amount", cart.booking.get("totalPrice"), "card", map("cardNumber", masked)), "message", "OK", "status", 0));
    }

    private int tourCapacity(Cart cart) {
        return tour(((Number) cart.booking.get("activityId")).longValue()).get("capacity").asInt();
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static LocalServer.Response error(int status, String message) {
        return LocalServer.Response.json(status, map("status", status, "message", message));
    }

    private static Object nullable(JsonNode value) {
        return value == null || value.isNull() ? null : value.asInt();
    }

    private JsonNode tour(long id) {
        for (JsonNode tour : data.get("tours")) if (tour.get("id").asLong() == id) return tour;
        return null;
    }
}
