// Stand-in for the app's backend: the server's data. It reads the event data file (data/event.json),
// keeps every record with the server clock time of its last change, and re-reads the file when it
// changes, so that the sync feeds hand out what was created, updated or deleted since a timestamp.
package com.teldelor.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventStore {

    /** One stored record: its JSON, when it was created and last changed, or deleted. */
    static class Entry {
        JsonElement json;
        long created;
        long changed;
        long deleted;
    }

    /** The records of one feed: section name to record key to entry. */
    static class Feed {
        final Map<String, Map<String, Entry>> sections = new LinkedHashMap<>();
    }

    final File dataFile;
    final String baseUrl;
    private long fileStamp = -1;
    private long clock = System.currentTimeMillis() / 1000;

    JsonObject data = new JsonObject();
    /** Keys "common/<event>", "visitors/<event>", "user/<event>/<account>". */
    final Map<String, Feed> feeds = new HashMap<>();
    /** Tokens issued at login: token to account id. */
    final Map<String, Long> tokens = new HashMap<>();
    /** One-time codes waiting to be used: e-mail to code and expiry (epoch seconds). */
    final Map<String, String[]> codes = new HashMap<>();
    /** What the server "mailed": e-mail to the last message, for the person to read. */
    final Map<String, String> mails = new HashMap<>();
    /** What the app posted and the server keeps: kind to list of posted values. */
    final Map<String, List<Map<String, String>>> posted = new HashMap<>();

    public EventStore(File dataFile, String baseUrl) {
        this.dataFile = dataFile;
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        reloadIfChanged();
    }

    /** The next server time; every change gets a later one than the last. */
    synchronized long tick() {
        clock = Math.max(clock + 1, System.currentTimeMillis() / 1000);
        return clock;
    }

    synchronized long now() {
        return clock;
    }

    /** Re-reads the data file when it changed since the last read, recording what changed. */
    synchronized void reloadIfChanged() {
        long stamp = dataFile.lastModified() ^ dataFile.length();
        if (stamp == fileStamp) return;
        fileStamp = stamp;
        String text;
        try {
            text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + dataFile, e);
        }
        data = JsonParser.parseString(text.replace("{server}", baseUrl)).getAsJsonObject();
        JsonObject common = obj(data, "common");
        JsonObject visitors = obj(data, "visitors");
        JsonObject userData = obj(data, "userdata");
        Map<String, JsonObject> next = new HashMap<>();
        for (String event : common.keySet()) next.put("common/" + event, common.getAsJsonObject(event));
        for (String event : visitors.keySet()) {
            JsonObject section = new JsonObject();
            section.add("visitors", visitors.get(event));
            next.put("visitors/" + event, section);
        }
        for (String event : userData.keySet()) {
            JsonObject users = userData.getAsJsonObject(event);
            for (String account : users.keySet()) next.put("user/" + event + "/" + account, users.getAsJsonObject(account));
        }
        for (String key : next.keySet()) feeds.computeIfAbsent(key, k -> new Feed());
        for (Map.Entry<String, Feed> feed : feeds.entrySet()) {
            JsonObject sections = next.getOrDefault(feed.getKey(), new JsonObject());
            for (String section : sections.keySet()) feed.getValue().sections.computeIfAbsent(section, s -> new LinkedHashMap<>());
            for (Map.Entry<String, Map<String, Entry>> section : feed.getValue().sections.entrySet()) {
                JsonElement list = sections.get(section.getKey());
                merge(section.getValue(), list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray());
            }
        }
    }

    /** Each change gets its own time, so that a feed can be paged at any record. */
    private void merge(Map<String, Entry> entries, JsonArray records) {
        Map<String, JsonElement> incoming = new LinkedHashMap<>();
        for (JsonElement record : records) incoming.put(key(record), record);
        for (Map.Entry<String, Entry> old : entries.entrySet()) {
            if (old.getValue().deleted == 0 && !incoming.containsKey(old.getKey())) old.getValue().deleted = tick();
        }
        for (Map.Entry<String, JsonElement> record : incoming.entrySet()) {
            Entry entry = entries.get(record.getKey());
            if (entry == null || entry.deleted != 0) {
                entry = new Entry();
                entry.created = tick();
                entry.changed = entry.created;
                entries.put(record.getKey(), entry);
            } else if (entry.json.equals(record.getValue())) {
                continue;
            } else {
                entry.changed = tick();
            }
            entry.json = record.getValue();
            entry.deleted = 0;
        }
    }

    /** A record is known by its "id"; a record without one (a relation) by its whole content. */
    static String key(JsonElement record) {
        if (record.isJsonObject() && record.getAsJsonObject().has("id")) {
            return record.getAsJsonObject().get("id").getAsString();
        }
        return new Gson().toJson(record);
    }

    static JsonObject obj(JsonObject parent, String name) {
        JsonElement element = parent.get(name);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    synchronized List<JsonObject> events() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement event : data.getAsJsonArray("exhibitions")) list.add(event.getAsJsonObject());
        return list;
    }

    synchronized JsonObject event(long id) {
        for (JsonObject event : events()) {
            if (event.get("id").getAsLong() == id) return event;
        }
        return null;
    }

    synchronized List<JsonObject> users() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement user : data.getAsJsonArray("users")) list.add(user.getAsJsonObject());
        return list;
    }

    /** The user with this e-mail, barcode or account id (field "email", "barcode" or "id"). */
    synchronized JsonObject user(String field, String value) {
        if (value == null) return null;
        for (JsonObject user : users()) {
            JsonElement own = "id".equals(field) ? user.getAsJsonObject("profile").get("id") : user.get(field);
            if (own != null && own.getAsString().equalsIgnoreCase(value.trim())) return user;
        }
        return null;
    }

    static boolean attends(JsonObject user, long event) {
        for (JsonElement id : user.getAsJsonArray("events")) {
            if (id.getAsLong() == event) return true;
        }
        return false;
    }

    /** The account that holds this token, or null. */
    synchronized Long account(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Adds a record to a feed's section, or deletes it, as a change at the next server time. */
    synchronized void mark(String feed, String section, JsonElement record, boolean present) {
        Map<String, Entry> entries = feeds.computeIfAbsent(feed, k -> new Feed()).sections.computeIfAbsent(section, s -> new LinkedHashMap<>());
        Entry entry = entries.get(key(record));
        if (present && (entry == null || entry.deleted != 0)) {
            entry = new Entry();
            entry.json = record;
            entry.created = tick();
            entry.changed = entry.created;
            entries.put(key(record), entry);
        } else if (!present && entry != null && entry.deleted == 0) {
            entry.deleted = tick();
        }
    }

    synchronized void post(String kind, Map<String, String> values) {
        posted.computeIfAbsent(kind, k -> new ArrayList<>()).add(values);
    }

    public synchronized List<Map<String, String>> posted(String kind) {
        return new ArrayList<>(posted.getOrDefault(kind, new ArrayList<>()));
    }

    /** The last message the server sent to this e-mail address, or null. */
    public synchronized String mail(String email) {
        return mails.get(email.toLowerCase());
    }

    synchronized void mail(String email, String message) {
        mails.put(email.toLowerCase(), message);
        System.out.println("[server] mail to " + email + ": " + message);
    }
}
