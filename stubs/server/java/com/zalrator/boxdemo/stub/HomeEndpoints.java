/*
 * Part of the stand-in server (see StubServer): the endpoints for home, search, regions, venues and schools.
 * Tables (seed/home.json): regions, venues, venuePraises, venueNotices, venueComments, venueCourseTypes,
 * venueCourses, venueCoaches, homeBanners, homeNews (the home notices, listed by newsList with the
 * other notices), hotSearches, reports, shares, phoneRelays; the unread badge counts "messages".
 */
package com.zalrator.boxdemo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static com.zalrator.boxdemo.stub.Store.str;

/**
 * Registers on the server the handlers for region lists, the home banners, hot keywords, the
 * unread-message badge, venue search and details, venue likes, reviews, courses, coaches, relay
 * numbers and reports, which read and change rows of the shared store in place. Handlers that take
 * a venue id resolve it through venue(), which fails the call when the id is unknown, so nothing
 * is written for a missing venue. A like is toggled by removing the member's row or adding one.
 * The like counts, like flags and average grade that venueBean and venueInfo report are recomputed
 * from the venuePraises and venueComments tables on every call. Each keyword search through
 * getVenueList raises that keyword's count in hotSearches, and hotSearch lists the ten keywords
 * with the highest counts.
 */
