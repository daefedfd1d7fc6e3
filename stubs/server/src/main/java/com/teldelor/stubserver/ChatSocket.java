// Stand-in for the app's chat websocket gateway (it cannot be had): relays chat messages between the
// users of the event data, keeps the chats (one-to-one and group, with their members' roles), the
// messages and who read them while the server runs, and acknowledges the analytics rows sent over
// the socket. Requests are {"action", "data"}; answers carry a "type" (the app's SendMessageRequest
// and WsResponse). A one-to-one chat is known to each side by the other side's account id; a group
// chat by its own id. It starts from the chats that the event data gives ("chats").
package com.teldelor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

public class ChatSocket {

    /** A chat: its members (account to role and read-only flag) and its messages in order. */
    static class Chat {
        final String id;
        final boolean group;
        String name;
        final Map<Long, String> roles = new LinkedHashMap<>();
        final Map<Long, Boolean> readOnly = new LinkedHashMap<>();
        final List<JsonObject> messages = new ArrayList<>();
        long time = System.currentTimeMillis();

        Chat(String id, boolean group) {
            this.id = id;
            this.group = group;
        }

        /** How the member knows this chat: the group id, or the other member's account id. */
        String idFor(long account) {
            if (group) return id;
            for (long member : roles.keySet()) if (member != account) return String.valueOf(member);
            return id;
        }
    }

    private final EventStore store;
    private final Map<String, Chat> chats = new LinkedHashMap<>();
    private final Map<Long, List<WebSocket>> sockets = new LinkedHashMap<>();
    private long nextId = 1;

    ChatSocket(EventStore store) {
        this.store = store;
        // The one-to-one chats the event data holds already: {"members": [a, b], "messages": [{"from", "text"}]}.
        for (JsonElement element : store.data.has("chats") ? store.data.getAsJsonArray("chats") : new JsonArray()) {
            JsonObject given = element.getAsJsonObject();
            long a = given.getAsJsonArray("members").get(0).getAsLong(), b = given.getAsJsonArray("members").get(1).getAsLong();
            Chat chat = new Chat(pairKey(a, b), false);
            chat.roles.put(a, "User");
            chat.roles.put(b, "User");
            for (JsonElement text : given.getAsJsonArray("messages")) {
                JsonObject message = new JsonObject();
                message.addProperty("uuid", UUID.randomUUID().toString());
                message.addProperty("correspondent", "m" + nextId++);
                message.addProperty("message", text.getAsJsonObject().get("text").getAsString());
                message.addProperty("senderID", text.getAsJsonObject().get("from").getAsLong());
                message.addProperty("createdAt", System.currentTimeMillis());
                message.add("readBy", new JsonArray());
                chat.messages.add(message);
            }
            chats.put(chat.id, chat);
        }
    }

