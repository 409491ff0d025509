/*
 * Part of the stand-in for the gateway/cloud json.php server (see GatewayStandIn): the in-memory
 * tables. Every row is a Gson JsonObject whose member names are the JSON field names the app
 * sends and reads; "i_id" is the row id. One id counter serves all tables, so an id names one
 * row only (a device id sent where an endpoint id is expected finds nothing).
 */
package standin.gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    private final Map<String, Map<String, JsonObject>> tables = new HashMap<>();
    private int nextId = 1;

    String newId() {
        return String.valueOf(nextId++);
    }

    Map<String, JsonObject> rows(String table) {
        Map<String, JsonObject> rows = tables.get(table);
        if (rows == null) {
            rows = new LinkedHashMap<>();
            tables.put(table, rows);
        }
        return rows;
    }

    /** Adds the row (giving it a new "i_id" unless it has one) and returns it. */
    JsonObject add(String table, JsonObject row) {
        if (str(row, "i_id") == null) row.addProperty("i_id", newId());
        rows(table).put(str(row, "i_id"), row);
        return row;
    }

    JsonObject get(String table, String id) {
        return id == null ? null : rows(table).get(id);
    }

    JsonObject remove(String table, String id) {
        return id == null ? null : rows(table).remove(id);
    }

    /** Rows whose field equals value (all rows when field is null), in insertion order. */
    List<JsonObject> list(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(table).values()) {
            if (field == null || (value != null && value.equals(str(row, field)))) out.add(row);
        }
        return out;
    }

    /** First row whose field equals value, or null. */
    JsonObject find(String table, String field, String value) {
        List<JsonObject> found = list(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    void clear() {
        tables.clear();
        nextId = 1;
    }

    /** A member as text: strings and numbers as they are, null when missing or JSON null. */
    static String str(JsonObject o, String field) {
        if (o == null) return null;
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
