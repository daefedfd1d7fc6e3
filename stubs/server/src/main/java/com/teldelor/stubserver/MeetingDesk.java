// Stand-in for the app's backend: its meetings. Free times of the chosen people, free tables of a zone, booking,
// rescheduling, confirming, cancelling with a reason, badge check-in, the rating form and ratings.
// Each participant finds the meeting in the "meetings" section of their user feed: the side that
// asked last sees it "pending", the other side "incoming" until it confirms.
package com.teldelor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Keeps the server's meetings in memory and answers the meeting and front API calls. Route checks
 * the caller's token, then dispatches to booking, confirming, cancelling, check-in, rating and
 * file upload, all under the desk's lock. A booking or reschedule is accepted only if the whole
 * span fits a free span that times computes for every participant, with the moved meeting left out
 * of that check. After a change, publish writes each participant's own view into the meetings
 * section of their user feed at a new store time, and people dropped by a reschedule see it
 * deleted.
 */
class MeetingDesk {

    /** A meeting as the server keeps it. */
    static class Meeting {
        long id;
        long event;
        long start;
        int duration;
        List<Long> hosts = new ArrayList<>();
        List<Long> guests = new ArrayList<>();
        /** The side that asked last: it waits for the other side to confirm. */
        Set<Long> asking = new HashSet<>();
        String status = "pending";
        String reason;
        JsonObject fields = new JsonObject();
        List<Long> checked = new ArrayList<>();
        Map<Long, JsonObject> ratings = new LinkedHashMap<>();

        boolean takesPart(long account) {
            return hosts.contains(account) || guests.contains(account);
        }

        long end() {
            return start + duration * 60L;
        }
    }

    private static final long DAY = 86400;
    private final EventStore store;
    private final Map<Long, Meeting> meetings = new LinkedHashMap<>();
    /** The uploaded files by id: their media info as a meeting's feed gives it, and their content. */
    private final Map<Long, JsonObject> uploads = new LinkedHashMap<>();
    private final Map<Long, byte[]> contents = new LinkedHashMap<>();
    private long nextId = 5001;

    MeetingDesk(EventStore store) {
        this.store = store;
        // The meetings booked before the server started (data "meetings"), in each side's feed.
        JsonElement given = store.data.get("meetings");
        for (JsonElement record : given != null && given.isJsonArray() ? given.getAsJsonArray() : new JsonArray()) {
            Meeting m = new Gson().fromJson(record, Meeting.class);
            meetings.put(m.id, m);
            publish(m);
        }
    }

    /**
     * The meeting calls: the meeting API knows its user by the "id" and "token" of the query (the
     * check-in by "user_id" and "token" of the form), the front API by the "x-auth-token" header.
     */
    MockResponse route(String path, RecordedRequest request, HttpUrl url, Map<String, String> form) {
        long event = parse(url.queryParameter("event_id"));
        Long user = store.account(url.queryParameter("token"));
        if (user != null && user != parse(url.queryParameter("id"))) user = null;
        Long front = store.account(request.getHeader("x-auth-token"));
        switch (path) {
            case "api/meeting/checkin": {
                Long account = store.account(form.get("token"));
                if (account == null || account != parse(form.get("user_id"))) return json(401, failed("Invalid token"));
                return json(200, checkin(account, parse(form.get("id")), form.get("code")));
            }
            case "api/v1/profile/getMeetingRatingForm": {
                if (front == null) return json(401, errors(List.of("Invalid token")));
                JsonObject form1 = new JsonObject();
                form1.add("custom_form", ratingForm());
                JsonObject body = new JsonObject();
                body.add("data", form1);
                return json(200, body);
            }
            case "api/v1/profile/rateAppointment": {
                if (front == null) return json(401, errors(List.of("Invalid token")));
                List<String> problems = rate(front, JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject());
                if (!problems.isEmpty()) return json(422, errors(problems));
                JsonObject body = new JsonObject();
                body.addProperty("data", "saved");
                return json(200, body);
            }
            case "api/v1/upload/file":
                if (front == null) return json(401, errors(List.of("Invalid token")));
                return json(200, upload(request));
            default:
                if (user == null) return json(401, failed("Invalid token"));
        }
        switch (path) {
            case "api/meeting/times": {
                List<Long> people = concat(ids(url.queryParameter("hosts")), ids(url.queryParameter("guests")));
                return json(200, times(event, people));
            }
            case "api/meeting/tables":
                return json(200, tables(event, parse(url.queryParameter("zone_id")), parse(url.queryParameter("start")), parse(url.queryParameter("end"))));
            case "api/meeting/create": return json(200, save(event, user, 0, form));
            case "api/meeting/save": return json(200, save(event, user, parse(form.get("id")), form));
            case "api/meeting/confirm": return json(200, confirm(user, parse(form.get("id"))));
            default: return json(200, cancel(user, parse(form.get("id")), form.get("reason")));
        }
    }

