/*
 * Part of the stand-in server (see StubServer): the endpoints for courses, booking, student tasks, dynamics, parents.
 * Tables (seed/course.json): courseDetails, courseCollects, courseOrders, courseRefunds, placeReservations,
 * dynamics, dynamicPraises, dynamicComments, dynamicReplies, commentPraises, students, studentClasses,
 * studentCourses, works, workUploads, studentChecks, studentComments, guardians (and the voucher notes,
 * infos type 7). It reads the venues, their courses and course types, and the venue reviews of the home
 * area (venues, venueCourses, venueCourseTypes, venueComments) and the follows (relations).
 */
package com.zalrator.boxdemo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.zalrator.boxdemo.stub.Store.str;

class CourseEndpoints {
    private static final long DAY = 24 * 3600 * 1000L;

    static void register(StubServer server) {
        final Store store = server.store;

        // --- courses and course orders ---

        // A course with its detail, pictures, services and whether the caller collected it.
        server.on("courseInfoDetailed", call -> {
            JsonObject course = course(store, call.str("courseId"));
            JsonObject info = course.deepCopy();
            JsonObject detail = store.find("courseDetails", "courseId", str(course, "courseId"));
            JsonArray files = new JsonArray();
            JsonArray serve = new JsonArray();
            if (detail != null) {
                for (String key : detail.keySet()) {
                    if (key.equals("courseFileList")) {
                        files = detail.getAsJsonArray(key);
                    } else if (key.equals("courseServeList")) {
                        serve = detail.getAsJsonArray(key);
                    } else {
                        info.add(key, detail.get(key));
                    }
                }
            }
            JsonObject type = store.find("venueCourseTypes", "typeId", str(course, "typeId"));
            info.addProperty("courseTypeName", str(type, "typeName"));
            info.addProperty("isCollect", collected(store, str(course, "courseId"), call.memberId) != null ? 1 : 0);
            JsonObject data = new JsonObject();
            data.add("courseInfo", info);
            data.add("courseFileList", files);
            data.add("courseServeList", serve);
            return data;
        });

        // Collects the course, or takes the collection back.
        server.on("courseCollection", call -> {
            String me = call.member();
            String courseId = str(course(store, call.str("courseId")), "courseId");
            JsonObject row = collected(store, courseId, me);
            if (row != null) {
                store.table("courseCollects").remove(row);
            } else {
                row = new JsonObject();
                row.addProperty("courseId", courseId);
                row.addProperty("memberId", me);
                store.table("courseCollects").add(row);
            }
            return new JsonObject();
        });

        // Places an order for a course: unpaid (orderStatus 0) until a payment marks it paid.
        server.on("submitCourseOrder", call -> {
            String me = call.member();
            JsonObject course = course(store, call.str("courseId"));
            if (!"1".equals(str(course, "isBuyCourse"))) {
                throw new StubServer.Failure("该课程暂不支持购买");
            }
            int number = call.integer("buyNumber", 0);
            if (number < 1) {
                throw new StubServer.Failure("请选择购买数量");
            }
            String phone = call.str("buyMemberPhone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new StubServer.Failure("请输入正确的手机号");
            }
            JsonObject venue = store.find("venues", "venueId", str(course, "baseId"));
            double price = course.get("courseDiscountPrice").getAsDouble();
            long now = System.currentTimeMillis();
            JsonObject order = new JsonObject();
            order.addProperty("memberId", me);
            order.addProperty("courseId", str(course, "courseId"));
            order.addProperty("courseName", str(course, "courseName"));
            order.addProperty("coursePic", str(course, "filePath"));
            order.addProperty("baseId", str(course, "baseId"));
            order.addProperty("baseName", str(venue, "venueName"));
            order.addProperty("venueDetailedAddress", str(venue, "venueDetailedAddress"));
            order.addProperty("latitude", str(venue, "latitude"));
            order.addProperty("longitude", str(venue, "longitude"));
            order.addProperty("venuePhone", str(venue, "phone"));
            order.addProperty("courseOriginalPrice", str(course, "courseOriginalPrice"));
            order.addProperty("courseDiscountPrice", str(course, "courseDiscountPrice"));
            order.addProperty("unitPrice", price);
            order.addProperty("buyNumber", number);
            order.addProperty("orderPriceRealPay", price * number);
            order.addProperty("buyMemberPhone", phone);
            order.addProperty("orderStatus", 0);
            order.addProperty("orderTime", format(now, "yyyy-MM-dd HH:mm"));
            order.addProperty("orderTimeValidity", format(now + 365 * DAY, "yyyy-MM-dd"));
            order.addProperty("payTime", "");
            order.addProperty("serviceId", "");
            store.insert("courseOrders", "orderId", order);
            // The code the venue scans: the order number folded into twelve digits.
            long code = (Long.parseLong(str(order, "orderId")) * 7919L + 100000000003L) % 1000000000000L;
            order.addProperty("verificationCode", String.format(Locale.US, "%012d", code));
            JsonObject data = new JsonObject();
            data.addProperty("orderId", str(order, "orderId"));
            data.addProperty("totalPrice", String.format(Locale.US, "%.2f", price * number));
            return data;
        });

        // One of the caller's course orders.
        server.on("orderDetails", call -> {
            JsonObject data = new JsonObject();
            data.add("orderDetails", orderView(store, myOrder(store, call.str("orderId"), call.member())));
            return data;
        });

        // The caller's course orders by tab: 0 all, 1 to pay, 2 to use, 3 to review, 4 refunds.
        server.on("venueOrderList", call -> {
            String me = call.member();
            int tab = call.integer("type", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : store.where("courseOrders", "memberId", me)) {
                JsonObject view = orderView(store, o);
                int status = view.get("orderStatus").getAsInt();
                boolean in = tab == 0 || (tab == 1 && status == 0) || (tab == 2 && status == 2)
                        || (tab == 3 && (status == 4 || status == 6) && view.get("isEvaluate").getAsInt() == 1)
                        || (tab == 4 && (status == 3 || status == 5));
                if (in) {
                    rows.add(view);
                }
            }
            rows.sort(Comparator.comparing((JsonObject o) -> str(o, "orderTime")).reversed());
            JsonObject data = new JsonObject();
            data.add("userCourseOrder", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10)));
            return data;
        });

        // Only an unpaid order can be cancelled.
        server.on("cancelCourseOrder", call -> {
            JsonObject order = myOrder(store, call.str("orderId"), call.member());
            if (order.get("orderStatus").getAsInt() != 0) {
                throw new StubServer.Failure("该订单不能取消");
            }
            order.addProperty("orderStatus", 1);
            return new JsonObject();
        });

        // Only a cancelled order can be deleted.
        server.on("delCourseOrder", call -> {
            JsonObject order = myOrder(store, call.str("orderId"), call.member());
            if (order.get("orderStatus").getAsInt() != 1) {
                throw new StubServer.Failure("该订单不能删除");
            }
            store.table("courseOrders").remove(order);
            return new JsonObject();
        });

        // A refund of a paid, unused order, with its reason: the order waits for the refund (status 5).
        server.on("courseRefundReceipt", call -> {
            String me = call.member();
            JsonObject order = myOrder(store, call.str("orderNo"), me);
            if (order.get("orderStatus").getAsInt() != 2) {
                throw new StubServer.Failure("该订单不能申请退款");
            }
            String reason = call.str("refundReason");
            if (reason == null || reason.trim().isEmpty()) {
                throw new StubServer.Failure("请填写退款原因");
            }
            JsonObject refund = new JsonObject();
            refund.addProperty("orderId", str(order, "orderId"));
            refund.addProperty("memberId", me);
            refund.addProperty("courseId", str(order, "courseId"));
            refund.addProperty("applyAmount", String.format(Locale.US, "%.2f", order.get("orderPriceRealPay").getAsDouble()));
            refund.addProperty("refundReason", reason.trim());
            refund.addProperty("createTime", System.currentTimeMillis());
            refund.addProperty("serviceStatus", 0);
            refund.addProperty("checkStatus", 0);
            refund.addProperty("checkReason", "");
            refund.addProperty("refundTime", 0);
            store.insert("courseRefunds", "serviceId", refund);
            order.addProperty("orderStatus", 5);
            order.addProperty("serviceId", str(refund, "serviceId"));
            return new JsonObject();
        });

        server.on("courseRefundDetails", call -> {
            JsonObject refund = store.find("courseRefunds", "serviceId", call.str("serviceId"));
            if (refund == null || !str(refund, "memberId").equals(call.member())) {
                throw new StubServer.Failure("退款记录不存在");
            }
            JsonObject data = new JsonObject();
            data.add("fundDetails", refund);
            return data;
        });

        // Books a slot at a venue where the caller holds an unused voucher.
        server.on("subscribePlace", call -> {
            String me = call.member();
            String baseId = call.str("baseId");
            for (String key : new String[]{"name", "phone", "courseId", "beginTime", "endTime"}) {
                if (call.str(key) == null || call.str(key).trim().isEmpty()) {
                    throw new StubServer.Failure("请填写完整的预约信息");
                }
            }
            if (!call.str("phone").matches("1\\d{10}")) {
                throw new StubServer.Failure("请输入正确的手机号");
            }
            if (call.str("endTime").compareTo(call.str("beginTime")) <= 0) {
                throw new StubServer.Failure("结束时间需晚于开始时间");
            }
            boolean voucher = false;
            for (JsonObject o : store.where("courseOrders", "memberId", me)) {
                voucher |= str(o, "baseId").equals(baseId) && o.get("orderStatus").getAsInt() == 2;
            }
            if (!voucher) {
                throw new StubServer.Failure("您在该场馆暂无可用的课程券");
            }
            JsonObject row = new JsonObject();
            row.addProperty("memberId", me);
            for (String key : new String[]{"baseId", "courseId", "name", "phone", "beginTime", "endTime"}) {
                row.addProperty(key, call.str(key).trim());
            }
            row.addProperty("baseName", str(store.find("venues", "venueId", baseId), "venueName"));
            row.addProperty("courseName", str(store.find("venueCourses", "courseId", call.str("courseId")), "courseName"));
            row.addProperty("status", 2);
            store.insert("placeReservations", "reservationId", row);
            return new JsonObject();
        });

        // The caller's bookings, the latest slot first, by tab: 0 all, else the bookings in that
        // state (1 to pay, 2 to use, 3 to review, 4 refunds, as the order tabs).
        server.on("placeReservationList", call -> {
            int tab = call.integer("type", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : store.where("placeReservations", "memberId", call.member())) {
                if (tab == 0 || r.get("status").getAsInt() == tab) {
                    rows.add(r);
                }
            }
            rows.sort(Comparator.comparing((JsonObject r) -> str(r, "beginTime")).reversed());
            return Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10));
        });

        // The caller's venue and course reviews, newest first.
        server.on("myVenueEvaluateList", call -> {
            String me = call.member();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : store.where("venueComments", "memberId", me)) {
                JsonObject r = c.deepCopy();
                JsonObject venue = store.find("venues", "venueId", str(c, "baseId"));
                JsonObject member = store.find("members", "memberId", me);
                r.addProperty("venueName", str(venue, "venueName"));
                r.addProperty("venueLogo", str(venue, "venuePicUrl"));
                r.addProperty("memberLogo", str(member, "headImage"));
                rows.add(r);
            }
            rows.sort(Comparator.comparing((JsonObject c) -> c.get("createTime").getAsLong()).reversed());
            JsonObject data = new JsonObject();
            data.add("courseUserRecommend", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10)));
            return data;
        });

        // Deletes the caller's reviews (ids separated by commas).
        server.on("delVenueEvaluate", call -> {
            String me = call.member();
            List<JsonObject> rows = new ArrayList<>();
            for (String id : ids(call.str("recommendIds"))) {
                JsonObject c = store.find("venueComments", "recommendId", id);
                if (c == null || !str(c, "memberId").equals(me)) {
                    throw new StubServer.Failure("只能删除自己的评价");
                }
                rows.add(c);
            }
            if (rows.isEmpty()) {
                throw new StubServer.Failure("请选择要删除的评价");
            }
            store.table("venueComments").removeAll(rows);
            return new JsonObject();
        });

        // --- dynamics ---

        // The feed, newest first, or nearest venue first when a location is given; type 3 only the
        // people the caller follows; a keyword in the text, the author or the venue.
        server.on("DynamicList", call -> {
            String key = call.str("keyWord");
            double lat = Store.number(call.data, "latitude");
            double lon = Store.number(call.data, "longitude");
            boolean follows = "3".equals(call.str("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : store.table("dynamics")) {
                boolean match = key == null || key.isEmpty() || str(d, "dynamicInfo").contains(key)
                        || str(d, "memberName").contains(key) || str(d, "venueName").contains(key);
                if (match && (!follows || store.follows(call.memberId, str(d, "issuerId")))) {
                    rows.add(dynamicView(store, d, call.memberId));
                }
            }
            newestFirst(rows);
            if (lat != 0 || lon != 0) {
                rows.sort(Comparator.comparingDouble(d -> {
                    JsonObject v = store.find("venues", "venueId", str(d, "venueId"));
                    return Store.km(lat, lon, Store.number(v, "latitude"), Store.number(v, "longitude"));
                }));
            }
            JsonObject data = new JsonObject();
            data.add("communityList", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10)));
            return data;
        });

        // The caller's own dynamics, of one month ("yyyy-MM") when asked.
        server.on("myDynamicList", call -> {
            String me = call.member();
            String month = call.str("queryTime");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : store.where("dynamics", "issuerId", me)) {
                if (month == null || month.isEmpty() || format(d.get("createTime").getAsLong(), "yyyy-MM").equals(month)) {
                    rows.add(dynamicView(store, d, me));
                }
            }
            newestFirst(rows);
            JsonObject data = new JsonObject();
            data.add("myDynamicList", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10)));
            return data;
        });

        // A dynamic with its comments and their replies.
        server.on("getDynamicDetails", call -> {
            JsonObject d = dynamic(store, call.str("dynamicId"));
            JsonArray comments = new JsonArray();
            for (JsonObject c : store.where("dynamicComments", "dynamicId", str(d, "dynamicId"))) {
                comments.add(commentView(store, c, call.memberId));
            }
            JsonObject data = new JsonObject();
            data.add("dynamic", dynamicView(store, d, call.memberId));
            data.add("dynamicComment", comments);
            return data;
        });

        server.on("dynamicPraise", call -> {
            toggle(store, "dynamicPraises", "dynamicId", str(dynamic(store, call.str("dynamicId")), "dynamicId"), call.member());
            return new JsonObject();
        });

        server.on("dynamicComment", call -> {
            String me = call.member();
            JsonObject d = dynamic(store, call.str("dynamicId"));
            String text = call.str("commentDetail");
            if (text == null || text.trim().isEmpty()) {
                throw new StubServer.Failure("请输入评论内容");
            }
            JsonObject member = store.find("members", "memberId", me);
            JsonObject c = new JsonObject();
            c.addProperty("dynamicId", str(d, "dynamicId"));
            c.addProperty("memberId", me);
            c.addProperty("commentName", str(member, "nickName"));
            c.addProperty("commentHead", str(member, "headImage"));
            c.addProperty("commentDetail", text.trim());
            c.addProperty("createTime", System.currentTimeMillis());
            store.insert("dynamicComments", "commentDynamicId", c);
            return new JsonObject();
        });

        // A reply to a comment (the app sends the dynamic's id as targetMemberId).
        server.on("CommentReply", call -> {
            String me = call.member();
            JsonObject c = store.find("dynamicComments", "commentDynamicId", call.str("commentDynamicId"));
            if (c == null) {
                throw new StubServer.Failure("评论不存在");
            }
            String text = call.str("commentRepayDetail");
            if (text == null || text.trim().isEmpty()) {
                throw new StubServer.Failure("请输入回复内容");
            }
            JsonObject member = store.find("members", "memberId", me);
            JsonObject r = new JsonObject();
            r.addProperty("commentDynamicId", str(c, "commentDynamicId"));
            r.addProperty("memberId", me);
            r.addProperty("targetMemberId", str(c, "memberId"));
            r.addProperty("commentRepayName", str(member, "nickName"));
            r.addProperty("commentRepayHead", str(member, "headImage"));
            r.addProperty("commentRepayDetail", text.trim());
            r.addProperty("createTime", System.currentTimeMillis());
            store.insert("dynamicReplies", "dynamicRepayId", r);
            return new JsonObject();
        });

        server.on("CommentPraise", call -> {
            JsonObject c = store.find("dynamicComments", "commentDynamicId", call.str("commentDynamicId"));
            if (c == null) {
                throw new StubServer.Failure("评论不存在");
            }
            toggle(store, "commentPraises", "commentDynamicId", str(c, "commentDynamicId"), call.member());
            return new JsonObject();
        });

        // Deletes the caller's own dynamics (ids separated by commas) with their comments.
        server.on("delDynamic", call -> {
            String me = call.member();
            List<JsonObject> rows = new ArrayList<>();
            for (String id : ids(call.str("dynamicIds"))) {
                JsonObject d = dynamic(store, id);
                if (!str(d, "issuerId").equals(me)) {
                    throw new StubServer.Failure("只能删除自己的动态");
                }
                rows.add(d);
            }
            for (JsonObject d : rows) {
                store.table("dynamics").remove(d);
                store.table("dynamicComments").removeAll(store.where("dynamicComments", "dynamicId", str(d, "dynamicId")));
            }
            return new JsonObject();
        });

        // --- student tasks ---

        // The caller's tasks, newest first; of one progress when asked (1 to clock in, 2 clocked in).
        server.on("brillWorkList", call -> {
            JsonObject student = myStudent(store, call.member());
            String progress = call.str("finishProgress");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : store.where("works", "studentId", str(student, "studentId"))) {
                if (progress == null || progress.isEmpty() || progress.equals(str(w, "finishProgress"))) {
                    rows.add(w);
                }
            }
            newestFirst(rows);
            JsonObject data = new JsonObject();
            data.add("brillWorkList", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10)));
            return data;
        });

        server.on("getStudentInfo", call -> {
            JsonObject student = myStudent(store, call.member());
            JsonArray classes = new JsonArray();
            for (JsonObject c : store.where("studentClasses", "studentId", str(student, "studentId"))) {
                JsonObject w = new JsonObject();
                w.addProperty("classId", str(c, "classId"));
                w.addProperty("className", str(c, "className"));
                classes.add(w);
            }
            JsonObject data = new JsonObject();
            data.add("studentInfo", student);
            data.add("classList", classes);
            return data;
        });

        // The class's students by points, and the caller's class hours in that class.
        server.on("getStudentRankList", call -> {
            JsonObject me = myStudent(store, call.member());
            String classId = call.str("classId");
            List<JsonObject> members = store.where("studentClasses", "classId", classId);
            members.sort(Comparator.comparing((JsonObject c) -> c.get("integral").getAsInt()).reversed());
            JsonArray ranks = new JsonArray();
            for (JsonObject c : members) {
                JsonObject st = store.find("students", "studentId", str(c, "studentId"));
                JsonObject r = new JsonObject();
                r.addProperty("rank", ranks.size() + 1);
                r.addProperty("studentId", str(st, "studentId"));
                r.addProperty("studentName", str(st, "studentName"));
                r.addProperty("studentHead", str(st, "studentHead"));
                r.addProperty("totalIntegral", c.get("integral").getAsInt());
                r.addProperty("venueName", str(c, "venueName"));
                ranks.add(r);
            }
            JsonObject sum = new JsonObject();
            int total = 0;
            int used = 0;
            for (JsonObject c : store.where("studentCourses", "studentId", str(me, "studentId"))) {
                if (str(c, "classId").equals(classId)) {
                    total += c.get("useClassHour").getAsInt() + c.get("leftClassHour").getAsInt();
                    used += c.get("useClassHour").getAsInt();
                }
            }
            sum.addProperty("totalClassHour", total);
            sum.addProperty("useClassHour", used);
            sum.addProperty("leftClassHour", total - used);
            JsonObject data = new JsonObject();
            data.add("studentRankList", ranks);
            data.add("courseSum", sum);
            return data;
        });

        // A task in full; each look counts as a view.
        server.on("getBrillWorkDetail", call -> {
            JsonObject w = myWork(store, call.str("Id"), call.member());
            w.addProperty("watchNumber", String.valueOf(w.get("watchNumber").getAsInt() + 1));
            JsonObject data = new JsonObject();
            data.add("brillWorkDetail", w);
            return data;
        });

        // The pictures or the video (and its cover) of a clock-in, kept until it is submitted. The
        // upload names only the task (no member), so the task must wait for its clock-in.
        server.on("upLoadFileList", call -> {
            JsonObject w = store.find("works", "id", call.str("id"));
            if (w == null || w.get("finishProgress").getAsInt() != 1) {
                throw new StubServer.Failure("任务不存在");
            }
            if (call.files.isEmpty()) {
                throw new StubServer.Failure("请选择文件");
            }
            JsonArray paths = new JsonArray();
            for (StubServer.FilePart f : call.files) {
                JsonObject file = new JsonObject();
                file.addProperty("path", "media/work/" + str(w, "id") + "/" + f.fileName);
                file.addProperty("data", Base64.getEncoder().encodeToString(f.bytes));
                store.table("workFiles").add(file);
                JsonObject up = new JsonObject();
                up.addProperty("workId", str(w, "id"));
                up.addProperty("fieldName", call.str("fieldName"));
                up.addProperty("filePath", "http://127.0.0.1:" + StubServer.PORT + "/" + str(file, "path"));
                up.addProperty("size", f.bytes.length);
                store.table("workUploads").add(up);
                paths.add(str(up, "filePath"));
            }
            return paths;
        });

        // Clocks the task in with the uploaded media (from then on the task's files), the text and
        // the place; it shows in the feed.
        server.on("StudentSubmitWork", call -> {
            String me = call.member();
            JsonObject w = myWork(store, call.str("Id"), me);
            if (w.get("finishProgress").getAsInt() != 1) {
                throw new StubServer.Failure("该任务已打卡");
            }
            String text = call.str("workExperiences");
            if (text == null || text.trim().isEmpty()) {
                throw new StubServer.Failure("请填写心得体会");
            }
            boolean video = "1".equals(call.str("studentWorkType"));
            JsonArray files = new JsonArray();
            String cover = "";
            for (JsonObject up : store.where("workUploads", "workId", str(w, "id"))) {
                if (str(up, "fieldName").equals("homeWorkFileCover")) {
                    cover = str(up, "filePath");
                    continue;
                }
                JsonObject f = new JsonObject();
                f.addProperty("filePath", video ? cover : str(up, "filePath"));
                f.addProperty("fileType", video ? 1 : 2);
                f.addProperty("videoPath", video ? str(up, "filePath") : "");
                files.add(f);
            }
            if (files.size() == 0) {
                throw new StubServer.Failure("请先添加视频或图片");
            }
            store.table("workUploads").removeAll(store.where("workUploads", "workId", str(w, "id")));
            w.addProperty("finishProgress", 2);
            w.addProperty("finishStatus", 2);
            w.addProperty("workExperiences", text.trim());
            w.addProperty("longitude", call.str("longitude"));
            w.addProperty("latitude", call.str("latitude"));
            w.add("fileDataList", files);
            JsonObject member = store.find("members", "memberId", me);
            JsonObject d = new JsonObject();
            d.addProperty("issuerId", me);
            d.addProperty("memberName", str(member, "nickName"));
            d.addProperty("memberHead", str(member, "headImage"));
            d.addProperty("venueId", str(w, "venueId"));
            d.addProperty("venueName", str(w, "venueName"));
            d.addProperty("dynamicInfo", text.trim());
            d.addProperty("dynamicType", video ? 1 : 2);
            d.add("fileDataList", files);
            d.addProperty("dynamicSource", 1);
            d.addProperty("createTime", System.currentTimeMillis());
            store.insert("dynamics", "dynamicId", d);
            return new JsonObject();
        });

        // --- parents ---

        // The children of a parent (the caller when no id is given).
        server.on("parentStudentList", call -> {
            String parent = call.str("parentId");
            if (parent == null || parent.isEmpty()) {
                parent = call.member();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : store.where("guardians", "parentsId", parent)) {
                JsonObject st = store.find("students", "studentId", str(g, "studentId"));
                if (st != null && !rows.contains(st)) {
                    rows.add(st);
                }
            }
            JsonObject data = new JsonObject();
            data.add("studentList", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 20)));
            return data;
        });

        // A child's after-class reviews, newest first.
        server.on("studentCommentList", call -> {
            String studentId = visibleStudent(store, call.str("studentId"), call.member());
            List<JsonObject> rows = store.where("studentComments", "studentId", studentId);
            rows.sort(Comparator.comparing((JsonObject c) -> str(c, "commentsOnTime")).reversed());
            JsonObject data = new JsonObject();
            data.add("checkManageVosList", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10)));
            return data;
        });

        // A child's attendance notices, newest first; of one day ("yyyy-MM-dd") when asked.
        server.on("getStudentCheckCalendar", call -> {
            String studentId = visibleStudent(store, call.str("studentId"), call.member());
            String day = call.str("checkDate");
            JsonObject st = store.find("students", "studentId", studentId);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : store.where("studentChecks", "studentId", studentId)) {
                if (day == null || day.isEmpty() || str(c, "checkTime").startsWith(day)) {
                    JsonObject r = new JsonObject();
                    r.addProperty("studentId", studentId);
                    r.addProperty("studentName", str(st, "studentName"));
                    r.addProperty("studentHead", str(st, "studentHead"));
                    r.addProperty("className", str(c, "className"));
                    r.addProperty("venueName", str(c, "venueName"));
                    r.addProperty("desc", str(c, "checkTime") + " " + str(c, "checkType"));
                    r.addProperty("remark", str(c, "checkTime"));
                    rows.add(r);
                }
            }
            rows.sort(Comparator.comparing((JsonObject c) -> str(c, "remark")).reversed());
            JsonObject data = new JsonObject();
            data.add("checkNoticeList", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 20)));
            return data;
        });

        // A child's class hours, one row per class.
        server.on("studentCourseList", call -> {
            String studentId = visibleStudent(store, call.str("studentId"), call.member());
            JsonObject st = store.find("students", "studentId", studentId);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : store.where("studentCourses", "studentId", studentId)) {
                JsonObject r = c.deepCopy();
                r.addProperty("studentName", str(st, "studentName"));
                r.addProperty("studentHead", str(st, "studentHead"));
                rows.add(r);
            }
            JsonObject data = new JsonObject();
            data.add("studentCourseList", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10)));
            return data;
        });

        // The accounts that guard the caller.
        server.on("relationList", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : store.where("guardians", "memberId", call.member())) {
                JsonObject r = new JsonObject();
                JsonObject parent = store.find("members", "memberId", str(g, "parentsId"));
                r.addProperty("parentsId", str(g, "parentsId"));
                r.addProperty("parentsNumber", str(g, "parentsNumber"));
                r.addProperty("relation", g.get("relation").getAsInt());
                r.addProperty("head", str(parent, "headImage"));
                rows.add(r);
            }
            JsonObject data = new JsonObject();
            data.add("relationList", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10)));
            return data;
        });

        server.on("deleteRelation", call -> {
            String me = call.member();
            for (JsonObject g : store.where("guardians", "memberId", me)) {
                if (str(g, "parentsId").equals(call.str("parentsId"))) {
                    store.table("guardians").remove(g);
                    return new JsonObject();
                }
            }
            throw new StubServer.Failure("该关系不存在");
        });

        // Links a registered account to the caller as a guardian (relation 1 to 5).
        server.on("addParents", call -> {
            String me = call.member();
            String number = call.str("parentsNumber");
            if (number == null || number.trim().isEmpty()) {
                throw new StubServer.Failure("请先填写账号！");
            }
            int relation = call.integer("relation", 0);
            if (relation < 1 || relation > 5) {
                throw new StubServer.Failure("请选择与孩子的关系");
            }
            JsonObject parent = store.find("members", "memberAccount", number.trim());
            if (parent == null) {
                throw new StubServer.Failure("该账号未注册");
            }
            if (str(parent, "memberId").equals(me)) {
                throw new StubServer.Failure("不能绑定自己的账号");
            }
            for (JsonObject g : store.where("guardians", "memberId", me)) {
                if (str(g, "parentsId").equals(str(parent, "memberId"))) {
                    throw new StubServer.Failure("该账号已绑定");
                }
            }
            JsonObject student = store.find("students", "memberId", me);
            JsonObject g = new JsonObject();
            g.addProperty("memberId", me);
            g.addProperty("studentId", str(student, "studentId"));
            g.addProperty("parentsId", str(parent, "memberId"));
            g.addProperty("parentsNumber", number.trim());
            g.addProperty("relation", relation);
            store.table("guardians").add(g);
            return new JsonObject();
        });
    }

    // --- helpers ---


    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    private static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        if (joined != null) {
            for (String id : joined.split(",")) {
                if (!id.trim().isEmpty()) {
                    out.add(id.trim());
                }
            }
        }
        return out;
    }

    private static void newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
    }

    /** Adds the member's row to the table, or takes it away when it is there. */
    private static void toggle(Store store, String table, String field, String id, String memberId) {
        for (JsonObject row : store.where(table, field, id)) {
            if (str(row, "memberId").equals(memberId)) {
                store.table(table).remove(row);
                return;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty(field, id);
        row.addProperty("memberId", memberId);
        store.table(table).add(row);
    }

    private static boolean has(Store store, String table, String field, String id, String memberId) {
        for (JsonObject row : store.where(table, field, id)) {
            if (str(row, "memberId").equals(memberId)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject course(Store store, String id) {
        JsonObject c = store.find("venueCourses", "courseId", id);
        if (c == null) {
            throw new StubServer.Failure("课程不存在");
        }
        return c;
    }

    private static JsonObject collected(Store store, String courseId, String memberId) {
        for (JsonObject row : store.where("courseCollects", "courseId", courseId)) {
            if (str(row, "memberId").equals(memberId)) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject myOrder(Store store, String orderId, String memberId) {
        JsonObject o = store.find("courseOrders", "orderId", orderId);
        if (o == null || !str(o, "memberId").equals(memberId)) {
            throw new StubServer.Failure("订单不存在");
        }
        return o;
    }

    /**
     * The order as the app reads it. A used order (4 or 6) waits for a review (isEvaluate 1) until
     * the member reviews that venue after using it.
     */
    private static JsonObject orderView(Store store, JsonObject o) {
        JsonObject v = o.deepCopy();
        int status = o.get("orderStatus").getAsInt();
        boolean reviewed = false;
        long used = o.has("useTime") ? o.get("useTime").getAsLong() : 0;
        for (JsonObject c : store.where("venueComments", "baseId", str(o, "baseId"))) {
            reviewed |= str(c, "memberId").equals(str(o, "memberId")) && c.get("createTime").getAsLong() >= used;
        }
        v.addProperty("isEvaluate", (status == 4 || status == 6) && !reviewed ? 1 : 0);
        return v;
    }

    private static JsonObject dynamic(Store store, String id) {
        JsonObject d = store.find("dynamics", "dynamicId", id);
        if (d == null) {
            throw new StubServer.Failure("动态不存在");
        }
        return d;
    }


    /**
     * The dynamic as the app reads it: likes, comments, whether the caller liked it, and the
     * follow state (0 following, 2 following each other, 1 not following).
     */
    private static JsonObject dynamicView(Store store, JsonObject d, String memberId) {
        JsonObject v = d.deepCopy();
        String id = str(d, "dynamicId");
        int comments = store.where("dynamicComments", "dynamicId", id).size();
        v.addProperty("praise", store.where("dynamicPraises", "dynamicId", id).size());
        v.addProperty("isPraise", has(store, "dynamicPraises", "dynamicId", id, memberId) ? 1 : 0);
        v.addProperty("commentAmount", comments);
        v.addProperty("comment", comments);
        boolean mine = store.follows(memberId, str(d, "issuerId"));
        boolean theirs = store.follows(str(d, "issuerId"), memberId);
        v.addProperty("isAttention", mine ? (theirs ? 2 : 0) : 1);
        return v;
    }

    private static JsonObject commentView(Store store, JsonObject c, String memberId) {
        JsonObject v = c.deepCopy();
        String id = str(c, "commentDynamicId");
        JsonArray replies = new JsonArray();
        for (JsonObject r : store.where("dynamicReplies", "commentDynamicId", id)) {
            replies.add(r);
        }
        v.add("dynamicCommentReplyList", replies);
        v.addProperty("comment", replies.size());
        v.addProperty("praise", store.where("commentPraises", "commentDynamicId", id).size());
        v.addProperty("isPraise", has(store, "commentPraises", "commentDynamicId", id, memberId) ? 1 : 0);
        return v;
    }

    private static JsonObject myStudent(Store store, String memberId) {
        JsonObject st = store.find("students", "memberId", memberId);
        if (st == null) {
            throw new StubServer.Failure("您还不是学员");
        }
        return st;
    }

    private static JsonObject myWork(Store store, String id, String memberId) {
        JsonObject w = store.find("works", "id", id);
        if (w == null || !str(w, "studentId").equals(str(myStudent(store, memberId), "studentId"))) {
            throw new StubServer.Failure("任务不存在");
        }
        return w;
    }

    /** The student's id when the caller is that student or one of the student's guardians. */
    private static String visibleStudent(Store store, String studentId, String memberId) {
        JsonObject st = store.find("students", "studentId", studentId);
        if (st == null) {
            throw new StubServer.Failure("学员不存在");
        }
        boolean allowed = str(st, "memberId").equals(memberId);
        for (JsonObject g : store.where("guardians", "studentId", studentId)) {
            allowed |= str(g, "parentsId").equals(memberId);
        }
        if (!allowed) {
            throw new StubServer.Failure("无权查看该学员信息");
        }
        return studentId;
    }
}
