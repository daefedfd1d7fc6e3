package com.teldelor.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

import java.util.Map;

/**
 * Stands in for the event server's account endpoints that the people screens call: changing the
 * user's password or matchmaking message, the user's benefits, the matchmaking list and the
 * user's relevance marks on it. The caller is known by the token it got at log-in.
 */
class PeopleApi {

    private final EventStore store;

    PeopleApi(EventStore store) {
        this.store = store;
    }

    /** The user whose token this is, if it was issued to the given account id. */
    private JsonObject caller(String id, String token) {
        Long account = store.account(token);
        if (account == null || !String.valueOf(account).equals(id)) return null;
        return store.user("id", id);
    }

    /** Form "id", "token", "type" ("password" or "bm", the matchmaking message) and "data". */
    MockResponse update(Map<String, String> form) {
        JsonObject user = caller(form.get("id"), form.get("token"));
        if (user == null) return json(401, error("Invalid token"));
        String data = form.getOrDefault("data", "");
        synchronized (store) {
            switch (String.valueOf(form.get("type"))) {
                case "password":
                    if (data.isEmpty()) return json(400, error("The password is empty"));
                    user.addProperty("password", data);
                    user.remove("force_password");
                    break;
                case "bm":
                    user.getAsJsonObject("profile").addProperty("bm_message", data);
                    user.remove("force_message");
                    // The others see it on the account's participant record, a change the next sync hands out.
                    for (Map.Entry<String, EventStore.Feed> feed : store.feeds.entrySet()) {
                        EventStore.Entry row = feed.getKey().startsWith("visitors/")
                                ? feed.getValue().sections.getOrDefault("visitors", Map.of()).get(form.get("id")) : null;
                        if (row == null) continue;
                        row.json.getAsJsonObject().addProperty("message", data);
                        row.changed = store.tick();
                    }
                    break;
                default:
                    return json(400, error("Unknown type"));
            }
        }
        store.post("account/" + form.get("type"), form);
        JsonObject body = new JsonObject();
        body.addProperty("status", true);
        return json(200, body);
    }

    /** The benefits of the event ("benefits" of the event data) for the caller's event. */
    MockResponse benefits(HttpUrl url) {
        if (caller(url.queryParameter("id"), url.queryParameter("token")) == null) return json(401, error("Invalid token"));
        JsonObject all = EventStore.obj(store.data, "benefits");
        JsonElement event = all.get(String.valueOf(url.queryParameter("event_id")));
        return json(200, event != null && event.isJsonObject() ? event : new JsonObject());
    }

    /** The caller's matchmaking list, without the accounts the caller has marked already. */
    MockResponse matchmakingList(HttpUrl url) {
        String id = url.queryParameter("id");
        if (caller(id, url.queryParameter("token")) == null) return json(401, error("Invalid token"));
        JsonObject events = EventStore.obj(store.data, "matchmaking");
        JsonElement list = EventStore.obj(events, String.valueOf(url.queryParameter("event_id"))).get(id);
        JsonArray left = new JsonArray();
        if (list != null && list.isJsonArray()) {
            for (JsonElement item : list.getAsJsonArray()) {
                String account = item.getAsJsonObject().get("account").getAsString();
                boolean marked = store.posted("bm_relevant").stream()
                        .anyMatch(m -> id.equals(m.get("id")) && account.equals(m.get("accountId")));
                if (!marked) left.add(item);
            }
        }
        JsonObject body = new JsonObject();
        body.add("list", left);
        return json(200, body);
    }

    /** Query "action" (1 relevant, 0 not) and "accountId": the caller's mark on one match. */
    MockResponse relevant(HttpUrl url) {
        String id = url.queryParameter("id");
        if (caller(id, url.queryParameter("token")) == null) return json(401, error("Invalid token"));
        store.post("bm_relevant", Map.of("id", id, "accountId", String.valueOf(url.queryParameter("accountId")),
                "action", String.valueOf(url.queryParameter("action"))));
        return json(200, new JsonObject());
    }

    private static JsonObject error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return body;
    }

    private static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(new Gson().toJson(body));
    }
}
