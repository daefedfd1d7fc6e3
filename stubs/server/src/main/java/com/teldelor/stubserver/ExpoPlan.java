// Stand-in for the ExpoFP plan host (https://{event}.expofp.com), which cannot be had: the plan of the
// event whose config names this ExpoFP event, made from the event's current stands (booths, with the
// hall as level and their "x"/"y" place on the plan in metres) and exhibitors (slug, id, stand), as
// the FplanView stand-in reads it.
package com.teldelor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ExpoPlan {

    private final EventStore store;

    ExpoPlan(EventStore store) {
        this.store = store;
    }

    /** The plan of the ExpoFP event with this slug, or null when no event names it. */
    JsonObject plan(String slug) {
        synchronized (store) {
            for (JsonObject event : store.events()) {
                JsonObject expo = EventStore.obj(EventStore.obj(EventStore.obj(event, "config"), "floor_plan"), "expo_fp");
                if (expo.has("event") && expo.get("event").getAsString().equals(slug)
                        && expo.has("enabled") && expo.get("enabled").getAsBoolean()) {
                    return plan(store.feeds.get("common/" + event.get("id").getAsString()));
                }
            }
            return null;
        }
    }

    private static JsonObject plan(EventStore.Feed feed) {
        Map<String, String> halls = new HashMap<>();
        for (JsonObject hall : records(feed, "hall")) halls.put(hall.get("id").getAsString(), hall.get("name").getAsString());
        Map<String, String> standOf = new HashMap<>();
        JsonArray booths = new JsonArray();
        for (JsonObject stand : records(feed, "stand")) {
            JsonObject booth = new JsonObject();
            booth.addProperty("id", stand.get("id").getAsString());
            booth.addProperty("name", stand.get("name").getAsString());
            booth.addProperty("externalId", stand.get("id").getAsString());
            if (stand.has("hall")) booth.addProperty("level", halls.get(stand.get("hall").getAsString()));
            booth.add("x", stand.get("x"));
            booth.add("y", stand.get("y"));
            booths.add(booth);
            if (stand.has("exhibitor")) standOf.put(stand.get("exhibitor").getAsString(), stand.get("name").getAsString());
        }
        JsonArray exhibitors = new JsonArray();
        for (JsonObject exhibitor : records(feed, "exhibitor")) {
            String booth = standOf.get(exhibitor.get("id").getAsString());
            if (booth == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", exhibitor.get("id").getAsString());
            item.addProperty("slug", slug(exhibitor.get("name").getAsString()));
            item.addProperty("booth", booth);
            exhibitors.add(item);
        }
        JsonObject plan = new JsonObject();
        plan.add("booths", booths);
        plan.add("exhibitors", exhibitors);
        return plan;
    }

    static List<JsonObject> records(EventStore.Feed feed, String section) {
        List<JsonObject> list = new ArrayList<>();
        if (feed == null) return list;
        for (EventStore.Entry entry : feed.sections.getOrDefault(section, Map.of()).values()) {
            JsonElement json = entry.json;
            if (entry.deleted == 0 && json.isJsonObject()) list.add(json.getAsJsonObject());
        }
        return list;
    }

    private static String slug(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}+", "").toLowerCase(Locale.ROOT)
                .replaceAll("[^a-z0-9]+", "-").replaceAll("^-+|-+$", "");
    }
}
