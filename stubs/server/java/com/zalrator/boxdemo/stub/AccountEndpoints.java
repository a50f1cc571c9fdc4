/*
 * Part of the stand-in server (see StubServer): the endpoints for account, profile, settings, messages.
 * Members ("members") keep a SHA-256 of their password; SMS codes ("smsCodes") are issued here and
 * never sent anywhere (a test reads them from the store); uploaded pictures ("uploads") are served
 * back under /upload/<name>.
 */
package com.zalrator.boxdemo.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static com.zalrator.boxdemo.stub.Store.str;

class AccountEndpoints {
    /** Purposes of an SMS code, as the app sends them. */
    static final String CODE_REGISTER = "1", CODE_LOGIN = "2", CODE_PASSWORD = "3", CODE_OLD_PHONE = "4",
            CODE_NEW_PHONE = "5", CODE_BIND = "6";
    static final long CODE_LIFE_MS = 5 * 60 * 1000, CODE_RESEND_MS = 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer server) {
        final Store store = server.store;

        // Issues a 6-digit code for the phone and purpose; registering needs a new phone, the
        // others an existing account (a code login may also open a new one).
        server.on("sendCode", call -> {
            String phone = phone(call);
            String type = call.str("type");
            JsonObject member = store.find("members", "memberAccount", phone);
            if ((CODE_REGISTER.equals(type) || CODE_NEW_PHONE.equals(type)) && member != null) {
                throw new StubServer.Failure("该手机号已注册");
            }
            if ((CODE_PASSWORD.equals(type) || CODE_OLD_PHONE.equals(type)) && member == null) {
                throw new StubServer.Failure("该手机号未注册");
            }
            long now = System.currentTimeMillis();
            for (JsonObject row : store.where("smsCodes", "phone", phone)) {
                if (type != null && type.equals(str(row, "type")) && now - row.get("sentAt").getAsLong() < CODE_RESEND_MS) {
                    throw new StubServer.Failure("验证码已发送，请稍后再试");
                }
            }
            JsonObject code = new JsonObject();
            code.addProperty("phone", phone);
            code.addProperty("type", type);
            code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            code.addProperty("sentAt", now);
            code.addProperty("used", false);
            code.addProperty("verified", false);
            store.insert("smsCodes", "codeId", code);
            return null;
        });

        // type 1: phone + password; type 2: phone + SMS code (opens an account for a new phone,
        // bound to the optional invitation code).
        server.on("login", call -> {
            String phone = phone(call);
            JsonObject member = store.find("members", "memberAccount", phone);
            if (call.integer("type", 1) == 2) {
                useCode(store, phone, CODE_LOGIN, call.str("code"));
                if (member == null) {
                    member = newMember(store, phone, null, call.str("invitationCode"));
                }
            } else {
                String password = call.str("password");
                if (password == null || password.isEmpty()) {
                    throw new StubServer.Failure("请输入密码");
                }
                if (member == null || !hash(password).equals(str(member, "password"))) {
                    throw new StubServer.Failure("账号或密码错误");
                }
            }
            return userInfo(store, member);
        });

        server.on("register", call -> {
            String phone = phone(call);
            if (store.find("members", "memberAccount", phone) != null) {
                throw new StubServer.Failure("该手机号已注册");
            }
            String password = password(call);
            String invitation = call.str("invitationCode");
            checkInvitation(store, invitation);
            useCode(store, phone, CODE_REGISTER, call.str("code"));
            return userInfo(store, newMember(store, phone, password, invitation));
        });

        // A QQ / WeChat account: the member bound to it, or no data when none is bound yet.
        server.on("thirdLogin", call -> {
            if (call.str("openid") == null || call.str("openid").isEmpty()) {
                throw new StubServer.Failure("授权信息无效，请重新登录");
            }
            JsonObject member = store.find("members", openidField(call), call.str("openid"));
            return member == null ? null : userInfo(store, member);
        });

        // Binds a QQ / WeChat account to a phone (verified by code): an existing account keeps
        // its password, a new one gets the given password, name and picture.
        server.on("bindThird", call -> {
            String field = openidField(call);
            String openid = call.str("openid");
            if (openid == null || openid.isEmpty()) {
                throw new StubServer.Failure("授权信息无效，请重新登录");
            }
            if (store.find("members", field, openid) != null) {
                throw new StubServer.Failure("该账号已绑定其他手机号");
            }
            String phone = phone(call);
            JsonObject member = store.find("members", "memberAccount", phone);
            String password = member == null ? password(call) : null;
            if (member == null) {
                checkInvitation(store, call.str("invitationCode"));
            }
            useCode(store, phone, CODE_BIND, call.str("code"));
            if (member == null) {
                member = newMember(store, phone, password, call.str("invitationCode"));
                if (call.str("nickName") != null) member.addProperty("nickName", call.str("nickName"));
                if (call.str("headImage") != null) member.addProperty("headImage", call.str("headImage"));
            }
            member.addProperty(field, openid);
            return userInfo(store, member);
        });

        // Checks a code without using it up (first step of a password reset or a phone change).
        server.on("checkCode", call -> {
            String phone = phone(call);
            JsonObject code = findCode(store, phone, call.str("type"), call.str("code"));
            code.addProperty("verified", true);
            return null;
        });

        server.on("resetPassword", call -> {
            String phone = phone(call);
            JsonObject member = store.find("members", "memberAccount", phone);
            if (member == null) {
                throw new StubServer.Failure("该手机号未注册");
            }
            String password = password(call);
            useCode(store, phone, CODE_PASSWORD, call.str("code"));
            member.addProperty("password", hash(password));
            return null;
        });

        // The logged-in member moves to a new phone: the old one must have been verified by
        // checkCode, the new one comes with its own code.
        server.on("updatePhone", call -> {
            JsonObject member = member(store, call);
            String phone = phone(call);
            if (store.find("members", "memberAccount", phone) != null) {
                throw new StubServer.Failure("该手机号已注册");
            }
            JsonObject old = null;
            for (JsonObject row : store.where("smsCodes", "phone", str(member, "memberAccount"))) {
                if (CODE_OLD_PHONE.equals(str(row, "type")) && row.get("verified").getAsBoolean()
                        && !row.get("used").getAsBoolean()) {
                    old = row;
                }
            }
            if (old == null) {
                throw new StubServer.Failure("请先验证原手机号");
            }
            useCode(store, phone, CODE_NEW_PHONE, call.str("code"));
            old.addProperty("used", true);
            member.addProperty("memberAccount", phone);
            return userInfo(store, member);
        });

        // The logged-in member, with the counts the Mine page shows.
        server.on("getMemberInfo", call -> userInfo(store, member(store, call)));

        // Saves the profile fields the app sends (any of them).
        server.on("updateMember", call -> {
            JsonObject member = member(store, call);
            String[][] fields = {{"memberNickname", "nickName"}, {"memberBriefIntroduction", "introduction"},
                    {"memberSchool", "school"}, {"memberSex", "sex"}, {"memberBirthday", "birthday"},
                    {"memberAddress", "address"}};
            boolean any = false;
            for (String[] f : fields) {
                String value = call.str(f[0]);
                if (value != null) {
                    if (value.trim().isEmpty()) {
                        throw new StubServer.Failure("内容不能为空");
                    }
                    member.addProperty(f[1], value.trim());
                    any = true;
                }
            }
            if (!any) {
                throw new StubServer.Failure("没有要修改的内容");
            }
            return null;
        });

        // A new avatar (multipart "file"): stored and served under /upload/.
        server.on("uploadHead", call -> {
            JsonObject member = member(store, call);
            if (call.files.isEmpty() || call.files.get(0).bytes.length == 0) {
                throw new StubServer.Failure("请选择图片");
            }
            member.addProperty("headImage", save(store, call.files.get(0), "head"));
            return userInfo(store, member);
        });

        // Real-name verification: name, ID number (checked by its check digit) and both sides of
        // the card; the request then waits for review (authStatus 1).
        server.on("idCardAuth", call -> {
            JsonObject member = member(store, call);
            if (member.has("authStatus") && member.get("authStatus").getAsInt() > 0) {
                throw new StubServer.Failure("已提交过实名认证");
            }
            String name = call.str("realName");
            String idCard = call.str("idCard");
            if (name == null || name.trim().isEmpty()) {
                throw new StubServer.Failure("请输入真实姓名");
            }
            if (!validIdCard(idCard)) {
                throw new StubServer.Failure("身份证号码有误");
            }
            if (call.files.size() < 2) {
                throw new StubServer.Failure("请上传身份证正反面照片");
            }
            member.addProperty("realName", name.trim());
            member.addProperty("idCard", idCard.toUpperCase());
            member.addProperty("idCardFront", save(store, call.files.get(0), "idcard"));
            member.addProperty("idCardBack", save(store, call.files.get(1), "idcard"));
            member.addProperty("authStatus", 1);
            return userInfo(store, member);
        });

        // Stored pictures by name.
        server.on("/upload/*", call -> {
            JsonObject row = store.find("uploads", "name", call.path.substring(call.path.lastIndexOf('/') + 1));
            return row == null ? null : Base64.getDecoder().decode(row.get("data").getAsString());
        });

        // The member's messages of one type (0 order, 1 system, 2 comment, 3 praise), newest
        // first, filtered by a keyword in the title or text, one page at a time.
        server.on("messageList", call -> {
            String memberId = member(store, call).get("memberId").getAsString();
            String type = call.str("type");
            String keyword = call.str("keyword");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : store.where("messages", "memberId", memberId)) {
                if ((type == null || type.equals(str(row, "type"))) && (keyword == null || keyword.isEmpty()
                        || str(row, "title").contains(keyword) || str(row, "content").contains(keyword))) {
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10));
        });

        server.on("readMessage", call -> {
            String memberId = member(store, call).get("memberId").getAsString();
            JsonObject row = store.find("messages", "messageId", call.str("messageId"));
            if (row == null || !memberId.equals(str(row, "memberId"))) {
                throw new StubServer.Failure("消息不存在");
            }
            row.addProperty("isRead", 1);
            return null;
        });
    }


    /** The 11-digit mobile number of the request. */
    private static String phone(StubServer.Call call) {
        String phone = call.str("phone");
        if (phone == null || phone.isEmpty()) {
            throw new StubServer.Failure("请输入手机号");
        }
        if (!phone.matches("1\\d{10}")) {
            throw new StubServer.Failure("请输入正确的手机号");
        }
        return phone;
    }

    private static String password(StubServer.Call call) {
        String password = call.str("password");
        if (password == null || password.length() < 6 || password.length() > 16) {
            throw new StubServer.Failure("密码长度为6-16位");
        }
        return password;
    }

    /** The logged-in member of the call (a multipart upload names it in its query). */
    private static JsonObject member(Store store, StubServer.Call call) {
        if (call.memberId == null) {
            call.memberId = call.query.get("memberId");
        }
        JsonObject member = store.find("members", "memberId", call.member());
        if (member == null) {
            throw new StubServer.Failure("用户不存在");
        }
        return member;
    }

    private static String openidField(StubServer.Call call) {
        String platform = call.str("platform");
        if ("qq".equals(platform)) {
            return "qqOpenid";
        }
        if ("weixin".equals(platform)) {
            return "weixinOpenid";
        }
        throw new StubServer.Failure("不支持的登录方式");
    }

    private static void checkInvitation(Store store, String invitation) {
        if (invitation != null && !invitation.isEmpty() && store.find("members", "invitationCode", invitation) == null) {
            throw new StubServer.Failure("邀请码不存在");
        }
    }

    /** The newest unused, unexpired code issued for the phone and purpose, if it matches. */
    private static JsonObject findCode(Store store, String phone, String type, String code) {
        if (code == null || code.isEmpty()) {
            throw new StubServer.Failure("请输入验证码");
        }
        JsonObject latest = null;
        for (JsonObject row : store.where("smsCodes", "phone", phone)) {
            if (type != null && type.equals(str(row, "type")) && !row.get("used").getAsBoolean()) {
                latest = row;
            }
        }
        if (latest == null || !code.equals(str(latest, "code"))) {
            throw new StubServer.Failure("验证码错误");
        }
        if (System.currentTimeMillis() - latest.get("sentAt").getAsLong() > CODE_LIFE_MS) {
            throw new StubServer.Failure("验证码已过期");
        }
        return latest;
    }

    private static void useCode(Store store, String phone, String type, String code) {
        findCode(store, phone, type, code).addProperty("used", true);
    }

    private static JsonObject newMember(Store store, String phone, String password, String invitation) {
        JsonObject member = new JsonObject();
        member.addProperty("memberAccount", phone);
        member.addProperty("nickName", "用户" + phone.substring(7));
        member.addProperty("headImage", "");
        member.addProperty("regionIds", "");
        member.addProperty("password", password == null ? "" : hash(password));
        if (invitation != null && !invitation.isEmpty()) {
            member.addProperty("invitedBy", store.find("members", "invitationCode", invitation).get("memberId").getAsString());
        }
        store.insert("members", "memberId", member);
        String code;
        do {
            code = Integer.toString(100000 + RANDOM.nextInt(900000), 36).toUpperCase();
        } while (store.find("members", "invitationCode", code) != null);
        member.addProperty("invitationCode", code);
        return member;
    }

    /**
     * The member as the app stores it (UserInfo): every field but the password, with the counts
     * of the Mine page, taken from the other areas' tables: whom it follows and who follows it
     * ("relations"), its dynamics and their praises, its children's tasks not yet clocked in
     * ("works" with finishProgress 1), its points and its unread messages.
     */
    static JsonObject userInfo(Store store, JsonObject member) {
        JsonObject info = member.deepCopy();
        info.remove("password");
        String id = str(member, "memberId");
        info.addProperty("attentionCount", count(store, "relations", "memberId", id));
        info.addProperty("fansCount", count(store, "relations", "relationMemberId", id));
        List<JsonObject> dynamics = store.where("dynamics", "issuerId", id);
        int praised = 0;
        for (JsonObject d : dynamics) {
            praised += count(store, "dynamicPraises", "dynamicId", str(d, "dynamicId"));
        }
        info.addProperty("dynamicCount", dynamics.size());
        info.addProperty("praisedCount", praised);
        int undone = 0;
        for (JsonObject student : store.where("students", "memberId", id)) {
            for (JsonObject work : store.where("works", "studentId", str(student, "studentId"))) {
                undone += "1".equals(str(work, "finishProgress")) ? 1 : 0;
            }
        }
        info.addProperty("undoneTaskCount", undone);
        JsonObject platform = store.find("platformIntegrals", "memberId", id);
        info.addProperty("platformPoints", platform == null ? 0 : platform.get("scores").getAsInt());
        int venuePoints = 0;
        for (JsonObject row : store.where("venueIntegrals", "memberId", id)) {
            venuePoints += row.get("surplusIntegral").getAsInt();
        }
        info.addProperty("venuePoints", venuePoints);
        int unread = 0;
        for (JsonObject row : store.where("messages", "memberId", id)) {
            unread += row.get("isRead").getAsInt() == 0 ? 1 : 0;
        }
        info.addProperty("unreadCount", unread);
        return info;
    }

    private static int count(Store store, String table, String field, String value) {
        return store.where(table, field, value).size();
    }

    private static String save(Store store, StubServer.FilePart file, String prefix) {
        JsonObject row = new JsonObject();
        String ext = file.fileName != null && file.fileName.contains(".")
                ? file.fileName.substring(file.fileName.lastIndexOf('.')) : ".jpg";
        row.addProperty("data", Base64.getEncoder().encodeToString(file.bytes));
        store.insert("uploads", "uploadId", row);
        String name = prefix + "-" + row.get("uploadId").getAsString() + ext;
        row.addProperty("name", name);
        return "http://127.0.0.1:" + StubServer.PORT + "/upload/" + name;
    }

    static String hash(String password) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An 18-character resident ID number whose last character is its ISO 7064 check digit. */
    static boolean validIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
