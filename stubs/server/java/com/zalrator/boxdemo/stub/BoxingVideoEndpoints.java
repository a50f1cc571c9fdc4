/*
 * Part of the stand-in server (see StubServer): the endpoints for boxing videos, notices, news and lecture videos.
 * Tables (seed/boxingvideo.json): videos, videoPraises, videoCollects, relations (shared with the
 * short videos, ShortVideoEndpoints), videoDownloads, newsTypes, news (kind "notice" or "school"),
 * newsComments, newsPraises, reports; the notices also take in the home tab's "homeNews". The media
 * files the app downloads (its setting media_url) are served under /media/.
 */
package com.zalrator.boxdemo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static com.zalrator.boxdemo.stub.Store.number;
import static com.zalrator.boxdemo.stub.Store.str;

class BoxingVideoEndpoints {
    static void register(StubServer server) {
        final Store store = server.store;

        // --- boxing videos ---

        // Videos newest first, or by comment / play count when asked; keyword in the title.
        server.on("videoList", call -> {
            String keyword = call.str("keyword");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : store.table("videos")) {
                if (approved(v) && (keyword == null || keyword.isEmpty() || str(v, "boxingVideoTitle").contains(keyword))) {
                    rows.add(v);
                }
            }
            String column = call.str("orderByColumn");
            Comparator<JsonObject> order = column == null || column.isEmpty()
                    ? Comparator.comparing((JsonObject v) -> number(v, "createTime")).reversed()
                    : Comparator.comparing((JsonObject v) -> number(v, column));
            if (column != null && !column.isEmpty() && !"asc".equals(call.str("isAsc"))) {
                order = order.reversed();
            }
            rows.sort(order);
            return videoPage(store, rows, call);
        });

        // One video by id.
        server.on("BoxingVideoId", call -> {
            JsonObject data = new JsonObject();
            data.add("boxingVideo", videoView(store, video(store, call.str("boxingVideoId")), call.memberId));
            return data;
        });

        // clickType 0 like, 1 dislike (each toggles; one replaces the other), 3 a play, 4 collect
        // (toggles). A lecture video (a news id) can be collected too.
        server.on("updateVideoInfo", call -> {
            String id = call.str("boxingVideoId");
            int type = call.integer("clickType", -1);
            JsonObject target = store.find("videos", "boxingVideoId", id);
            if (target == null && (type != 4 || store.find("news", "newsId", id) == null)) {
                throw new StubServer.Failure("视频不存在");
            }
            JsonObject data = new JsonObject();
            if (type == 3) {
                target.addProperty("boxingVideoPlayCount", String.valueOf((long) number(target, "boxingVideoPlayCount") + 1));
                data.addProperty("result", str(target, "boxingVideoPlayCount"));
                return data;
            }
            String me = call.member();
            if (type == 4) {
                JsonObject row = mine(store, "videoCollects", "boxingVideoId", id, me);
                if (row != null) {
                    store.table("videoCollects").remove(row);
                } else {
                    row = new JsonObject();
                    row.addProperty("boxingVideoId", id);
                    row.addProperty("memberId", me);
                    store.table("videoCollects").add(row);
                }
                data.addProperty("result", mine(store, "videoCollects", "boxingVideoId", id, me) != null ? "1" : "0");
            } else if (type == 0 || type == 1) {
                String praise = String.valueOf(type);
                JsonObject row = mine(store, "videoPraises", "boxingVideoId", id, me);
                if (row != null && praise.equals(str(row, "praise"))) {
                    store.table("videoPraises").remove(row);
                    praise = "2";
                } else if (row != null) {
                    row.addProperty("praise", praise);
                } else {
                    row = new JsonObject();
                    row.addProperty("boxingVideoId", id);
                    row.addProperty("memberId", me);
                    row.addProperty("praise", praise);
                    store.table("videoPraises").add(row);
                }
                data.addProperty("result", praise);
            } else {
                throw new StubServer.Failure("操作类型错误");
            }
            return data;
        });

