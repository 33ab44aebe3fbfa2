/*
 * The app's own JSON server (server.url) in the local replacement: featured rows, category lists,
 * map markers, place and event details, live events, search, favourites per user and the
 * Facebook-based login, all computed from stubs/data/guide.json and the request.
 */
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stubserver.LocalServer.map;

/**
 * Answers each request path with a status-and-message map built from one loaded JSON tree of
 * places, events, categories, subcategories and elements, plus optional tours that setTours must
 * supply before any tour item is asked for. answer is synchronized because logins and favourite
 * changes write to two shared maps: a login id gets one random UUID token, reused on later logins,
 * and that token keys a user whose ordered place and event id sets the favourite and detail calls
 * read. List, search and favourite results are cut to pages by offset and limit. Event days are
 * computed as today plus each event's day offset.
 */
class GuideApi {
    private static final Map<String, Integer> LISTS = new HashMap<>();
    static {
        LISTS.put("sleep.json", 1); LISTS.put("eat.json", 2); LISTS.put("discover.json", 3);
        LISTS.put("enjoy.json", 5); LISTS.put("shop.json", 6); LISTS.put("needs.json", 7);
    }
    /** The featured click type that opens a place of each category. */
    private static final int[] DETAIL_CLICK = {0, 3, 1, 5, 9, 7, 11, 11};

    private final JsonNode data;
    private JsonNode tours;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokensByFbId = new HashMap<>();

    private static final class User {
        final String fbId;
        final Set<Long> places = new LinkedHashSet<>();
        final Set<Long> events = new LinkedHashSet<>();

        User(String fbId) {
            this.fbId = fbId;
        }
    }

    GuideApi(JsonNode data) {
        this.data = data;
    }

    void setTours(JsonNode tours) {
        this.tours = tours;
    }

    String termsBody() {
        return data.path("terms").asText();
    }

    synchronized LocalServer.Response answer(LocalServer.Request r) {
        String path = r.path;
        if (LISTS.containsKey(path)) return LocalServer.Response.json(places(r, LISTS.get(path)));
        switch (path) {
            case "featured.json": return LocalServer.Response.json(featured(r));
            case "favorites.json": return LocalServer.Response.json(favorites(r));
            case "search.json": return LocalServer.Response.json(search(r));
            case "live.json": return LocalServer.Response.json(live(r));
            case "livedetail.json": return LocalServer.Response.json(eventDetail(r));
            case "map.json": return LocalServer.Response.json(markers(r));
            case "locationdetail.json": return LocalServer.Response.json(placeDetail(r));
            case "addlocationfav.json": return LocalServer.Response.json(favorite(r, false));
            case "addlivefav.json": return LocalServer.Response.json(favorite(r, true));
            case "initfilter.json": return LocalServer.Response.json(initFilter(r));
            case "fbLogin.json": return LocalServer.Response.json(fbLogin(r));
            default: return LocalServer.Response.notFound(path);
        }
    }

    // ---------------------------------------------------------------- users and favourites

    private Map<String, Object> fbLogin(LocalServer.Request r) {
        String fbId = r.param("fbId");
        if (fbId == null || fbId.isEmpty()) return map("status", 1, "message", "fbId is missing");
        String token = tokensByFbId.get(fbId);
        if (token == null) {
            token = UUID.randomUUID().toString();
            tokensByFbId.put(fbId, token);
            users.put(token, new User(fbId));
        }
        return map("status", 0, "message", "OK", "token", token);
    }

    private User user(LocalServer.Request r) {
        String token = r.param("token");
        return token == null ? null : users.get(token);
    }

    private Map<String, Object> favorite(LocalServer.Request r, boolean event) {
        User user = user(r);
        if (user == null) return map("status", 2, "message", "Please log in first");
        long id = r.longParam("locationId", -1);
        if ((event ? event(id) : place(id)) == null) return map("status", 3, "message", "No such " + (event ? "event" : "place"));
        Set<Long> favorites = event ? user.events : user.places;
        if ("true".equals(r.param("add"))) favorites.add(id); else favorites.remove(id);
        return map("status", 0, "message", "OK");
    }

