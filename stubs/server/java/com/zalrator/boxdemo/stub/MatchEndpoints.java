/*
 * Part of the stand-in server (see StubServer): the endpoints for matches, race albums, famous teachers, recruitment.
 */
package com.zalrator.boxdemo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class MatchEndpoints {
    static void register(StubServer server) {
        final Store store = server.store;

        // --- the match API (its own host and form, answered as it is, not in the envelope) ---
        // Event types: {"rows": [{"eventTypeId", "eventTypeName"}]}
        server.on("/type/list", call -> {
            JsonObject out = new JsonObject();
            out.add("rows", array(store.table("matchTypes")));
            return out;
        });
        // Matches of one type ("" = all), newest registration first, paged: {"total", "rows"}
        server.on("/base/list", call -> {
            String type = call.str("eventType");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : store.table("matches")) {
                if (type == null || type.isEmpty() || type.equals(m.get("eventType").getAsString())) {
                    rows.add(m);
                }
            }
            rows.sort(Comparator.comparing((JsonObject m) -> m.get("registrationStartTime").getAsString()).reversed());
            JsonObject page = Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10));
            JsonObject out = new JsonObject();
            out.addProperty("code", StubServer.OK);
            out.add("total", page.get("total"));
            out.add("rows", page.get("list"));
            return out;
        });
        // One match by the id at the end of the path: {"code", "data": match}
        server.on("/base/*", call -> {
            String id = call.path.substring(call.path.lastIndexOf('/') + 1);
            JsonObject match = store.find("matches", "eventId", id);
            if (match == null) {
                throw new StubServer.Failure("赛事不存在");
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", StubServer.OK);
            out.add("data", match);
            return out;
        });

        // --- race albums (their videos are rows of kind "race" in the shared "news" table, whose
        // comments and likes the news endpoints keep; the types are in "newsTypes", owner 2) ---
        // Album categories whose name holds the keyword, each with the plays of all its videos
        server.on("selectGameAlbumClassify", call -> {
            String keyWord = call.str("keyWord");
            JsonArray out = new JsonArray();
            for (JsonObject album : store.table("raceAlbums")) {
                if (!contains(album, "newsLevelName", keyWord)) {
                    continue;
                }
                long plays = 0;
                for (JsonObject v : store.where("news", "kind", "race")) {
                    if (album.get("newsLevelId").getAsString().equals(v.get("newsLevelId").getAsString())) {
                        plays += v.get("videoPlayNumber").getAsLong();
                    }
                }
                JsonObject row = album.deepCopy();
                row.addProperty("videoPlayNumber", plays);
                out.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("selectGameAlbumClassify", out);
            return data;
        });
        // Race videos filtered by album (typesThree), type (typesTwo), parent video and keyword,
        // newest first, paged: {"gameAlbumData": {"list", "total"}}. typesTwo holds the screen's
        // own type and the sub-types picked in its type sheet; picked sub-types, if any, decide.
        server.on("gameAlbumList", call -> {
            JsonObject dto = call.data.has("newsDTO") ? call.data.getAsJsonObject("newsDTO") : new JsonObject();
            String keyword = dto.has("keyword") ? dto.get("keyword").getAsString() : call.str("keyword");
            JsonArray picked = new JsonArray();
            for (JsonElement e : dto.has("typesTwo") ? dto.getAsJsonArray("typesTwo") : new JsonArray()) {
                JsonObject type = store.find("newsTypes", "typeId", e.getAsString());
                if (type != null && !type.get("parentId").getAsString().isEmpty()) {
                    picked.add(e);
                }
            }
            if (picked.size() > 0) {
                dto.add("typesTwo", picked);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : store.where("news", "kind", "race")) {
                if (in(dto, "typesThree", v, "newsLevelId") && in(dto, "typesTwo", v, "typeId")
                        && (!dto.has("videoParentId") || dto.get("videoParentId").getAsString().equals(v.get("videoParentId").getAsString()))
                        && contains(v, "newsTitle", keyword)) {
                    JsonObject row = v.deepCopy();
                    String id = v.get("newsId").getAsString();
                    row.addProperty("commentCount", String.valueOf(store.where("newsComments", "newsId", id).size()));
                    int likes = 0;
                    for (JsonObject p : store.where("newsPraises", "newsId", id)) {
                        if (p.get("commentId").getAsString().isEmpty() && "0".equals(p.get("praiseType").getAsString())) {
                            likes++;
                        }
                    }
                    row.addProperty("goodCount", String.valueOf(likes));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing((JsonObject v) -> v.get("createTime").getAsLong()).reversed());
            JsonObject data = new JsonObject();
            data.add("gameAlbumData", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 20)));
            return data;
        });

        // --- famous teachers ---
        // Teachers of a type ("0" = all), in an area, whose name holds the keyword, paged: {"masterData"}
        server.on("masterList", call -> {
            String typeId = call.str("typeId");
            String keyword = call.str("keyword");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : store.table("masters")) {
                if ((typeId == null || typeId.isEmpty() || "0".equals(typeId) || typeId.equals(m.get("typeId").getAsString()))
                        && same(call, "provinceId", m) && same(call, "cityId", m) && same(call, "districtId", m)
                        && contains(m, "newsMasterName", keyword)) {
                    rows.add(master(store, m, call.memberId));
                }
            }
            JsonObject data = new JsonObject();
            data.add("masterData", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10)));
            return data;
        });
        // One teacher with honours (honorType 1) and works (honorType 2)
        server.on("masterDetail", call -> {
            String id = call.str("newsMasterId");
            JsonObject m = store.find("masters", "newsMasterId", id);
            if (m == null) {
                throw new StubServer.Failure("该名师不存在");
            }
            JsonArray honors = new JsonArray();
            JsonArray works = new JsonArray();
            for (JsonObject h : store.where("masterHonors", "newsMasterId", id)) {
                ("1".equals(h.get("honorType").getAsString()) ? honors : works).add(h);
            }
            JsonObject data = new JsonObject();
            data.add("masterInfo", master(store, m, call.memberId));
            data.add("honorList", honors);
            data.add("productionList", works);
            return data;
        });
        // Likes or unlikes a teacher for the member
        server.on("masterPraise", call -> {
            String member = call.member();
            String id = call.str("newsMasterId");
            if (store.find("masters", "newsMasterId", id) == null) {
                throw new StubServer.Failure("该名师不存在");
            }
            JsonObject mine = praise(store, id, member);
            if (mine != null) {
                store.table("masterPraises").remove(mine);
            } else {
                JsonObject row = new JsonObject();
                row.addProperty("newsMasterId", id);
                row.addProperty("memberId", member);
                store.table("masterPraises").add(row);
            }
            return new JsonObject();
        });

        // --- recruitment ---
        // Postings within a distance (km) of the given place, of a venue type, ordered by
        // distance, date (orderStr 1) or top salary (orderStr 2), paged: {"bVenueInvites"}
        server.on("inviteList", call -> {
            double lat = Double.parseDouble(call.str("latitude"));
            double lon = Double.parseDouble(call.str("longitude"));
            String within = call.str("distance");
            String venueTypeId = call.str("venueTypeId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject invite : store.table("invites")) {
                JsonObject row = invite(store, invite);
                JsonObject venue = store.find("recruitVenues", "venueId", invite.get("venueId").getAsString());
                double km = Store.km(lat, lon, venue.get("latitude").getAsDouble(), venue.get("longitude").getAsDouble());
                row.addProperty("distance", String.format("%.1f", km));
                if ((within == null || km <= Double.parseDouble(within))
                        && (venueTypeId == null || venueTypeId.equals(invite.get("venueTypeId").getAsString()))) {
                    rows.add(row);
                }
            }
            int order = call.integer("orderStr", 0);
            Comparator<JsonObject> by = order == 1
                    ? Comparator.comparing((JsonObject r) -> r.get("createTime").getAsString()).reversed()
                    : order == 2 ? Comparator.comparing((JsonObject r) -> r.get("compensationMax").getAsInt()).reversed()
                    : Comparator.comparing((JsonObject r) -> r.get("distance").getAsDouble());
            rows.sort(by);
            JsonObject data = new JsonObject();
            data.add("bVenueInvites", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 20)));
            return data;
        });
        // One posting with its venue: {"inviteInfo", "venueInfo"}
        server.on("getInviteInfo", call -> {
            JsonObject invite = store.find("invites", "venueInviteId", call.str("venueInviteId"));
            if (invite == null) {
                throw new StubServer.Failure("该招聘信息不存在");
            }
            JsonObject data = new JsonObject();
            data.add("inviteInfo", invite(store, invite));
            data.add("venueInfo", store.find("recruitVenues", "venueId", invite.get("venueId").getAsString()));
            return data;
        });
        // All postings of one venue, newest first, paged: {"bVenueInvites"}
        server.on("inviteAllList", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject invite : store.where("invites", "venueId", call.str("venueId"))) {
                rows.add(invite(store, invite));
            }
            rows.sort(Comparator.comparing((JsonObject r) -> r.get("createTime").getAsString()).reversed());
            JsonObject data = new JsonObject();
            data.add("bVenueInvites", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10)));
            return data;
        });
    }

    /** A teacher as the app reads it: the type's name, the likes counted and whether the member likes them. */
    private static JsonObject master(Store store, JsonObject m, String memberId) {
        JsonObject row = m.deepCopy();
        String id = m.get("newsMasterId").getAsString();
        JsonObject type = store.find("newsTypes", "typeId", m.get("typeId").getAsString());
        row.addProperty("newsMasterTypeName", type == null ? "" : type.get("typeName").getAsString());
        row.addProperty("newsMasterPraiseCount", String.valueOf(store.where("masterPraises", "newsMasterId", id).size()));
        row.addProperty("isPraise", memberId != null && praise(store, id, memberId) != null ? "1" : "0");
        return row;
    }

    private static JsonObject praise(Store store, String masterId, String memberId) {
        for (JsonObject p : store.where("masterPraises", "newsMasterId", masterId)) {
            if (memberId.equals(p.get("memberId").getAsString())) {
                return p;
            }
        }
        return null;
    }

    /** A posting with its venue's name and picture. */
    private static JsonObject invite(Store store, JsonObject invite) {
        JsonObject row = invite.deepCopy();
        JsonObject venue = store.find("recruitVenues", "venueId", invite.get("venueId").getAsString());
        row.addProperty("venueName", venue.get("venueName").getAsString());
        row.addProperty("venuePicUrl", venue.get("venuePicUrl").getAsString());
        return row;
    }


    private static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(row);
        }
        return out;
    }

    /** An empty or missing keyword matches everything. */
    private static boolean contains(JsonObject row, String field, String keyword) {
        return keyword == null || keyword.isEmpty() || row.get(field).getAsString().contains(keyword);
    }

    /** True when the request's filter (a JSON array under key) is missing, empty or holds the row's field. */
    private static boolean in(JsonObject dto, String key, JsonObject row, String field) {
        if (!dto.has(key) || dto.getAsJsonArray(key).size() == 0) {
            return true;
        }
        for (JsonElement e : dto.getAsJsonArray(key)) {
            if (e.getAsString().equals(row.get(field).getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** True when the request leaves the area field out or names the row's. */
    private static boolean same(StubServer.Call call, String field, JsonObject row) {
        String want = call.str(field);
        return want == null || want.isEmpty() || want.equals(row.get(field).getAsString());
    }
}
