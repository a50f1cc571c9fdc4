/*
 * Part of the stand-in server (see StubServer): the endpoints for points mall, wallet, income, agents, partners, settle-in.
 * Tables (seed/points.json): "platformIntegrals" and "venueIntegrals" (a member's points), "rankLevels",
 * "integralRecords", "shops" (gifts; venueId "" = platform zone), "exchangeOrders" (orderState 3 to pick up,
 * 0 picked up, 1 cancelled, 2 expired), "courseIncomes", "shopIncomes", "scoreCash" (points turned into
 * income), "withdrawals", "accounts" (payType 0 Alipay, 1 WeChat, 2 bank card), "teamMembers", "agentApplies",
 * "policies", "baseEnters". No money moves: a withdrawal is only recorded, under review.
 */
package com.zalrator.boxdemo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class PointsEndpoints {
    static void register(StubServer server) {
        final Store store = server.store;

        // ---- points ----

        server.on("myIntegral", call -> {
            String me = call.member();
            JsonObject data = new JsonObject();
            data.add("platformIntegral", platformOut(platform(store, me)));
            JsonArray venues = new JsonArray();
            for (JsonObject row : store.where("venueIntegrals", "memberId", me)) {
                venues.add(venueOut(row));
            }
            data.add("venueIntegralList", venues);
            return data;
        });

        server.on("getMemberRank", call -> {
            String me = call.member();
            String venueId = blank(call.str("venueId"));
            int growth = venueId.isEmpty() ? num(platform(store, me), "totalScores")
                    : num(venue(store, me, venueId), "totalIntegral");
            JsonObject level = null;
            JsonObject next = null;
            for (JsonObject l : sorted(store.table("rankLevels"), "scoresLevelScores", false)) {
                if (num(l, "scoresLevelScores") <= growth) {
                    level = l;
                } else if (next == null) {
                    next = l;
                }
            }
            JsonObject rank = new JsonObject();
            rank.addProperty("memberId", Long.parseLong(me));
            rank.addProperty("scores", growth);
            rank.addProperty("scoresLevelId", level == null ? 0 : num(level, "scoresLevelId"));
            rank.addProperty("scoresLevelName", level == null ? "" : level.get("scoresLevelName").getAsString());
            rank.addProperty("scoresLevelScores", level == null ? 0 : num(level, "scoresLevelScores"));
            rank.addProperty("nextRankName", next == null ? "最高等级" : next.get("scoresLevelName").getAsString());
            rank.addProperty("maxLevelScores", next == null ? growth : num(next, "scoresLevelScores"));
            rank.addProperty("differenceValue", next == null ? 0 : num(next, "scoresLevelScores") - growth);
            JsonObject data = new JsonObject();
            data.add("memberRank", rank);
            return data;
        });

        // Records of the platform (no venue id) or of one venue, grouped by month, newest first; a
        // "yyyy-MM" time keeps that month only.
        server.on("integralDetails", call -> {
            String me = call.member();
            String venueId = blank(call.str("venueId"));
            String time = blank(call.str("time"));
            Map<String, JsonArray> months = new LinkedHashMap<>();
            for (JsonObject r : sorted(store.where("integralRecords", "memberId", me), "createTime", true)) {
                String month = r.get("monthStr").getAsString();
                if (!venueId.equals(r.get("venueId").getAsString()) || !time.isEmpty() && !time.equals(month)) {
                    continue;
                }
                JsonObject out = r.deepCopy();
                out.addProperty("venueId", toLong(r.get("venueId").getAsString()));
                out.addProperty("id", toLong(r.get("id").getAsString()));
                out.addProperty("studentId", Long.parseLong(me));
                if (!months.containsKey(month)) {
                    months.put(month, new JsonArray());
                }
                months.get(month).add(out);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> e : months.entrySet()) {
                JsonObject m = new JsonObject();
                m.addProperty("monthStr", e.getKey());
                m.add("node", e.getValue());
                list.add(m);
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("total", list.size());
            JsonObject data = new JsonObject();
            data.add("monthsList", page);
            return data;
        });

        // The points level as icons: every 50 points is a level; 4 stars make a moon, 4 moons a sun,
        // 4 suns a crown.
        server.on("getRank", call -> {
            String me = call.member();
            String venueId = blank(call.str("venueId"));
            int total;
            int surplus;
            if (venueId.isEmpty() || "0".equals(venueId)) {
                JsonObject p = platform(store, me);
                total = num(p, "totalScores");
                surplus = num(p, "scores");
            } else {
                JsonObject v = venue(store, me, venueId);
                total = num(v, "totalIntegral");
                surplus = num(v, "surplusIntegral");
            }
            int level = total / 50;
            JsonObject rank = new JsonObject();
            rank.addProperty("huangGuan", level / 64);
            rank.addProperty("taiYang", level % 64 / 16);
            rank.addProperty("yueLiang", level % 16 / 4);
            rank.addProperty("xingXing", level % 4);
            rank.addProperty("surplusIntegral", surplus);
            JsonObject data = new JsonObject();
            data.add("rank", rank);
            return data;
        });

        server.on("getPlatformOrVenue", call -> {
            String me = call.member();
            String venueId = blank(call.str("venueId"));
            JsonObject data = new JsonObject();
            if (venueId.isEmpty()) {
                data.add("integral", platformOut(platform(store, me)));
            } else {
                JsonObject out = venueOut(venue(store, me, venueId));
                out.addProperty("venueId", toLong(venueId));
                out.addProperty("consumeScores", num(out, "consumeIntegral"));
                data.add("integral", out);
            }
            return data;
        });

        server.on("getShopList", call -> {
            List<JsonObject> rows = store.where("shops", "venueId", blank(call.str("venueId")));
            JsonObject data = new JsonObject();
            data.add("shopList", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10)));
            return data;
        });

        server.on("shopDetails", call -> {
            JsonObject shop = store.find("shops", "shopId", call.str("shopId"));
            if (shop == null) {
                throw new StubServer.Failure("该礼品不存在");
            }
            JsonObject data = new JsonObject();
            data.add("shop", shop);
            return data;
        });

        // Redeems a gift: only while it is in stock and the member has the points of its zone
        // (platform or the gift's venue). Points come off, the stock goes down, an order waits for
        // pick-up.
        server.on("exchangeShop", call -> {
            String me = call.member();
            JsonObject shop = store.find("shops", "shopId", call.str("shopId"));
            if (shop == null) {
                throw new StubServer.Failure("该礼品不存在");
            }
            int count = call.integer("num", 1);
            if (count < 1) {
                throw new StubServer.Failure("兑换数量有误");
            }
            int stock = num(shop, "shopNumber");
            if (stock <= 0) {
                throw new StubServer.Failure("该商品已售罄");
            }
            if (count > stock) {
                throw new StubServer.Failure("库存不足");
            }
            String venueId = shop.get("venueId").getAsString();
            int cost = num(shop, "unitPrice") * count;
            JsonObject points = venueId.isEmpty() ? store.find("platformIntegrals", "memberId", me) : venueRow(store, me, venueId);
            String field = venueId.isEmpty() ? "scores" : "surplusIntegral";
            if (points == null || num(points, field) < cost) {
                throw new StubServer.Failure("积分不足");
            }
            changePoints(store, me, venueId, -cost, "兑换礼品：" + shop.get("shopName").getAsString());
            shop.addProperty("shopNumber", stock - count);
            shop.addProperty("buyNum", num(shop, "buyNum") + count);
            JsonObject order = new JsonObject();
            order.addProperty("memberId", me);
            order.addProperty("shopId", shop.get("shopId").getAsString());
            order.addProperty("shopName", shop.get("shopName").getAsString());
            JsonArray pics = shop.getAsJsonArray("shopPic");
            order.addProperty("shopPic", pics != null && pics.size() > 0
                    ? pics.get(0).getAsJsonObject().get("filePath").getAsString() : "");
            order.addProperty("unitPrice", num(shop, "unitPrice"));
            order.addProperty("num", count);
            order.addProperty("type", venueId.isEmpty() ? 0 : 1);
            order.addProperty("venueId", venueId.isEmpty() ? 0 : toLong(venueId));
            order.addProperty("venueName", venueId.isEmpty() ? "" : venueName(store, venueId));
            order.addProperty("orderState", 3);
            order.addProperty("createTime", now());
            store.insert("exchangeOrders", "orderId", order);
            JsonObject data = new JsonObject();
            data.addProperty("code", order.get("orderId").getAsString());
            return data;
        });

        // The member's orders of one state ("" = all) and venue ("" = all), newest first.
        server.on("findExchangeRecords", call -> {
            String me = call.member();
            String state = blank(call.str("orderState"));
            String venueId = blank(call.str("venueId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : sorted(store.where("exchangeOrders", "memberId", me), "createTime", true)) {
                if ((state.isEmpty() || state.equals(o.get("orderState").getAsString()))
                        && (venueId.isEmpty() || venueId.equals(o.get("venueId").getAsString()))) {
                    rows.add(o);
                }
            }
            JsonObject data = new JsonObject();
            data.add("orderList", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10)));
            return data;
        });

        // Only an order waiting for pick-up can be cancelled; its points and stock come back.
        server.on("cancelOrder", call -> {
            String me = call.member();
            JsonObject order = store.find("exchangeOrders", "orderId", call.str("orderId"));
            if (order == null || !me.equals(order.get("memberId").getAsString())) {
                throw new StubServer.Failure("订单不存在");
            }
            if (num(order, "orderState") != 3) {
                throw new StubServer.Failure("该订单不能取消");
            }
            order.addProperty("orderState", 1);
            int count = num(order, "num");
            String venueId = num(order, "type") == 1 ? order.get("venueId").getAsString() : "";
            changePoints(store, me, venueId, num(order, "unitPrice") * count, "取消兑换：" + order.get("shopName").getAsString());
            JsonObject shop = store.find("shops", "shopId", order.get("shopId").getAsString());
            if (shop != null) {
                shop.addProperty("shopNumber", num(shop, "shopNumber") + count);
                shop.addProperty("buyNum", Math.max(0, num(shop, "buyNum") - count));
            }
            return new JsonObject();
        });

        // A venue's students by total points, or (no venue id) the platform's members by total
        // points (type 1) or by available points (type 2); plus the caller's own place.
        server.on("venuePointsRanking", call -> {
            String me = call.member();
            String venueId = blank(call.str("venueId"));
            List<JsonObject> rows;
            String field;
            if (venueId.isEmpty()) {
                field = call.integer("type", 1) == 2 ? "scores" : "totalScores";
                rows = sorted(store.table("platformIntegrals"), field, true);
            } else {
                field = "totalIntegral";
                rows = sorted(store.where("venueIntegrals", "venueId", venueId), field, true);
            }
            List<JsonObject> ranking = new ArrayList<>();
            JsonObject mine = null;
            for (int i = 0; i < rows.size(); i++) {
                JsonObject r = rows.get(i);
                JsonObject out = new JsonObject();
                out.addProperty("rank", i + 1);
                out.addProperty("studentName", (r.has("studentName") ? r.get("studentName") : r.get("nickName")).getAsString());
                out.addProperty("totalIntegral", num(r, field));
                ranking.add(out);
                if (me.equals(r.get("memberId").getAsString())) {
                    mine = out;
                }
            }
            JsonObject data = new JsonObject();
            data.add("venueRankingList", Store.page(ranking, call.integer("pageNum", 1), call.integer("pageSize", 10)));
            if (mine != null) {
                data.add("studentRank", mine);
            }
            return data;
        });

        // Turns platform points into wallet income: 100 points = 1 yuan, in whole hundreds.
        server.on("scoreWithdrawal", call -> {
            String me = call.member();
            int score = call.integer("score", 0);
            if (score <= 0) {
                throw new StubServer.Failure("请输入提现积分");
            }
            if (score % 100 != 0) {
                throw new StubServer.Failure("提现积分须为100的整数倍");
            }
            if (num(platform(store, me), "scores") < score) {
                throw new StubServer.Failure("可用积分不足");
            }
            changePoints(store, me, "", -score, "积分提现");
            JsonObject cash = new JsonObject();
            cash.addProperty("memberId", me);
            cash.addProperty("score", score);
            cash.addProperty("money", money(new BigDecimal(score).divide(new BigDecimal(100))));
            cash.addProperty("createTime", now());
            store.table("scoreCash").add(cash);
            JsonObject data = new JsonObject();
            data.add("platformIntegral", platformOut(platform(store, me)));
            return data;
        });

        // ---- wallet ----

        server.on("myWallet", call -> {
            JsonObject data = new JsonObject();
            data.add("wallet", wallet(store, call.member()));
            return data;
        });

        server.on("accountList", call -> {
            String me = call.member();
            int payType = call.integer("payType", -1);
            JsonArray list = new JsonArray();
            for (JsonObject a : store.where("accounts", "memberId", me)) {
                if (payType < 0 || num(a, "payType") == payType) {
                    list.add(a);
                }
            }
            JsonObject data = new JsonObject();
            data.add("accountList", list);
            return data;
        });

        server.on("addAccount", call -> {
            String me = call.member();
            int payType = call.integer("payType", -1);
            String userName = blank(call.str("userName")).trim();
            String bankName = blank(call.str("bankName")).trim();
            String account = blank(call.str("account")).replace(" ", "");
            if (payType < 0 || payType > 2) {
                throw new StubServer.Failure("账号类型有误");
            }
            if (userName.isEmpty()) {
                throw new StubServer.Failure("请输入姓名");
            }
            if (account.isEmpty()) {
                throw new StubServer.Failure("请输入账号");
            }
            if (payType == 2 && bankName.isEmpty()) {
                throw new StubServer.Failure("请输入开户银行");
            }
            if (payType == 2 && !account.matches("\\d{12,19}")) {
                throw new StubServer.Failure("请输入正确的银行卡号");
            }
            boolean first = true;
            for (JsonObject a : store.where("accounts", "memberId", me)) {
                if (num(a, "payType") == payType) {
                    first = false;
                    if (account.equals(a.get("account").getAsString())) {
                        throw new StubServer.Failure("该账号已绑定");
                    }
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("memberId", me);
            row.addProperty("payType", payType);
            row.addProperty("userName", userName);
            row.addProperty("bankName", bankName);
            row.addProperty("account", account);
            row.addProperty("chosen", first);
            store.insert("accounts", "accountId", row);
            return new JsonObject();
        });

        // Makes the account the one that withdrawals of its type go to.
        server.on("chooseAccount", call -> {
            String me = call.member();
            JsonObject chosen = store.find("accounts", "accountId", call.str("accountId"));
            if (chosen == null || !me.equals(chosen.get("memberId").getAsString())) {
                throw new StubServer.Failure("账号不存在");
            }
            for (JsonObject a : store.where("accounts", "memberId", me)) {
                if (num(a, "payType") == num(chosen, "payType")) {
                    a.addProperty("chosen", a == chosen);
                }
            }
            return new JsonObject();
        });

        // Records a withdrawal under review to the chosen account of the type; the amount is
        // frozen until it is handled. No money moves here.
        server.on("applyWithdrawal", call -> {
            String me = call.member();
            int payType = call.integer("payType", -1);
            BigDecimal amount;
            try {
                amount = new BigDecimal(blank(call.str("amount")).trim());
            } catch (NumberFormatException e) {
                throw new StubServer.Failure("请输入正确的提现金额");
            }
            if (amount.signum() <= 0 || amount.scale() > 2) {
                throw new StubServer.Failure("请输入正确的提现金额");
            }
            if (amount.compareTo(new BigDecimal(10)) < 0) {
                throw new StubServer.Failure("单笔提现不低于10元");
            }
            JsonObject account = null;
            for (JsonObject a : store.where("accounts", "memberId", me)) {
                if (num(a, "payType") == payType && a.get("chosen").getAsBoolean()) {
                    account = a;
                }
            }
            if (account == null) {
                throw new StubServer.Failure("请先绑定提现账号");
            }
            if (amount.compareTo(new BigDecimal(wallet(store, me).get("canWithdrawalMoney").getAsString())) > 0) {
                throw new StubServer.Failure("可提现余额不足");
            }
            JsonObject row = new JsonObject();
            row.addProperty("memberId", me);
            row.addProperty("payType", payType);
            row.addProperty("account", account.get("account").getAsString());
            row.addProperty("amount", money(amount));
            row.addProperty("state", "审核中");
            row.addProperty("createTime", now());
            store.insert("withdrawals", "withdrawalId", row);
            JsonObject data = new JsonObject();
            data.add("wallet", wallet(store, me));
            return data;
        });

        server.on("withdrawalList", call -> {
            List<JsonObject> rows = sorted(store.where("withdrawals", "memberId", call.member()), "createTime", true);
            JsonObject data = new JsonObject();
            data.add("withdrawalList", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 20)));
            return data;
        });

        // Mall income (orders that earn the member a commission) of one state.
        server.on("incomeResult", call -> {
            String me = call.member();
            String type = String.valueOf(call.integer("type", 2));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : sorted(store.where("shopIncomes", "memberId", me), "orderTime", true)) {
                if (type.equals(r.get("type").getAsString())) {
                    rows.add(r);
                }
            }
            JsonObject data = new JsonObject();
            data.add("orderData", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 20)));
            return data;
        });

        // Course income of one order status.
        server.on("profitList", call -> {
            String me = call.member();
            String status = String.valueOf(call.integer("orderStatus", 2));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : sorted(store.where("courseIncomes", "memberId", me), "orderTime", true)) {
                if (status.equals(r.get("orderStatus").getAsString())) {
                    rows.add(r);
                }
            }
            JsonObject data = new JsonObject();
            data.add("profitList", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 20)));
            return data;
        });

        // ---- team, agents, policies ----

        server.on("myTeam", call -> {
            String me = call.member();
            JsonObject self = store.find("teamMembers", "memberId", me);
            JsonObject inviter = self == null ? null : store.find("teamMembers", "memberId", self.get("inviterId").getAsString());
            JsonArray list = new JsonArray();
            int direct = 0;
            for (JsonObject d : store.where("teamMembers", "inviterId", me)) {
                list.add(teamOut(d, 1));
                direct++;
                for (JsonObject i : store.where("teamMembers", "inviterId", d.get("memberId").getAsString())) {
                    list.add(teamOut(i, 2));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("inviterName", inviter == null ? "" : inviter.get("nickName").getAsString());
            data.addProperty("directCount", direct);
            data.addProperty("teamCount", list.size());
            data.add("teamList", list);
            return data;
        });

        // An agent application (multipart: name, phone, ID number and both sides of the ID card).
        server.on("applyAgent", call -> {
            String me = loggedIn(call);
            String name = blank(call.str("userName")).trim();
            String phone = blank(call.str("phone")).trim();
            String idNumber = blank(call.str("idNumber")).trim();
            if (name.isEmpty()) {
                throw new StubServer.Failure("请输入姓名");
            }
            if (!phone.matches("1\\d{10}")) {
                throw new StubServer.Failure("请输入正确的手机号");
            }
            if (!idNumber.matches("\\d{17}[\\dXx]")) {
                throw new StubServer.Failure("请输入正确的身份证号");
            }
            if (file(call, "idCardFront") == null || file(call, "idCardBack") == null) {
                throw new StubServer.Failure("请上传身份证正反面照片");
            }
            for (JsonObject a : store.where("agentApplies", "memberId", me)) {
                String state = a.get("state").getAsString();
                if ("审核中".equals(state)) {
                    throw new StubServer.Failure("您的申请正在审核中");
                }
                if ("审核通过".equals(state)) {
                    throw new StubServer.Failure("您已是代理，无需重复申请");
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("memberId", me);
            row.addProperty("userName", name);
            row.addProperty("phone", phone);
            row.addProperty("idNumber", idNumber);
            row.addProperty("idCardFront", file(call, "idCardFront").fileName);
            row.addProperty("idCardBack", file(call, "idCardBack").fileName);
            row.addProperty("agentType", "1");
            row.addProperty("state", "审核中");
            row.addProperty("createTime", now());
            store.insert("agentApplies", "applyId", row);
            return new JsonObject();
        });

        // The benefits of the member's club level (an approved agent's type, else "0", member).
        server.on("getpolicydetatil", call -> {
            String me = call.member();
            String type = "0";
            for (JsonObject a : store.where("agentApplies", "memberId", me)) {
                if ("审核通过".equals(a.get("state").getAsString())) {
                    type = a.get("agentType").getAsString();
                }
            }
            JsonObject policy = store.find("policies", "agentType", type);
            JsonObject data = new JsonObject();
            data.addProperty("info", policy == null ? "" : policy.get("info").getAsString());
            return data;
        });

        server.on("getInvestment", call -> {
            JsonObject row = store.find("infos", "type", "19");
            JsonObject data = new JsonObject();
            data.addProperty("info", row == null ? "" : row.get("info").getAsString());
            return data;
        });

        // ---- venue settle-in ----

        server.on("baseEnterInfo", call -> {
            JsonObject row = store.find("baseEnters", "memberId", call.member());
            JsonObject info = new JsonObject();
            info.addProperty("checkStatus", row == null ? "未申请" : row.get("checkStatus").getAsString());
            info.addProperty("isContract", row == null ? 0 : num(row, "isContract"));
            JsonObject data = new JsonObject();
            data.add("baseInfo", info);
            return data;
        });

        // A settle-in application (multipart): contact, venue name, area and address, both sides
        // of the ID card and the business licence; the association certificate is optional.
        server.on("applyBaseEnter", call -> {
            String me = loggedIn(call);
            JsonObject old = store.find("baseEnters", "memberId", me);
            if (old != null && "审核中".equals(old.get("checkStatus").getAsString())) {
                throw new StubServer.Failure("您的入驻申请正在审核中");
            }
            if (old != null && "审核通过".equals(old.get("checkStatus").getAsString())) {
                throw new StubServer.Failure("您的馆校已入驻");
            }
            String[][] required = {{"userName", "请输入联系人姓名"}, {"baseName", "请输入馆校名称"},
                    {"regionName", "请选择所在地区"}, {"address", "请输入详细地址"}};
            for (String[] r : required) {
                if (blank(call.str(r[0])).trim().isEmpty()) {
                    throw new StubServer.Failure(r[1]);
                }
            }
            if (!blank(call.str("phone")).trim().matches("1\\d{10}")) {
                throw new StubServer.Failure("请输入正确的手机号");
            }
            if (file(call, "idCardFront") == null || file(call, "idCardBack") == null) {
                throw new StubServer.Failure("请上传身份证正反面照片");
            }
            if (file(call, "licence") == null) {
                throw new StubServer.Failure("请上传营业执照");
            }
            if (old != null) {
                store.table("baseEnters").remove(old);
            }
            JsonObject row = new JsonObject();
            row.addProperty("memberId", me);
            for (String key : new String[]{"userName", "phone", "wechat", "baseName", "regionId", "regionName", "address"}) {
                row.addProperty(key, blank(call.str(key)).trim());
            }
            row.addProperty("files", call.files.size());
            row.addProperty("checkStatus", "审核中");
            row.addProperty("isContract", 0);
            store.table("baseEnters").add(row);
            return new JsonObject();
        });

        // Signs the settle-in contract: only once the application is approved, and only once.
        server.on("countersign", call -> {
            JsonObject row = store.find("baseEnters", "memberId", call.member());
            if (row == null || !"审核通过".equals(row.get("checkStatus").getAsString())) {
                throw new StubServer.Failure("入驻申请审核通过后才能签署合同");
            }
            if (call.integer("isContract", 0) != 1) {
                throw new StubServer.Failure("请先同意馆校入驻合同及服务");
            }
            if (num(row, "isContract") == 1) {
                throw new StubServer.Failure("合同已签署");
            }
            row.addProperty("isContract", 1);
            row.addProperty("signTime", now());
            JsonObject data = new JsonObject();
            data.addProperty("code", "1");
            return data;
        });
    }

    // ---- helpers ----

    /** The caller of a multipart request, whose member id comes in the query. */
    private static String loggedIn(StubServer.Call call) {
        String me = blank(call.str("memberId"));
        if (me.isEmpty()) {
            throw new StubServer.Failure("请先登录");
        }
        return me;
    }

    private static StubServer.FilePart file(StubServer.Call call, String field) {
        for (StubServer.FilePart f : call.files) {
            if (field.equals(f.field) && f.bytes.length > 0) {
                return f;
            }
        }
        return null;
    }

    private static JsonObject platform(Store store, String me) {
        JsonObject row = store.find("platformIntegrals", "memberId", me);
        return row != null ? row : new JsonObject();
    }

    private static JsonObject venueRow(Store store, String me, String venueId) {
        for (JsonObject row : store.where("venueIntegrals", "memberId", me)) {
            if (venueId.equals(row.get("venueId").getAsString())) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject venue(Store store, String me, String venueId) {
        JsonObject row = venueRow(store, me, venueId);
        return row != null ? row : new JsonObject();
    }

    private static String venueName(Store store, String venueId) {
        JsonObject v = store.find("venueIntegrals", "venueId", venueId);
        return v == null ? "" : v.get("venueName").getAsString();
    }

    private static JsonObject platformOut(JsonObject p) {
        JsonObject out = new JsonObject();
        out.addProperty("totalScores", num(p, "totalScores"));
        out.addProperty("scores", num(p, "scores"));
        out.addProperty("consumeScores", num(p, "consumeScores"));
        return out;
    }

    private static JsonObject venueOut(JsonObject v) {
        JsonObject out = new JsonObject();
        out.addProperty("id", v.has("id") ? toLong(v.get("id").getAsString()) : 0);
        out.addProperty("studentId", v.has("studentId") ? toLong(v.get("studentId").getAsString()) : 0);
        out.addProperty("venueId", v.has("venueId") ? toLong(v.get("venueId").getAsString()) : 0);
        out.addProperty("totalIntegral", num(v, "totalIntegral"));
        out.addProperty("surplusIntegral", num(v, "surplusIntegral"));
        out.addProperty("consumeIntegral", num(v, "consumeIntegral"));
        return out;
    }

    private static JsonObject teamOut(JsonObject t, int level) {
        JsonObject out = t.deepCopy();
        out.remove("inviterId");
        out.addProperty("level", level);
        return out;
    }

    /**
     * Adds (or, negative, takes) points of the platform (venueId "") or of a venue, keeps the used
     * total, and writes the record.
     */
    private static void changePoints(Store store, String me, String venueId, int change, String source) {
        JsonObject row;
        String surplus;
        String used;
        if (venueId.isEmpty()) {
            row = store.find("platformIntegrals", "memberId", me);
            surplus = "scores";
            used = "consumeScores";
        } else {
            row = venueRow(store, me, venueId);
            surplus = "surplusIntegral";
            used = "consumeIntegral";
        }
        int before = num(row, surplus);
        row.addProperty(surplus, before + change);
        row.addProperty(used, num(row, used) - change);
        long time = System.currentTimeMillis();
        JsonObject record = new JsonObject();
        record.addProperty("memberId", me);
        record.addProperty("venueId", venueId);
        record.addProperty("venueName", venueId.isEmpty() ? "平台" : venueName(store, venueId));
        record.addProperty("integralSource", source);
        record.addProperty("changeScore", (change > 0 ? "+" : "") + change);
        record.addProperty("changeBefore", before);
        record.addProperty("changeAfter", before + change);
        record.addProperty("integralState", change > 0 ? 1 : 0);
        record.addProperty("createTime", time);
        record.addProperty("monthStr", new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date(time)));
        store.insert("integralRecords", "id", record);
    }

    /**
     * The wallet, computed: income is the settled course and mall commissions plus points turned
     * into cash; withdrawals under review are frozen; what is neither withdrawn nor frozen can be
     * withdrawn.
     */
    private static JsonObject wallet(Store store, String me) {
        BigDecimal income = BigDecimal.ZERO;
        for (JsonObject r : store.where("courseIncomes", "memberId", me)) {
            if (num(r, "orderStatus") == 6) {
                income = income.add(new BigDecimal(r.get("commissionAmount").getAsString()));
            }
        }
        for (JsonObject r : store.where("shopIncomes", "memberId", me)) {
            if (num(r, "type") == 10) {
                income = income.add(new BigDecimal(r.get("commission").getAsString()));
            }
        }
        for (JsonObject r : store.where("scoreCash", "memberId", me)) {
            income = income.add(new BigDecimal(r.get("money").getAsString()));
        }
        BigDecimal taken = BigDecimal.ZERO;
        BigDecimal frozen = BigDecimal.ZERO;
        for (JsonObject r : store.where("withdrawals", "memberId", me)) {
            String state = r.get("state").getAsString();
            BigDecimal amount = new BigDecimal(r.get("amount").getAsString());
            if ("审核中".equals(state)) {
                frozen = frozen.add(amount);
            }
            if (!"已驳回".equals(state)) {
                taken = taken.add(amount);
            }
        }
        JsonObject w = new JsonObject();
        w.addProperty("incomeTotal", money(income));
        w.addProperty("canWithdrawalMoney", money(income.subtract(taken)));
        w.addProperty("frozenMoney", money(frozen));
        return w;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static List<JsonObject> sorted(List<JsonObject> rows, final String field, final boolean descending) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                JsonElement x = a.get(field);
                JsonElement y = b.get(field);
                int c = x.getAsJsonPrimitive().isNumber() ? Double.compare(x.getAsDouble(), y.getAsDouble())
                        : x.getAsString().compareTo(y.getAsString());
                return descending ? -c : c;
            }
        });
        return out;
    }

    private static int num(JsonObject row, String field) {
        return row != null && row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsInt() : 0;
    }

    private static long toLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String blank(String s) {
        return s == null ? "" : s;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
