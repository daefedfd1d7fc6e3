// Stand-in for the app's backend: what a signed-in user changes on the server (the session basket,
// session ratings), the schedule export mailed to them or sent to their Google or Outlook calendar and the
// recommendations made for them. Each change is kept in the user's sync feed (data file section
// "userdata"), so the app gets it back with its next user-data sync.
package com.teldelor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import okhttp3.HttpUrl;

class UserActions {

    private final EventStore store;

    UserActions(EventStore store) {
        this.store = store;
    }

    /** The account whose id and token the request carries, or null. */
    private Long account(HttpUrl url) {
        Long account = store.account(url.queryParameter("token"));
        return account != null && String.valueOf(account).equals(url.queryParameter("id")) ? account : null;
    }

    private EventStore.Feed feed(HttpUrl url, long account) {
        return store.feeds.computeIfAbsent("user/" + url.queryParameter("event_id") + "/" + account, k -> new EventStore.Feed());
    }

    /** Adds (record) or removes (null) one record of a section of the user's feed. */
    private void put(EventStore.Feed feed, String section, String key, JsonElement record) {
        Map<String, EventStore.Entry> entries = feed.sections.computeIfAbsent(section, s -> new java.util.LinkedHashMap<>());
        EventStore.Entry entry = entries.get(key);
        if (record == null) {
            if (entry != null && entry.deleted == 0) entry.deleted = store.tick();
            return;
        }
        if (entry == null || entry.deleted != 0) {
            entry = new EventStore.Entry();
            entry.created = store.tick();
            entries.put(key, entry);
        }
        entry.changed = store.tick();
        entry.deleted = 0;
        entry.json = record;
    }

    private boolean has(EventStore.Feed feed, String section, String key) {
        EventStore.Entry entry = feed.sections.getOrDefault(section, Map.of()).get(key);
        return entry != null && entry.deleted == 0;
    }

    /** A session put into (add) or taken out of the basket; status false for an unknown session or account. */
    synchronized JsonObject basket(HttpUrl url, Map<String, String> form, boolean add) {
        JsonObject body = new JsonObject();
        Long account = account(url);
        String session = form.get("session_id");
        boolean known = account != null && session != null && session(url, Long.parseLong(session.trim())) != null;
        if (known) {
            EventStore.Feed feed = feed(url, account);
            String key = "basket:" + session.trim();
            if (add == has(feed, "basket_event", key)) {
                known = false;
            } else {
                JsonObject record = new JsonObject();
                record.addProperty("session_id", Long.parseLong(session.trim()));
                put(feed, "basket_event", key, add ? record : null);
            }
        }
        body.addProperty("status", known);
        return body;
    }

    /** The sessions in the user's basket: session id to state (1 in the basket, 2 bought). */
    synchronized JsonObject basketList(HttpUrl url) {
        JsonObject body = new JsonObject();
        Long account = account(url);
        body.addProperty("success", account != null && String.valueOf(account).equals(url.queryParameter("account_id")));
        body.add("data", account != null ? basketOf(url, account) : new JsonObject());
        return body;
    }

    /** The account's basket: session id to state (1 in the basket, 2 bought). */
    synchronized JsonObject basketOf(HttpUrl url, long account) {
        JsonObject data = new JsonObject();
        EventStore.Feed feed = feed(url, account);
        for (String section : new String[]{"basket_event", "bought_event"}) {
            for (EventStore.Entry entry : feed.sections.getOrDefault(section, Map.of()).values()) {
                if (entry.deleted != 0 || !entry.json.isJsonObject()) continue;
                data.addProperty(entry.json.getAsJsonObject().get("session_id").getAsString(), section.startsWith("bought") ? 2 : 1);
            }
        }
        return data;
    }

    /** A session's rating (1 to 5 stars) and note, replacing the user's earlier one. */
    synchronized boolean rating(HttpUrl url, Map<String, String> form) {
        Long account = account(url);
        String session = form.get("session_id");
        int rate = form.get("rate") == null ? 0 : Integer.parseInt(form.get("rate").trim());
        if (account == null || session == null || rate < 1 || rate > 5 || session(url, Long.parseLong(session.trim())) == null) return false;
        JsonObject record = new JsonObject();
        record.addProperty("session_id", Long.parseLong(session.trim()));
        record.addProperty("rating", rate);
        record.addProperty("notes", form.getOrDefault("note", ""));
        put(feed(url, account), "session_rating", "rating:" + session.trim(), record);
        store.post("rating", Map.of("account", String.valueOf(account), "session", session.trim(), "rate", String.valueOf(rate), "note", form.getOrDefault("note", "")));
        return true;
    }

    /** The user's schedule (the sessions saved in it), mailed to the user; null for an unknown token. */
    synchronized JsonObject scheduleExport(HttpUrl url) {
        Long account = account(url);
        if (account == null) return null;
        EventStore.Feed feed = feed(url, account);
        StringBuilder schedule = new StringBuilder("Your schedule:");
        for (JsonElement event : records(url, "event")) {
            JsonObject session = event.getAsJsonObject();
            if (has(feed, "favorite_event", EventStore.key(session.get("id")))) schedule.append('\n').append(session.get("title").getAsString());
        }
        store.mail(store.user("id", String.valueOf(account)).get("email").getAsString(), schedule.toString());
        JsonObject body = new JsonObject();
        body.addProperty("status", true);
        return body;
    }