    // ---------------------------------------------------------------- featured, favourites, search

    private Map<String, Object> featured(LocalServer.Request r) {
        int offset = (int) r.longParam("offset", 0), limit = (int) r.longParam("limit", 10);
        List<Object> slots = new ArrayList<>();
        JsonNode all = data.get("featured");
        for (int i = offset; i < all.size() && i < offset + limit; i++) {
            List<Object> items = new ArrayList<>();
            int pos = 0;
            for (JsonNode ref : all.get(i).get("items")) items.add(featuredItem(r, ref, pos++));
            slots.add(map("index", i, "displayType", all.get(i).get("displayType").asInt(), "items", items));
        }
        return map("status", 0, "message", "OK", "featured", slots);
    }

    private Map<String, Object> featuredItem(LocalServer.Request r, JsonNode ref, int pos) {
        int clickType = ref.get("clickType").asInt();
        switch (clickType) {
            case 9: return eventRow(r, event(ref.get("ref").asLong()), pos);
            case 10: {
                JsonNode tag = element(ref.get("tag").asLong());
                return row(categoryName(4), null, r.base() + "images/tag/" + tag.get("id").asLong(), tag.get("name").asText() + " events",
                        pos, "", tag.get("id").asLong(), "", 4L, clickType);
            }
            case 13:
                return row("Day tours", null, r.base() + "images/" + ref.get("image").asText(), ref.get("name").asText(), pos, "", null, "", null, clickType);
            case 14: {
                JsonNode tour = tour(ref.get("tour").asLong());
                return row("Day tour", tour.get("id").asLong(), r.base() + "images/tour/" + tour.get("id").asLong(), tour.get("title").asText(),
                        pos, "", null, tour.get("location").asText(), null, clickType);
            }
            default: return placeRow(r, place(ref.get("ref").asLong()), pos);
        }
    }

    private Map<String, Object> row(String category, Long id, String imagePath, String name, int pos, String subcategory, Long tagId,
                                    String city, Long categoryId, int clickType) {
        return map("category", category, "id", id, "imagePath", imagePath, "name", name, "pos", pos, "subcategory", subcategory,
                "tagId", tagId, "city", city, "categoryId", categoryId, "clickType", clickType);
    }

    private Map<String, Object> placeRow(LocalServer.Request r, JsonNode place, int pos) {
        int category = place.get("categoryId").asInt();
        List<String> elements = new ArrayList<>();
        for (JsonNode e : place.get("elements")) elements.add(element(e.asLong()).get("name").asText());
        String sub = elements.isEmpty() ? subCategoryName(place) : String.join(",", elements);
        return row(categoryName(category), place.get("id").asLong(), r.base() + "images/place/" + place.get("id").asLong(),
                place.get("name").asText(), pos, sub, null, place.get("city").asText(), (long) category, DETAIL_CLICK[category]);
    }

    private Map<String, Object> eventRow(LocalServer.Request r, JsonNode event, int pos) {
        return row(subCategoryName(event), event.get("id").asLong(), r.base() + "images/event/" + event.get("id").asLong(),
                event.get("name").asText(), pos, String.join(",", tagNames(event)), null, event.get("city").asText(), 4L, 9);
    }

    private Map<String, Object> favorites(LocalServer.Request r) {
        User user = user(r);
        List<Object> rows = new ArrayList<>();
        if (user != null) {
            for (long id : user.places) rows.add(placeRow(r, place(id), rows.size()));
            for (long id : user.events) rows.add(eventRow(r, event(id), rows.size()));
        }
        return map("status", 0, "message", "OK", "items", page(rows, r));
    }

