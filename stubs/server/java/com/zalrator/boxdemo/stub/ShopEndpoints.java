/*
 * Part of the stand-in server (see StubServer): the endpoints for shop, goods, orders, after-sale, coupons, addresses, collections.
 * Tables (seed/shop.json): goods (with their skus), goodsComments, goodsCollections, carts, goodsOrders,
 * teamBuys, coupons, memberCoupons, addresses, shopPoints, expressCompanies, shopSettings, shopImages,
 * and townships added to the shared regions table (its counties have none otherwise).
 * Money is kept as yuan strings ("12.50") and computed in cents. Order states: 0 cancelled, 1 to pay,
 * 2 to ship, 3 shipped, 4 received (to review), 5 completed; an after-sale is kept on the order.
 * Nothing the app calls pays an order: an order stays "to pay" until a test's own call (pay) marks it
 * paid; a group-buy order takes its team place only then.
 */
package com.zalrator.boxdemo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static com.zalrator.boxdemo.stub.Store.str;

/**
 * Maps named calls to handlers that read and change rows of the shared Store, all wired up by
 * register; each handler checks the call's arguments and answers a JsonObject, a JsonArray, a
 * Store.page, raw bytes or null, or throws StubServer.Failure with a message. Order preview and
 * order creation both price their lines through priceItems, so both run the same stock, team and
 * price checks. Creation then takes the stock, cart rows, coupon and points, and cancelGoodsOrder
 * gives back the stock, coupon and points. Team members are only ever added in pay, and teamEnd
 * fixes a seeded team's end time the first time that team is read, so which teams count as open
 * depends on when calls happen. Numbers are stored as strings and read back through num, lng and
 * cents, and money is written back out through money.
 */
public class ShopEndpoints {
    private static final long HOUR = 3600 * 1000L;
    private static final String[] STATUS_NAMES = {"已取消", "待付款", "待发货", "待收货", "待评价", "已完成"};