class HomeEndpoints {
    static void register(StubServer server) {
        final Store store = server.store;

        // Regions: tag 0 gives the provinces, otherwise the children of regionId.
        server.on("regionList", call -> {
            String parent = call.integer("tag", 0) == 0 ? "" : call.str("regionId");
            JsonArray list = new JsonArray();
            for (JsonObject r : store.where("regions", "parentId", parent == null ? "" : parent)) {
                list.add(region(r));
            }
            JsonObject data = new JsonObject();
            data.add("regionData", list);
            return data;
        });

        // The member's home region: "provinceId,cityId".
        server.on("updateMemberRegion", call -> {
            JsonObject member = store.find("members", "memberId", call.member());
            String ids = call.str("regionIds");
            if (member == null) {
                throw new StubServer.Failure("请先登录");
            }
            if (ids == null || ids.trim().isEmpty()) {
                throw new StubServer.Failure("请选择地区");
            }
            for (String id : ids.split(",")) {
                if (store.find("regions", "areaId", id.trim()) == null) {
                    throw new StubServer.Failure("地区不存在");
                }
            }
            member.addProperty("regionIds", ids);
            JsonObject data = new JsonObject();
            data.add("baseInfo", member);
            return data;
        });

        server.on("getBannerAndGoods", call -> {
            List<JsonObject> banners = new ArrayList<>(store.table("homeBanners"));
            banners.sort(Comparator.comparingInt(b -> b.get("sort").getAsInt()));
            JsonArray pictures = new JsonArray();
            for (int i = 0; i < banners.size() && i < call.integer("pictureSetNum", 10); i++) {
                pictures.add(banners.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("pictureSetData", pictures);
            data.add("commodityData", new JsonArray());
            return data;
        });

        // The unread messages of the member (the message centre's "messages").
        server.on("isMsgRead", call -> {
            int unread = 0;
            for (JsonObject m : store.where("messages", "memberId", call.memberId)) {
                if (m.get("isRead").getAsInt() == 0) {
                    unread++;
                }
            }
            JsonObject msg = new JsonObject();
            msg.addProperty("ReadCount", String.valueOf(unread));
            JsonObject data = new JsonObject();
            data.add("msgInfo", msg);
            return data;
        });

        server.on("shareInfo", call -> {
            JsonObject row = new JsonObject();
            row.addProperty("memberId", call.member());
            row.addProperty("time", System.currentTimeMillis());
            store.insert("shares", "shareId", row);
            return new JsonObject();
        });

        // The most searched keywords; every venue search with a keyword counts.
        server.on("hotSearch", call -> {
            List<JsonObject> rows = new ArrayList<>(store.table("hotSearches"));
            rows.sort((a, b) -> b.get("count").getAsInt() - a.get("count").getAsInt());
            JsonArray hot = new JsonArray();
            for (int i = 0; i < rows.size() && i < 10; i++) {
                hot.add(rows.get(i).get("keyword").getAsString());
            }
            JsonObject data = new JsonObject();
            data.add("hotData", hot);
            return data;
        });

        // Venues, filtered by keyword, region, venue type and distance (km), ordered by
        // popularity (orderType 1), by distance when a location is given, else home city first.
        server.on("getVenueList", call -> {
            String keyword = call.str("keyword");
            String regionId = call.str("regionId");
            String venueType = call.str("venueType");
            double lat = number(call.str("latitude"));
            double lon = number(call.str("longitude"));
            boolean located = lat != 0 || lon != 0;
            double maxKm = number(call.str("distance"));
            if (keyword != null && !keyword.isEmpty()) {
                countSearch(store, keyword);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : store.table("venues")) {
                if (keyword != null && !keyword.isEmpty() && !(str(v, "venueName").contains(keyword)
                        || str(v, "venueTypeName").contains(keyword) || str(v, "location").contains(keyword))) {
                    continue;
                }
                if (regionId != null && !regionId.isEmpty() && !regionId.equals(str(v, "provinceId"))
                        && !regionId.equals(str(v, "cityId")) && !regionId.equals(str(v, "districtId"))) {
                    continue;
                }
                if (venueType != null && !venueType.isEmpty() && !venueType.equals(str(v, "venueType"))) {
                    continue;
                }
                JsonObject bean = venueBean(store, v, call.memberId);
                double km = located ? km(lat, lon, v) : -1;
                if (maxKm > 0 && located && km > maxKm) {
                    continue;
                }
                bean.addProperty("distance", km < 0 ? "" : distanceText(km));
                bean.addProperty("km", km);
                rows.add(bean);
            }
            if ("1".equals(call.str("orderType"))) {
                rows.sort((a, b) -> Long.compare(b.get("praise").getAsLong(), a.get("praise").getAsLong()));
            } else if (located) {
                rows.sort(Comparator.comparingDouble(a -> a.get("km").getAsDouble()));
            } else if ("1".equals(call.str("isHomePage"))) {
                JsonObject member = store.find("members", "memberId", call.memberId);
                final String home = member == null || !member.has("regionIds") ? "" : member.get("regionIds").getAsString();
                rows.sort(Comparator.comparingInt(a -> home.contains(str(store.find("venues", "venueId",
                        a.get("venueId").getAsString()), "cityId")) ? 0 : 1));
            }
            JsonObject data = new JsonObject();
            data.add("venueData", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10)));
            return data;
        });

        // Likes a venue, or takes the like back.
        server.on("venuePraise", call -> {
            String member = call.member();
            JsonObject venue = venue(store, call.str("venueInfoId"));
            JsonObject liked = null;
            for (JsonObject p : store.where("venuePraises", "venueId", str(venue, "venueId"))) {
                if (member.equals(str(p, "memberId"))) {
                    liked = p;
                }
            }
            if (liked != null) {
                store.table("venuePraises").remove(liked);
            } else {
                JsonObject p = new JsonObject();
                p.addProperty("venueId", str(venue, "venueId"));
                p.addProperty("memberId", member);
                store.table("venuePraises").add(p);
            }
            JsonObject data = new JsonObject();
            data.addProperty("result", liked != null ? "0" : "1");
            return data;
        });

        server.on("venueDetail", call -> {
            JsonObject venue = venue(store, call.str("venueId"));
            JsonObject data = new JsonObject();
            data.add("venueInfo", venueInfo(store, venue, call.memberId));
            data.add("bannerVideoAndImg", venue.get("bannerVideoAndImg"));
            return data;
        });

        server.on("aPPBvenueIntroduce", call -> {
            JsonObject data = new JsonObject();
            data.add("venueIntroduce", venueInfo(store, venue(store, call.str("venueId")), call.memberId));
            return data;
        });

        server.on("getSchoolIntroduce", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("schoolIntroduce", str(venue(store, call.str("venueId")), "schoolIntroduce"));
            return data;
        });

