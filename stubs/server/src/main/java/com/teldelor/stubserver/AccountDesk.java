// Part of the stand-in for the app's backend server: the calls of the settings screen (cancel the
// registration for an event, delete the account; the front API knows its user by the "x-auth-token"
// header and asks for the password again) and the notifications the user marks read.
package com.teldelor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class AccountDesk {

    private final EventStore store;

    AccountDesk(EventStore store) {
        this.store = store;
    }

    MockResponse route(String path, RecordedRequest request, HttpUrl url, Map<String, String> form) {
        if ("app/notifications/setread".equals(path)) return setRead(url, form);
        Long account = store.account(request.getHeader("x-auth-token"));
        JsonObject user = account == null ? null : store.user("id", String.valueOf(account));
        if (user == null) return json(401, error("Invalid token"));
        JsonElement body = JsonParser.parseString(request.getBody().clone().readString(StandardCharsets.UTF_8));
        JsonElement password = body.isJsonObject() ? body.getAsJsonObject().get("password") : null;
        if (password == null || !password.getAsString().equals(user.get("password").getAsString())) {
            return json(403, error("Wrong password"));
        }
        synchronized (store) {
            if ("api/v1/profile/deleteAccount".equals(path)) {
                store.data.getAsJsonArray("users").remove(user);
                store.tokens.values().removeIf(account::equals);
            } else {
                String event = url.queryParameter("event_id");
                JsonArray events = user.getAsJsonArray("events");
                for (JsonElement id : events) {
                    if (id.getAsString().equals(event)) {
                        events.remove(id);
                        break;
                    }
                }
            }
        }
        JsonObject done = new JsonObject();
        done.addProperty("status", true);
        return json(200, done);
    }

    /**
     * Marks the user's notification read ("notification_id" or "uuid"), or with "all" every one up
     * to that id: the next user-data sync sends them as read.
     */
    private MockResponse setRead(HttpUrl url, Map<String, String> form) {
        String id = form.containsKey("id") ? form.get("id") : url.queryParameter("id");
        String token = form.containsKey("token") ? form.get("token") : url.queryParameter("token");
        Long account = store.account(token);
        if (account == null || !String.valueOf(account).equals(id)) return json(401, error("Invalid token"));
        String event = form.containsKey("event_id") ? form.get("event_id") : url.queryParameter("event_id");
        String notification = form.containsKey("notification_id") ? form.get("notification_id") : url.queryParameter("notification_id");
        String uuid = url.queryParameter("uuid");
        boolean all = "true".equals(form.get("all"));
        int marked = 0;
        synchronized (store) {
            EventStore.Feed feed = store.feeds.get("user/" + event + "/" + account);
            Map<String, EventStore.Entry> entries = feed == null ? null : feed.sections.get("notifications");
            if (entries != null) {
                for (EventStore.Entry entry : entries.values()) {
                    JsonObject record = entry.json.getAsJsonObject();
                    boolean match = uuid != null ? record.has("uuid") && uuid.equals(record.get("uuid").getAsString())
                            : all ? record.get("id").getAsLong() <= Long.parseLong(notification)
                            : record.get("id").getAsString().equals(notification);
                    if (!match || entry.deleted != 0) continue;
                    record = record.deepCopy();
                    record.addProperty("is_read", true);
                    entry.json = record;
                    entry.changed = store.tick();
                    marked++;
                }
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", marked > 0);
        if (marked == 0) body.addProperty("error", "No such notification");
        return json(200, body);
    }

    private static JsonObject error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return body;
    }

    private static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString());
    }
}
