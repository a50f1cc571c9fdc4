/*
 * Part of the stand-in server (see StubServer): the endpoints for short videos. The videos, their
 * likes and collects and the follows are the tables BoxingVideoEndpoints serves too (videoList,
 * BoxingVideoId, updateVideoInfo, memberRelation are answered there): "videos" (checkState "1"
 * approved, "0" in review, "-1" rejected, none = approved; createTime in ms), "videoPraises"
 * (praise "0" like, "1" dislike; one per member and video, so the video id is the mark's id),
 * "videoCollects", "relations" (memberId follows relationMemberId). Own tables: "videoComments",
 * "videoCommentRepays", "videoCommentUps", "videoBusiness" (ids handed out by getBusinessId),
 * "media" (files by name, Base64, served under /shortvideo/<name>; a video's VOD media under
 * /shortvideo/vod/<videoId>), "vodTokens". A published video is approved at once (the stand-in
 * has no reviewer).
 */
package com.zalrator.boxdemo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import static com.zalrator.boxdemo.stub.Store.number;
import static com.zalrator.boxdemo.stub.Store.str;

/**
 * Registers named handlers on the StubServer. Each handler reads the caller from call.member();
 * the comment list and home page use viewer(), which can fall back to a "memberId" parameter.
 * Handlers read and change Store tables, shape rows through video, comment and memberInfo, and
 * page results with Store.page; errors are thrown as StubServer.Failure. Publishing takes three
 * calls in order: getBusinessId reserves max+1 of the ids in "videos" and "videoBusiness",
 * uploadfile1 saves the bytes to "media" and records the URL on that reserved row, and videoSave
 * needs that URL before it moves the row into "videos" with videoId "vod-<id>". Like, collect and
 * follow counts are counted from the tables on every read.
 */
class ShortVideoEndpoints {
    static final String MEDIA_URL = "http://127.0.0.1:" + StubServer.PORT + "/shortvideo/";

    static void register(StubServer server) {
        final Store store = server.store;

        // The follow feed: approved videos of the members the caller follows.
        server.on("selectAttentionList", call -> {
            String me = call.member();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : store.table("videos")) {
                if (approved(v) && store.follows(me, str(v, "memberId"))) {
                    rows.add(v);
                }
            }
            rows.sort(newestFirst());
            return videoPage(store, rows, call, me);
        });