        server.on("noticeList", call -> {
            List<JsonObject> rows = new ArrayList<>(store.where("venueNotices", "venueId", call.str("venueId")));
            rows.sort((a, b) -> str(b, "noticeReleaseTime").compareTo(str(a, "noticeReleaseTime")));
            JsonObject data = new JsonObject();
            data.add("noticeData", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10)));
            return data;
        });

        // A venue's reviews, newest first.
        server.on("selectAllCourseRecommend", call -> {
            JsonObject venue = venue(store, call.str("venueId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : store.where("venueComments", "baseId", str(venue, "venueId"))) {
                rows.add(review(store, c));
            }
            rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            JsonObject data = new JsonObject();
            data.add("courseRecommend", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10)));
            return data;
        });

        server.on("evaluationDetail", call -> {
            JsonObject c = store.find("venueComments", "recommendId", call.str("recommendId"));
            if (c == null) {
                throw new StubServer.Failure("评价不存在");
            }
            JsonObject data = new JsonObject();
            data.add("recommendInfo", review(store, c));
            return data;
        });

        // Rates and reviews a venue: a score of 1 to 5 and a text.
        server.on("venueEvaluate", call -> {
            JsonObject member = store.find("members", "memberId", call.member());
            JsonObject venue = venue(store, call.str("venueId"));
            int score = call.integer("recommendScore", 0);
            String content = call.str("recommendContent");
            if (score < 1 || score > 5) {
                throw new StubServer.Failure("请选择评分");
            }
            if (content == null || content.trim().isEmpty()) {
                throw new StubServer.Failure("请填写评价内容");
            }
            JsonObject c = new JsonObject();
            c.addProperty("baseId", str(venue, "venueId"));
            c.addProperty("memberId", Long.parseLong(call.memberId));
            c.addProperty("memberNickname", str(member, "nickName"));
            c.addProperty("recommendScore", score);
            c.addProperty("recommendContent", content.trim());
            c.addProperty("createTime", System.currentTimeMillis());
            c.addProperty("reply", "");
            c.addProperty("replyTime", 0);
            c.addProperty("recommendType", 1);
            store.insert("venueComments", "recommendId", c);
            return new JsonObject();
        });

        // The course types that a venue's courses use.
        server.on("courseInfoTypeList", call -> {
            JsonObject venue = venue(store, call.str("venueId"));
            JsonArray types = new JsonArray();
            for (JsonObject t : store.table("venueCourseTypes")) {
                for (JsonObject c : store.where("venueCourses", "baseId", str(venue, "venueId"))) {
                    if (str(c, "typeId").equals(str(t, "typeId"))) {
                        types.add(t);
                        break;
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("courseTypeVos", types);
            return data;
        });

        server.on("courseInfoList", call -> {
            String typeId = call.str("typeId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : store.where("venueCourses", "baseId", call.str("baseId"))) {
                if (typeId == null || typeId.equals(str(c, "typeId"))) {
                    rows.add(c);
                }
            }
            JsonObject data = new JsonObject();
            data.add("courseList", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10)));
            return data;
        });

        server.on("venueMasterList", call -> {
            List<JsonObject> rows = store.where("venueCoaches", "venueId", call.str("venueId"));
            JsonObject data = new JsonObject();
            data.add("masterInfoList", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10)));
            return data;
        });

        server.on("MasterInfoListDetails", call -> {
            JsonObject coach = store.find("venueCoaches", "coachId", call.str("coachId"));
            if (coach == null) {
                throw new StubServer.Failure("教师不存在");
            }
            JsonObject data = new JsonObject();
            data.add("Details", coach);
            return data;
        });

        // A masked number that relays the caller to the venue's phone; one per venue and member.
        server.on("getFictitious", call -> {
            JsonObject venue = venue(store, call.str("venueInfoId"));
            String result = "";
            if (!str(venue, "phone").isEmpty()) {
                String member = call.memberId == null ? "" : call.memberId;
                for (JsonObject r : store.where("phoneRelays", "venueId", str(venue, "venueId"))) {
                    if (member.equals(str(r, "memberId"))) {
                        result = str(r, "virtualNumber");
                    }
                }
                if (result.isEmpty()) {
                    result = String.format(Locale.US, "1709%07d", store.table("phoneRelays").size() + 1);
                    JsonObject r = new JsonObject();
                    r.addProperty("venueId", str(venue, "venueId"));
                    r.addProperty("memberId", member);
                    r.addProperty("phone", str(venue, "phone"));
                    r.addProperty("virtualNumber", result);
                    store.table("phoneRelays").add(r);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("result", result);
            return data;
        });

        // A complaint about a venue (reportType 0) or a report of a video or lecture (1).
        server.on("reportAdd", call -> {
            String member = call.member();
            String id = call.str("reportedId");
            String notes = call.str("reportNotes");
            if (id == null || id.isEmpty()) {
                throw new StubServer.Failure("举报对象不存在");
            }
            if (notes == null || notes.trim().isEmpty()) {
                throw new StubServer.Failure("请填写内容");
            }
            JsonObject r = new JsonObject();
            r.addProperty("memberId", member);
            r.addProperty("reportType", call.integer("reportType", 0));
            r.addProperty("reportedId", id);
            r.addProperty("reportNotes", notes.trim());
            r.addProperty("createTime", System.currentTimeMillis());
            store.insert("reports", "reportId", r);
            return new JsonObject();
        });
    }

    private static JsonObject region(JsonObject r) {
        JsonObject o = new JsonObject();
        o.addProperty("areaId", str(r, "areaId"));
        o.addProperty("regionId", str(r, "areaId"));
        o.addProperty("fullname", str(r, "fullname"));
        o.addProperty("regionName", str(r, "regionName"));
        return o;
    }

    private static JsonObject venue(Store store, String id) {
        JsonObject v = store.find("venues", "venueId", id);
        if (v == null) {
            throw new StubServer.Failure("暂无馆校信息!");
        }
        return v;
    }

    private static JsonObject venueBean(Store store, JsonObject v, String memberId) {
        JsonObject b = new JsonObject();
        for (String f : new String[]{"venueId", "venueName", "venuePicUrl", "location", "venueTypeName"}) {
            b.addProperty(f, str(v, f));
        }
        b.addProperty("commentGradeTotal", grade(store, str(v, "venueId")));
        List<JsonObject> praises = store.where("venuePraises", "venueId", str(v, "venueId"));
        b.addProperty("praise", praises.size());
        b.addProperty("isPraise", praised(praises, memberId) ? 1 : 0);
        return b;
    }

    private static JsonObject venueInfo(Store store, JsonObject v, String memberId) {
        JsonObject info = v.deepCopy();
        info.remove("bannerVideoAndImg");
        info.remove("schoolIntroduce");
        info.remove("phone");
        List<JsonObject> praises = store.where("venuePraises", "venueId", str(v, "venueId"));
        info.addProperty("praiseCount", String.valueOf(praises.size()));
        info.addProperty("isPraise", praised(praises, memberId) ? "1" : "0");
        info.addProperty("commentGradeTotal", grade(store, str(v, "venueId")));
        return info;
    }

    private static boolean praised(List<JsonObject> praises, String memberId) {
        for (JsonObject p : praises) {
            if (str(p, "memberId").equals(memberId)) {
                return true;
            }
        }
        return false;
    }

    /** The average review score as "4.50", or "" when the venue has no review. */
    private static String grade(Store store, String venueId) {
        List<JsonObject> reviews = store.where("venueComments", "baseId", venueId);
        if (reviews.isEmpty()) {
            return "";
        }
        double sum = 0;
        for (JsonObject r : reviews) {
            sum += r.get("recommendScore").getAsInt();
        }
        return String.format(Locale.US, "%.2f", sum / reviews.size());
    }

    private static JsonObject review(Store store, JsonObject c) {
        JsonObject r = c.deepCopy();
        JsonObject venue = store.find("venues", "venueId", str(c, "baseId"));
        JsonObject member = store.find("members", "memberId", str(c, "memberId"));
        r.addProperty("venueName", str(venue, "venueName"));
        r.addProperty("venueLogo", str(venue, "venuePicUrl"));
        r.addProperty("imgLogo", str(member, "headImage"));
        return r;
    }

    private static void countSearch(Store store, String keyword) {
        JsonObject row = store.find("hotSearches", "keyword", keyword);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("keyword", keyword);
            row.addProperty("count", 0);
            store.table("hotSearches").add(row);
        }
        row.addProperty("count", row.get("count").getAsInt() + 1);
    }

    private static double km(double lat, double lon, JsonObject v) {
        double lat2 = number(str(v, "latitude"));
        double lon2 = number(str(v, "longitude"));
        return Store.km(lat, lon, lat2, lon2);
    }

    private static String distanceText(double km) {
        return km < 1 ? Math.round(km * 1000) + "m" : String.format(Locale.US, "%.1fkm", km);
    }

    private static double number(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
