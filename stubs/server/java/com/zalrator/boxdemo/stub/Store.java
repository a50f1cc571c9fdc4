/*
 * Part of the stand-in server (see StubServer): the in-memory store, loaded from the seed data
 * file stub-seed.json and the area files it names (one JSON array of objects per table).
 */
package com.zalrator.boxdemo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

    /**
     * (Re)loads every table from the seed file and the files it names under "parts" (one per area
     * of the app), dropping what earlier calls changed.
     */
    public synchronized void load() {
        tables.clear();
        JsonObject seed = read("/stub-seed.json");
        for (JsonElement part : seed.getAsJsonArray("parts")) {
            addTables(read("/" + part.getAsString()));
        }
        seed.remove("parts");
        addTables(seed);
    }

    private void addTables(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                table(e.getKey()).add(row.getAsJsonObject());
            }
        }
    }

    private static JsonObject read(String name) {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("can't read the seed data " + name, e);
        }
    }

    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first row whose field equals the value (compared as strings), or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (value != null && row.has(field) && value.equals(row.get(field).getAsString())) {
                return row;
            }
        }
        return null;
    }

    /** Rows whose field equals the value (compared as strings). */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (value != null && row.has(field) && value.equals(row.get(field).getAsString())) {
                out.add(row);
            }
        }
        return out;
    }

    /** Adds a row with the next numeric id in the given id field; returns the row. */
    public JsonObject insert(String table, String idField, JsonObject row) {
        long max = 0;
        for (JsonObject r : table(table)) {
            if (r.has(idField)) {
                try {
                    max = Math.max(max, Long.parseLong(r.get(idField).getAsString()));
                } catch (NumberFormatException ignored) {
                    // ids that are not numbers don't count
                }
            }
        }
        row.addProperty(idField, String.valueOf(max + 1));
        table(table).add(row);
        return row;
    }

    /** One page of rows (pageNum from 1) as {"list": [...], "total": n}, the app's ListData. */
    public static JsonObject page(List<JsonObject> rows, int pageNum, int pageSize) {
        JsonArray list = new JsonArray();
        int from = Math.max(0, (pageNum - 1) * pageSize);
        for (int i = from; i < rows.size() && i < from + pageSize; i++) {
            list.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", rows.size());
        return page;
    }

    /** A row's field as text: "" when the row or the field is missing or null. */
    public static String str(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A row's field as a number: 0 when it is missing or not a number. */
    public static double number(JsonObject row, String key) {
        try {
            return Double.parseDouble(str(row, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The distance in km between two places. */
    public static double km(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** Whether the member follows the other member (a "relations" row). */
    public boolean follows(String memberId, String other) {
        for (JsonObject r : where("relations", "memberId", memberId)) {
            if (str(r, "relationMemberId").equals(other)) {
                return true;
            }
        }
        return false;
    }
}
