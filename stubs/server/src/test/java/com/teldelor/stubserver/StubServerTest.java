package com.teldelor.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipInputStream;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StubServerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).build();
    private StubServer server;
    private File data;

    @Before
    public void setUp() throws IOException {
        File source = new File(System.getProperty("server.data", "data"), "event.json");
        data = new File(folder.getRoot(), "event.json");
        Files.copy(source.toPath(), data.toPath());
        server = new StubServer().start(0, folder.getRoot());
    }

    @After
    public void tearDown() throws IOException {
        server.stop();
    }

    private Response call(String path, FormBody form) throws IOException {
        Request.Builder request = new Request.Builder().url(server.url() + path);
        if (form != null) request.post(form);
        return client.newCall(request.build()).execute();
    }

    private JsonObject json(String path, FormBody form) throws IOException {
        try (Response response = call(path, form)) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private FormBody login(String user, String password) {
        return new FormBody.Builder().add("username", user).add("password", password).add("eid", "101").add("lang", "en").build();
    }

    @Test
    public void eventsAreListedForTheAppAndFilteredByEvent() throws IOException {
        assertEquals(3, json("app/getexhibitions?app_id=1&lang=en", null).getAsJsonArray("exhibitions").size());
        JsonArray one = json("app/getexhibitions?app_id=1&event_id=102&lang=en", null).getAsJsonArray("exhibitions");
        assertEquals(1, one.size());
        assertEquals(server.url().replaceAll("/$", ""), one.get(0).getAsJsonObject().get("api_url").getAsString());
        JsonObject unknown = json("app/getexhibitions?app_id=7&lang=en", null);
        assertEquals(0, unknown.getAsJsonArray("exhibitions").size());
        assertTrue(unknown.has("error"));
    }

    @Test
    public void passwordLoginIssuesATokenThatChecksOutAndRefusesAWrongPassword() throws IOException {
        JsonObject user = json("oauth/authorize", login("anna.berg@example.org", "anna-2030"));
        assertEquals(1001, user.get("id").getAsLong());
        String token = user.get("token").getAsString();
        JsonObject check = json("api/v2/account/checkToken?event_id=101&id=1001&token=" + token, null);
        assertTrue(check.getAsJsonObject("data").get("valid").getAsBoolean());
        assertFalse(json("api/v2/account/checkToken?event_id=101&id=1002&token=" + token, null)
                .getAsJsonObject("data").get("valid").getAsBoolean());
        try (Response wrong = call("oauth/authorize", login("anna.berg@example.org", "nope"))) {
            assertEquals(401, wrong.code());
        }
        // Ben does not take part in event 102.
        assertFalse(json("api/account/check?id=1002&event_id=102", null).get("status").getAsBoolean());
    }

    @Test
    public void oneTimeCodeIsMailedAndLogsInOnce() throws IOException {
        FormBody ask = new FormBody.Builder().add("username", "anna.berg@example.org").add("eid", "102").add("lang", "en").build();
        assertEquals("0", json("oauth/authorize", ask).get("error_code").getAsString());
        String code = server.store().mail("anna.berg@example.org").replaceAll("\\D", "");
        FormBody wrong = new FormBody.Builder().add("username", "anna.berg@example.org").add("otp_code", "000000".equals(code) ? "111111" : "000000").add("eid", "102").add("lang", "en").build();
        assertEquals("2", json("oauth/authorize", wrong).get("error_code").getAsString());
        FormBody right = new FormBody.Builder().add("username", "anna.berg@example.org").add("otp_code", code).add("eid", "102").add("lang", "en").build();
        assertNotNull(json("oauth/authorize", right).get("token"));
        assertEquals("2", json("oauth/authorize", right).get("error_code").getAsString());
    }

    @Test
    public void externalLoginPageRedirectsWithAccountAndToken() throws IOException {
        FormBody form = new FormBody.Builder().add("email", "ben.osei@example.org").add("password", "ben-2030").build();
        try (Response response = call("index/login", form)) {
            assertEquals(302, response.code());
            assertTrue(response.header("Location").startsWith("/index/loginAppDone?user_id=1002&access_token="));
        }
    }

    @Test
    public void feedsSendChangesSinceATimestampAndPageVisitors() throws Exception {
        JsonObject all = json("profileappnew?getSynchronise=true&timestamp=0&lang=en&event_id=101&place_id=0", null);
        assertEquals(3, all.getAsJsonObject("created").getAsJsonArray("exhibitor").size());
        long stamp = all.get("synchronisation_time_stamp").getAsLong();
        assertTrue(stamp > 0);
        assertTrue(json("profileappnew?getSynchronise=true&timestamp=" + stamp + "&event_id=101", null).get("created").isJsonArray());

        // The data file changes: one exhibitor renamed, one removed.
        Thread.sleep(1100);
        String text = new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)
                .replace("\"Nordlicht Tools\", \"description\"", "\"Nordlicht Tools GmbH\", \"description\"")
                .replace("{\"id\": 203, \"name\": \"Greenleaf Energy\", \"description\": \"Solar panels and storage\", \"stand\": \"C20\", \"account\": 203, \"is_new\": true, \"category\": 703}", "")
                .replace("\"account\": 202, \"category\": 702},", "\"account\": 202, \"category\": 702}");
        Files.write(data.toPath(), text.getBytes(StandardCharsets.UTF_8));
        JsonObject changes = json("profileappnew?getSynchronise=true&timestamp=" + stamp + "&event_id=101", null);
        assertEquals("Nordlicht Tools GmbH", changes.getAsJsonObject("updated").getAsJsonArray("exhibitor").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(203, changes.getAsJsonObject("deleted").getAsJsonArray("exhibitor").get(0).getAsLong());

        // Six persons and three exhibitors' own accounts, two a page.
        JsonObject page = json("visitors?getSynchronise=true&timestamp=0&event_id=101", null);
        assertFalse(page.get("last_page").getAsBoolean());
        int count = page.getAsJsonObject("created").getAsJsonArray("visitors").size();
        while (!page.get("last_page").getAsBoolean()) {
            page = json("visitors?getSynchronise=true&timestamp=" + page.get("synchronisation_time_stamp").getAsLong() + "&event_id=101", null);
            count += page.getAsJsonObject("created").getAsJsonArray("visitors").size();
        }
        assertEquals(9, count);
    }

    @Test
    public void userFeedNeedsTheTokenOfTheAccount() throws IOException {
        try (Response refused = call("appuserdata?timestamp=0&lang=en&event_id=101&id=1001&token=forged", null)) {
            assertEquals(401, refused.code());
        }
        String token = json("oauth/authorize", login("anna.berg@example.org", "anna-2030")).get("token").getAsString();
        JsonObject feed = json("appuserdata?timestamp=0&lang=en&event_id=101&id=1001&token=" + token, null);
        assertEquals("Anna", json("api/getAccountObject?event_id=101&id=1001&token=" + token, null).get("firstName").getAsString());
        assertEquals(1002, feed.getAsJsonObject("created").getAsJsonArray("connection").get(0).getAsLong());
        assertTrue(feed.get("timestamp").getAsLong() > 0);
    }

    @Test
    public void eventDatabaseIsAnnouncedWithItsVersionAndServedAsAZipFromARange() throws IOException {
        try (Response none = call("app/database?event_id=103&type=android&statkey=x", null)) {
            assertEquals("[]", none.body().string());
        }
        byte[] db = new byte[4096];
        db[63] = 75; // SQLite header: user_version (big-endian int at offset 60)
        new File(folder.getRoot(), "db").mkdirs();
        Files.write(new File(folder.getRoot(), "db/event-103.db").toPath(), db);
        JsonObject entry;
        try (Response list = call("app/database?event_id=103&event_id=103&type=android&statkey=x", null)) {
            entry = JsonParser.parseString(list.body().string()).getAsJsonArray().get(0).getAsJsonObject();
        }
        JsonObject version = JsonParser.parseString(URLDecoder.decode(entry.get("version").getAsString(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(75, version.get("db").getAsInt());
        assertEquals(103, version.get("event").getAsLong());

        Request whole = new Request.Builder().url(entry.get("url").getAsString()).build();
        byte[] zip;
        try (Response response = client.newCall(whole).execute()) {
            zip = response.body().bytes();
        }
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            assertEquals("expo_103.db", in.getNextEntry().getName());
            assertEquals(4096, in.readAllBytes().length);
        }
        Request rest = new Request.Builder().url(entry.get("url").getAsString()).header("Range", "bytes=10-").build();
        try (Response response = client.newCall(rest).execute()) {
            assertEquals(206, response.code());
            assertEquals(zip.length - 10, response.body().bytes().length);
        }
    }
}