    /** Per user and calendar service (GOOGLE, OUTLOOK): the token of the calendar account the user signed in to. */
    private final Map<String, String> calendarTokens = new java.util.HashMap<>();

    /** Keeps the calendar account's token the app hands over and answers with that account's calendars (the user's "calendars" of the service). */
    synchronized JsonObject calendarToken(HttpUrl url, String body, String type) {
        Long account = account(url);
        JsonElement token = JsonParser.parseString(body).getAsJsonObject().get("token");
        if (account == null || token == null || token.getAsString().isEmpty()) return null;
        calendarTokens.put(account + "/" + type, token.getAsString());
        JsonObject answer = new JsonObject();
        answer.add("calendars", calendars(account, type));
        return answer;
    }

    /** Exports the user's schedule (the saved sessions) to one of the calendars of the account whose token was handed over; null if none was, or for another calendar. */
    synchronized JsonObject calendarExport(HttpUrl url, String body, String type) {
        Long account = account(url);
        JsonElement calendar = JsonParser.parseString(body).getAsJsonObject().get("calendarId");
        if (account == null || calendar == null || !calendarTokens.containsKey(account + "/" + type)) return null;
        boolean own = false;
        for (JsonElement one : calendars(account, type)) own |= one.getAsJsonObject().get("id").equals(calendar);
        if (!own) return null;
        EventStore.Feed feed = feed(url, account);
        StringBuilder sessions = new StringBuilder();
        for (JsonElement event : records(url, "event")) {
            JsonObject session = event.getAsJsonObject();
            if (has(feed, "favorite_event", EventStore.key(session.get("id")))) sessions.append(session.get("title").getAsString()).append('\n');
        }
        store.post("calendar export", Map.of("account", String.valueOf(account), "calendar", calendar.getAsString(), "sessions", sessions.toString()));
        return new JsonObject();
    }

    private JsonArray calendars(long account, String type) {
        JsonArray calendars = new JsonArray();
        JsonElement all = store.user("id", String.valueOf(account)).get("calendars");
        for (JsonElement calendar : all == null ? new JsonArray() : all.getAsJsonArray()) {
            if (type.equals(calendar.getAsJsonObject().get("type").getAsString())) calendars.add(calendar);
        }
        return calendars;
    }

    JsonObject session(HttpUrl url, long id) {
        for (JsonElement event : records(url, "event")) {
            if (event.getAsJsonObject().get("id").getAsLong() == id) return event.getAsJsonObject();
        }
        return null;
    }

    /** The event's session of this uid (a hybrid session's room is asked by it), or null. */
    JsonObject sessionByUid(HttpUrl url, String uid) {
        for (JsonElement event : records(url, "event")) {
            JsonElement each = event.getAsJsonObject().get("uid");
            if (each != null && each.getAsString().equals(uid)) return event.getAsJsonObject();
        }
        return null;
    }

    private JsonArray records(HttpUrl url, String section) {
        JsonElement list = EventStore.obj(EventStore.obj(store.data, "common"), url.queryParameter("event_id")).get(section);
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
    }

    /**
     * Recommendations for the user: the event's exhibitors, products, sessions and speakers that the
     * user has not yet saved, those that share a category with what the user saved first.
     */
    synchronized JsonObject recommendations(HttpUrl url) {
        Long account = account(url);
        if (account == null) return null;
        EventStore.Feed feed = feed(url, account);
        JsonObject body = new JsonObject();
        body.add("exhibitor", unsaved(url, "exhibitor", feed, "connection", "account"));
        body.add("product", unsaved(url, "product", feed, "favorite_products", "id"));
        body.add("session", unsaved(url, "event", feed, "favorite_event", "id"));
        JsonArray speakers = new JsonArray();
        for (JsonElement relation : records(url, "event_speaker_relation")) {
            JsonElement speaker = relation.getAsJsonObject().get("speaker");
            if (speaker != null && speaker.getAsLong() != account && !has(feed, "connection", EventStore.key(speaker)) && !speakers.contains(speaker)) {
                speakers.add(speaker);
            }
        }
        body.add("speaker", speakers);
        return body;
    }

    private JsonArray unsaved(HttpUrl url, String section, EventStore.Feed feed, String saved, String idField) {
        JsonArray first = new JsonArray();
        JsonArray rest = new JsonArray();
        java.util.Set<String> likedCategories = new java.util.HashSet<>();
        JsonArray all = records(url, section);
        for (JsonElement record : all) {
            JsonElement key = record.getAsJsonObject().get(idField);
            JsonElement category = record.getAsJsonObject().get("category");
            if (key != null && category != null && has(feed, saved, EventStore.key(key))) likedCategories.add(category.getAsString());
        }
        for (JsonElement record : all) {
            JsonObject item = record.getAsJsonObject();
            JsonElement key = item.get(idField);
            if (key == null || key.isJsonNull() || has(feed, saved, EventStore.key(key))) continue;
            boolean near = item.has("category") && likedCategories.contains(item.get("category").getAsString());
            (near ? first : rest).add(item.get("id"));
        }
        first.addAll(rest);
        return first;
    }
}