    static void register(StubServer server) {
        final Store store = server.store;

        // ---------- goods ----------

        // Hot words of the shop search tabs (0 goods, 1 group buying, 2 new): the best sellers' names.
        server.on("shopHotSearch", call -> {
            List<JsonObject> goods = goodsOfType(store, call.integer("type", 0));
            goods.sort(Comparator.comparingInt((JsonObject g) -> num(g, "salesCount")).reversed());
            JsonArray words = new JsonArray();
            for (int i = 0; i < goods.size() && i < 6; i++) {
                words.add(str(goods.get(i), "commodityName"));
            }
            return words;
        });

        // Goods by keyword and type (0 all, 1 group buying, 2 new), sorted by price/sales/comment.
        server.on("commodityList", call -> {
            String keyword = call.str("keyword");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : goodsOfType(store, call.integer("type", 0))) {
                if (keyword == null || keyword.isEmpty() || str(g, "commodityName").contains(keyword)
                        || str(g, "brandName").contains(keyword)) {
                    rows.add(goodsItem(store, g));
                }
            }
            String field = call.str("sortField");
            if ("price".equals(field) || "sales".equals(field) || "comment".equals(field)) {
                final String key = "price".equals(field) ? (call.integer("type", 0) == 1 ? "teamBuyPrice" : "samePrice")
                        : "sales".equals(field) ? "salesCount" : "commentCount";
                Comparator<JsonObject> by = Comparator.comparingLong(g -> cents(str(g, key)));
                rows.sort("asc".equals(call.str("sortType")) ? by : by.reversed());
            }
            return Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10));
        });

        server.on("commodityDetail", call -> {
            JsonObject g = goods(store, call.str("commodityId"));
            JsonObject d = goodsItem(store, g);
            for (String k : new String[]{"imgs", "commodityDetail"}) {
                d.add(k, g.get(k));
            }
            JsonArray params = new JsonArray();
            String[][] labels = {{"品牌", "brandName"}, {"材质", "commodityQuality"}, {"适用人群", "applicablePeople"},
                    {"上市时间", "appearMarketTime"}, {"货号", "merchantCode"}};
            for (String[] l : labels) {
                if (!str(g, l[1]).isEmpty()) {
                    JsonObject p = new JsonObject();
                    // the parameter rows' adapter shows brandName as the label and commentCount as the value
                    p.addProperty("brandName", l[0]);
                    p.addProperty("commentCount", str(g, l[1]));
                    params.add(p);
                }
            }
            d.add("parameterList", params);
            d.add("attrs", attrs(g));
            JsonArray skus = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("skus")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject sku = new JsonObject();
                for (String k : new String[]{"attributeId", "attributeColor", "attributeSize", "attributeQuality"}) {
                    sku.addProperty(k, str(s, k));
                }
                sku.addProperty("commodityPicUrl", s.has("picUrl") ? str(s, "picUrl") : str(g, "commodityPicUrl"));
                sku.addProperty("samePrice", str(g, "samePrice"));
                sku.addProperty("teamBuyPrice", str(g, "teamBuyPrice"));
                sku.addProperty("commodityCount", str(s, "stock"));
                skus.add(sku);
            }
            d.add("skus", skus);
            List<JsonObject> teams = openTeams(store, str(g, "commodityId"));
            d.addProperty("teamCount", teams.size());
            JsonArray teamList = new JsonArray();
            for (int i = 0; i < teams.size() && i < 2; i++) {
                teamList.add(teamJson(store, teams.get(i), g));
            }
            d.add("teamList", teamList);
            List<JsonObject> comments = comments(store, str(g, "commodityId"), 0);
            JsonArray preview = new JsonArray();
            for (int i = 0; i < comments.size() && i < 2; i++) {
                preview.add(commentJson(store, comments.get(i)));
            }
            d.add("comments", preview);
            JsonArray counts = new JsonArray();
            for (int t = 0; t < 4; t++) {
                counts.add(comments(store, str(g, "commodityId"), t).size());
            }
            d.add("commentCounts", counts);
            // who bought it lately, newest first
            JsonArray news = new JsonArray();
            List<JsonObject> orders = new ArrayList<>(store.table("goodsOrders"));
            orders.sort(Comparator.comparingLong((JsonObject o) -> lng(o, "createTime")).reversed());
            for (JsonObject o : orders) {
                if (num(o, "orderStatus") >= 2 && hasGoods(o, str(g, "commodityId")) && news.size() < 5) {
                    String name = memberName(store, str(o, "memberId"));
                    news.add((name.isEmpty() ? "用户" : name.charAt(0) + "**") + " 购买了此商品");
                }
            }
            d.add("buyerNews", news);
            d.addProperty("isCollect", call.memberId != null && collection(store, call.memberId, str(g, "commodityId")) != null ? "1" : "0");
            return d;
        });

        // Collects or un-collects the goods for the member; answers the new state.
        server.on("commodityCollect", call -> {
            String member = call.member();
            JsonObject g = goods(store, call.str("commodityId"));
            JsonObject c = collection(store, member, str(g, "commodityId"));
            JsonObject out = new JsonObject();
            if (c != null) {
                store.table("goodsCollections").remove(c);
                out.addProperty("isCollect", "0");
            } else {
                JsonObject row = new JsonObject();
                row.addProperty("memberId", member);
                row.addProperty("commodityId", str(g, "commodityId"));
                row.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
                store.insert("goodsCollections", "collectionId", row);
                out.addProperty("isCollect", "1");
            }
            return out;
        });

        // A goods' reviews: type 0 all, 1 good (4-5 stars), 2 medium and bad (1-3), 3 with pictures.
        server.on("commodityCommentList", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : comments(store, call.str("commodityId"), call.integer("type", 0))) {
                rows.add(commentJson(store, c));
            }
            return Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10));
        });

        // ---------- cart ----------

        server.on("addCart", call -> {
            String member = call.member();
            JsonObject g = goods(store, call.str("commodityId"));
            JsonObject sku = sku(g, call.str("attributeId"));
            int count = call.integer("commodityCount", 1);
            JsonObject cart = null;
            for (JsonObject c : store.where("carts", "memberId", member)) {
                if (str(c, "attributeId").equals(str(sku, "attributeId")) && str(c, "commodityId").equals(str(g, "commodityId"))) {
                    cart = c;
                }
            }
            int total = count + (cart == null ? 0 : num(cart, "commodityCount"));
            if (count < 1 || total > num(sku, "stock")) {
                throw new StubServer.Failure("库存不足");
            }
            if (cart == null) {
                cart = new JsonObject();
                cart.addProperty("memberId", member);
                cart.addProperty("commodityId", str(g, "commodityId"));
                cart.addProperty("attributeId", str(sku, "attributeId"));
                store.insert("carts", "cartId", cart);
            }
            cart.addProperty("commodityCount", String.valueOf(total));
            return null;
        });

        server.on("cartList", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : store.where("carts", "memberId", call.member())) {
                JsonObject g = goods(store, str(c, "commodityId"));
                JsonObject sku = sku(g, str(c, "attributeId"));
                JsonObject row = new JsonObject();
                row.addProperty("cartId", str(c, "cartId"));
                row.addProperty("commodityId", str(g, "commodityId"));
                row.addProperty("commodityName", str(g, "commodityName"));
                row.addProperty("commodityPicUrl", sku.has("picUrl") ? str(sku, "picUrl") : str(g, "commodityPicUrl"));
                row.addProperty("attributeId", str(sku, "attributeId"));
                row.addProperty("attributeColor", str(sku, "attributeColor"));
                row.addProperty("attributeSize", str(sku, "attributeSize"));
                row.addProperty("attributeQuality", str(sku, "attributeQuality"));
                row.addProperty("commodityCount", str(c, "commodityCount"));
                row.addProperty("samePrice", str(g, "samePrice"));
                row.addProperty("shelfStatus", num(sku, "stock") > 0 ? "1" : "0");
                list.add(row);
            }
            return list;
        });

        server.on("updateCartCount", call -> {
            JsonObject cart = cart(store, call.member(), call.str("cartId"));
            int count = call.integer("commodityCount", 0);
            if (count < 1) {
                throw new StubServer.Failure("数量不能少于1件");
            }
            if (count > num(sku(goods(store, str(cart, "commodityId")), str(cart, "attributeId")), "stock")) {
                throw new StubServer.Failure("库存不足");
            }
            cart.addProperty("commodityCount", String.valueOf(count));
            return null;
        });

        server.on("deleteCart", call -> {
            String member = call.member();
            List<String> ids = ids(call.str("cartIds"));
            if (ids.isEmpty()) {
                throw new StubServer.Failure("请选择要删除的商品");
            }
            for (String id : ids) {
                store.table("carts").remove(cart(store, member, id));
            }
            return null;
        });

        // ---------- orders ----------

        // What an order of these goods would cost, with the default address, points and coupons.
        server.on("goodsOrderPreview", call -> {
            String member = call.member();
            JsonObject o = new JsonObject();
            long total = priceItems(store, member, call, addArray(o, "orderDetails"));
            o.addProperty("goodsTotal", money(total));
            o.addProperty("freight", money(freight(store, total)));
            o.addProperty("goodsCount", countOf(o.getAsJsonArray("orderDetails")));
            JsonObject address = null;
            for (JsonObject a : store.where("addresses", "memberId", member)) {
                if (address == null || "1".equals(str(a, "isDefault"))) {
                    address = a;
                }
            }
            if (address != null) {
                putAddress(o, address);
            }
            o.addProperty("integral", points(store, member));
            o.addProperty("integralPrice", money(pointsCents(store, member, total)));
            int usable = 0;
            for (JsonObject mc : store.where("memberCoupons", "memberId", member)) {
                JsonObject cp = couponJson(store, mc);
                if ("0".equals(str(cp, "status")) && cents(str(cp, "fullAmount")) <= total) {
                    usable++;
                }
            }
            o.addProperty("couponCount", usable);
            return o;
        });

        // Creates the order, to pay: takes the goods from the cart or the given sku, the coupon, the
        // points and (for group buying) notes the team it opens or joins, whose place pay gives.
        server.on("createGoodsOrder", call -> {
            String member = call.member();
            JsonObject order = new JsonObject();
            JsonArray details = addArray(order, "orderDetails");
            long total = priceItems(store, member, call, details);
            JsonObject address = store.find("addresses", "addressId", call.str("addressId"));
            if (address == null || !member.equals(str(address, "memberId"))) {
                throw new StubServer.Failure("请选择收货地址");
            }
            long coupon = 0;
            JsonObject mc = null;
            if (!empty(call.str("memberCouponId"))) {
                mc = store.find("memberCoupons", "memberCouponId", call.str("memberCouponId"));
                JsonObject cp = mc == null || !member.equals(str(mc, "memberId")) ? null : couponJson(store, mc);
                if (cp == null || !"0".equals(str(cp, "status"))) {
                    throw new StubServer.Failure("优惠券不可用");
                }
                if (cents(str(cp, "fullAmount")) > total) {
                    throw new StubServer.Failure("未满足优惠券使用条件");
                }
                coupon = Math.min(cents(str(cp, "amount")), total);
            }
            long integral = "1".equals(call.str("useIntegral")) ? pointsCents(store, member, total - coupon) : 0;
            long freight = freight(store, total);
            String teamBuyId = call.str("teamBuyId");
            boolean team = !empty(teamBuyId) || "1".equals(call.str("openTeam"));
            if (team && details.size() != 1) {
                throw new StubServer.Failure("拼团只能购买一种商品");
            }
            // all checks done: take the stock, the cart rows, the coupon and the points
            String orderNo = nextOrderNo(store);
            for (JsonElement e : details) {
                JsonObject d = e.getAsJsonObject();
                JsonObject sku = sku(goods(store, str(d, "commodityId")), str(d, "attributeId"));
                sku.addProperty("stock", String.valueOf(num(sku, "stock") - num(d, "commodityNum")));
            }
            for (String id : ids(call.str("cartIds"))) {
                store.table("carts").remove(cart(store, member, id));
            }
            if (mc != null) {
                mc.addProperty("status", "1");
                mc.addProperty("orderNo", orderNo);
            }
            addPoints(store, member, -integral);
            if (!empty(teamBuyId)) {
                order.addProperty("teamBuyId", teamBuyId);
            } else if (team) {
                order.addProperty("openTeam", "1");
            }
            order.addProperty("orderNo", orderNo);
            order.addProperty("memberId", member);
            order.addProperty("orderStatus", "1");
            order.addProperty("goodsTotal", money(total));
            order.addProperty("freight", money(freight));
            order.addProperty("couponPrice", money(coupon));
            order.addProperty("integralPrice", money(integral));
            order.addProperty("realPrice", money(total + freight - coupon - integral));
            order.addProperty("remark", call.str("remark") == null ? "" : call.str("remark"));
            putAddress(order, address);
            order.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            store.table("goodsOrders").add(order);
            return orderJson(store, order);
        });

        // My goods orders by tab: 0 all, 1 to pay, 2 to ship or shipped, 3 to review, 4 after-sale, 5 completed.
        server.on("goodsOrderList", call -> {
            int position = call.integer("position", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : store.where("goodsOrders", "memberId", call.member())) {
                int s = num(o, "orderStatus");
                boolean afterSale = o.has("afterSale");
                if (position == 0 || position == 1 && s == 1 || position == 2 && (s == 2 || s == 3)
                        || position == 3 && s == 4 && !afterSale || position == 4 && afterSale || position == 5 && s == 5) {
                    rows.add(o);
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject o) -> lng(o, "createTime")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : rows) {
                out.add(orderJson(store, o));
            }
            return Store.page(out, call.integer("pageNum", 1), call.integer("pageSize", 10));
        });

        server.on("goodsOrderDetail", call -> orderJson(store, order(store, call)));

        // Cancels an order still to pay, giving back stock, coupon and points (it holds no team place).
        server.on("cancelGoodsOrder", call -> {
            JsonObject o = order(store, call);
            if (num(o, "orderStatus") != 1) {
                throw new StubServer.Failure("只有待付款的订单可以取消");
            }
            o.addProperty("orderStatus", "0");
            for (JsonElement e : o.getAsJsonArray("orderDetails")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject sku = sku(goods(store, str(d, "commodityId")), str(d, "attributeId"));
                sku.addProperty("stock", String.valueOf(num(sku, "stock") + num(d, "commodityNum")));
            }
            for (JsonObject mc : store.where("memberCoupons", "orderNo", str(o, "orderNo"))) {
                mc.addProperty("status", "0");
                mc.remove("orderNo");
            }
            addPoints(store, str(o, "memberId"), cents(str(o, "integralPrice")));
            return null;
        });

        server.on("confirmReceipt", call -> {
            JsonObject o = order(store, call);
            if (num(o, "orderStatus") != 3) {
                throw new StubServer.Failure("订单当前状态不能确认收货");
            }
            o.addProperty("orderStatus", "4");
            o.addProperty("finishTime", String.valueOf(System.currentTimeMillis()));
            return null;
        });

        server.on("logisticsInfo", call -> {
            JsonObject o = order(store, call);
            if (empty(str(o, "expressNo"))) {
                throw new StubServer.Failure("暂无物流信息");
            }
            JsonObject l = new JsonObject();
            l.addProperty("expressName", str(o, "expressName"));
            l.addProperty("expressNo", str(o, "expressNo"));
            JsonObject company = store.find("expressCompanies", "expressName", str(o, "expressName"));
            l.addProperty("expressPhone", company == null ? "" : str(company, "phone"));
            l.addProperty("state", num(o, "orderStatus") >= 4 ? "已签收" : "运输中");
            JsonArray details = o.getAsJsonArray("orderDetails");
            l.addProperty("commodityPicUrl", str(details.get(0).getAsJsonObject(), "commodityPicUrl"));
            List<JsonObject> traces = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("traces")) {
                traces.add(e.getAsJsonObject());
            }
            if (num(o, "orderStatus") >= 4 && o.has("finishTime")) {
                JsonObject signed = new JsonObject();
                signed.addProperty("time", str(o, "finishTime"));
                signed.addProperty("context", "快件已签收，签收人：" + str(o, "receiverName"));
                traces.add(signed);
            }
            traces.sort(Comparator.comparingLong((JsonObject t) -> lng(t, "time")).reversed());
            JsonArray list = new JsonArray();
            traces.forEach(list::add);
            l.add("traces", list);
            return l;
        });

        server.on("expressCompanyList", call -> {
            JsonArray names = new JsonArray();
            for (JsonObject c : store.table("expressCompanies")) {
                names.add(str(c, "expressName"));
            }
            return names;
        });

        // ---------- after-sale ----------

        server.on("getAfterSaleMoney", call -> {
            JsonObject o = order(store, call);
            if (num(o, "orderStatus") < 2) {
                throw new StubServer.Failure("订单未支付，不能申请售后");
            }
            JsonObject d = new JsonObject();
            d.addProperty("applyAmount", str(o, "realPrice"));
            return d;
        });

        // serviceType: 1 return and refund, 2 exchange, 3 refund only, 4 other.
        server.on("SetAfterSale", call -> {
            JsonObject o = order(store, call);
            if (num(o, "orderStatus") < 2) {
                throw new StubServer.Failure("订单未支付，不能申请售后");
            }
            if (o.has("afterSale")) {
                throw new StubServer.Failure("该订单已申请售后");
            }
            int type = call.integer("serviceType", 0);
            if (type < 1 || type > 4) {
                throw new StubServer.Failure("请选择售后类型");
            }
            if (empty(call.str("applyReason"))) {
                throw new StubServer.Failure("请选择退款理由");
            }
            JsonObject a = new JsonObject();
            a.addProperty("serviceType", String.valueOf(type));
            a.addProperty("applyReason", call.str("applyReason"));
            a.addProperty("applyAmount", str(o, "realPrice"));
            // a return waits for the goods to be sent back; the rest wait for the merchant
            a.addProperty("status", type == 1 ? "2" : "1");
            a.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            o.add("afterSale", a);
            return null;
        });

        // The courier and waybill of goods sent back for an accepted return.
        server.on("addReturnWaybill", call -> {
            JsonObject o = order(store, call);
            JsonObject a = o.getAsJsonObject("afterSale");
            if (a == null || !"1".equals(str(a, "serviceType")) || !"2".equals(str(a, "status"))) {
                throw new StubServer.Failure("当前售后状态不能填写单号");
            }
            if (empty(call.str("expressName"))) {
                throw new StubServer.Failure("请选择物流公司");
            }
            if (empty(call.str("expressNo"))) {
                throw new StubServer.Failure("请输入物流单号");
            }
            a.addProperty("returnExpressName", call.str("expressName"));
            a.addProperty("returnExpressNo", call.str("expressNo"));
            a.addProperty("senderName", call.str("senderName") == null ? "" : call.str("senderName"));
            a.addProperty("status", "3");
            return null;
        });

        // ---------- reviews ----------

        // Reviews a received order (multipart: fields and pictures); each of its goods gets the review.
        server.on("evaluateGoodsOrder", call -> {
            if (call.memberId == null) {
                // a multipart call carries the member as one of its fields
                call.memberId = call.str("memberId");
            }
            JsonObject o = order(store, call);
            if (num(o, "orderStatus") != 4) {
                throw new StubServer.Failure("该订单不能评价");
            }
            int goodsScore = call.integer("goodsScore", 0);
            if (goodsScore < 1 || goodsScore > 5 || call.integer("logisticsScore", 0) < 1 || call.integer("serviceScore", 0) < 1) {
                throw new StubServer.Failure("请为商品、物流和服务评分");
            }
            if (empty(call.str("content"))) {
                throw new StubServer.Failure("请填写评价内容");
            }
            JsonArray pics = new JsonArray();
            for (StubServer.FilePart f : call.files) {
                JsonObject img = store.insert("shopImages", "imageId", new JsonObject());
                img.addProperty("data", Base64.getEncoder().encodeToString(f.bytes));
                pics.add("shopimg/" + str(img, "imageId") + ".jpg");
            }
            Set<String> done = new LinkedHashSet<>();
            for (JsonElement e : o.getAsJsonArray("orderDetails")) {
                JsonObject d = e.getAsJsonObject();
                if (done.add(str(d, "commodityId"))) {
                    JsonObject c = new JsonObject();
                    c.addProperty("commodityId", str(d, "commodityId"));
                    c.addProperty("memberId", str(o, "memberId"));
                    c.addProperty("orderNo", str(o, "orderNo"));
                    c.addProperty("goodsScore", String.valueOf(goodsScore));
                    c.addProperty("logisticsScore", call.str("logisticsScore"));
                    c.addProperty("serviceScore", call.str("serviceScore"));
                    c.addProperty("recommendContent", call.str("content"));
                    c.add("picUrl", pics.deepCopy());
                    for (String k : new String[]{"attributeColor", "attributeSize", "attributeQuality"}) {
                        c.addProperty(k, str(d, k));
                    }
                    c.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
                    store.insert("goodsComments", "commodityCommentId", c);
                }
            }
            o.addProperty("orderStatus", "5");
            o.addProperty("isEvaluate", "1");
            return null;
        });

        // The uploaded review pictures, as they were sent.
        server.on("/shopimg/*", call -> {
            String name = call.path.substring(call.path.lastIndexOf('/') + 1);
            JsonObject img = store.find("shopImages", "imageId", name.replace(".jpg", ""));
            return img == null ? null : Base64.getDecoder().decode(str(img, "data"));
        });

        // My own goods reviews: {"commodityCommentData": {"list": [...], "total": n}}
        server.on("myCommodityCommentList", call -> {
            String member = call.member();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : store.where("goodsComments", "memberId", member)) {
                JsonObject g = goods(store, str(c, "commodityId"));
                JsonObject r = new JsonObject();
                for (String k : new String[]{"commodityCommentId", "commodityId", "recommendContent", "createTime",
                        "attributeColor", "attributeSize", "attributeQuality"}) {
                    r.addProperty(k, str(c, k));
                }
                r.add("picUrl", c.has("picUrl") ? c.get("picUrl") : new JsonArray());
                r.addProperty("commodityName", str(g, "commodityName"));
                r.addProperty("commodityUrl", str(g, "commodityPicUrl"));
                r.addProperty("samePrice", str(g, "samePrice"));
                r.addProperty("memberName", memberName(store, member));
                r.addProperty("memberLogo", memberHead(store, member));
                rows.add(r);
            }
            rows.sort(Comparator.comparingLong((JsonObject r) -> lng(r, "createTime")).reversed());
            JsonObject d = new JsonObject();
            d.add("commodityCommentData", Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 20)));
            return d;
        });

        // Deletes my reviews: commodityCommentId "a,b".
        server.on("delCommodityComment", call -> {
            String member = call.member();
            List<String> ids = ids(call.str("commodityCommentId"));
            if (ids.isEmpty()) {
                throw new StubServer.Failure("请选择要删除的评价");
            }
            for (String id : ids) {
                JsonObject c = store.find("goodsComments", "commodityCommentId", id);
                if (c == null || !member.equals(str(c, "memberId"))) {
                    throw new StubServer.Failure("评价不存在");
                }
                store.table("goodsComments").remove(c);
            }
            return null;
        });

        // ---------- group buying ----------

        server.on("appTeamBuyInfo", call -> {
            JsonObject t = store.find("teamBuys", "teamBuyId", call.str("teamBuyId"));
            if (t == null) {
                throw new StubServer.Failure("拼团不存在");
            }
            return teamJson(store, t, goods(store, str(t, "commodityId")));
        });

        // The goods' teams still waiting for people.
        server.on("teamBuyList", call -> {
            JsonObject g = goods(store, call.str("commodityId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : openTeams(store, str(g, "commodityId"))) {
                rows.add(teamJson(store, t, g));
            }
            return Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10));
        });

        // ---------- coupons ----------

        // My coupons: type 0 usable, 1 used, 2 expired.
        server.on("myCouponList", call -> {
            String type = String.valueOf(call.integer("type", 0));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject mc : store.where("memberCoupons", "memberId", call.member())) {
                JsonObject c = couponJson(store, mc);
                if (type.equals(str(c, "status"))) {
                    rows.add(c);
                }
            }
            rows.sort(Comparator.comparingLong(c -> lng(c, "endTime")));
            return Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10));
        });

        server.on("couponDetail", call -> {
            JsonObject mc = store.find("memberCoupons", "memberCouponId", call.str("memberCouponId"));
            if (mc == null || !call.member().equals(str(mc, "memberId"))) {
                throw new StubServer.Failure("优惠券不存在");
            }
            return couponJson(store, mc);
        });

        // The usable coupons at checkout, each marked whether the goods total reaches its threshold.
        server.on("orderCouponList", call -> {
            long total = cents(call.str("goodsTotal"));
            JsonArray list = new JsonArray();
            for (JsonObject mc : store.where("memberCoupons", "memberId", call.member())) {
                JsonObject c = couponJson(store, mc);
                if ("0".equals(str(c, "status"))) {
                    c.addProperty("usable", cents(str(c, "fullAmount")) <= total ? "1" : "0");
                    list.add(c);
                }
            }
            return list;
        });

        // ---------- addresses ----------

        server.on("addressList", call -> {
            List<JsonObject> rows = store.where("addresses", "memberId", call.member());
            rows.sort(Comparator.comparingInt((JsonObject a) -> num(a, "isDefault")).reversed());
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            return list;
        });

        server.on("saveAddress", call -> {
            String member = call.member();
            String phone = call.str("phone") == null ? "" : call.str("phone").trim();
            if (empty(call.str("name"))) {
                throw new StubServer.Failure("请输入收货人姓名");
            }
            if (!phone.matches("1\\d{10}")) {
                throw new StubServer.Failure("请输入正确的手机号码");
            }
            if (empty(call.str("areaName"))) {
                throw new StubServer.Failure("请选择所在地区");
            }
            if (empty(call.str("detail"))) {
                throw new StubServer.Failure("请输入详细地址");
            }
            List<JsonObject> mine = store.where("addresses", "memberId", member);
            JsonObject a;
            if (empty(call.str("addressId"))) {
                a = new JsonObject();
                a.addProperty("memberId", member);
                store.insert("addresses", "addressId", a);
            } else {
                a = address(store, member, call.str("addressId"));
            }
            for (String k : new String[]{"name", "areaName", "detail", "provinceId", "cityId", "countyId", "townshipId"}) {
                a.addProperty(k, call.str(k) == null ? "" : call.str(k).trim());
            }
            a.addProperty("phone", phone);
            boolean def = "1".equals(call.str("isDefault")) || mine.isEmpty();
            if (def) {
                for (JsonObject other : mine) {
                    other.addProperty("isDefault", "0");
                }
            }
            a.addProperty("isDefault", def ? "1" : a.has("isDefault") ? str(a, "isDefault") : "0");
            return a;
        });

        server.on("deleteAddress", call -> {
            String member = call.member();
            JsonObject a = address(store, member, call.str("addressId"));
            store.table("addresses").remove(a);
            List<JsonObject> rest = store.where("addresses", "memberId", member);
            if ("1".equals(str(a, "isDefault")) && !rest.isEmpty()) {
                rest.get(0).addProperty("isDefault", "1");
            }
            return null;
        });

        server.on("setDefaultAddress", call -> {
            String member = call.member();
            JsonObject a = address(store, member, call.str("addressId"));
            for (JsonObject other : store.where("addresses", "memberId", member)) {
                other.addProperty("isDefault", other == a ? "1" : "0");
            }
            return null;
        });

        // ---------- collections ----------

        // My collected goods, the latest first.
        server.on("collectionGoodsList", call -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> mine = store.where("goodsCollections", "memberId", call.member());
            mine.sort(Comparator.comparingLong((JsonObject c) -> lng(c, "createTime")).reversed());
            for (JsonObject c : mine) {
                JsonObject g = store.find("goods", "commodityId", str(c, "commodityId"));
                if (g != null) {
                    rows.add(goodsItem(store, g));
                }
            }
            return Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10));
        });

        server.on("deleteCollectionGoods", call -> {
            String member = call.member();
            List<String> ids = ids(call.str("commodityIds"));
            if (ids.isEmpty()) {
                throw new StubServer.Failure("请选择要删除的收藏");
            }
            for (String id : ids) {
                store.table("goodsCollections").remove(collection(store, member, id));
            }
            return null;
        });
    }

    // ---------- helpers ----------

    private static List<JsonObject> goodsOfType(Store store, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : store.table("goods")) {
            if (type == 0 || type == 1 && "1".equals(str(g, "isTeam")) || type == 2 && "1".equals(str(g, "isNew"))) {
                out.add(g);
            }
        }
        return out;
    }

    private static JsonObject goods(Store store, String id) {
        JsonObject g = store.find("goods", "commodityId", id);
        if (g == null) {
            throw new StubServer.Failure("商品不存在");
        }
        return g;
    }

    private static JsonObject sku(JsonObject goods, String attributeId) {
        for (JsonElement e : goods.getAsJsonArray("skus")) {
            if (e.getAsJsonObject().get("attributeId").getAsString().equals(attributeId)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Failure("请选择商品规格");
    }

    /** A goods as the lists show it, with its review count and praise rate. */
    private static JsonObject goodsItem(Store store, JsonObject g) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"commodityId", "commodityName", "commodityPicUrl", "samePrice", "originalPrice",
                "teamBuyPrice", "peopleNum", "isTeam", "isNew", "salesCount", "brandName"}) {
            d.addProperty(k, str(g, k));
        }
        List<JsonObject> all = comments(store, str(g, "commodityId"), 0);
        int good = comments(store, str(g, "commodityId"), 1).size();
        d.addProperty("commentCount", String.valueOf(all.size()));
        d.addProperty("praiseRate", all.isEmpty() ? "100%" : (good * 100 / all.size()) + "%");
        return d;
    }

    /** The colours, sizes and materials of the goods; "choos" when some sku of it is in stock. */
    private static JsonObject attrs(JsonObject g) {
        String[][] kinds = {{"colorItems", "attributeColor"}, {"sizeItems", "attributeSize"}, {"attributeItems", "attributeQuality"}};
        JsonObject out = new JsonObject();
        for (String[] kind : kinds) {
            JsonArray items = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("skus")) {
                JsonObject s = e.getAsJsonObject();
                String v = str(s, kind[1]);
                int at = seen.indexOf(v);
                if (v.isEmpty()) {
                    continue;
                }
                if (at < 0) {
                    seen.add(v);
                    JsonObject a = new JsonObject();
                    a.addProperty(kind[1], v);
                    if (kind[1].equals("attributeColor") && s.has("picUrl")) {
                        a.addProperty("picUrl", str(s, "picUrl"));
                    }
                    a.addProperty("choos", num(s, "stock") > 0);
                    items.add(a);
                } else if (num(s, "stock") > 0) {
                    items.get(at).getAsJsonObject().addProperty("choos", true);
                }
            }
            out.add(kind[0], items);
        }
        return out;
    }

    private static List<JsonObject> comments(Store store, String commodityId, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.where("goodsComments", "commodityId", commodityId)) {
            int score = num(c, "goodsScore");
            boolean pics = c.has("picUrl") && c.getAsJsonArray("picUrl").size() > 0;
            if (type == 0 || type == 1 && score >= 4 || type == 2 && score <= 3 || type == 3 && pics) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject c) -> lng(c, "createTime")).reversed());
        return out;
    }

    private static JsonObject commentJson(Store store, JsonObject c) {
        JsonObject r = new JsonObject();
        r.addProperty("memberNickname", memberName(store, str(c, "memberId")));
        r.addProperty("memberLogo", memberHead(store, str(c, "memberId")));
        r.addProperty("createTime", str(c, "createTime"));
        r.addProperty("recommendContent", str(c, "recommendContent"));
        List<String> attr = new ArrayList<>();
        for (String k : new String[]{"attributeColor", "attributeSize", "attributeQuality"}) {
            if (!str(c, k).isEmpty()) {
                attr.add(str(c, k));
            }
        }
        r.addProperty("attributeName", String.join(" ", attr));
        r.add("commodityUrl", c.has("picUrl") ? c.get("picUrl") : new JsonArray());
        JsonArray childs = new JsonArray();
        if (!str(c, "reply").isEmpty()) {
            JsonObject reply = new JsonObject();
            reply.addProperty("recommendContent", str(c, "reply"));
            childs.add(reply);
        }
        r.add("childs", childs);
        return r;
    }

    private static JsonObject collection(Store store, String member, String commodityId) {
        for (JsonObject c : store.where("goodsCollections", "memberId", member)) {
            if (str(c, "commodityId").equals(commodityId)) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject cart(Store store, String member, String cartId) {
        JsonObject c = store.find("carts", "cartId", cartId);
        if (c == null || !member.equals(str(c, "memberId"))) {
            throw new StubServer.Failure("购物车中没有该商品");
        }
        return c;
    }

    private static JsonObject address(Store store, String member, String addressId) {
        JsonObject a = store.find("addresses", "addressId", addressId);
        if (a == null || !member.equals(str(a, "memberId"))) {
            throw new StubServer.Failure("地址不存在");
        }
        return a;
    }

    private static JsonObject order(Store store, StubServer.Call call) {
        JsonObject o = store.find("goodsOrders", "orderNo", call.str("orderNo"));
        if (o == null || !call.member().equals(str(o, "memberId"))) {
            throw new StubServer.Failure("订单不存在");
        }
        return o;
    }

    /**
     * Prices the goods of the call (cart rows "cartIds", or one sku: commodityId, attributeId,
     * commodityCount) into order lines; group-buying calls (teamBuyId or openTeam) pay the team
     * price. Answers the goods total in cents.
     */
    private static long priceItems(Store store, String member, StubServer.Call call, JsonArray details) {
        List<JsonObject> lines = new ArrayList<>();
        for (String id : ids(call.str("cartIds"))) {
            JsonObject c = cart(store, member, id);
            JsonObject l = new JsonObject();
            l.addProperty("commodityId", str(c, "commodityId"));
            l.addProperty("attributeId", str(c, "attributeId"));
            l.addProperty("commodityNum", str(c, "commodityCount"));
            lines.add(l);
        }
        if (lines.isEmpty() && !empty(call.str("commodityId"))) {
            JsonObject l = new JsonObject();
            l.addProperty("commodityId", call.str("commodityId"));
            l.addProperty("attributeId", call.str("attributeId") == null ? "" : call.str("attributeId"));
            l.addProperty("commodityNum", String.valueOf(call.integer("commodityCount", 1)));
            lines.add(l);
        }
        if (lines.isEmpty()) {
            throw new StubServer.Failure("请选择商品");
        }
        String teamBuyId = call.str("teamBuyId");
        boolean team = !empty(teamBuyId) || "1".equals(call.str("openTeam"));
        long total = 0;
        for (JsonObject l : lines) {
            JsonObject g = goods(store, str(l, "commodityId"));
            JsonObject sku = sku(g, str(l, "attributeId"));
            int n = num(l, "commodityNum");
            if (n < 1 || n > num(sku, "stock")) {
                throw new StubServer.Failure("库存不足");
            }
            if (team) {
                if (!"1".equals(str(g, "isTeam"))) {
                    throw new StubServer.Failure("该商品不支持拼团");
                }
                if (!empty(teamBuyId)) {
                    JsonObject t = store.find("teamBuys", "teamBuyId", teamBuyId);
                    if (t == null || !openTeams(store, str(g, "commodityId")).contains(t)) {
                        throw new StubServer.Failure("该团已结束或已满员");
                    }
                    for (JsonElement m : t.getAsJsonArray("members")) {
                        if (member.equals(str(m.getAsJsonObject(), "memberId"))) {
                            throw new StubServer.Failure("您已参加该团");
                        }
                    }
                }
            }
            String price = str(g, team ? "teamBuyPrice" : "samePrice");
            total += cents(price) * n;
            if (details != null) {
                l.addProperty("commodityName", str(g, "commodityName"));
                l.addProperty("commodityPicUrl", sku.has("picUrl") ? str(sku, "picUrl") : str(g, "commodityPicUrl"));
                l.addProperty("commodityPrice", price);
                for (String k : new String[]{"attributeColor", "attributeSize", "attributeQuality"}) {
                    l.addProperty(k, str(sku, k));
                }
                details.add(l);
            }
        }
        return total;
    }

    private static JsonArray addArray(JsonObject o, String key) {
        JsonArray a = new JsonArray();
        o.add(key, a);
        return a;
    }

    private static String countOf(JsonArray details) {
        int n = 0;
        for (JsonElement e : details) {
            n += num(e.getAsJsonObject(), "commodityNum");
        }
        return String.valueOf(n);
    }

    /** Free shipping from the shop's threshold up, else its flat freight. */
    private static long freight(Store store, long total) {
        JsonObject s = store.table("shopSettings").get(0);
        return total >= cents(str(s, "freeFreight")) ? 0 : cents(str(s, "freight"));
    }

    private static int points(Store store, String member) {
        JsonObject p = store.find("shopPoints", "memberId", member);
        return p == null ? 0 : num(p, "integral");
    }

    private static void addPoints(Store store, String member, long delta) {
        JsonObject p = store.find("shopPoints", "memberId", member);
        if (p == null) {
            p = new JsonObject();
            p.addProperty("memberId", member);
            store.table("shopPoints").add(p);
        }
        p.addProperty("integral", String.valueOf(points(store, member) + delta));
    }

    /** Points pay 1 cent each, for at most a tenth of the amount. */
    private static long pointsCents(Store store, String member, long amount) {
        return Math.max(0, Math.min(points(store, member), amount / 10));
    }

    private static void putAddress(JsonObject o, JsonObject a) {
        o.addProperty("addressId", str(a, "addressId"));
        o.addProperty("receiverName", str(a, "name"));
        o.addProperty("receiverPhone", str(a, "phone"));
        o.addProperty("receiverAddress", str(a, "areaName") + " " + str(a, "detail"));
    }

    /** The next goods order number, past every one in use: the orders', the coupons' and the team members'. */
    private static String nextOrderNo(Store store) {
        List<JsonObject> used = new ArrayList<>(store.table("goodsOrders"));
        used.addAll(store.table("memberCoupons"));
        for (JsonObject t : store.table("teamBuys")) {
            for (JsonElement m : t.getAsJsonArray("members")) {
                used.add(m.getAsJsonObject());
            }
        }
        long max = 1000;
        for (JsonObject o : used) {
            if (!str(o, "orderNo").isEmpty()) {
                max = Math.max(max, Long.parseLong(str(o, "orderNo").substring(1)));
            }
        }
        return "G" + (max + 1);
    }

    /**
     * For tests only (no payment service is in the code): marks the order paid, as a payment
     * would, and only then gives its member the team place, opening the team it opens.
     */
    public static void pay(Store store, String orderNo) {
        JsonObject o = store.find("goodsOrders", "orderNo", orderNo);
        o.addProperty("orderStatus", "2");
        JsonObject t = store.find("teamBuys", "teamBuyId", str(o, "teamBuyId"));
        if (t == null && "1".equals(str(o, "openTeam"))) {
            JsonObject g = goods(store, str(o.getAsJsonArray("orderDetails").get(0).getAsJsonObject(), "commodityId"));
            t = new JsonObject();
            t.addProperty("commodityId", str(g, "commodityId"));
            t.addProperty("peopleNum", str(g, "peopleNum"));
            t.addProperty("endTime", String.valueOf(System.currentTimeMillis() + 24 * HOUR));
            t.add("members", new JsonArray());
            store.insert("teamBuys", "teamBuyId", t);
            o.addProperty("teamBuyId", str(t, "teamBuyId"));
        }
        if (t != null) {
            JsonObject m = new JsonObject();
            m.addProperty("memberId", str(o, "memberId"));
            m.addProperty("isHead", t.getAsJsonArray("members").size() == 0 ? "1" : "0");
            m.addProperty("orderNo", orderNo);
            t.getAsJsonArray("members").add(m);
        }
    }

    private static boolean hasGoods(JsonObject o, String commodityId) {
        for (JsonElement e : o.getAsJsonArray("orderDetails")) {
            if (str(e.getAsJsonObject(), "commodityId").equals(commodityId)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject orderJson(Store store, JsonObject o) {
        JsonObject d = o.deepCopy();
        d.remove("traces");
        d.remove("afterSale");
        int s = num(o, "orderStatus");
        d.addProperty("statusName", STATUS_NAMES[s]);
        d.addProperty("goodsCount", countOf(o.getAsJsonArray("orderDetails")));
        d.addProperty("merchantPhone", str(store.table("shopSettings").get(0), "merchantPhone"));
        JsonObject a = o.getAsJsonObject("afterSale");
        if (a != null) {
            String[] types = {"", "退款退货", "换货", "仅退款", "其他"};
            String[] states = {"", "待商家处理", "待寄回商品", "待商家收货", "已退款"};
            d.addProperty("serviceType", str(a, "serviceType"));
            d.addProperty("afterSaleStatus", str(a, "status"));
            d.addProperty("afterSaleName", types[num(a, "serviceType")] + " · " + states[num(a, "status")]);
            for (String k : new String[]{"applyReason", "applyAmount", "returnExpressName", "returnExpressNo"}) {
                d.addProperty(k, str(a, k));
            }
        }
        return d;
    }

    /** A team's end time; a seeded team counts its hours from the first time it is read. */
    private static long teamEnd(JsonObject t) {
        if (!t.has("endTime")) {
            t.addProperty("endTime", String.valueOf(System.currentTimeMillis() + num(t, "validHours") * HOUR));
        }
        return lng(t, "endTime");
    }

    private static List<JsonObject> openTeams(Store store, String commodityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.where("teamBuys", "commodityId", commodityId)) {
            if (teamEnd(t) > System.currentTimeMillis() && t.getAsJsonArray("members").size() < num(t, "peopleNum")) {
                out.add(t);
            }
        }
        out.sort(Comparator.comparingLong(ShopEndpoints::teamEnd));
        return out;
    }

    private static JsonObject teamJson(Store store, JsonObject t, JsonObject g) {
        JsonObject d = new JsonObject();
        d.addProperty("teamBuyId", str(t, "teamBuyId"));
        d.addProperty("commodityId", str(g, "commodityId"));
        d.addProperty("commodityName", str(g, "commodityName"));
        d.addProperty("commodityImgsDetail", str(g, "commodityPicUrl"));
        d.addProperty("brandName", str(g, "brandName"));
        List<JsonObject> all = comments(store, str(g, "commodityId"), 0);
        int sum = 0;
        for (JsonObject c : all) {
            sum += num(c, "goodsScore");
        }
        d.addProperty("commentCount", String.valueOf(all.size()));
        d.addProperty("score", all.isEmpty() ? "5.0" : String.format(java.util.Locale.US, "%.1f", sum / (double) all.size()));
        d.addProperty("samePrice", str(g, "samePrice"));
        d.addProperty("teamBuyPrice", str(g, "teamBuyPrice"));
        d.addProperty("salesCount", str(g, "salesCount"));
        d.addProperty("peopleNum", str(t, "peopleNum"));
        d.addProperty("endTime", String.valueOf(teamEnd(t)));
        JsonArray members = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject r = new JsonObject();
            r.addProperty("isHead", str(m, "isHead"));
            r.addProperty("teamBuyMember", memberName(store, str(m, "memberId")));
            r.addProperty("memberHeadurl", memberHead(store, str(m, "memberId")));
            members.add(r);
        }
        d.add("teamBuyMembers", members);
        return d;
    }

    /** A member's coupon with the coupon's terms; status 0 usable, 1 used, 2 expired. */
    private static JsonObject couponJson(Store store, JsonObject mc) {
        JsonObject c = store.find("coupons", "couponId", str(mc, "couponId")).deepCopy();
        c.addProperty("memberCouponId", str(mc, "memberCouponId"));
        String status = "1".equals(str(mc, "status")) ? "1" : lng(c, "endTime") < System.currentTimeMillis() ? "2" : "0";
        c.addProperty("status", status);
        return c;
    }

    private static String memberName(Store store, String id) {
        JsonObject m = store.find("members", "memberId", id);
        return m == null ? "" : str(m, "nickName");
    }

    private static String memberHead(Store store, String id) {
        JsonObject m = store.find("members", "memberId", id);
        return m == null ? "" : str(m, "headImage");
    }

    private static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        if (joined != null) {
            for (String s : Arrays.asList(joined.split(","))) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }


    private static int num(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    private static long lng(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : Long.parseLong(s);
    }

    private static long cents(String yuan) {
        return yuan == null || yuan.isEmpty() ? 0 : Math.round(Double.parseDouble(yuan) * 100);
    }

    private static String money(long cents) {
        return String.format(java.util.Locale.US, "%d.%02d", cents / 100, Math.abs(cents % 100));
    }
}
