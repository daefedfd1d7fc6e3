// Part of the stand-in for the app's backend server: the front API's api/v1/search/filters, the
// filters a list's filter sheet offers. Each filter names a category of the event's data with the
// number of the list's records in it (a session list, the tags its sessions carry); a list type
// whose records have no categories gets none.
package com.teldelor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class SearchFilters {

    private final EventStore store;
    /** The event each front-API token was issued for: the front API names no event itself. */
    private final Map<String, Long> events = new HashMap<>();

    SearchFilters(EventStore store) {
        this.store = store;
    }

    synchronized void signedIn(String token, long event) {
        events.put(token, event);
    }

    /** The filters of the list type in the request body, or null when the token is unknown. */
    synchronized JsonObject filters(String token, JsonObject request) {
        Long event = events.get(token);
        if (event == null || store.account(token) == null) return null;
        EventStore.Feed feed = store.feeds.getOrDefault("common/" + event, new EventStore.Feed());
        String type = request.has("type") ? request.get("type").getAsString() : "";
        JsonObject data = new JsonObject();
        if ("exhibitor".equals(type)) {
            // An exhibitor is in the category its "category" names.
            Map<Long, Integer> counts = new HashMap<>();
            for (JsonElement exhibitor : records(feed, "exhibitor")) {
                JsonElement category = exhibitor.getAsJsonObject().get("category");
                if (category != null && !category.isJsonNull()) counts.merge(category.getAsLong(), 1, Integer::sum);
            }
            data.add("exhibitor_category", categories(records(feed, "exhibitor_categories"), counts));
        } else if ("delegate".equals(type)) {
            // A participant is from the country its "country_id" names and "country" spells.
            Map<Long, Integer> counts = new HashMap<>();
            JsonArray countries = new JsonArray();
            for (JsonElement visitor : records(store.feeds.getOrDefault("visitors/" + event, new EventStore.Feed()), "visitors")) {
                JsonObject account = visitor.getAsJsonObject();
                if (!account.has("country_id") || counts.merge(account.get("country_id").getAsLong(), 1, Integer::sum) > 1) continue;
                JsonObject country = new JsonObject();
                country.add("id", account.get("country_id"));
                country.add("name", account.get("country"));
                countries.add(country);
            }
            data.add("country", categories(countries, counts));
        } else if ("session".equals(type)) {
            // A session carries its tags, each with its id and name.
            Map<Long, Integer> counts = new HashMap<>();
            JsonArray tags = new JsonArray();
            for (JsonElement session : records(feed, "event")) {
                JsonElement list = session.getAsJsonObject().get("tags");
                if (list == null || !list.isJsonArray()) continue;
                for (JsonElement tag : list.getAsJsonArray()) {
                    if (counts.merge(tag.getAsJsonObject().get("id").getAsLong(), 1, Integer::sum) == 1) tags.add(tag);
                }
            }
            data.add("tag_sessions", categories(tags, counts));
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return body;
    }

    /** The categories that hold records, with their counts, as the app's filter categories. */
    private static JsonArray categories(Iterable<JsonElement> categories, Map<Long, Integer> counts) {
        JsonArray list = new JsonArray();
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            long id = category.get("id").getAsLong();
            if (!counts.containsKey(id)) continue;
            JsonObject filter = new JsonObject();
            filter.addProperty("id", id);
            filter.add("title", category.get("name"));
            if (category.has("parent")) filter.add("parent", category.get("parent"));
            filter.addProperty("count", counts.get(id));
            list.add(filter);
        }
        return list;
    }

    private static Iterable<JsonElement> records(EventStore.Feed feed, String section) {
        JsonArray list = new JsonArray();
        for (EventStore.Entry entry : feed.sections.getOrDefault(section, Map.of()).values()) {
            if (entry.deleted == 0) list.add(entry.json);
        }
        return list;
    }
}
