package com.teldelor.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChatSocketTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final OkHttpClient client = new OkHttpClient();
    private StubServer server;

    /** One user's connection and what arrived on it. */
    private class Peer {
        final BlockingQueue<JsonObject> received = new LinkedBlockingQueue<>();
        final WebSocket socket;

        Peer(long account, String token) throws InterruptedException {
            BlockingQueue<Boolean> opened = new LinkedBlockingQueue<>();
            String url = server.url().replace("http", "ws") + "prod?e=101&id=" + account + "&t=" + token;
            socket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    opened.add(true);
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    received.add(JsonParser.parseString(text).getAsJsonObject());
                }
            });
            opened.poll(5, TimeUnit.SECONDS);
            // the server keeps the connection once its own side has opened: a ping's answer shows it has
            send("ping", "null");
            next("pong");
        }

        void send(String action, String data) {
            socket.send("{\"action\":\"" + action + "\",\"data\":" + data + "}");
        }

        /** The next answer of this type, skipping others. */
        JsonObject next(String type) throws InterruptedException {
            while (true) {
                JsonObject answer = received.poll(5, TimeUnit.SECONDS);
                if (answer == null) throw new AssertionError("no " + type);
                if (type.equals(answer.get("type").getAsString())) return answer;
            }
        }
    }

    @Before
    public void setUp() throws IOException {
        File source = new File(System.getProperty("server.data", "data"), "event.json");
        Files.copy(source.toPath(), new File(folder.getRoot(), "event.json").toPath());
        server = new StubServer().start(0, folder.getRoot());
    }

    @After
    public void tearDown() throws IOException {
        server.stop();
    }

    private String token(String email, String password) throws IOException {
        FormBody form = new FormBody.Builder().add("username", email).add("password", password).add("eid", "101").build();
        try (Response response = client.newCall(new Request.Builder().url(server.url() + "oauth/authorize").post(form).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("token").getAsString();
        }
    }

    @Test
    public void messageIsRelayedKeptAndReadBetweenTwoUsers() throws Exception {
        Peer anna = new Peer(1001, token("anna.berg@example.org", "anna-2030"));
        Peer ben = new Peer(1002, token("ben.osei@example.org", "ben-2030"));

        anna.send("sendMessage", "{\"uuid\":\"u1\",\"chatId\":\"1002\",\"message\":\"Hello Ben\",\"createdAt\":1893456000000}");
        JsonObject card = ben.next("groupChat").getAsJsonObject("data");
        assertEquals("1001", card.get("id").getAsString());
        assertFalse(card.get("isGroup").getAsBoolean());
        JsonObject got = ben.next("message").getAsJsonObject("data");
        assertEquals("Hello Ben", got.get("message").getAsString());
        assertEquals("In", got.get("direction").getAsString());
        assertEquals("1001", got.get("chatId").getAsString());
        assertEquals("Out", anna.next("message").getAsJsonObject("data").get("direction").getAsString());

        ben.send("setRead", "{\"uuid\":\"u1\",\"chatId\":\"1001\"}");
        assertEquals("u1", ben.next("readChat").getAsJsonObject("data").get("uuid").getAsString());
        ben.send("getMessages", "{\"correspondent\":\"1001\",\"lastKey\":\"\",\"limit\":100}");
        JsonArray kept = ben.next("messages").getAsJsonArray("messages");
        assertEquals(1, kept.size());
        assertTrue(kept.get(0).getAsJsonObject().get("isRead").getAsBoolean());

        // an empty message is refused and not kept
        anna.send("sendMessage", "{\"uuid\":\"u2\",\"chatId\":\"1002\",\"message\":\"\"}");
        assertEquals("error", anna.next("error").get("status").getAsString());
        anna.send("getChats", "{}");
        JsonArray chats = anna.next("chats").getAsJsonArray("chats");
        assertEquals(2, chats.size());
        for (JsonElement chat : chats) {
            if (chat.getAsJsonObject().get("id").getAsString().equals("1002")) {
                assertEquals("Hello Ben", chat.getAsJsonObject().get("lastMessage").getAsString());
            }
        }
    }

    @Test
    public void groupChatIsManagedByItsAdministratorOnly() throws Exception {
        Peer anna = new Peer(1001, token("anna.berg@example.org", "anna-2030"));
        Peer ben = new Peer(1002, token("ben.osei@example.org", "ben-2030"));

        anna.send("createGroupChat", "{\"name\":\"Stand crew\",\"users\":[{\"id\":1002}]}");
        JsonObject card = ben.next("groupChat").getAsJsonObject("data");
        String id = card.get("id").getAsString();
        assertEquals("Stand crew", card.get("name").getAsString());
        assertEquals(2, card.getAsJsonArray("accountInfo").size());

        ben.send("setChatName", "{\"chatId\":\"" + id + "\",\"name\":\"Mine\"}");
        assertEquals("error", ben.next("error").get("status").getAsString());
        anna.send("setChatRole", "{\"chatId\":\"" + id + "\",\"account\":1002,\"role\":\"ReadOnly\"}");
        JsonObject ro = ben.next("groupChat").getAsJsonObject("data").getAsJsonArray("accountInfo").get(1).getAsJsonObject();
        assertTrue(ro.get("ro").getAsBoolean());
        ben.send("sendMessage", "{\"uuid\":\"g1\",\"chatId\":\"" + id + "\",\"message\":\"hi\",\"isGroup\":true}");
        assertEquals("Read only", ben.next("error").get("errorMessage").getAsString());

        anna.send("setChatName", "{\"chatId\":\"" + id + "\",\"name\":\"Booth team\"}");
        assertEquals("Booth team", ben.next("groupChat").getAsJsonObject("data").get("name").getAsString());
        ben.send("leaveChat", "{\"chatId\":\"" + id + "\"}");
        assertEquals(id, ben.next("groupChatDelete").getAsJsonObject("data").get("id").getAsString());
        JsonObject left;
        do {
            left = anna.next("groupChat").getAsJsonObject("data");
        } while (left.getAsJsonArray("accountInfo").size() != 1);
        assertEquals(1001, left.getAsJsonArray("accountInfo").get(0).getAsJsonObject().get("id").getAsLong());
    }
}