    private Map<String, Object> search(LocalServer.Request r) {
        String text = r.param("text") == null ? "" : r.param("text").trim().toLowerCase(Locale.ROOT);
        List<Object> rows = new ArrayList<>();
        if (!text.isEmpty()) {
            for (JsonNode place : data.get("places")) {
                if (matches(text, place.get("name"), place.get("city"), place.get("description"))
                        || text.equals(categoryName(place.get("categoryId").asInt()).toLowerCase(Locale.ROOT))) {
                    rows.add(placeRow(r, place, rows.size()));
                }
            }
            for (JsonNode event : data.get("events")) {
                if (matches(text, event.get("name"), event.get("city"), event.get("venue"), event.get("description"))) {
                    rows.add(eventRow(r, event, rows.size()));
                }
            }
        }
        return map("status", 0, "message", "OK", "items", page(rows, r));
    }

    private static boolean matches(String text, JsonNode... fields) {
        for (JsonNode field : fields) {
            if (field != null && !field.isNull() && field.asText().toLowerCase(Locale.ROOT).contains(text)) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- places

    private Map<String, Object> places(LocalServer.Request r, int category) {
        double lat = Double.parseDouble(r.param("lat") == null ? "0" : r.param("lat"));
        double lon = Double.parseDouble(r.param("lon") == null ? "0" : r.param("lon"));
        List<JsonNode> found = filtered(r, category);
        boolean located = lat != 0 || lon != 0;
        if (located) found.sort(Comparator.comparingDouble(p -> km(lat, lon, p)));
        List<Object> rows = new ArrayList<>();
        for (JsonNode place : found) rows.add(placeJson(r, place, located ? String.format(Locale.US, "%.1f km", km(lat, lon, place)) : null));
        return map("status", 0, "message", "OK", "items", page(rows, r));
    }

    private List<JsonNode> filtered(LocalServer.Request r, int category) {
        long sub = r.longParam("subCategoryId", -1), element = r.longParam("elementId", -1);
        List<Long> regions = r.longs("countryParts");
        List<JsonNode> found = new ArrayList<>();
        for (JsonNode place : data.get("places")) {
            if (place.get("categoryId").asInt() != category) continue;
            if (sub != -1 && place.get("subCategoryId").asLong(-2) != sub) continue;
            if (element != -1 && !contains(place.get("elements"), element)) continue;
            if (!regions.isEmpty() && !regions.contains(place.get("region").asLong())) continue;
            found.add(place);
        }
        return found;
    }

    private Map<String, Object> markers(LocalServer.Request r) {
        List<Object> items = new ArrayList<>();
        for (JsonNode place : filtered(r, (int) r.longParam("categoryId", 0))) {
            items.add(map("id", place.get("id").asLong(), "subCategoryId", nullableLong(place.get("subCategoryId")),
                    "lat", place.get("lat").asDouble(), "lon", place.get("lon").asDouble(), "offer", place.get("offer").asBoolean()));
        }
        return map("status", 0, "message", "OK", "items", items);
    }

    private Map<String, Object> placeDetail(LocalServer.Request r) {
        JsonNode place = place(r.longParam("id", -1));
        if (place == null) return map("status", 1, "message", "No such place", "items", new ArrayList<>());
        User user = user(r);
        Map<String, Object> detail = placeJson(r, place, null);
        detail.put("favorite", user != null && user.places.contains(place.get("id").asLong()));
        List<Object> items = new ArrayList<>();
        items.add(detail);
        for (JsonNode near : nearest(data.get("places"), place, 4)) {
            Map<String, Object> row = placeJson(r, near, String.format(Locale.US, "%.1f km", km(place.get("lat").asDouble(), place.get("lon").asDouble(), near)));
            row.put("favorite", user != null && user.places.contains(near.get("id").asLong()));
            items.add(row);
        }
        return map("status", 0, "message", "OK", "items", items);
    }

    private Map<String, Object> placeJson(LocalServer.Request r, JsonNode place, String distance) {
        long id = place.get("id").asLong();
        int category = place.get("categoryId").asInt();
        List<Object> images = new ArrayList<>();
        for (int i = 1; i <= place.get("images").asInt(); i++) images.add(r.base() + "images/place/" + id + "/" + i);
        List<Object> elements = new ArrayList<>();
        for (JsonNode e : place.get("elements")) elements.add(map("elementId", e.asLong(), "element", element(e.asLong()).get("name").asText()));
        Map<String, Object> json = map("id", id, "categoryId", (long) category, "categoryName", categoryName(category),
                "subCategoryId", nullableLong(place.get("subCategoryId")), "subCategoryName", subCategoryName(place),
                "imagePath", r.base() + "images/place/" + id, "images", images, "name", place.get("name").asText(),
                "city", place.get("city").asText(), "address", text(place.get("address")), "phone", text(place.get("phone")),
                "email", text(place.get("email")), "website", text(place.get("website")), "description", text(place.get("description")),
                "distance", distance, "lat", place.get("lat").asDouble(), "lon", place.get("lon").asDouble(),
                "offer", place.get("offer").asBoolean(), "favorite", false, "elements", elements, "details", place.get("details"));
        return json;
    }

    // ---------------------------------------------------------------- live events

    private Map<String, Object> live(LocalServer.Request r) {
        long tag = r.longParam("tagId", -1), sub = r.longParam("categoryId", -1);
        List<Long> regions = r.longs("countryParts");
        Date from = dayParam(r.param("fromDate")), to = dayParam(r.param("toDate"));
        List<JsonNode> found = new ArrayList<>();
        for (JsonNode event : data.get("events")) {
            Date day = eventDay(event);
            if (tag > 0 && !contains(event.get("tags"), tag)) continue;
            if (sub != -1 && event.get("subCategoryId").asLong() != sub) continue;
            if (!regions.isEmpty() && !regions.contains(event.get("region").asLong())) continue;
            if (from != null && day.before(from) || to != null && day.after(to)) continue;
            found.add(event);
        }
        found.sort(Comparator.comparing((JsonNode e) -> eventDay(e)).thenComparing(e -> e.get("time").asText()));
        List<Object> page = page(new ArrayList<Object>(found), r);
        Map<String, List<Object>> sections = new LinkedHashMap<>();
        for (Object o : page) {
            JsonNode event = (JsonNode) o;
            sections.computeIfAbsent(sectionDate(event), d -> new ArrayList<>()).add(eventJson(r, event));
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> section : sections.entrySet()) out.add(map("date", section.getKey(), "items", section.getValue()));
        return map("status", 0, "message", "OK", "sections", out);
    }

    private Map<String, Object> eventDetail(LocalServer.Request r) {
        JsonNode event = event(r.longParam("id", -1));
        if (event == null) return map("status", 1, "message", "No such event", "items", new ArrayList<>());
        User user = user(r);
        List<Object> items = new ArrayList<>();
        items.add(eventDetailJson(r, event, user));
        for (JsonNode near : nearest(data.get("events"), event, 3)) items.add(eventDetailJson(r, near, user));
        return map("status", 0, "message", "OK", "items", items);
    }

    private Map<String, Object> eventJson(LocalServer.Request r, JsonNode event) {
        long id = event.get("id").asLong();
        return map("id", id, "subCategoryId", event.get("subCategoryId").asLong(), "subCategoryName", subCategoryName(event),
                "imagePath", r.base() + "images/event/" + id, "name", event.get("name").asText(), "city", event.get("city").asText(),
                "venue", event.get("venue").asText(), "date", sectionDate(event), "time", event.get("time").asText(), "distance", null,
                "lat", event.get("lat").asDouble(), "lon", event.get("lon").asDouble(), "offer", event.get("offer").asBoolean());
    }

    private Map<String, Object> eventDetailJson(LocalServer.Request r, JsonNode event, User user) {
        Map<String, Object> json = eventJson(r, event);
        SimpleDateFormat calendar = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String day = calendar.format(eventDay(event));
        json.put("favorite", user != null && user.events.contains(event.get("id").asLong()));
        json.put("tags", String.join(", ", tagNames(event)));
        json.put("description", text(event.get("description")));
        json.put("website", text(event.get("website")));
        json.put("calendarDate", day + " " + event.get("time").asText());
        json.put("calendarEndDate", day + " " + event.get("endTime").asText());
        return json;
    }

    /** The event's day: today plus its day offset, at midnight. */
    private static Date eventDay(JsonNode event) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0); day.set(Calendar.MINUTE, 0); day.set(Calendar.SECOND, 0); day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DATE, event.get("dayOffset").asInt());
        return day.getTime();
    }

    private static String sectionDate(JsonNode event) {
        return new SimpleDateFormat("EEEE d MMMM yyyy", Locale.US).format(eventDay(event));
    }

    private static Date dayParam(String value) {
        try {
            return value == null || value.isEmpty() ? null : new SimpleDateFormat("dd.MM.yyyy", Locale.US).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- filters

    private Map<String, Object> initFilter(LocalServer.Request r) {
        long category = r.longParam("catId", 0);
        List<Object> categories = new ArrayList<>(), elements = new ArrayList<>();
        for (JsonNode sub : data.get("subCategories")) {
            if (sub.get("categoryId").asLong() == category) categories.add(map("id", sub.get("id").asLong(), "name", sub.get("name").asText()));
        }
        for (JsonNode e : data.get("elements")) {
            if (e.get("categoryId").asLong() == category) elements.add(map("id", e.get("id").asLong(), "name", e.get("name").asText()));
        }
        return map("status", 0, "message", "OK", "categories", categories, "elements", elements);
    }

    // ---------------------------------------------------------------- look-ups

    private JsonNode place(long id) {
        return byId(data.get("places"), id);
    }

    private JsonNode event(long id) {
        return byId(data.get("events"), id);
    }

    private JsonNode element(long id) {
        return byId(data.get("elements"), id);
    }

    private JsonNode tour(long id) {
        return byId(tours, id);
    }

    private static JsonNode byId(JsonNode list, long id) {
        for (JsonNode item : list) if (item.get("id").asLong() == id) return item;
        return null;
    }

    private String categoryName(int category) {
        return data.get("categories").get(String.valueOf(category)).asText();
    }

    private String subCategoryName(JsonNode item) {
        JsonNode sub = byId(data.get("subCategories"), item.path("subCategoryId").asLong(-1));
        return sub == null ? categoryName(item.path("categoryId").asInt(4)) : sub.get("name").asText();
    }

    private List<String> tagNames(JsonNode event) {
        List<String> names = new ArrayList<>();
        for (JsonNode tag : event.get("tags")) names.add(element(tag.asLong()).get("name").asText());
        return names;
    }

    /** The given number of items nearest to one, itself left out. */
    private static List<JsonNode> nearest(JsonNode all, JsonNode from, int count) {
        List<JsonNode> others = new ArrayList<>();
        for (JsonNode item : all) if (item.get("id").asLong() != from.get("id").asLong()) others.add(item);
        double lat = from.get("lat").asDouble(), lon = from.get("lon").asDouble();
        others.sort(Comparator.comparingDouble(o -> km(lat, lon, o)));
        return others.subList(0, Math.min(count, others.size()));
    }

    /** The great-circle distance in kilometres. */
    private static double km(double lat, double lon, JsonNode to) {
        double dLat = Math.toRadians(to.get("lat").asDouble() - lat), dLon = Math.toRadians(to.get("lon").asDouble() - lon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(to.get("lat").asDouble())) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static boolean contains(JsonNode ids, long id) {
        for (JsonNode each : ids) if (each.asLong() == id) return true;
        return false;
    }

    private static Long nullableLong(JsonNode value) {
        return value == null || value.isNull() ? null : value.asLong();
    }

    private static String text(JsonNode value) {
        return value == null || value.isNull() ? null : value.asText();
    }

    private static List<Object> page(List<Object> all, LocalServer.Request r) {
        int offset = (int) r.longParam("offset", 0), limit = (int) r.longParam("limit", 10);
        if (offset >= all.size()) return Collections.emptyList();
        return new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + limit)));
    }
}
