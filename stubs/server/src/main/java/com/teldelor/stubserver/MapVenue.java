// Stand-in for the map SDK's venue service (not to be had): the venue of the event whose config names
// this map-SDK API key (floor_plan.mapspeople.api_key), made from the event's current stands as the
// QuadaRix stand-in reads it: one booth location per stand, its floor the index of its hall, its place
// the stand's "x"/"y" in metres east and north of the config's init_location (0, 0 without one), and
// the stand's name as the external id by which the app finds the stand's exhibitors.
package com.teldelor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class MapVenue {

    private static final double METRES_PER_DEGREE = 111_320;

    private final EventStore store;

    MapVenue(EventStore store) {
        this.store = store;
    }

    /** The venue of the event whose config names this key, or null when none does. */
    JsonObject venue(String key) {
        synchronized (store) {
            for (JsonObject event : store.events()) {
                JsonObject maps = EventStore.obj(EventStore.obj(EventStore.obj(event, "config"), "floor_plan"), "mapspeople");
                if (maps.has("api_key") && maps.get("api_key").getAsString().equals(key)) {
                    JsonObject origin = EventStore.obj(maps, "init_location");
                    double lat = origin.has("lat") ? origin.get("lat").getAsDouble() : 0;
                    double lng = origin.has("lon") ? origin.get("lon").getAsDouble() : 0;
                    return venue(store.feeds.get("common/" + event.get("id").getAsString()), lat, lng);
                }
            }
            return null;
        }
    }

    private static JsonObject venue(EventStore.Feed feed, double lat, double lng) {
        List<String> halls = new ArrayList<>();
        for (JsonObject hall : ExpoPlan.records(feed, "hall")) halls.add(hall.get("id").getAsString());
        JsonArray locations = new JsonArray();
        for (JsonObject stand : ExpoPlan.records(feed, "stand")) {
            if (!stand.has("x") || !stand.has("y")) continue;
            JsonObject location = new JsonObject();
            location.addProperty("id", stand.get("id").getAsString());
            location.addProperty("name", stand.get("name").getAsString());
            location.addProperty("type", "ExhibitionBooth");
            location.addProperty("externalId", stand.get("name").getAsString());
            location.addProperty("floor", stand.has("hall") ? Math.max(0, halls.indexOf(stand.get("hall").getAsString())) : 0);
            location.addProperty("lat", lat + stand.get("y").getAsDouble() / METRES_PER_DEGREE);
            location.addProperty("lng", lng + stand.get("x").getAsDouble() / (METRES_PER_DEGREE * Math.cos(Math.toRadians(lat))));
            locations.add(location);
        }
        JsonObject venue = new JsonObject();
        venue.add("locations", locations);
        return venue;
    }
}