    /** The websocket upgrade for the account and token in the connect URL, or 401. */
    MockResponse upgrade(HttpUrl url) {
        long account = parseLong(url.queryParameter("id"));
        Long holder = store.account(url.queryParameter("t"));
        JsonObject user = store.user("id", url.queryParameter("id"));
        if (holder == null || holder != account || user == null || !EventStore.attends(user, parseLong(url.queryParameter("e")))) {
            return new MockResponse().setResponseCode(401);
        }
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                synchronized (ChatSocket.this) {
                    sockets.computeIfAbsent(account, a -> new ArrayList<>()).add(socket);
                }
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                handle(account, socket, JsonParser.parseString(text).getAsJsonObject());
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                drop(account, socket);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                drop(account, socket);
            }
        });
    }

    /** Drops every open chat socket, as the server stops. */
    synchronized void close() {
        for (List<WebSocket> list : sockets.values()) for (WebSocket socket : list) socket.close(1001, "server stops");
    }

    private synchronized void drop(long account, WebSocket socket) {
        List<WebSocket> list = sockets.get(account);
        if (list != null) list.remove(socket);
    }

    synchronized void handle(long account, WebSocket socket, JsonObject request) {
        JsonObject data = request.has("data") && request.get("data").isJsonObject() ? request.getAsJsonObject("data") : new JsonObject();
        if (!request.has("action")) {
            // an analytics row: acknowledged by its uuid
            JsonObject answer = answer("analytic", null);
            answer.addProperty("status", true);
            if (data.has("uuid")) answer.add("uuid", data.get("uuid"));
            socket.send(answer.toString());
            return;
        }
        String action = request.get("action").getAsString();
        switch (action) {
            case "ping": socket.send(answer("pong", null).toString()); return;
            case "getChats": socket.send(chatsList(account).toString()); return;
            case "getMessages": socket.send(messages(account, data).toString()); return;
            case "sendMessage": sendMessage(account, socket, data); return;
            case "setRead": setRead(account, socket, data); return;
            case "removeChat": removeChat(account, socket, data); return;
            case "deleteMessage": deleteMessage(account, socket, data); return;
            case "leaveChat": leave(account, socket, data); return;
            case "setChatName": setName(account, socket, data); return;
            case "setChatRole": setRole(account, socket, data); return;
            case "addChatUsers": addUsers(account, socket, data); return;
            case "createGroupChat": createGroup(account, socket, data); return;
            default: socket.send(error("Unknown action " + action).toString());
        }
    }

    // ---- chats ----

    private JsonObject chatsList(long account) {
        JsonArray list = new JsonArray();
        for (Chat chat : chats.values()) if (chat.roles.containsKey(account)) list.add(card(chat, account));
        JsonObject answer = answer("chats", null);
        answer.add("chats", list);
        answer.addProperty("isLastPage", true);
        return answer;
    }

    /** The chat card as the member sees it. */
    private JsonObject card(Chat chat, long account) {
        JsonObject card = new JsonObject();
        card.addProperty("id", chat.idFor(account));
        if (chat.name != null) card.addProperty("name", chat.name);
        card.addProperty("isGroup", chat.group);
        card.addProperty("dateTime", chat.time);
        if (!chat.messages.isEmpty()) card.add("lastMessage", chat.messages.get(chat.messages.size() - 1).get("message"));
        JsonArray members = new JsonArray();
        for (Map.Entry<Long, String> member : chat.roles.entrySet()) {
            JsonObject info = new JsonObject();
            info.addProperty("id", member.getKey());
            info.addProperty("role", member.getValue());
            info.addProperty("ro", chat.readOnly.getOrDefault(member.getKey(), false));
            members.add(info);
        }
        card.add("accountInfo", members);
        return card;
    }

    /** The chat the member calls chatId: a group by its id, a one-to-one chat by the other account. */
    private Chat chat(long account, String chatId) {
        if (chatId == null) return null;
        Chat group = chats.get(chatId);
        if (group != null && group.group) return group.roles.containsKey(account) ? group : null;
        return chats.get(pairKey(account, parseLong(chatId)));
    }

    private static String pairKey(long a, long b) {
        return Math.min(a, b) + "-" + Math.max(a, b);
    }

    private void pushCard(Chat chat) {
        for (long member : chat.roles.keySet()) send(member, answer("groupChat", card(chat, member)));
    }

    // ---- messages ----

    private JsonObject messages(long account, JsonObject data) {
        Chat chat = chat(account, string(data, "correspondent"));
        if (chat == null) return error("No such chat");
        String lastKey = string(data, "lastKey");
        int limit = data.has("limit") ? data.get("limit").getAsInt() : 100;
        int from = 0;
        for (int i = 0; i < chat.messages.size(); i++) {
            if (chat.messages.get(i).get("uuid").getAsString().equals(lastKey)) from = i + 1;
        }
        int to = Math.min(chat.messages.size(), from + limit);
        JsonArray list = new JsonArray();
        for (JsonObject message : chat.messages.subList(from, to)) list.add(view(chat, message, account));
        JsonObject answer = answer("messages", null);
        answer.add("messages", list);
        answer.addProperty("isGroup", chat.group);
        answer.addProperty("offset", lastKey == null ? "" : lastKey);
        answer.addProperty("lastEvaluatedKey", to < chat.messages.size() ? chat.messages.get(to - 1).get("uuid").getAsString() : "");
        answer.addProperty("correspondent", chat.idFor(account));
        return answer;
    }

    /** The stored message as one member sees it: its chat id, direction and whether they read it. */
    private JsonObject view(Chat chat, JsonObject message, long account) {
        JsonObject view = message.deepCopy();
        view.addProperty("chatId", chat.idFor(account));
        boolean own = message.get("senderID").getAsLong() == account;
        view.addProperty("direction", own ? "Out" : "In");
        view.addProperty("isRead", own || message.getAsJsonArray("readBy").contains(new JsonPrimitive(account)));
        view.remove("readBy");
        return view;
    }

    private void sendMessage(long account, WebSocket socket, JsonObject data) {
        String chatId = string(data, "chatId");
        String text = string(data, "message");
        if (text == null || text.isEmpty() || string(data, "uuid") == null) {
            socket.send(error("A message cannot be empty").toString());
            return;
        }
        Chat chat = chat(account, chatId);
        boolean created = false;
        boolean group = data.has("isGroup") && data.get("isGroup").getAsBoolean();
        if (chat == null && !group) {
            long other = parseLong(chatId);
            if (other == account || store.user("id", chatId) == null) {
                socket.send(error("No such person").toString());
                return;
            }
            chat = new Chat(pairKey(account, other), false);
            chat.roles.put(account, "User");
            chat.roles.put(other, "User");
            chats.put(chat.id, chat);
            created = true;
        }
        if (chat == null) {
            socket.send(error("No such chat").toString());
            return;
        }
        if (chat.readOnly.getOrDefault(account, false)) {
            socket.send(error("Read only").toString());
            return;
        }
        // The app sends its unsent messages again on each connect: one uuid is stored once.
        for (JsonObject known : chat.messages) {
            if (known.get("uuid").getAsString().equals(string(data, "uuid"))) {
                socket.send(answer("message", view(chat, known, account)).toString());
                return;
            }
        }
        JsonObject message = new JsonObject();
        message.addProperty("uuid", string(data, "uuid"));
        message.addProperty("correspondent", "m" + nextId++);
        message.addProperty("message", text);
        message.addProperty("senderID", account);
        message.addProperty("createdAt", data.has("createdAt") ? data.get("createdAt").getAsLong() : System.currentTimeMillis());
        message.add("readBy", new JsonArray());
        chat.messages.add(message);
        chat.time = System.currentTimeMillis();
        if (created) pushCard(chat);
        for (long member : chat.roles.keySet()) send(member, answer("message", view(chat, message, member)));
    }

    private void setRead(long account, WebSocket socket, JsonObject data) {
        Chat chat = chat(account, string(data, "chatId"));
        String uuid = string(data, "uuid");
        if (chat == null) return;
        for (JsonObject message : chat.messages) {
            if (message.get("uuid").getAsString().equals(uuid) && message.get("senderID").getAsLong() != account) {
                JsonArray readBy = message.getAsJsonArray("readBy");
                if (!readBy.contains(new JsonPrimitive(account))) readBy.add(account);
                JsonObject ref = new JsonObject();
                ref.addProperty("uuid", uuid);
                socket.send(answer("readChat", ref).toString());
            }
        }
    }

    private void deleteMessage(long account, WebSocket socket, JsonObject data) {
        Chat chat = chat(account, string(data, "chatId"));
        String key = string(data, "correspondent");
        if (chat == null || chat.group && !List.of("Admin", "Moderator").contains(chat.roles.get(account))) {
            socket.send(error("Not allowed").toString());
            return;
        }
        if (chat.messages.removeIf(m -> m.get("correspondent").getAsString().equals(key))) {
            JsonObject ref = new JsonObject();
            ref.addProperty("message", key);
            for (long member : chat.roles.keySet()) send(member, answer("removeMessage", ref));
        }
    }

    // ---- managing chats ----

    private void removeChat(long account, WebSocket socket, JsonObject data) {
        Chat chat = chat(account, string(data, "correspondent"));
        if (chat == null) return;
        if (chat.group && !"Admin".equals(chat.roles.get(account))) {
            socket.send(error("Only an administrator deletes a group chat").toString());
            return;
        }
        chats.remove(chat.id);
        for (long member : chat.roles.keySet()) {
            JsonObject ref = new JsonObject();
            ref.addProperty(chat.group ? "id" : "correspondent", chat.idFor(member));
            send(member, answer(chat.group ? "groupChatDelete" : "removeChat", ref));
        }
    }

    private void leave(long account, WebSocket socket, JsonObject data) {
        Chat chat = chat(account, string(data, "chatId"));
        if (chat == null || !chat.group) return;
        removeMember(chat, account);
    }

    private void removeMember(Chat chat, long account) {
        chat.roles.remove(account);
        chat.readOnly.remove(account);
        JsonObject ref = new JsonObject();
        ref.addProperty("id", chat.id);
        send(account, answer("groupChatDelete", ref));
        if (chat.roles.isEmpty()) {
            chats.remove(chat.id);
            return;
        }
        if (!chat.roles.containsValue("Admin")) chat.roles.put(chat.roles.keySet().iterator().next(), "Admin");
        pushCard(chat);
    }

    private void setName(long account, WebSocket socket, JsonObject data) {
        Chat chat = chat(account, string(data, "chatId"));
        if (chat == null || !chat.group || !"Admin".equals(chat.roles.get(account))) {
            socket.send(error("Only an administrator renames a group chat").toString());
            return;
        }
        chat.name = string(data, "name");
        pushCard(chat);
    }

    private void setRole(long account, WebSocket socket, JsonObject data) {
        Chat chat = chat(account, string(data, "chatId"));
        long target = data.has("account") ? data.get("account").getAsLong() : -1;
        String role = string(data, "role");
        String own = chat == null ? null : chat.roles.get(account);
        boolean admin = "Admin".equals(own);
        boolean moderator = "Moderator".equals(own);
        boolean onUser = chat != null && "User".equals(chat.roles.get(target));
        boolean allowed = chat != null && chat.group && chat.roles.containsKey(target)
                && (admin || moderator && onUser && List.of("ReadOnly", "Kick").contains(role));
        if (!allowed) {
            socket.send(error("Not allowed").toString());
            return;
        }
        if ("Kick".equals(role)) {
            removeMember(chat, target);
            return;
        }
        if ("ReadOnly".equals(role)) {
            chat.readOnly.put(target, true);
        } else {
            chat.roles.put(target, role);
            chat.readOnly.put(target, false);
        }
        pushCard(chat);
    }

    private void addUsers(long account, WebSocket socket, JsonObject data) {
        Chat chat = chat(account, string(data, "chatId"));
        if (chat == null || !chat.group || !"Admin".equals(chat.roles.get(account))) {
            socket.send(error("Only an administrator adds participants").toString());
            return;
        }
        addMembers(chat, data);
        pushCard(chat);
    }

    private void createGroup(long account, WebSocket socket, JsonObject data) {
        String name = string(data, "name");
        if (name == null || name.isEmpty()) {
            socket.send(error("A group chat needs a name").toString());
            return;
        }
        Chat chat = new Chat("g" + nextId++, true);
        chat.name = name;
        chat.roles.put(account, "Admin");
        addMembers(chat, data);
        chats.put(chat.id, chat);
        pushCard(chat);
    }

    private void addMembers(Chat chat, JsonObject data) {
        if (!data.has("users")) return;
        for (JsonElement user : data.getAsJsonArray("users")) {
            long id = user.getAsJsonObject().get("id").getAsLong();
            if (store.user("id", String.valueOf(id)) != null) chat.roles.putIfAbsent(id, "User");
        }
    }

    // ---- sending ----

    private void send(long account, JsonObject answer) {
        for (WebSocket socket : sockets.getOrDefault(account, new ArrayList<>())) socket.send(answer.toString());
    }

    private static JsonObject answer(String type, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("type", type);
        answer.addProperty("status", "ok");
        if (data != null) answer.add("data", data);
        return answer;
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("type", "error");
        answer.addProperty("status", "error");
        answer.addProperty("errorMessage", message);
        return answer;
    }

    private static String string(JsonObject data, String name) {
        JsonElement value = data.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static long parseLong(String value) {
        try {
            return value == null ? -1 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