        // A download of the (watermarked) video, counted per member.
        server.on("downloadVideoInfo", call -> {
            String me = call.member();
            JsonObject v = video(store, call.str("boxingVideoId"));
            JsonObject row = new JsonObject();
            row.addProperty("boxingVideoId", str(v, "boxingVideoId"));
            row.addProperty("memberId", me);
            row.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            store.insert("videoDownloads", "downloadId", row);
            return new JsonObject();
        });

        // flag 1 follows relationMemberId, flag 2 unfollows.
        server.on("memberRelation", call -> {
            String me = call.member();
            String other = call.str("relationMemberId");
            if (store.find("members", "memberId", other) == null) {
                throw new StubServer.Failure("用户不存在");
            }
            if (other.equals(me)) {
                throw new StubServer.Failure("不能关注自己");
            }
            JsonObject row = mine(store, "relations", "relationMemberId", other, me);
            int flag = call.integer("flag", 0);
            if (flag == 1 && row == null) {
                row = new JsonObject();
                row.addProperty("memberId", me);
                row.addProperty("relationMemberId", other);
                store.table("relations").add(row);
            } else if (flag == 2 && row != null) {
                store.table("relations").remove(row);
            } else if (flag != 1 && flag != 2) {
                throw new StubServer.Failure("操作类型错误");
            }
            return new JsonObject();
        });

