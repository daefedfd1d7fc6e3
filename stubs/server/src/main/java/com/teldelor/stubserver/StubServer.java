// Stand-in for the app's backend server (it cannot be had): an HTTP server on this machine that
// answers the endpoints the app's Retrofit interfaces call at its start (events list, settings,
// log-in by password, one-time code or badge, token checks, password restore and activation with their mailed links,
// the three sync feeds and the event database download, the event's documents and pages; favourites, the session basket, session
// ratings and recommendations in UserActions; the meeting calls in MeetingDesk; the settings' account
// calls and the notifications marked read in AccountDesk; the web pages the app opens signed in, in WebPages)
// from the event data file in data/.
package com.teldelor.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class StubServer extends Dispatcher {

    private static final Gson GSON = new Gson();
    private static final long CODE_LIFETIME = 300;

    private MockWebServer server = new MockWebServer();
    private final SecureRandom random = new SecureRandom();
    private EventStore store;
    private ChatSocket chat;
    private ScanService scans;
    private PeopleApi people;
    private UserActions user;
    private MeetingDesk meetings;
    private ExpoPlan plans;
    private MapVenue venues;
    private SearchFilters filters;
    private AccountDesk accounts;
    private WebPages pages;

    /**
     * The loopback address it serves on: 127.0.0.1, or the system property {@code loopback} (tests that run side
     * by side each serve on one of their own, 127.0.0.N).
     */
    public static final String HOST = System.getProperty("loopback", "127.0.0.1");

    /** Starts the server on {@link #HOST} at this port (0 picks a free one) with the data folder. */
    public StubServer start(int port, File dataDir) throws IOException {
        // Another run of the stand-in may hold the port for a while: wait for it (up to ten minutes).
        for (int tries = 0; ; tries++) {
            try {
                server.setDispatcher(this);
                server.start(InetAddress.getByName(HOST), port);
                break;
            } catch (java.net.BindException e) {
                if (port == 0 || tries >= 600) throw e;
                server = new MockWebServer();
                try { Thread.sleep(1000); } catch (InterruptedException i) { throw e; }
            }
        }
        store = new EventStore(new File(dataDir, "event.json"), url());
        chat = new ChatSocket(store);
        scans = new ScanService(store);
        people = new PeopleApi(store);
        user = new UserActions(store);
        meetings = new MeetingDesk(store);
        plans = new ExpoPlan(store);
        venues = new MapVenue(store);
        filters = new SearchFilters(store);
        accounts = new AccountDesk(store);
        pages = new WebPages(store, user, meetings);
        return this;
    }

    public void stop() throws IOException {
        if (chat != null) chat.close();
        try {
            server.shutdown();
        } catch (IOException e) {
            // A connection still served after five seconds (a busy machine); the port is closed already.
        }
    }

    /** The base URL the app is pointed at, ending with "/". */
    public String url() {
        return "http://" + HOST + ":" + server.getPort() + "/";
    }

    /** The requests received since the last call, oldest first, as the app sent them. */
    public List<RecordedRequest> takeRequests() throws InterruptedException {
        List<RecordedRequest> list = new ArrayList<>();
        for (RecordedRequest request; (request = server.takeRequest(0, TimeUnit.MILLISECONDS)) != null; ) list.add(request);
        return list;
    }

    public EventStore store() {
        return store;
    }

    /** Runs the server until the process ends: arguments port and data folder. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        StubServer server = new StubServer().start(port, data);
        System.out.println("[server] listening at " + server.url());
        Thread.currentThread().join();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        // A request that comes in while the data is still being read is asked to come again.
        if (store == null) return new MockResponse().setResponseCode(503);
        store.reloadIfChanged();
        HttpUrl url = request.getRequestUrl();
        Map<String, String> form = form(request);
        String path = url.encodedPath().replaceAll("/+$", "").replaceAll("^/+", "");
        try {
            switch (path) {
                case "app/getexhibitions": return events(url);
                case "app/settings": return settings(url);
                case "oauth/authorize": return authorize(form);
                case "oauth/loginBadge": return loginBadge(form);
                case "oauth/loginSSO": return pages.page(url);
                case "api/account/check": return check(url);
                case "api/v2/account/checkToken": return checkToken(url);
                case "api/account/restore": return restore(form);
                case "api/link": return link(form);
                case "api/v1/resend": return resend(request);
                case "api/account/setPushToken": return pushToken(url, form);
                case "getdigitalbadge": return badges(url);
                case "api/getAccountObject": return accountObject(url);
                case "app/syncsize": return syncSize(url);
                case "profileappnew": return "true".equals(url.queryParameter("getSynchronise"))
                        ? feed("common/" + eventId(url), url, "synchronisation_time_stamp", 0)
                        : "true".equals(url.queryParameter("getlc")) ? leadCapture(url) : favourite(url);
                case "api/session/basket/add": return userAnswer(user.basket(url, form, true));
                case "api/session/basket/delete": return userAnswer(user.basket(url, form, false));
                case "api/session/basket/list": return json(200, user.basketList(url));
                case "scheduleexport": return userAnswer(user.scheduleExport(url));
                case "api/v1/profile/setGoogleCalendarAuthToken": case "api/v1/profile/setOutlookCalendarAuthToken":
                    return userAnswer(user.calendarToken(url, request.getBody().clone().readUtf8(), path.contains("Google") ? "GOOGLE" : "OUTLOOK"));
                case "api/v1/profile/exportEventsToGoogleCalendar": case "api/v1/profile/exportEventsToOutlookCalendar":
                    return userAnswer(user.calendarExport(url, request.getBody().clone().readUtf8(), path.contains("Google") ? "GOOGLE" : "OUTLOOK"));
                case "api/session/rating": return user.rating(url, form) ? json(200, new JsonObject()) : json(400, error("Not rated"));
                case "api/account/recommendations": return userAnswer(user.recommendations(url));
                case "visitors": return feed("visitors/" + eventId(url), url, "synchronisation_time_stamp", pageSize());
                case "appuserdata": return userData(url);
                case "app/database": return database(url);
                case "index/login": return loginPage(request.getMethod(), form);
                case "index/loginAppDone": return html("<p>Logged in.</p>");
                case "prod": return chat.upgrade(url);
                case "api/account/getByBarcode": return answer(scans.byBarcode(url));
                case "api/account/getBatchByIds": return answer(scans.batchByIds(url, request.getBody().clone().readUtf8()));
                case "scanBadge": return answer(scans.scanBadge(url, request.getBody().clone().readUtf8()));
                case "bulkScanBadge": return answer(scans.bulk(url, request.getBody().clone().readUtf8()));
                case "sendexport": case "sendscans": return answer(scans.export(url));
                case "api/account/update": return people.update(form);
                case "api/user/getBenefits": return people.benefits(url);
                case "api/account/bmlist": return people.matchmakingList(url);
                case "addBmRelevant": return people.relevant(url);
                case "api/v1/search/filters": return front(filters.filters(request.getHeader("x-auth-token"),
                        JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject()));
                case "api/meeting/times": case "api/meeting/tables": case "api/meeting/create": case "api/meeting/save": case "api/meeting/confirm":
                case "api/meeting/cancel": case "api/meeting/checkin": case "api/v1/profile/getMeetingRatingForm":
                case "api/v1/profile/rateAppointment": case "api/v1/upload/file":
                    return meetings.route(path, request, url, form);
                case "api/v1/profile/cancelRegistration": case "api/v1/profile/deleteAccount": case "app/notifications/setread":
                    return accounts.route(path, request, url, form);
                default:
                    if (path.startsWith("files/")) return file(path.substring("files/".length()), request);
                    if (path.startsWith("docs/")) return doc(path.substring("docs/".length()));
                    if (path.startsWith("upload/")) return meetings.uploaded(path);
                    if (path.startsWith("expofp/")) {
                        JsonObject plan = plans.plan(path.substring("expofp/".length()));
                        return plan == null ? notFound() : json(200, plan);
                    }
                    if (path.startsWith("quadarix/")) {
                        JsonObject venue = venues.venue(url.pathSegments().get(1));
                        return venue == null ? notFound() : json(200, venue);
                    }
                    return notFound();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            return json(500, error(e.toString()));
        }
    }

    // ---- events and settings ----

    private MockResponse events(HttpUrl url) {
        JsonObject body = new JsonObject();
        JsonArray list = new JsonArray();
        if (!String.valueOf(appId()).equals(url.queryParameter("app_id"))) {
            body.addProperty("error", "Unknown application");
        } else {
            String only = url.queryParameter("event_id");
            for (JsonObject event : store.events()) {
                if (only == null || event.get("id").getAsString().equals(only)) list.add(event);
            }
        }
        body.add("exhibitions", list);
        return json(200, body);
    }

    private MockResponse settings(HttpUrl url) {
        if (!String.valueOf(appId()).equals(url.queryParameter("app_id"))) return json(404, error("Unknown application"));
        return json(200, EventStore.obj(store.data, "settings"));
    }

    // ---- log-in ----

    /** Password log-in, one-time code log-in, or (without either) sending a one-time code. */
    private MockResponse authorize(Map<String, String> form) {
        long event = parseLong(form.get("eid"));
        JsonObject user = store.user("email", form.get("username"));
        String password = form.get("password");
        String code = form.get("otp_code");
        if (code != null) {
            String[] issued = user == null ? null : store.codes.get(user.get("email").getAsString().toLowerCase());
            if (issued == null || !issued[0].equals(code.trim())) return otpAnswer("InvalidRequest", "The code is not valid", null);
            if (parseLong(issued[1]) < store.now()) return otpAnswer("Expired", "The code has expired", issued[1]);
            store.codes.remove(user.get("email").getAsString().toLowerCase());
            return loggedIn(user, event);
        }
        if (password == null || password.isEmpty()) {
            if (user == null || !EventStore.attends(user, event)) return otpAnswer("EmailInvalid", "No participant with this e-mail", null);
            if (!active(user)) return otpAnswer("NonActivated", "The account is not activated yet", null);
            String newCode = String.format("%06d", random.nextInt(1_000_000));
            long expires = store.now() + CODE_LIFETIME;
            store.codes.put(user.get("email").getAsString().toLowerCase(), new String[]{newCode, String.valueOf(expires)});
            store.mail(user.get("email").getAsString(), "Your log-in code: " + newCode);
            return otpAnswer("Success", "A log-in code was sent to " + user.get("email").getAsString(), String.valueOf(expires));
        }
        if (user == null || !password.equals(user.get("password").getAsString()) || !EventStore.attends(user, event)) {
            return json(401, error("Wrong e-mail or password"));
        }
        if (!active(user)) {
            JsonObject refused = error("The account is not activated yet");
            refused.addProperty("error_code", 1001);
            return json(401, refused);
        }
        return loggedIn(user, event);
    }

    private MockResponse loginBadge(Map<String, String> form) {
        JsonObject user = store.user("barcode", form.get("barcode"));
        long event = parseLong(form.get("event_id"));
        if (user == null || !EventStore.attends(user, event)) return json(401, error("Unknown badge"));
        return loggedIn(user, event);
    }

    /** The user's profile with a newly issued token. */
    private MockResponse loggedIn(JsonObject user, long event) {
        JsonObject profile = user.getAsJsonObject("profile").deepCopy();
        profile.addProperty("token", issueToken(profile.get("id").getAsLong()));
        filters.signedIn(profile.get("token").getAsString(), event);
        profile.addProperty("event_id", event);
        return json(200, profile);
    }

    /**
     * The external log-in page: a form, and on a right e-mail and password a redirect to the
     * log-in-done page that carries the account id and a new token.
     */
    private MockResponse loginPage(String method, Map<String, String> form) {
        String page = "<form method='post' action='/index/login'><input name='email'/>"
                + "<input name='password' type='password'/><button>Log in</button></form>";
        if (!"POST".equals(method)) return html(page);
        JsonObject user = store.user("email", form.get("email"));
        if (user == null || !user.get("password").getAsString().equals(form.get("password"))) {
            return html("<p>Wrong e-mail or password</p>" + page);
        }
        long account = user.getAsJsonObject("profile").get("id").getAsLong();
        return new MockResponse().setResponseCode(302).setHeader("Location",
                "/index/loginAppDone?user_id=" + account + "&access_token=" + issueToken(account));
    }

    private String issueToken(long account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        synchronized (store) {
            store.tokens.put(token, account);
        }
        return token;
    }

    /** The app's one-time-code answers: error_code 0 sent, 1 unknown e-mail, 2 wrong, 3 expired, 4 inactive. */
    private static final List<String> OTP_CODES = List.of("Success", "EmailInvalid", "InvalidRequest", "Expired", "NonActivated");

    private MockResponse otpAnswer(String code, String message, String expires) {
        JsonObject body = new JsonObject();
        body.addProperty("error_code", String.valueOf(OTP_CODES.indexOf(code)));
        body.addProperty("message", message);
        if (expires != null) body.addProperty("expires", parseLong(expires));
        return json(200, body);
    }

    private static boolean active(JsonObject user) {
        return !user.has("activated") || user.get("activated").getAsBoolean();
    }

    /** Whether the account takes part in the event. */
    private MockResponse check(HttpUrl url) {
        JsonObject user = store.user("id", url.queryParameter("id"));
        long event = parseLong(url.queryParameter("event_id"));
        JsonObject body = new JsonObject();
        body.addProperty("status", user != null && EventStore.attends(user, event));
        return json(200, body);
    }

    /** Whether the token was issued to this account, which takes part in the event. */
    private MockResponse checkToken(HttpUrl url) {
        Long account = store.account(url.queryParameter("token"));
        JsonObject user = store.user("id", url.queryParameter("id"));
        boolean valid = account != null && account == parseLong(url.queryParameter("id"))
                && user != null && EventStore.attends(user, parseLong(url.queryParameter("event_id")));
        JsonObject data = new JsonObject();
        data.addProperty("valid", valid);
        JsonObject body = new JsonObject();
        body.add("data", data);
        if (!valid) body.addProperty("errors", "Invalid token");
        return json(200, body);
    }

    private MockResponse restore(Map<String, String> form) {
        JsonObject user = store.user("email", form.get("email"));
        JsonObject body = new JsonObject();
        if (user == null || !EventStore.attends(user, parseLong(form.get("event_id")))) {
            return json(400, error("No participant with this e-mail"));
        } else {
            store.mail(user.get("email").getAsString(), "Reset your password with the link in this mail: "
                    + mailLink(user, "reset", parseLong(form.get("event_id"))));
            body.addProperty("status", true);
            body.addProperty("message", "A mail to reset the password was sent");
        }
        return json(200, body);
    }

    /** The codes of the links mailed for a password reset or an activation: code to e-mail and link type. */
    private final Map<String, String[]> links = new HashMap<>();

    /** The path and query of a link to the app that carries a new code. */
    private String mailLink(JsonObject user, String type, long event) {
        String code = UUID.randomUUID().toString().replace("-", "");
        synchronized (links) {
            links.put(code, new String[]{user.get("email").getAsString(), type});
        }
        return "/activate?action=" + type + "&activation_code=" + code + "&eid=" + event
                + "&client_id=" + user.getAsJsonObject("profile").get("id").getAsString();
    }

    /** A mailed link's code, used once, for its type and event: the account (activated by an activation link) and a new token. */
    private MockResponse link(Map<String, String> form) {
        String[] link;
        synchronized (links) {
            link = links.get(form.get("token"));
            if (link == null || !link[1].equals(form.get("type"))) return json(404, error("The link is not valid"));
            links.remove(form.get("token"));
        }
        JsonObject user = store.user("email", link[0]);
        if (user == null || !EventStore.attends(user, parseLong(form.get("event_id")))) return json(404, error("The link is not valid"));
        if ("activate".equals(link[1])) synchronized (store) { user.addProperty("activated", true); }
        long account = user.getAsJsonObject("profile").get("id").getAsLong();
        JsonObject info = new JsonObject();
        info.addProperty("user_id", account);
        info.addProperty("token", issueToken(account));
        info.addProperty("force_password", true);
        return json(200, info);
    }

    private MockResponse resend(RecordedRequest request) {
        JsonElement body = JsonParser.parseString(request.getBody().readUtf8());
        String email = body.isJsonObject() && body.getAsJsonObject().has("email") ? body.getAsJsonObject().get("email").getAsString() : null;
        JsonObject user = store.user("email", email);
        JsonObject answer = new JsonObject();
        if (user == null) {
            answer.addProperty("error", true);
            answer.addProperty("msg", "No participant with this e-mail");
        } else {
            store.mail(email, "Activate your account with the link in this mail: "
                    + mailLink(user, "activate", user.getAsJsonArray("events").get(0).getAsLong()));
            answer.addProperty("msg", "The activation link was sent again");
        }
        JsonObject reply = new JsonObject();
        reply.add("data", answer);
        return json(200, reply);
    }

    private MockResponse pushToken(HttpUrl url, Map<String, String> form) {
        Long account = store.account(url.queryParameter("token"));
        if (account == null) return json(401, error("Invalid token"));
        Map<String, String> values = new HashMap<>(form);
        values.put("account", String.valueOf(account));
        store.post("pushToken", values);
        JsonObject body = new JsonObject();
        body.addProperty("success", 1);
        return json(200, body);
    }

    /** The digital badges of the account whose token this is ("badges" of the user, or none). */
    private MockResponse badges(HttpUrl url) {
        Long account = store.account(url.queryParameter("token"));
        JsonObject user = account == null ? null : store.user("id", String.valueOf(account));
        if (user == null || account != parseLong(url.queryParameter("id"))) return json(401, error("Invalid token"));
        return json(200, user.has("badges") ? user.get("badges") : new JsonArray());
    }

    /** The account of the token's holder, as the event's visitors feed has it. */
    private MockResponse accountObject(HttpUrl url) {
        Long account = store.account(url.queryParameter("token"));
        if (account == null) return json(401, error("Invalid token"));
        EventStore.Feed feed = store.feeds.get("visitors/" + eventId(url));
        EventStore.Entry entry = feed == null ? null : feed.sections.getOrDefault("visitors", Map.of()).get(String.valueOf(account));
        if (entry == null || entry.deleted != 0) return json(404, error("No such account"));
        return json(200, entry.json);
    }

    /** Whether the exhibitor of "exhibitor_id" captures leads ("lead_capture" in its record of the event's data). */
    private MockResponse leadCapture(HttpUrl url) {
        if (store.account(url.queryParameter("token")) == null) return json(401, error("Invalid token"));
        EventStore.Feed feed = store.feeds.get("common/" + eventId(url));
        EventStore.Entry entry = feed == null ? null : feed.sections.getOrDefault("exhibitor", Map.of()).get(url.queryParameter("exhibitor_id"));
        JsonElement flag = entry == null || entry.deleted != 0 ? null : entry.json.getAsJsonObject().get("lead_capture");
        return json(200, new JsonPrimitive(flag != null && flag.getAsBoolean()));
    }

    /** A favourite set or cleared by the token's holder: it goes into the holder's data feed. */
    private MockResponse favourite(HttpUrl url) {
        Long account = store.account(url.queryParameter("token"));
        if (account == null || account != parseLong(url.queryParameter("id"))) return json(401, error("Invalid token"));
        if (!Favourites.change(store, "user/" + eventId(url) + "/" + account, url)) return notFound();
        JsonObject body = new JsonObject();
        body.addProperty("success", 1);
        return json(200, body);
    }

    // ---- sync feeds ----

    private MockResponse syncSize(HttpUrl url) {
        long event = eventId(url);
        int size = 0;
        for (String key : new String[]{"common/" + event, "visitors/" + event}) {
            EventStore.Feed feed = store.feeds.get(key);
            if (feed == null) continue;
            for (Map<String, EventStore.Entry> section : feed.sections.values()) size += section.size();
        }
        JsonObject body = new JsonObject();
        body.addProperty("size", size);
        return json(200, body);
    }

    private MockResponse userData(HttpUrl url) {
        Long account = store.account(url.queryParameter("token"));
        if (account == null || account != parseLong(url.queryParameter("id"))) return json(401, error("Invalid token"));
        JsonObject body = feedBody("user/" + eventId(url) + "/" + account, url, "timestamp", 0);
        // An account that must set a new password (or matchmaking message) is told so with each user sync until it does.
        if (store.user("id", String.valueOf(account)).has("force_password")) body.addProperty("force_password", 1);
        if (store.user("id", String.valueOf(account)).has("force_message")) body.addProperty("bm_message", 1);
        return json(200, body);
    }

    /**
     * What changed in a feed since the "timestamp" parameter: records created, updated and
     * deleted after it, by section, and the time to ask from next. With a page size, at most that
     * many records go out, oldest change first, and "last_page" tells whether more wait.
     */
    private MockResponse feed(String key, HttpUrl url, String stampName, int pageSize) {
        return json(200, feedBody(key, url, stampName, pageSize));
    }

    private JsonObject feedBody(String key, HttpUrl url, String stampName, int pageSize) {
        long since = parseLong(url.queryParameter("timestamp"));
        JsonObject created = new JsonObject();
        JsonObject updated = new JsonObject();
        JsonObject deleted = new JsonObject();
        boolean lastPage = true;
        long stamp;
        synchronized (store) {
            stamp = store.now();
            EventStore.Feed feed = store.feeds.getOrDefault(key, new EventStore.Feed());
            List<Object[]> changes = new ArrayList<>();
            for (Map.Entry<String, Map<String, EventStore.Entry>> section : feed.sections.entrySet()) {
                for (EventStore.Entry entry : section.getValue().values()) {
                    long time = Math.max(entry.changed, entry.deleted);
                    if (time > since) changes.add(new Object[]{time, section.getKey(), entry});
                }
            }
            changes.sort((a, b) -> Long.compare((Long) a[0], (Long) b[0]));
            if (pageSize > 0 && changes.size() > pageSize) {
                // A page ends at a change time, so the next request (from that time) goes on
                // after it; records changed at one time go in one page.
                long end = (Long) changes.get(pageSize - 1)[0];
                List<Object[]> page = new ArrayList<>();
                for (Object[] change : changes) if ((Long) change[0] <= end) page.add(change);
                lastPage = page.size() == changes.size();
                if (!lastPage) stamp = end;
                changes = page;
            }
            for (Object[] change : changes) {
                EventStore.Entry entry = (EventStore.Entry) change[2];
                String section = (String) change[1];
                if (entry.deleted != 0) {
                    if (entry.created <= since) section(deleted, section).add(deletedForm(entry.json));
                } else {
                    section(entry.created > since ? created : updated, section).add(entry.json);
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("created", created.size() == 0 ? new JsonArray() : created);
        body.add("updated", updated.size() == 0 ? new JsonArray() : updated);
        body.add("deleted", deleted.size() == 0 ? new JsonArray() : deleted);
        body.addProperty(stampName, stamp);
        if (pageSize > 0) body.addProperty("last_page", lastPage);
        return body;
    }

    /** A deleted record goes out as its id; a relation without an id as itself. */
    private static JsonElement deletedForm(JsonElement record) {
        return record.isJsonObject() && record.getAsJsonObject().has("id") ? record.getAsJsonObject().get("id") : record;
    }

    private static JsonArray section(JsonObject group, String name) {
        if (!group.has(name)) group.add(name, new JsonArray());
        return group.getAsJsonArray(name);
    }

    private int pageSize() {
        JsonElement size = EventStore.obj(store.data, "settings").get("visitors_page_size");
        return size == null ? 100 : size.getAsInt();
    }

    // ---- what the user changes ----

    private static MockResponse front(JsonObject body) {
        if (body != null) return json(200, body);
        JsonObject message = new JsonObject();
        message.addProperty("message", "Invalid token");
        JsonArray errors = new JsonArray();
        errors.add(message);
        JsonObject answer = new JsonObject();
        answer.add("errors", errors);
        return json(401, answer);
    }

    private static MockResponse userAnswer(JsonObject body) {
        return body == null ? json(401, error("Invalid token")) : json(200, body);
    }

    // ---- event database download ----

    /**
     * The prepared database of the event, when data/db/event-&lt;id&gt;.db exists or the data's
     * "database" has the event's tables (EventDatabase): its version (the
     * file's SQLite user_version) and where to fetch it as a zip. Its rows are sent again by the
     * feeds, so it is announced as of the start of the server's times (1).
     */
    private MockResponse database(HttpUrl url) {
        long event = eventId(url);
        File db = dbFile(event);
        JsonArray list = new JsonArray();
        if (db.isFile()) {
            JsonObject version = new JsonObject();
            version.addProperty("counter", 1);
            version.addProperty("event", event);
            version.addProperty("size", db.length());
            version.addProperty("db", userVersion(db));
            JsonObject entry = new JsonObject();
            entry.addProperty("version", URLEncoder.encode(GSON.toJson(version), StandardCharsets.UTF_8));
            entry.addProperty("timestamp", "1,1");
            entry.addProperty("url", url() + "files/expo_" + event + "_db.zip");
            list.add(entry);
        }
        return json(200, list);
    }

    private synchronized File dbFile(long event) {
        File prepared = new File(store.dataFile.getParentFile(), "db/event-" + event + ".db");
        JsonObject tables = EventStore.obj(EventStore.obj(store.data, "database"), String.valueOf(event));
        if (prepared.isFile() || tables.size() == 0) return prepared;
        try {
            File built = File.createTempFile("event-" + event + "-", ".db");
            built.deleteOnExit();
            return EventDatabase.build(tables, built) ? built : prepared;
        } catch (IOException | java.sql.SQLException e) {
            throw new IllegalStateException("cannot build the database of event " + event, e);
        }
    }

    private static int userVersion(File db) {
        try (RandomAccessFile file = new RandomAccessFile(db, "r")) {
            file.seek(60);
            return file.readInt();
        } catch (IOException e) {
            return 0;
        }
    }

    /** The zip of an event database, from the byte a "Range: bytes=N-" header asks. */
    private MockResponse file(String name, RecordedRequest request) {
        if (!name.matches("expo_\\d+_db\\.zip")) return notFound();
        File db = dbFile(Long.parseLong(name.replaceAll("\\D", "")));
        if (!db.isFile()) return notFound();
        byte[] zip;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zipOut = new ZipOutputStream(out)) {
                zipOut.putNextEntry(new ZipEntry(name.replace("_db.zip", ".db")));
                zipOut.write(Files.readAllBytes(db.toPath()));
                zipOut.closeEntry();
            }
            zip = out.toByteArray();
        } catch (IOException e) {
            return json(500, error(e.toString()));
        }
        String range = request.getHeader("Range");
        int from = range != null && range.startsWith("bytes=") ? Integer.parseInt(range.substring(6).split("-")[0]) : 0;
        if (from >= zip.length && from > 0) {
            return new MockResponse().setResponseCode(416).setHeader("Content-Range", "bytes */" + zip.length);
        }
        MockResponse response = new MockResponse().setResponseCode(from > 0 ? 206 : 200)
                .setHeader("Content-Type", "application/zip")
                .setBody(new Buffer().write(zip, from, zip.length - from));
        if (from > 0) response.setHeader("Content-Range", "bytes " + from + "-" + (zip.length - 1) + "/" + zip.length);
        return response;
    }

    /** A document or page of the event (data/docs/), as the app's web pages and document links fetch it. */
    private MockResponse doc(String name) {
        File doc = new File(new File(store.dataFile.getParentFile(), "docs"), name);
        if (name.contains("..") || !doc.isFile()) return notFound();
        String type = java.net.URLConnection.guessContentTypeFromName(name);
        try {
            return new MockResponse().setHeader("Content-Type", type == null ? "application/octet-stream" : type)
                    .setBody(new Buffer().write(Files.readAllBytes(doc.toPath())));
        } catch (IOException e) {
            return json(500, error(e.toString()));
        }
    }

    // ---- helpers ----

    private long appId() {
        return store.data.get("app_id").getAsLong();
    }

    /** The event of a request: the first "event_id" (the app may send it twice). */
    private static long eventId(HttpUrl url) {
        return parseLong(url.queryParameter("event_id"));
    }

    private static long parseLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> form(RecordedRequest request) {
        Map<String, String> values = new HashMap<>();
        String type = request.getHeader("Content-Type");
        if (type == null || !type.startsWith("application/x-www-form-urlencoded")) return values;
        HttpUrl parsed = HttpUrl.parse("http://form/?" + request.getBody().clone().readUtf8());
        if (parsed == null) return values;
        for (String name : parsed.queryParameterNames()) values.put(name, parsed.queryParameter(name));
        return values;
    }

    private static JsonObject error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return body;
    }

    private static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    private static MockResponse answer(ScanService.Answer answer) {
        return json(answer.code, answer.body);
    }

    private static MockResponse html(String body) {
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body>" + body + "</body></html>");
    }

    private static MockResponse notFound() {
        return json(404, error("Not found"));
    }
}
