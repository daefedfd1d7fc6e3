// Stand-in for the app's backend: badge scans and leads. It finds the event's participants by badge
// code or id, stores the scans the app posts (one at a time or in bulk, with a lead's rating, notes,
// products and answers), hands each stored scan out in the scanner's user feed ("scans") and in the
// scanned person's ("scanned_me"), and mails the exports of scans, leads and who scanned the user.
package com.teldelor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

class ScanService {

    /** An answer: HTTP code and body. */
    static class Answer {
        final int code;
        final JsonElement body;

        Answer(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    private final EventStore store;
    private long lastScanId = 5000;

    ScanService(EventStore store) {
        this.store = store;
    }

    /** The event's participant (a visitors feed record) with this id, or null. */
    private JsonObject account(long event, String field, String value) {
        EventStore.Feed feed = store.feeds.get("visitors/" + event);
        if (feed == null || value == null) return null;
        for (EventStore.Entry entry : feed.sections.getOrDefault("visitors", Map.of()).values()) {
            JsonObject record = entry.json.getAsJsonObject();
            if (entry.deleted == 0 && record.has(field) && record.get(field).getAsString().equalsIgnoreCase(value.trim())) return record;
        }
        return null;
    }

    /** The account of the token when it is the "id" asked for, or null. */
    private Long caller(HttpUrl url) {
        Long account = store.account(url.queryParameter("token"));
        return account != null && String.valueOf(account).equals(url.queryParameter("id")) ? account : null;
    }

    /** GET api/account/getByBarcode: the participant by "barcode", or by "account_id". */
    synchronized Answer byBarcode(HttpUrl url) {
        if (caller(url) == null) return new Answer(401, error("Invalid token"));
        long event = parseLong(url.queryParameter("event_id"));
        String id = url.queryParameter("account_id");
        JsonObject account = id != null ? account(event, "id", id) : account(event, "barcode", url.queryParameter("barcode"));
        return account == null ? new Answer(404, error("No participant with this badge")) : new Answer(200, account);
    }

    /** POST api/account/getBatchByIds: the participants of the ids in the body. */
    synchronized Answer batchByIds(HttpUrl url, String body) {
        if (caller(url) == null) return new Answer(401, error("Invalid token"));
        JsonArray data = new JsonArray();
        for (JsonElement id : JsonParser.parseString(body).getAsJsonArray()) {
            JsonObject account = account(parseLong(url.queryParameter("event_id")), "id", id.getAsString());
            if (account != null) data.add(account);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("errors", new JsonArray());
        return new Answer(200, answer);
    }

    /** POST scanBadge: one scan, its values in the query (a lead's too) and the body. */
    synchronized Answer scanBadge(HttpUrl url, String body) {
        Long user = caller(url);
        if (user == null) return new Answer(401, error("Invalid token"));
        JsonObject scan = JsonParser.parseString(body).getAsJsonObject();
        for (String name : url.queryParameterNames()) {
            if (!List.of("id", "token", "product").contains(name)) scan.addProperty(name, url.queryParameter(name));
        }
        String products = url.queryParameter("product");
        if (products != null) {
            JsonArray list = new JsonArray();
            for (String product : products.split(",")) if (!product.isEmpty()) list.add(Long.parseLong(product));
            scan.add("products", list);
        }
        JsonObject answer = new JsonObject();
        answer.add("scan", store(parseLong(url.queryParameter("event_id")), user, scan));
        return new Answer(200, answer);
    }

    /** POST bulkScanBadge: the user's scans again, each answered in its place. */
    synchronized Answer bulk(HttpUrl url, String body) {
        Long user = caller(url);
        if (user == null) return new Answer(401, error("Invalid token"));
        JsonArray answers = new JsonArray();
        for (JsonElement scan : JsonParser.parseString(body).getAsJsonArray()) {
            answers.add(store(parseLong(url.queryParameter("event_id")), user, scan.getAsJsonObject()));
        }
        return new Answer(200, answers);
    }

    /**
     * Stores a scan of the user: the participant it names (account id, else badge code) gets a
     * scan, or the scan the user made of them before ("scan_id", "edit") is updated.
     */
    private JsonObject store(long event, long user, JsonObject scan) {
        JsonObject answer = new JsonObject();
        JsonObject account = account(event, "id", text(scan, "account_id"));
        if (account == null) account = account(event, "barcode", text(scan, "barcode"));
        JsonObject eventData = store.event(event);
        if (account == null && eventData != null && eventData.has("enable_scan_all_codes") && eventData.get("enable_scan_all_codes").getAsBoolean()) {
            // A code that is no badge is taken as it is, and stored as no one's scan.
            return answer;
        }
        if (account == null) {
            answer.addProperty("error", true);
            answer.addProperty("error_message", "No participant with this badge");
            answer.addProperty("error_code", 404);
            return answer;
        }
        long accountId = account.get("id").getAsLong();
        Map<String, EventStore.Entry> mine = section("user/" + event + "/" + user, "scans");
        EventStore.Entry entry = null;
        for (EventStore.Entry old : mine.values()) {
            if (old.deleted == 0 && old.json.getAsJsonObject().get("account_id").getAsLong() == accountId) entry = old;
        }
        long time = parseLong(text(scan, "time"));
        JsonObject record = entry == null ? new JsonObject() : entry.json.getAsJsonObject().deepCopy();
        long scanId = entry == null ? ++lastScanId : record.get("scan_id").getAsLong();
        record.addProperty("id", scanId);
        record.addProperty("scan_id", scanId);
        record.addProperty("barcode", account.has("barcode") ? account.get("barcode").getAsString() : text(scan, "barcode"));
        if (!record.has("time")) record.addProperty("time", time);
        record.add("account", account);
        record.addProperty("account_id", accountId);
        for (String name : new String[]{"rate", "notes", "cid", "new", "contacted"}) {
            if (scan.has(name) && !scan.get(name).isJsonNull()) record.add(name, scan.get(name));
        }
        if (scan.has("products")) record.add("products", scan.get("products"));
        if (scan.has("form_data") && scan.getAsJsonObject("form_data").size() > 0) record.add("form_data", scan.get("form_data"));
        put(mine, String.valueOf(scanId), entry, record);
        store.post("scans", Map.of("event", String.valueOf(event), "user", String.valueOf(user), "account", String.valueOf(accountId),
                "scan_id", String.valueOf(scanId), "rate", String.valueOf(text(record, "rate")), "notes", String.valueOf(text(record, "notes")),
                "products", String.valueOf(scan.get("products")), "form_data", String.valueOf(scan.get("form_data"))));
        if (entry == null) {
            JsonObject seen = new JsonObject();
            seen.addProperty("id", scanId);
            seen.addProperty("account_id", user);
            seen.addProperty("created", time);
            put(section("user/" + event + "/" + accountId, "scanned_me"), String.valueOf(scanId), null, seen);
        }
        answer.addProperty("scan_id", scanId);
        answer.add("account", account);
        return answer;
    }

    private Map<String, EventStore.Entry> section(String feed, String name) {
        return store.feeds.computeIfAbsent(feed, k -> new EventStore.Feed()).sections.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    private void put(Map<String, EventStore.Entry> section, String key, EventStore.Entry entry, JsonObject record) {
        long now = store.tick();
        if (entry == null) {
            entry = new EventStore.Entry();
            entry.created = now;
            section.put(key, entry);
        }
        entry.changed = now;
        entry.json = record;
    }

    /**
     * GET sendexport ("scanned_i": the user's own scans, "scans": those of everyone of the user's
     * company) and sendscans ("scanned_me"): a list mailed to the user. A scan of a badge that names no
     * one yet (no "account") is left out.
     */
    synchronized Answer export(HttpUrl url) {
        Long user = caller(url);
        JsonObject holder = user == null ? null : store.user("id", String.valueOf(user));
        if (holder == null) return new Answer(401, error("Invalid token"));
        long event = parseLong(url.queryParameter("event_id"));
        String type = url.queryParameter("type");
        List<String> lines = new ArrayList<>();
        if ("scanned_me".equals(type)) {
            for (EventStore.Entry entry : section("user/" + event + "/" + user, "scanned_me").values()) {
                JsonObject by = account(event, "id", entry.json.getAsJsonObject().get("account_id").getAsString());
                if (by != null) lines.add(name(by));
            }
        } else {
            String company = text(holder.getAsJsonObject("profile"), "company");
            for (JsonObject other : store.users()) {
                long id = other.getAsJsonObject("profile").get("id").getAsLong();
                boolean team = company != null && company.equals(text(other.getAsJsonObject("profile"), "company"));
                if (id != user && !("scans".equals(type) && team)) continue;
                for (EventStore.Entry entry : section("user/" + event + "/" + id, "scans").values()) {
                    JsonObject scan = entry.json.getAsJsonObject();
                    if (!(scan.get("account") instanceof JsonObject)) continue;
                    lines.add(name(scan.getAsJsonObject("account")) + ";" + text(scan, "rate") + ";" + text(scan, "notes"));
                }
            }
        }
        store.mail(holder.get("email").getAsString(), "Export " + type + ":\n" + String.join("\n", lines));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        return new Answer(200, answer);
    }

    private static String name(JsonObject account) {
        return text(account, "firstName") + " " + text(account, "lastName") + ";" + text(account, "company");
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static long parseLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return body;
    }
}
