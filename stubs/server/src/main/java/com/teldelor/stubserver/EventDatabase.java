// The event database the server prepares for an event whose config asks for one (sql_sync): the app's
// tables and views as the app's exported Room schema gives them, filled with the rows of the event's
// block in the data file's "database" (the tables no sync feed fills: countries, group_chats, ...).
package com.teldelor.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.sqlite.SQLiteDataSource;

final class EventDatabase {

    /** Where the app's build exports its database schema, one "version.json" per version. */
    static final File SCHEMAS = new File(System.getProperty("server.schemas", "../app/schemas/com.teldelor.demo.tools.db.AppDatabase"));

    private EventDatabase() {
    }

    /** Writes the database with these tables' rows to the file in the newest schema; false when there is no schema. */
    static boolean build(JsonObject tables, File file) throws IOException, SQLException {
        File[] versions = SCHEMAS.listFiles((dir, name) -> name.matches("\\d+\\.json"));
        if (versions == null || versions.length == 0) return false;
        File newest = versions[0];
        for (File version : versions) if (number(version) > number(newest)) newest = version;
        JsonObject schema = JsonParser.parseString(Files.readString(newest.toPath())).getAsJsonObject().getAsJsonObject("database");
        Files.deleteIfExists(file.toPath());
        SQLiteDataSource source = new SQLiteDataSource();
        source.setUrl("jdbc:sqlite:" + file.getPath());
        try (Connection db = source.getConnection(); Statement sql = db.createStatement()) {
            db.setAutoCommit(false);
            for (JsonElement element : schema.getAsJsonArray("entities")) {
                JsonObject entity = element.getAsJsonObject();
                String name = entity.get("tableName").getAsString();
                sql.execute(entity.get("createSql").getAsString().replace("${TABLE_NAME}", name));
                if (entity.has("indices")) for (JsonElement index : entity.getAsJsonArray("indices")) {
                    sql.execute(index.getAsJsonObject().get("createSql").getAsString().replace("${TABLE_NAME}", name));
                }
            }
            if (schema.has("views")) for (JsonElement element : schema.getAsJsonArray("views")) {
                JsonObject view = element.getAsJsonObject();
                sql.execute(view.get("createSql").getAsString().replace("${VIEW_NAME}", view.get("viewName").getAsString()));
            }
            for (JsonElement query : schema.getAsJsonArray("setupQueries")) sql.execute(query.getAsString());
            sql.execute("PRAGMA user_version = " + schema.get("version").getAsInt());
            for (Map.Entry<String, JsonElement> table : tables.entrySet()) {
                for (JsonElement element : table.getValue().getAsJsonArray()) insert(db, table.getKey(), element.getAsJsonObject());
            }
            db.commit();
        }
        return true;
    }

    /** One row: its fields are the columns, their values go in as parameters. */
    private static void insert(Connection db, String table, JsonObject row) throws SQLException {
        List<String> columns = new ArrayList<>(row.keySet());
        String names = "`" + String.join("`, `", columns) + "`";
        String marks = String.join(", ", java.util.Collections.nCopies(columns.size(), "?"));
        try (PreparedStatement insert = db.prepareStatement("INSERT INTO `" + table + "` (" + names + ") VALUES (" + marks + ")")) {
            for (int i = 0; i < columns.size(); i++) {
                JsonElement value = row.get(columns.get(i));
                Object bound = value.isJsonNull() ? null : value.getAsString();
                if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
                    bound = bound.toString().matches("-?\\d+") ? (Object) value.getAsLong() : value.getAsDouble();
                }
                insert.setObject(i + 1, bound);
            }
            insert.executeUpdate();
        }
    }

    private static int number(File version) {
        return Integer.parseInt(version.getName().replace(".json", ""));
    }
}