        server.on("videoCommentList", call -> {
            String me = viewer(call);
            List<JsonObject> rows = new ArrayList<>(store.where("videoComments", "boxingVideoId", call.str("boxingVideoId")));
            rows.sort(newestFirst());
            JsonObject page = Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 20));
            JsonArray list = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("list")) {
                list.add(comment(store, e.getAsJsonObject(), me));
            }
            page.add("list", list);
            JsonObject data = new JsonObject();
            data.add("boxingVideoCommentData", page);
            return data;
        });

        server.on("videoCommentSave", call -> {
            String me = call.member();
            String detail = call.str("boxingVideoCommentDetail");
            if (detail == null || detail.trim().isEmpty()) {
                throw new StubServer.Failure("请输入评论内容");
            }
            JsonObject video = store.find("videos", "boxingVideoId", call.str("boxingVideoId"));
            if (video == null) {
                throw new StubServer.Failure("视频不存在");
            }
            long count = (long) Double.parseDouble(commentCount(store, video)) + 1;
            JsonObject row = new JsonObject();
            row.addProperty("boxingVideoId", call.str("boxingVideoId"));
            row.addProperty("memberId", me);
            row.addProperty("boxingVideoCommentDetail", detail.trim());
            row.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            store.insert("videoComments", "boxingVideoCommentId", row);
            video.addProperty("boxingVideoCommentCount", String.valueOf(count));
            return new JsonObject();
        });

        server.on("videoCommentRepaySave", call -> {
            String me = call.member();
            JsonObject comment = store.find("videoComments", "boxingVideoCommentId", call.str("boxingVideoCommentId"));
            if (comment == null) {
                throw new StubServer.Failure("评论不存在");
            }
            String detail = call.str("boxingVideoCommentRepayDetail");
            if (detail == null || detail.trim().isEmpty()) {
                throw new StubServer.Failure("请输入回复内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("boxingVideoCommentId", str(comment, "boxingVideoCommentId"));
            row.addProperty("memberId", me);
            row.addProperty("repayMemberId", call.str("repayMemberId"));
            row.addProperty("boxingVideoCommentRepayDetail", detail.trim());
            row.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            store.insert("videoCommentRepays", "repayId", row);
            return new JsonObject();
        });

        // Toggles the caller's like of a comment.
        server.on("videoCommentUp", call -> {
            String me = call.member();
            String id = call.str("boxingVideoCommentId");
            if (store.find("videoComments", "boxingVideoCommentId", id) == null) {
                throw new StubServer.Failure("评论不存在");
            }
            JsonObject up = commentUp(store, id, me);
            if (up == null) {
                up = new JsonObject();
                up.addProperty("boxingVideoCommentId", id);
                up.addProperty("memberId", me);
                store.insert("videoCommentUps", "upId", up);
            } else {
                store.table("videoCommentUps").remove(up);
            }
            return new JsonObject();
        });

        // The caller's liked videos, each with its boxingVideoPraiseId (the video id).
        server.on("videoLoveList", call -> {
            String me = call.member();
            List<JsonObject> marks = new ArrayList<>();
            for (JsonObject p : store.where("videoPraises", "memberId", me)) {
                if ("0".equals(str(p, "praise")) && store.find("videos", "boxingVideoId", str(p, "boxingVideoId")) != null) {
                    marks.add(p);
                }
            }
            return markPage(store, marks, call, me);
        });

        // Takes back the caller's likes of the listed videos.
        server.on("deleteCollectionVideo", call -> {
            String me = call.member();
            int removed = removeMarks(store, "videoPraises", call.str("boxingVideoPraiseIds"), me);
            if (removed == 0) {
                throw new StubServer.Failure("请选择要取消的视频");
            }
            return new JsonObject();
        });

        // The caller's collected videos (updateVideoInfo clickType 4).
        server.on("videoCollectList", call -> {
            String me = call.member();
            List<JsonObject> marks = new ArrayList<>();
            for (JsonObject c : store.where("videoCollects", "memberId", me)) {
                if (store.find("videos", "boxingVideoId", str(c, "boxingVideoId")) != null) {
                    marks.add(c);
                }
            }
            return markPage(store, marks, call, me);
        });

        // Takes back the caller's collects of the listed videos.
        server.on("deleteVideoCollect", call -> {
            String me = call.member();
            int removed = removeMarks(store, "videoCollects", call.str("boxingVideoIds"), me);
            if (removed == 0) {
                throw new StubServer.Failure("请选择要取消收藏的视频");
            }
            return new JsonObject();
        });

        // A member's videos as the release list shows them; others see only approved ones.
        server.on("myReleaseList", call -> {
            String me = call.member();
            String owner = call.str("homeMemberId");
            if (owner == null || owner.isEmpty()) {
                owner = me;
            }
            String state = owner.equals(me) ? call.str("checkState") : "1";
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : store.where("videos", "memberId", owner)) {
                if (state == null || state.isEmpty() || state.equals(approved(v) ? "1" : str(v, "checkState"))) {
                    rows.add(v);
                }
            }
            rows.sort(newestFirst());
            JsonObject page = Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 20));
            JsonArray list = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("list")) {
                JsonObject v = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("boxingVideoId", str(v, "boxingVideoId"));
                item.addProperty("publishTitle", str(v, "boxingVideoTitle"));
                item.addProperty("picUrl", str(v, "boxingVideoImg"));
                item.addProperty("playCount", String.valueOf((long) number(v, "boxingVideoPlayCount")));
                item.addProperty("repayCount", commentCount(store, v));
                item.addProperty("goodCount", String.valueOf(likes(store, str(v, "boxingVideoId"))));
                item.addProperty("createTime", time(v));
                list.add(item);
            }
            page.add("list", list);
            return page;
        });

        server.on("deleteReleaseVideo", call -> {
            String me = call.member();
            String ids = call.str("boxingVideoIds");
            int removed = 0;
            for (String id : ids == null ? new String[0] : ids.split(",")) {
                JsonObject v = store.find("videos", "boxingVideoId", id.trim());
                if (v != null && me.equals(str(v, "memberId"))) {
                    store.table("videos").remove(v);
                    removed++;
                }
            }
            if (removed == 0) {
                throw new StubServer.Failure("请选择要删除的视频");
            }
            return new JsonObject();
        });

        // A member's video home page: profile, counts and the caller's follow state.
        server.on("videoHomePage", call -> {
            String me = viewer(call);
            String id = call.str("homeMemberId");
            JsonObject m = store.find("members", "memberId", id);
            if (m == null) {
                throw new StubServer.Failure("用户不存在");
            }
            JsonObject info = memberInfo(store, id, me);
            info.addProperty("memberAccount", str(m, "memberAccount"));
            info.addProperty("memberBriefIntroduction", str(m, "introduction"));
            info.addProperty("memberSchool", str(m, "school"));
            info.addProperty("memberAddress", str(m, "address"));
            info.addProperty("memberAge", age(str(m, "birthday")));
            info.addProperty("attentionCount", String.valueOf(store.where("relations", "memberId", id).size()));
            info.addProperty("fansCount", String.valueOf(store.where("relations", "relationMemberId", id).size()));
            int up = 0;
            int videos = 0;
            for (JsonObject v : store.where("videos", "memberId", id)) {
                up += likes(store, str(v, "boxingVideoId"));
                videos += approved(v) ? 1 : 0;
            }
            info.addProperty("praiseCount", String.valueOf(up));
            info.addProperty("videoCount", String.valueOf(videos));
            return info;
        });

        // Reserves the id of the video about to be published.
        server.on("getBusinessId", call -> {
            String me = call.member();
            long max = 0;
            for (String t : new String[]{"videos", "videoBusiness"}) {
                for (JsonObject r : store.table(t)) {
                    max = Math.max(max, (long) number(r, "boxingVideoId"));
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("boxingVideoId", String.valueOf(max + 1));
            row.addProperty("memberId", me);
            store.table("videoBusiness").add(row);
            JsonObject data = new JsonObject();
            data.addProperty("businessId", String.valueOf(max + 1));
            return data;
        });

        // Multipart upload of a video's cover or file under a reserved business id.
        server.on("uploadfile1", call -> {
            JsonObject business = store.find("videoBusiness", "boxingVideoId", call.str("businessId"));
            if (business == null) {
                throw new StubServer.Failure("业务ID无效");
            }
            String bizType = call.str("bizType");
            if (!"boxing_video.boxing_video_img".equals(bizType) && !"boxing_video.boxing_video_url".equals(bizType)) {
                throw new StubServer.Failure("上传类型错误");
            }
            if (call.files.isEmpty() || call.files.get(0).bytes.length == 0) {
                throw new StubServer.Failure("请选择要上传的文件");
            }
            StubServer.FilePart file = call.files.get(0);
            String name = str(business, "boxingVideoId") + "-" + file.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            JsonObject media = new JsonObject();
            media.addProperty("name", name);
            media.addProperty("data", Base64.getEncoder().encodeToString(file.bytes));
            store.table("media").add(media);
            business.addProperty(bizType.endsWith("img") ? "boxingVideoImg" : "boxingVideoUrl", MEDIA_URL + name);
            JsonObject data = new JsonObject();
            data.addProperty("url", MEDIA_URL + name);
            return data;
        });

        // Publishes the video whose file was uploaded under the business id.
        server.on("videoSave", call -> {
            String me = call.member();
            String title = call.str("boxingVideoTitle");
            if (title == null || title.trim().isEmpty()) {
                throw new StubServer.Failure("请输入发布内容");
            }
            JsonObject business = store.find("videoBusiness", "boxingVideoId", call.str("boxingVideoId"));
            if (business == null || !me.equals(str(business, "memberId"))) {
                throw new StubServer.Failure("业务ID无效");
            }
            if (str(business, "boxingVideoUrl").isEmpty()) {
                throw new StubServer.Failure("视频未上传");
            }
            String id = str(business, "boxingVideoId");
            JsonObject v = new JsonObject();
            v.addProperty("boxingVideoId", id);
            v.addProperty("memberId", me);
            v.addProperty("boxingVideoTitle", title.trim());
            v.addProperty("boxingTags", call.str("boxingTags") == null ? "" : call.str("boxingTags"));
            v.addProperty("boxingMusicName", call.str("boxingMusicName") == null ? "" : call.str("boxingMusicName"));
            v.addProperty("boxingUserSite", call.str("boxingUserSite") == null ? "" : call.str("boxingUserSite"));
            v.addProperty("boxingVideoImg", str(business, "boxingVideoImg"));
            v.addProperty("boxingVideoUrl", str(business, "boxingVideoUrl"));
            v.addProperty("boxingVideoWatermarkUrl", "");
            v.addProperty("videoId", "vod-" + id);
            v.addProperty("boxingVideoPlayCount", "0");
            v.addProperty("boxingVideoCommentCount", "0");
            v.addProperty("checkState", "1");
            v.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            store.table("videos").add(v);
            store.table("videoBusiness").remove(business);
            JsonObject data = new JsonObject();
            data.addProperty("businessId", id);
            return data;
        });

        // The play credential of a VOD media: Base64 of a JSON whose "name" is a fresh STS token.
        server.on("refreshUploadVideoPz", call -> {
            String vid = call.str("videoId");
            if (vid == null || store.find("videos", "videoId", vid) == null) {
                throw new StubServer.Failure("视频不存在");
            }
            JsonObject token = new JsonObject();
            token.addProperty("videoId", vid);
            token.addProperty("name", UUID.randomUUID().toString());
            token.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            store.table("vodTokens").add(token);
            JsonObject auth = new JsonObject();
            auth.addProperty("name", token.get("name").getAsString());
            auth.addProperty("videoId", vid);
            JsonObject data = new JsonObject();
            data.addProperty("uploadAuth", Base64.getEncoder().encodeToString(auth.toString().getBytes(StandardCharsets.UTF_8)));
            return data;
        });

        // Media files: uploads and seeded samples by name, and a VOD media by its video id.
        server.on("/shortvideo/*", call -> media(store, call.path.substring(call.path.lastIndexOf('/') + 1)));
        server.on("/shortvideo/vod/*", call -> {
            JsonObject v = store.find("videos", "videoId", call.path.substring(call.path.lastIndexOf('/') + 1));
            String url = v == null ? "" : str(v, "boxingVideoUrl");
            return url.startsWith(MEDIA_URL) ? media(store, url.substring(MEDIA_URL.length())) : null;
        });
    }

    private static byte[] media(Store store, String name) {
        JsonObject m = store.find("media", "name", name);
        return m == null ? null : Base64.getDecoder().decode(str(m, "data"));
    }



    private static boolean approved(JsonObject video) {
        String state = str(video, "checkState");
        return state.isEmpty() || "1".equals(state);
    }

    /** The member who asks: the request's member id, else a "memberId" parameter. */
    private static String viewer(StubServer.Call call) {
        return call.memberId != null && !call.memberId.isEmpty() ? call.memberId : call.str("memberId");
    }

    private static JsonObject mark(Store store, String table, String videoId, String memberId) {
        for (JsonObject r : store.where(table, "boxingVideoId", videoId)) {
            if (str(r, "memberId").equals(memberId)) {
                return r;
            }
        }
        return null;
    }


    /** "0" the viewer follows, "2" both follow each other, "1" the viewer does not follow. */
    private static String attention(Store store, String viewer, String other) {
        return store.follows(viewer, other) ? (store.follows(other, viewer) ? "2" : "0") : "1";
    }

    private static JsonObject commentUp(Store store, String commentId, String memberId) {
        for (JsonObject u : store.where("videoCommentUps", "boxingVideoCommentId", commentId)) {
            if (str(u, "memberId").equals(memberId)) {
                return u;
            }
        }
        return null;
    }

    private static int likes(Store store, String videoId) {
        int n = 0;
        for (JsonObject p : store.where("videoPraises", "boxingVideoId", videoId)) {
            n += "0".equals(str(p, "praise")) ? 1 : 0;
        }
        return n;
    }

    private static int comments(Store store, String videoId) {
        return store.where("videoComments", "boxingVideoId", videoId).size();
    }

    /** The count the video's row keeps (kept in step by videoCommentSave), else the counted one. */
    private static String commentCount(Store store, JsonObject v) {
        String kept = str(v, "boxingVideoCommentCount");
        return kept.isEmpty() ? String.valueOf(comments(store, str(v, "boxingVideoId"))) : kept;
    }

    private static JsonObject memberInfo(Store store, String memberId, String viewer) {
        JsonObject m = store.find("members", "memberId", memberId);
        JsonObject info = new JsonObject();
        info.addProperty("memberId", memberId);
        info.addProperty("memberNickname", str(m, "nickName"));
        info.addProperty("memberHeadurl", str(m, "headImage"));
        info.addProperty("isAttention", attention(store, viewer, memberId));
        info.addProperty("relationCount", String.valueOf(store.where("relations", "relationMemberId", memberId).size()));
        return info;
    }

    /** A video as the app's VideoData reads it, with the viewer's marks and the counts. */
    private static JsonObject video(Store store, JsonObject v, String viewer) {
        String id = str(v, "boxingVideoId");
        JsonObject out = new JsonObject();
        for (String key : Arrays.asList("boxingVideoId", "boxingVideoTitle", "boxingVideoImg", "boxingVideoUrl",
                "boxingVideoWatermarkUrl", "videoId", "memberId", "createTime")) {
            out.addProperty(key, str(v, key));
        }
        out.addProperty("boxingVideoPlayCount", String.valueOf((long) number(v, "boxingVideoPlayCount")));
        out.addProperty("boxingVideoUpCount", String.valueOf(likes(store, id)));
        out.addProperty("boxingVideoCommentCount", commentCount(store, v));
        out.addProperty("boxingFavoriteCount", String.valueOf(store.where("videoCollects", "boxingVideoId", id).size()));
        JsonObject praise = mark(store, "videoPraises", id, viewer);
        out.addProperty("isPraise", praise == null ? "2" : str(praise, "praise"));
        out.addProperty("isCollect", mark(store, "videoCollects", id, viewer) == null ? "0" : "1");
        JsonObject info = memberInfo(store, str(v, "memberId"), viewer);
        out.addProperty("isAttention", str(info, "isAttention"));
        out.add("memberInfo", info);
        return out;
    }

    private static JsonObject videoPage(Store store, List<JsonObject> rows, StubServer.Call call, String viewer) {
        JsonObject page = Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10));
        JsonArray list = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("list")) {
            list.add(video(store, e.getAsJsonObject(), viewer));
        }
        page.add("list", list);
        JsonObject data = new JsonObject();
        data.add("videoData", page);
        return data;
    }

    /** A page of liked or collected videos, newest video first; the mark's id is the video id. */
    private static JsonObject markPage(Store store, List<JsonObject> marks, StubServer.Call call, String viewer) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject mark : marks) {
            rows.add(store.find("videos", "boxingVideoId", str(mark, "boxingVideoId")));
        }
        rows.sort(newestFirst());
        JsonObject data = videoPage(store, rows, call, viewer);
        for (JsonElement e : data.getAsJsonObject("videoData").getAsJsonArray("list")) {
            e.getAsJsonObject().addProperty("boxingVideoPraiseId", str(e.getAsJsonObject(), "boxingVideoId"));
        }
        return data;
    }

    /** Removes the caller's marks of the videos listed as "3,5"; returns how many went. */
    private static int removeMarks(Store store, String table, String videoIds, String me) {
        int removed = 0;
        for (String id : videoIds == null ? new String[0] : videoIds.split(",")) {
            JsonObject mark = mark(store, table, id.trim(), me);
            if (mark != null) {
                store.table(table).remove(mark);
                removed++;
            }
        }
        return removed;
    }

    private static JsonObject comment(Store store, JsonObject c, String viewer) {
        String id = str(c, "boxingVideoCommentId");
        JsonObject m = store.find("members", "memberId", str(c, "memberId"));
        JsonObject out = new JsonObject();
        out.addProperty("boxingVideoCommentId", id);
        out.addProperty("boxingVideoCommentDetail", str(c, "boxingVideoCommentDetail"));
        out.addProperty("boxingVideoCommentUpCount", String.valueOf(store.where("videoCommentUps", "boxingVideoCommentId", id).size()));
        out.addProperty("isPraise", commentUp(store, id, viewer) == null ? "1" : "0");
        out.addProperty("memberId", str(c, "memberId"));
        out.addProperty("memberName", str(m, "nickName"));
        out.addProperty("memberHeadLogo", str(m, "headImage"));
        out.addProperty("isAttention", attention(store, viewer, str(c, "memberId")));
        out.addProperty("createTime", time(c));
        JsonArray repays = new JsonArray();
        for (JsonObject r : store.where("videoCommentRepays", "boxingVideoCommentId", id)) {
            JsonObject author = store.find("members", "memberId", str(r, "memberId"));
            JsonObject item = new JsonObject();
            item.addProperty("boxingVideoCommentRepayDetail", str(r, "boxingVideoCommentRepayDetail"));
            item.addProperty("createTime", time(r));
            item.addProperty("memberLogo", str(author, "headImage"));
            item.addProperty("memberNickname", str(author, "nickName"));
            repays.add(item);
        }
        out.add("boxingVideoCommentRepay", repays);
        return out;
    }

    private static Comparator<JsonObject> newestFirst() {
        return (a, b) -> Long.compare((long) number(b, "createTime"), (long) number(a, "createTime"));
    }

    private static String time(JsonObject row) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date((long) number(row, "createTime")));
    }

    /** Whole years since a "yyyy-MM-dd" birthday, "" when there is none. */
    private static String age(String birthday) {
        try {
            Calendar born = Calendar.getInstance();
            born.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday));
            Calendar now = Calendar.getInstance();
            int years = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
                years--;
            }
            return String.valueOf(years);
        } catch (Exception e) {
            return "";
        }
    }
}