        // One member's videos, newest first, with the member's counts.
        server.on("memberVideoList", call -> {
            String id = call.str("videoMemberId");
            if (store.find("members", "memberId", id) == null) {
                throw new StubServer.Failure("用户不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : store.where("videos", "memberId", id)) {
                if (approved(v) || id.equals(call.memberId)) {
                    rows.add(v);
                }
            }
            rows.sort(Comparator.comparing((JsonObject v) -> number(v, "createTime")).reversed());
            int praised = 0;
            for (JsonObject v : rows) {
                praised += praiseCount(store, str(v, "boxingVideoId"));
            }
            JsonObject member = memberView(store, id, call.memberId);
            member.addProperty("videoCount", String.valueOf(rows.size()));
            member.addProperty("praiseCount", String.valueOf(praised));
            JsonObject data = videoPage(store, rows, call);
            data.add("memberInfo", member);
            return data;
        });

        // The members that followMemberId (by default the caller) follows.
        server.on("followList", call -> {
            String owner = call.str("followMemberId");
            if (owner == null || owner.isEmpty()) {
                owner = call.member();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : store.where("relations", "memberId", owner)) {
                rows.add(memberView(store, str(r, "relationMemberId"), call.memberId));
            }
            JsonObject data = new JsonObject();
            data.add("memberList", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 20)));
            return data;
        });

        // --- notices, news and lecture videos ---

        // venueTypeOwner 0: the notice categories with their types; 4: the lecture types.
        server.on("newTypes", call -> {
            String owner = String.valueOf(call.integer("venueTypeOwner", 0));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : store.where("newsTypes", "owner", owner)) {
                if (str(t, "parentId").isEmpty()) {
                    JsonObject type = typeView(t);
                    JsonArray list = new JsonArray();
                    for (JsonObject c : store.where("newsTypes", "parentId", str(t, "typeId"))) {
                        list.add(typeView(c));
                    }
                    type.add("list", list);
                    rows.add(type);
                }
            }
            JsonObject data = new JsonObject();
            data.add("typeData", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 20)));
            return data;
        });

        // Notices newest first; newsDTO.keyword in the title, newsDTO.typesThree the types.
        server.on("newsList", call -> {
            JsonObject dto = call.data.has("newsDTO") ? call.data.getAsJsonObject("newsDTO") : new JsonObject();
            String keyword = str(dto, "keyword");
            Set<String> types = new HashSet<>();
            if (dto.has("typesThree")) {
                for (JsonElement e : dto.getAsJsonArray("typesThree")) {
                    types.add(e.getAsString());
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : notices(store)) {
                if (str(n, "newsTitle").contains(keyword) && (types.isEmpty() || types.contains(str(n, "typeId")))) {
                    rows.add(newsView(store, n, call.memberId));
                }
            }
            rows.sort(Comparator.comparing((JsonObject n) -> number(n, "createTime")).reversed());
            JsonObject data = new JsonObject();
            data.add("newsData", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 20)));
            return data;
        });

        // A notice or video with the first page of its comments.
        server.on("newInfo", call -> {
            JsonObject n = news(store, call.str("newsId"));
            JsonObject info = new JsonObject();
            for (String key : new String[]{"newsId", "newsTitle", "newsContent", "videoPic", "videoUrl", "videoWatermarkUrl", "createTime"}) {
                info.addProperty(key, str(n, key));
            }
            info.add("newsPicUrl", n.has("newsPicUrl") ? n.get("newsPicUrl") : new JsonArray());
            info.addProperty("goodCount", String.valueOf(votes(store, str(n, "newsId"), "", "0")));
            info.addProperty("badCount", String.valueOf(votes(store, str(n, "newsId"), "", "1")));
            info.addProperty("commentCount", String.valueOf(store.where("newsComments", "newsId", str(n, "newsId")).size()));
            info.addProperty("isPraise", vote(store, str(n, "newsId"), "", call.memberId));
            JsonObject data = new JsonObject();
            data.add("newsInfo", info);
            data.add("newsData", commentPage(store, str(n, "newsId"), call));
            return data;
        });

        server.on("newsVideoCommentList", call -> {
            JsonObject data = new JsonObject();
            data.add("commentList", commentPage(store, str(news(store, call.str("newsId")), "newsId"), call));
            return data;
        });

        // commentType 1 comments on the news; 2 (or 3) replies to newsCommentId.
        server.on("newsCommentSave", call -> {
            String me = call.member();
            JsonObject n = news(store, call.str("newsId"));
            String detail = call.str("newsCommentDetail");
            if (detail == null || detail.trim().isEmpty()) {
                throw new StubServer.Failure("评论内容不能为空");
            }
            String parentId = "";
            if (call.integer("commentType", 1) > 1) {
                JsonObject parent = comment(store, call.str("newsCommentId"));
                parentId = str(parent, "parentId").isEmpty() ? str(parent, "newsCommentId") : str(parent, "parentId");
            }
            JsonObject row = new JsonObject();
            row.addProperty("newsId", str(n, "newsId"));
            row.addProperty("memberId", me);
            row.addProperty("newsCommentDetail", detail.trim());
            row.addProperty("parentId", parentId);
            row.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            store.insert("newsComments", "newsCommentId", row);
            return new JsonObject();
        });

        // praiseType 0 like, 1 dislike, of the news or (with commentId) of one comment. The same
        // vote again takes it back; the other vote replaces it.
        server.on("newsCommentPraise", call -> {
            String me = call.member();
            String newsId = str(news(store, call.str("newsId")), "newsId");
            String commentId = call.str("commentId") == null ? "" : call.str("commentId");
            if (!commentId.isEmpty()) {
                comment(store, commentId);
            }
            String type = String.valueOf(call.integer("praiseType", 0));
            JsonObject row = null;
            for (JsonObject p : store.where("newsPraises", "newsId", newsId)) {
                if (str(p, "commentId").equals(commentId) && str(p, "memberId").equals(me)) {
                    row = p;
                }
            }
            if (row != null && type.equals(str(row, "praiseType"))) {
                store.table("newsPraises").remove(row);
                type = "-1";
            } else if (row != null) {
                row.addProperty("praiseType", type);
            } else {
                row = new JsonObject();
                row.addProperty("newsId", newsId);
                row.addProperty("commentId", commentId);
                row.addProperty("memberId", me);
                row.addProperty("praiseType", type);
                store.table("newsPraises").add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("result", type);
            return data;
        });

        // One comment with its replies, oldest first.
        server.on("newsCommentDetail", call -> {
            JsonObject c = comment(store, call.str("newsCommentId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : store.where("newsComments", "parentId", str(c, "newsCommentId"))) {
                rows.add(commentView(store, r, call.memberId));
            }
            rows.sort(Comparator.comparing((JsonObject r) -> number(r, "createTime")));
            JsonObject data = new JsonObject();
            data.add("newsComment", commentView(store, c, call.memberId));
            data.add("commentList", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 20)));
            return data;
        });

        // Other videos of the same kind to watch after this one, newest first.
        server.on("newsRecommendVideo", call -> {
            JsonObject current = news(store, call.str("newsId"));
            String newsId = str(current, "newsId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : store.where("news", "isVideo", "1")) {
                if (!str(n, "newsId").equals(newsId) && str(n, "kind").equals(str(current, "kind"))) {
                    JsonObject v = new JsonObject();
                    for (String key : new String[]{"newsId", "newsTitle", "videoPic", "createTime"}) {
                        v.addProperty(key, str(n, key));
                    }
                    v.addProperty("commentCount", String.valueOf(store.where("newsComments", "newsId", str(n, "newsId")).size()));
                    rows.add(v);
                }
            }
            rows.sort(Comparator.comparing((JsonObject n) -> number(n, "createTime")).reversed());
            JsonObject data = new JsonObject();
            data.add("newList", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 20)));
            return data;
        });

        // Lecture videos of a type (typeId, empty for all), sorted by condition: videoPlayNumber,
        // collect or commentCount (most first), else newest first.
        server.on("newsSchoolList", call -> {
            String typeId = call.str("typeId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : store.where("news", "kind", "school")) {
                if (typeId == null || typeId.isEmpty() || typeId.equals(str(n, "typeId"))) {
                    rows.add(newsView(store, n, call.memberId));
                }
            }
            String condition = call.str("condition") == null ? "" : call.str("condition");
            String column = "collect".equals(condition) ? "collectCount" : condition;
            if (!"videoPlayNumber".equals(column) && !"collectCount".equals(column) && !"commentCount".equals(column)) {
                column = "createTime";
            }
            final String key = column;
            rows.sort(Comparator.comparing((JsonObject n) -> number(n, key)).reversed());
            JsonObject data = new JsonObject();
            data.add("newsData", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 20)));
            return data;
        });

        server.on("newsSchoolDetails", call -> {
            JsonObject n = news(store, call.str("newsId"));
            JsonObject info = new JsonObject();
            for (String key : new String[]{"newsId", "newsTitle", "videoLecturer", "trainBase", "videoPic", "videoPlayNumber", "createTime"}) {
                info.addProperty(key, str(n, key));
            }
            info.addProperty("venueId", (int) number(n, "venueId"));
            info.addProperty("goodCount", String.valueOf(votes(store, str(n, "newsId"), "", "0")));
            info.addProperty("badCount", String.valueOf(votes(store, str(n, "newsId"), "", "1")));
            info.addProperty("isPraise", vote(store, str(n, "newsId"), "", call.memberId));
            info.addProperty("isCollect", mine(store, "videoCollects", "boxingVideoId", str(n, "newsId"), call.memberId) != null ? "1" : "0");
            JsonObject data = new JsonObject();
            data.add("newsSchoolDetails", info);
            return data;
        });

        // A report of a comment, dynamic or video: reportType says which, reportedType the reason.
        server.on("commentReportAdd", call -> {
            String me = call.member();
            String target = call.str("reportedCommentId");
            if (target == null || target.isEmpty()) {
                throw new StubServer.Failure("举报对象不存在");
            }
            String type = String.valueOf(call.integer("reportType", 0));
            for (JsonObject r : store.where("reports", "reportedCommentId", target)) {
                if (str(r, "memberId").equals(me) && str(r, "reportType").equals(type)) {
                    throw new StubServer.Failure("您已举报过该内容");
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("memberId", me);
            row.addProperty("reportType", type);
            row.addProperty("reportedCommentId", target);
            row.addProperty("reportedType", String.valueOf(call.integer("reportedType", 0)));
            row.addProperty("reportNotes", call.str("reportNotes") == null ? "" : call.str("reportNotes"));
            row.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            store.insert("reports", "reportId", row);
            return new JsonObject();
        });

        // The media files that videos and news name (a small placeholder body each) and the files
        // uploaded with a clock-in (as stored); 404 otherwise.
        server.on("/media/*", call -> {
            String path = call.path.substring(1);
            JsonObject upload = store.find("workFiles", "path", path);
            if (upload != null) {
                return Base64.getDecoder().decode(str(upload, "data"));
            }
            for (String table : new String[]{"videos", "news"}) {
                for (JsonObject row : store.table(table)) {
                    for (String key : new String[]{"boxingVideoUrl", "boxingVideoWatermarkUrl", "boxingVideoImg", "videoUrl", "videoWatermarkUrl", "videoPic"}) {
                        if (path.equals(str(row, key))) {
                            return ("placeholder media file " + path + "\n").getBytes(StandardCharsets.UTF_8);
                        }
                    }
                }
            }
            return null;
        });
    }



    /** The caller's row of a per-member table for the given item, or null. */
    private static JsonObject mine(Store store, String table, String field, String value, String memberId) {
        for (JsonObject row : store.where(table, field, value)) {
            if (str(row, "memberId").equals(memberId)) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject video(Store store, String id) {
        JsonObject v = store.find("videos", "boxingVideoId", id);
        if (v == null) {
            throw new StubServer.Failure("视频不存在");
        }
        return v;
    }

    private static boolean approved(JsonObject video) {
        return str(video, "checkState").isEmpty() || "1".equals(str(video, "checkState"));
    }

    /**
     * The platform notices: this area's ("news" of kind notice) and the home tab's ("homeNews",
     * titles with a "yyyy-MM-dd HH:mm:ss" time), the latter as articles with the time in ms.
     */
    private static List<JsonObject> notices(Store store) {
        List<JsonObject> rows = new ArrayList<>(store.where("news", "kind", "notice"));
        for (JsonObject h : store.table("homeNews")) {
            rows.add(homeNotice(h));
        }
        return rows;
    }

    private static JsonObject homeNotice(JsonObject h) {
        JsonObject n = h.deepCopy();
        if (!n.has("isVideo")) {
            n.addProperty("isVideo", "0");
        }
        String time = str(h, "createTime");
        try {
            time = String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime());
        } catch (ParseException e) {
            // already in ms
        }
        n.addProperty("createTime", time);
        return n;
    }

    private static JsonObject news(Store store, String id) {
        JsonObject n = store.find("news", "newsId", id);
        if (n == null && store.find("homeNews", "newsId", id) != null) {
            n = homeNotice(store.find("homeNews", "newsId", id));
        }
        if (n == null) {
            throw new StubServer.Failure("资讯不存在");
        }
        return n;
    }

    private static JsonObject comment(Store store, String id) {
        JsonObject c = store.find("newsComments", "newsCommentId", id);
        if (c == null) {
            throw new StubServer.Failure("评论不存在");
        }
        return c;
    }

    private static int praiseCount(Store store, String videoId) {
        int n = 0;
        for (JsonObject p : store.where("videoPraises", "boxingVideoId", videoId)) {
            n += "0".equals(str(p, "praise")) ? 1 : 0;
        }
        return n;
    }

    /** "0" followed, "2" followed both ways, "1" not followed. */
    private static String attention(Store store, String viewer, String other) {
        boolean follows = mine(store, "relations", "relationMemberId", other, viewer) != null;
        boolean back = mine(store, "relations", "relationMemberId", viewer, other) != null;
        return follows ? (back ? "2" : "0") : "1";
    }

    private static JsonObject memberView(Store store, String memberId, String viewer) {
        JsonObject m = store.find("members", "memberId", memberId);
        JsonObject out = new JsonObject();
        out.addProperty("memberId", memberId);
        out.addProperty("memberNickname", str(m, "nickName"));
        out.addProperty("memberHeadurl", str(m, "headImage"));
        out.addProperty("areaName", str(m, "areaName"));
        out.addProperty("relationCount", String.valueOf(store.where("relations", "relationMemberId", memberId).size()));
        out.addProperty("isAttention", attention(store, viewer, memberId));
        return out;
    }

    /** A video as the viewer sees it: the caller's like and collect marks, the counts and the author. */
    private static JsonObject videoView(Store store, JsonObject v, String viewer) {
        JsonObject out = v.deepCopy();
        String id = str(v, "boxingVideoId");
        JsonObject praise = mine(store, "videoPraises", "boxingVideoId", id, viewer);
        out.addProperty("isPraise", praise == null ? "2" : str(praise, "praise"));
        out.addProperty("isCollect", mine(store, "videoCollects", "boxingVideoId", id, viewer) != null ? "1" : "0");
        out.addProperty("boxingVideoUpCount", String.valueOf(praiseCount(store, id)));
        out.addProperty("boxingFavoriteCount", String.valueOf(store.where("videoCollects", "boxingVideoId", id).size()));
        JsonObject member = memberView(store, str(v, "memberId"), viewer);
        out.addProperty("isAttention", str(member, "isAttention"));
        out.add("memberInfo", member);
        return out;
    }

    private static JsonObject videoPage(Store store, List<JsonObject> rows, StubServer.Call call) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject v : rows) {
            views.add(videoView(store, v, call.memberId));
        }
        JsonObject data = new JsonObject();
        data.add("videoData", Store.page(views, call.integer("pageNum", 1), call.integer("pageSize", 20)));
        return data;
    }

    private static JsonObject typeView(JsonObject t) {
        JsonObject out = new JsonObject();
        out.addProperty("typeId", str(t, "typeId"));
        out.addProperty("typeName", str(t, "typeName"));
        return out;
    }

    private static int votes(Store store, String newsId, String commentId, String type) {
        int n = 0;
        for (JsonObject p : store.where("newsPraises", "newsId", newsId)) {
            n += str(p, "commentId").equals(commentId) && str(p, "praiseType").equals(type) ? 1 : 0;
        }
        return n;
    }

    /** The viewer's vote: "0" like, "1" dislike, "-1" none. */
    private static String vote(Store store, String newsId, String commentId, String viewer) {
        for (JsonObject p : store.where("newsPraises", "newsId", newsId)) {
            if (str(p, "commentId").equals(commentId) && str(p, "memberId").equals(viewer)) {
                return str(p, "praiseType");
            }
        }
        return "-1";
    }

    /** A notice or lecture video as a list row, with its counts and the viewer's marks. */
    private static JsonObject newsView(Store store, JsonObject n, String viewer) {
        JsonObject out = n.deepCopy();
        String id = str(n, "newsId");
        out.addProperty("commentCount", String.valueOf(store.where("newsComments", "newsId", id).size()));
        out.addProperty("goodCount", String.valueOf(votes(store, id, "", "0")));
        out.addProperty("isPraise", vote(store, id, "", viewer));
        out.addProperty("collectCount", String.valueOf(store.where("videoCollects", "boxingVideoId", id).size()));
        out.addProperty("isCollect", mine(store, "videoCollects", "boxingVideoId", id, viewer) != null ? "1" : "0");
        if (!out.has("newsPicUrl")) {
            out.add("newsPicUrl", new JsonArray());
        }
        return out;
    }

    private static JsonObject commentView(Store store, JsonObject c, String viewer) {
        JsonObject out = c.deepCopy();
        JsonObject m = store.find("members", "memberId", str(c, "memberId"));
        out.addProperty("memberName", str(m, "nickName"));
        out.addProperty("memberHeadLogo", str(m, "headImage"));
        out.addProperty("goodCount", String.valueOf(votes(store, str(c, "newsId"), str(c, "newsCommentId"), "0")));
        out.addProperty("isPraise", vote(store, str(c, "newsId"), str(c, "newsCommentId"), viewer));
        out.addProperty("isAttention", attention(store, viewer, str(c, "memberId")));
        out.addProperty("commentCount", String.valueOf(store.where("newsComments", "parentId", str(c, "newsCommentId")).size()));
        return out;
    }

    /** The news item's comments (not the replies), newest first. */
    private static JsonObject commentPage(Store store, String newsId, StubServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.where("newsComments", "newsId", newsId)) {
            if (str(c, "parentId").isEmpty()) {
                rows.add(commentView(store, c, call.memberId));
            }
        }
        rows.sort(Comparator.comparing((JsonObject c) -> number(c, "createTime")).reversed());
        return Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 20));
    }
}