    /**
     * Keeps an uploaded file (the "file" part of the form) and gives its id, name, size, format (the
     * part's media type) and the url it is served at.
     */
    private synchronized JsonObject upload(RecordedRequest request) {
        String body = request.getBody().clone().readString(StandardCharsets.ISO_8859_1);
        String type = request.getHeader("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        JsonArray list = new JsonArray();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.contains("name=\"file\"")) continue;
            String name = part.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            int size = part.length() - head - 4 - 2;
            String headers = part.substring(0, head);
            String format = headers.contains("Content-Type:")
                    ? headers.replaceAll("(?s).*Content-Type: *([^\r\n]*).*", "$1").trim() : "application/octet-stream";
            long id = nextId++;
            JsonObject info = new JsonObject();
            info.addProperty("id", id);
            info.addProperty("url", store.baseUrl + "/upload/" + id + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"));
            info.addProperty("name", name);
            info.addProperty("format", format);
            info.addProperty("size", size);
            uploads.put(id, info);
            contents.put(id, part.substring(head + 4, head + 4 + size).getBytes(StandardCharsets.ISO_8859_1));
            JsonObject file = info.deepCopy();
            file.remove("id");
            file.addProperty("return_id", id);
            list.add(file);
        }
        JsonObject files = new JsonObject();
        files.add("list", list);
        JsonObject answer = new JsonObject();
        answer.add("data", files);
        return answer;
    }

    /** The subject of the meeting with this id, if the account takes part in it; else null. */
    synchronized String subject(long account, long id) {
        Meeting m = meetings.get(id);
        return m == null || !m.takesPart(account) || !m.fields.has("subject") ? null : m.fields.get("subject").getAsString();
    }

    /** An uploaded file, at the url its upload gave ("upload/<id>/<name>"). */
    synchronized MockResponse uploaded(String path) {
        String[] parts = path.split("/");
        long id = parts.length > 1 ? parse(parts[1]) : 0;
        if (!contents.containsKey(id)) return new MockResponse().setResponseCode(404);
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", uploads.get(id).get("format").getAsString())
                .setBody(new Buffer().write(contents.get(id)));
    }

    private static JsonObject errors(List<String> messages) {
        JsonArray list = new JsonArray();
        for (String message : messages) {
            JsonObject error = new JsonObject();
            error.addProperty("message", message);
            list.add(error);
        }
        JsonObject body = new JsonObject();
        body.add("errors", list);
        return body;
    }

    private static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(new Gson().toJson(body));
    }

    /**
     * The free spans of the event's meeting hours (data "meeting_hours", from and to hour of the
     * day, UTC) on each event day, less the meetings of any of the people asked for.
     */
    synchronized JsonObject times(long event, List<Long> people) {
        JsonObject ev = store.event(event);
        JsonObject body = new JsonObject();
        if (ev == null) return failed("Unknown event");
        JsonArray hours = store.data.getAsJsonArray("meeting_hours");
        long open = hours == null ? 9 : hours.get(0).getAsLong();
        long close = hours == null ? 18 : hours.get(1).getAsLong();
        JsonArray times = new JsonArray();
        long end = ev.get("end").getAsLong();
        for (long day = ev.get("start").getAsLong() / DAY * DAY; day < end; day += DAY) {
            long from = day + open * 3600;
            long to = Math.min(day + close * 3600, end);
            List<Meeting> busy = new ArrayList<>();
            for (Meeting m : meetings.values()) {
                if (m.event != event || "cancelled".equals(m.status) || m.end() <= from || m.start >= to) continue;
                for (long p : people) if (m.takesPart(p)) { busy.add(m); break; }
            }
            busy.sort((a, b) -> Long.compare(a.start, b.start));
            for (Meeting m : busy) {
                if (m.start > from) times.add(span(from, m.start));
                from = Math.max(from, m.end());
            }
            if (from < to) times.add(span(from, to));
        }
        body.addProperty("status", true);
        body.add("times", times);
        return body;
    }

    /** The tables of the zone (data "appointment_tables" of the event) that no meeting holds in the span. */
    synchronized JsonObject tables(long event, long zone, long from, long to) {
        JsonObject common = store.data.getAsJsonObject("common").getAsJsonObject(String.valueOf(event));
        JsonArray all = common == null || !common.has("appointment_tables") ? new JsonArray() : common.getAsJsonArray("appointment_tables");
        JsonArray free = new JsonArray();
        for (JsonElement record : all) {
            JsonObject table = record.getAsJsonObject();
            if (!table.has("zone") || table.get("zone").getAsLong() != zone) continue;
            long id = table.get("id").getAsLong();
            boolean held = false;
            for (Meeting m : meetings.values()) {
                held |= m.event == event && !"cancelled".equals(m.status) && m.start < to && m.end() > from
                        && m.fields.has("table") && m.fields.get("table").getAsLong() == id;
            }
            if (held) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            free.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", true);
        body.add("tables", free);
        return body;
    }

    /** Books (id 0) or reschedules a meeting asked by account; the other side must confirm it. */
    synchronized JsonObject save(long event, long account, long id, Map<String, String> form) {
        Meeting m = id == 0 ? new Meeting() : meetings.get(id);
        if (m == null || (id != 0 && !m.takesPart(account))) return failed("No such meeting");
        List<Long> hosts = ids(form.get("hosts"));
        List<Long> guests = ids(form.get("guests"));
        if (hosts.isEmpty() || guests.isEmpty()) return failed("A meeting needs hosts and guests");
        for (long p : concat(hosts, guests)) {
            JsonObject user = store.user("id", String.valueOf(p));
            if (user == null || !EventStore.attends(user, event)) return failed("Unknown participant " + p);
        }
        if (!hosts.contains(account) && !guests.contains(account)) return failed("You do not take part in this meeting");
        long start = parse(form.get("start"));
        int duration = (int) parse(form.get("duration"));
        if (duration <= 0) return failed("The meeting needs a duration");
        boolean fits = false;
        Meeting old = id == 0 ? null : meetings.remove(id);
        for (JsonElement span : times(event, concat(hosts, guests)).getAsJsonArray("times")) {
            JsonObject s = span.getAsJsonObject();
            if (start >= s.get("from").getAsLong() && start + duration * 60L <= s.get("to").getAsLong()) fits = true;
        }
        if (old != null) meetings.put(id, old);
        if (!fits) return failed("The time is not free for everyone");
        if (id == 0) {
            m.id = nextId++;
            m.event = event;
            meetings.put(m.id, m);
        }
        Set<Long> gone = new HashSet<>(concat(m.hosts, m.guests));
        m.start = start;
        m.duration = duration;
        m.hosts = hosts;
        m.guests = guests;
        m.asking = new HashSet<>(hosts.contains(account) ? hosts : guests);
        m.status = "pending";
        for (String name : new String[]{"subject", "description", "location", "location_other"}) {
            if (form.get(name) != null) m.fields.addProperty(name, form.get(name));
        }
        m.fields.addProperty("table", parse(form.get("table")));
        m.fields.add("products", array(ids(form.get("products"))));
        m.fields.add("images", array(ids(form.get("images"))));
        m.fields.add("media", array(concat(ids(form.get("medias")), ids(form.get("media_ids")))));
        // The media info of each attached file: an uploaded one's, or what the meeting had.
        JsonArray had = m.fields.has("media_info") ? m.fields.getAsJsonArray("media_info") : new JsonArray();
        JsonArray info = new JsonArray();
        for (JsonElement media : m.fields.getAsJsonArray("media")) {
            JsonObject file = uploads.get(media.getAsLong());
            for (JsonElement given : had) if (file == null && given.getAsJsonObject().get("id").getAsLong() == media.getAsLong()) file = given.getAsJsonObject();
            if (file != null) info.add(file);
        }
        m.fields.add("media_info", info);
        gone.removeAll(concat(hosts, guests));
        for (long p : gone) unpublish(m, p);
        publish(m);
        JsonObject body = new JsonObject();
        body.addProperty("status", true);
        body.addProperty("id", m.id);
        body.add("meeting", view(m, account));
        return body;
    }

    /** The side that was asked confirms a pending meeting. */
    synchronized JsonObject confirm(long account, long id) {
        Meeting m = meetings.get(id);
        if (m == null || !m.takesPart(account)) return failed("No such meeting");
        if (!"pending".equals(m.status)) return failed("The meeting is " + m.status);
        if (m.asking.contains(account)) return failed("The other side has to confirm this meeting");
        m.status = "confirmed";
        publish(m);
        return done();
    }

    /** Either side cancels, giving a reason. */
    synchronized JsonObject cancel(long account, long id, String reason) {
        Meeting m = meetings.get(id);
        if (m == null || !m.takesPart(account)) return failed("No such meeting");
        if ("cancelled".equals(m.status)) return failed("The meeting is already cancelled");
        m.status = "cancelled";
        m.reason = reason;
        publish(m);
        return done();
    }

    /**
     * A participant checks in another by the code of their badge (or their account id) at a
     * confirmed meeting: "success" is the account checked in.
     */
    synchronized JsonObject checkin(long account, long id, String code) {
        Meeting m = meetings.get(id);
        JsonObject body = new JsonObject();
        JsonObject user = code == null ? null : store.user("barcode", code);
        if (user == null && code != null) user = store.user("id", code);
        if (m == null || !m.takesPart(account)) {
            body.addProperty("error", "No such meeting");
        } else if (!"confirmed".equals(m.status)) {
            body.addProperty("error", "The meeting is not confirmed");
        } else if (user == null || !m.takesPart(user.getAsJsonObject("profile").get("id").getAsLong())) {
            body.addProperty("error", "This badge is not one of the meeting's attendees");
        } else {
            long checked = user.getAsJsonObject("profile").get("id").getAsLong();
            if (!m.checked.contains(checked)) m.checked.add(checked);
            publish(m);
            body.addProperty("success", checked);
        }
        return body;
    }

    /** A participant rates a meeting; each required field of the rating form must be answered. */
    synchronized List<String> rate(long account, JsonObject rating) {
        List<String> errors = new ArrayList<>();
        Meeting m = meetings.get(rating.has("meeting_id") ? rating.get("meeting_id").getAsLong() : 0);
        if (m == null || !m.takesPart(account)) {
            errors.add("No such meeting");
            return errors;
        }
        JsonObject answers = rating.has("fields") && rating.get("fields").isJsonObject() ? rating.getAsJsonObject("fields") : new JsonObject();
        JsonObject formData = new JsonObject();
        for (JsonElement field : ratingForm()) {
            JsonObject f = field.getAsJsonObject();
            JsonElement answer = answers.get(f.get("name").getAsString());
            boolean empty = answer == null || answer.isJsonNull() || answer.getAsString().trim().isEmpty();
            if (empty && f.has("required") && f.get("required").getAsBoolean()) {
                errors.add(f.get("title").getAsString() + " is required");
            }
            if (!empty) formData.add(f.get("id").getAsString(), answer);
        }
        if (!errors.isEmpty()) return errors;
        JsonObject stored = new JsonObject();
        stored.addProperty("contact_id", account);
        for (String name : new String[]{"rate", "like", "notes"}) if (rating.has(name)) stored.add(name, rating.get(name));
        stored.addProperty("not_take_place", rating.has("not_take_place") && "Y".equals(rating.get("not_take_place").getAsString()));
        stored.add("form_data", formData);
        m.ratings.put(account, stored);
        publish(m);
        return errors;
    }

    /** The rating form's fields (data "meeting_rating_form"). */
    JsonArray ratingForm() {
        JsonElement form = store.data.get("meeting_rating_form");
        return form != null && form.isJsonArray() ? form.getAsJsonArray() : new JsonArray();
    }

    /** The meeting as this account sees it in its feed. */
    private JsonObject view(Meeting m, long account) {
        JsonObject json = m.fields.deepCopy();
        json.addProperty("id", m.id);
        String status = m.status;
        if ("pending".equals(status) && !m.asking.contains(account)) status = "incoming";
        json.addProperty("status", status);
        json.addProperty("start", m.start);
        json.addProperty("end", m.end());
        json.addProperty("duration", m.duration);
        json.addProperty("host", m.hosts.get(0));
        json.addProperty("guest", m.guests.get(0));
        json.add("hosts", array(m.hosts));
        json.add("guests", array(m.guests));
        json.add("checked", array(m.checked));
        JsonArray ratings = new JsonArray();
        JsonObject own = m.ratings.get(account);
        if (own != null) ratings.add(own);
        json.add("ratings", ratings);
        return json;
    }

    private void publish(Meeting m) {
        synchronized (store) {
            for (long p : concat(m.hosts, m.guests)) {
                Map<String, EventStore.Entry> section = meetingsOf(m.event, p);
                EventStore.Entry entry = section.get(String.valueOf(m.id));
                if (entry == null || entry.deleted != 0) {
                    entry = new EventStore.Entry();
                    entry.created = store.tick();
                    section.put(String.valueOf(m.id), entry);
                }
                entry.changed = store.tick();
                entry.deleted = 0;
                entry.json = view(m, p);
            }
        }
    }

    private void unpublish(Meeting m, long account) {
        synchronized (store) {
            EventStore.Entry entry = meetingsOf(m.event, account).get(String.valueOf(m.id));
            if (entry != null) entry.deleted = store.tick();
        }
    }

    private Map<String, EventStore.Entry> meetingsOf(long event, long account) {
        return store.feeds.computeIfAbsent("user/" + event + "/" + account, k -> new EventStore.Feed())
                .sections.computeIfAbsent("meetings", k -> new LinkedHashMap<>());
    }

    private static JsonObject span(long from, long to) {
        JsonObject span = new JsonObject();
        span.addProperty("from", from);
        span.addProperty("to", to);
        return span;
    }

    private static JsonObject failed(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", false);
        body.addProperty("msg", message);
        return body;
    }

    private static JsonObject done() {
        JsonObject body = new JsonObject();
        body.addProperty("status", true);
        return body;
    }

    static List<Long> ids(String list) {
        List<Long> ids = new ArrayList<>();
        if (list == null) return ids;
        for (String part : list.split(",")) {
            long id = parse(part);
            if (id != 0 && !ids.contains(id)) ids.add(id);
        }
        return ids;
    }

    private static List<Long> concat(List<Long> a, List<Long> b) {
        List<Long> all = new ArrayList<>(a);
        for (long id : b) if (!all.contains(id)) all.add(id);
        return all;
    }

    private static JsonArray array(List<Long> ids) {
        JsonArray array = new JsonArray();
        for (long id : ids) array.add(id);
        return array;
    }

    static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
