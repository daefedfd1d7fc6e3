// Part of the stand-in for the app's backend server: the event's web pages that the app opens signed in,
// through its sign-in link (oauth/loginSSO with the account as "accountid" and its token as "hash"). The
// link's account and token are checked as the other calls check them; the page the link's "redirect" asks
// for is a plain page naming the user: the sessions of the user's basket, the hall and stand of the floor
// plan, a session's online room (by its id, or a hybrid session's by its uid), the meeting to join, the event's
// participants, and the exhibitors' events (all of them or the user's own).
package com.teldelor.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class WebPages {

    private final EventStore store;
    private final UserActions user;
    private final MeetingDesk meetings;

    WebPages(EventStore store, UserActions user, MeetingDesk meetings) {
        this.store = store;
        this.user = user;
        this.meetings = meetings;
    }

    /** The page of the link's "redirect" for its account; 401 for a token not issued to that account, 404 for another page. */
    MockResponse page(HttpUrl url) {
        Long account = store.account(url.queryParameter("hash"));
        JsonObject holder = account == null ? null : store.user("id", String.valueOf(account));
        if (holder == null || !String.valueOf(account).equals(url.queryParameter("accountid"))) return html(401, "<p>Invalid token</p>");
        JsonObject profile = holder.getAsJsonObject("profile");
        StringBuilder page = new StringBuilder("<h1>" + profile.get("firstName").getAsString() + " " + profile.get("lastName").getAsString() + "</h1>");
        switch (String.valueOf(url.queryParameter("redirect"))) {
            case "basket":
                page.append("<h2>Basket</h2><ul>");
                for (String id : user.basketOf(url, account).keySet()) {
                    JsonObject session = user.session(url, Long.parseLong(id));
                    if (session != null) page.append("<li>").append(session.get("title").getAsString()).append("</li>");
                }
                return html(200, page.append("</ul>").toString());
            case "floorplan": synchronized (store) {
                EventStore.Feed feed = store.feeds.get("common/" + url.queryParameter("event_id"));
                page.append("<h2>Floor plan</h2>");
                for (JsonObject hall : ExpoPlan.records(feed, "hall")) {
                    String id = hall.get("id").getAsString();
                    if (url.queryParameter("hall") != null && !id.equals(url.queryParameter("hall"))) continue;
                    page.append("<h3>").append(hall.get("name").getAsString()).append("</h3><ul>");
                    for (JsonObject stand : ExpoPlan.records(feed, "stand")) {
                        if (!stand.has("hall") || !id.equals(stand.get("hall").getAsString())) continue;
                        if (url.queryParameter("stand") != null && !stand.get("id").getAsString().equals(url.queryParameter("stand"))) continue;
                        page.append("<li>Stand ").append(stand.get("name").getAsString()).append("</li>");
                    }
                    page.append("</ul>");
                }
                return html(200, page.toString());
            }
            case "osession":
            case "hybrid": {
                String online = url.queryParameter("onlineID");
                JsonObject session = "hybrid".equals(url.queryParameter("redirect")) ? user.sessionByUid(url, online) : user.session(url, MeetingDesk.parse(online));
                if (session == null) return html(404, "<p>No such session</p>");
                return html(200, page.append("<h2>Session</h2><p>").append(session.get("title").getAsString()).append("</p>").toString());
            }
            case "omeeting": {
                String subject = meetings.subject(account, MeetingDesk.parse(url.queryParameter("onlineID")));
                if (subject == null) return html(404, "<p>No such meeting</p>");
                return html(200, page.append("<h2>Meeting</h2><p>").append(subject).append("</p>").toString());
            }
            // The event's participants (its visitors feed, less the exhibitors' own accounts).
            case "edelegates": synchronized (store) {
                page.append("<h2>Delegates</h2><ul>");
                for (JsonObject person : ExpoPlan.records(store.feeds.get("visitors/" + url.queryParameter("event_id")), "visitors")) {
                    if ("exhibitor".equals(text(person, "ref_type")) || "exhibitor".equals(text(person, "role"))) continue;
                    page.append("<li>").append(text(person, "firstName")).append(person.has("lastName") ? " " + text(person, "lastName") : "").append("</li>");
                }
                return html(200, page.append("</ul>").toString());
            }
            case "exevents":
            case "myexevents": synchronized (store) {
                // All the exhibitor events, or the user's own: those in the user's feed's favorite_exhibitor_event.
                String event = url.queryParameter("event_id");
                boolean own = "myexevents".equals(url.queryParameter("redirect"));
                Map<String, EventStore.Entry> saved = store.feeds.getOrDefault("user/" + event + "/" + account, new EventStore.Feed())
                        .sections.getOrDefault("favorite_exhibitor_event", Map.of());
                page.append(own ? "<h2>My exhibitor events</h2><ul>" : "<h2>Exhibitor events</h2><ul>");
                for (JsonObject exhibitorEvent : ExpoPlan.records(store.feeds.get("common/" + event), "exhibitor_event")) {
                    EventStore.Entry mark = saved.get(EventStore.key(exhibitorEvent.get("id")));
                    if (own && (mark == null || mark.deleted != 0)) continue;
                    String exhibitor = exhibitorOf(event, exhibitorEvent);
                    page.append("<li>").append(text(exhibitorEvent, "title")).append(exhibitor == null ? "" : " (" + exhibitor + ")").append("</li>");
                }
                return html(200, page.append("</ul>").toString());
            }
            default:
                return html(404, "<p>Not found</p>");
        }
    }

    /** The name of the exhibitor of the exhibitor event's first contact that has one, as the app's list shows it; or null. */
    private String exhibitorOf(String event, JsonObject exhibitorEvent) {
        Map<String, EventStore.Entry> accounts = store.feeds.getOrDefault("visitors/" + event, new EventStore.Feed()).sections.getOrDefault("visitors", Map.of());
        if (!exhibitorEvent.has("contacts")) return null;
        for (JsonElement contact : exhibitorEvent.getAsJsonArray("contacts")) {
            EventStore.Entry row = accounts.get(contact.getAsString());
            if (row == null || row.deleted != 0 || !row.json.getAsJsonObject().has("exhibitor")) continue;
            String id = row.json.getAsJsonObject().get("exhibitor").getAsString();
            for (JsonObject exhibitor : ExpoPlan.records(store.feeds.get("common/" + event), "exhibitor")) {
                if (exhibitor.get("id").getAsString().equals(id)) return text(exhibitor, "name");
            }
        }
        return null;
    }

    private static String text(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsString() : null;
    }

    private static MockResponse html(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body>" + body + "</body></html>");
    }
}
