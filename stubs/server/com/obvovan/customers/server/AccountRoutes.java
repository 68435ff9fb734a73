/*
 * Stand-in for the app's backend, account part: SMS codes, login by code or password, password
 * set and reset, logout, closing the account, user info, file upload and the files it serves
 * (plain placeholder pictures where nothing was uploaded).
 */
package com.obvovan.customers.server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static com.obvovan.customers.server.StandInServer.Auth.NONE;
import static com.obvovan.customers.server.StandInServer.Auth.OPTIONAL;
import static com.obvovan.customers.server.StandInServer.Auth.USER;
import static com.obvovan.customers.server.StandInServer.empty;
import static com.obvovan.customers.server.StandInServer.fail;
import static com.obvovan.customers.server.StandInServer.integer;
import static com.obvovan.customers.server.StandInServer.o;
import static com.obvovan.customers.server.StandInServer.ok;
import static com.obvovan.customers.server.StandInServer.str;

final class AccountRoutes {

    /** send_type of getPhoneVerifyCode: 9 log in, 2 reset a forgotten password, 4 set a password. */
    static final String LOGIN = "9", RESET = "2", SET = "4";
    private static final String USER_PATH = "customer/app/customer/user/";
    private final StandInServer s;
    private final SecureRandom random = new SecureRandom();

    AccountRoutes(StandInServer server) {
        this.s = server;
    }

    void register() {
        s.route("GET", USER_PATH + "getPhoneVerifyCode/([^/]+)/([^/]+)/([^/]+)", NONE,
                c -> sendCode(c, c.group(1), c.group(2)));
        s.route("POST", USER_PATH + "getPhoneVerifyCode/([^/]+)", NONE,
                c -> sendCode(c, c.group(1), c.param("send_type")));
        s.route("POST", "auth/customerLogin", NONE, this::login);
        s.route("POST", USER_PATH + "accountPasswordLogin", NONE, this::login);
        s.route("POST", USER_PATH + "accountRetrievePassword", OPTIONAL, c -> setPassword(c, RESET));
        s.route("POST", USER_PATH + "updateUserPassword", USER, c -> setPassword(c, SET));
        s.route("DELETE", "auth/customerLogout", USER, c -> {
            s.tokens.remove(c.token);
            return ok("退出成功", null);
        });
        s.route("POST", USER_PATH + "closeAccount", USER, this::closeAccount);
        s.route("POST", USER_PATH + "myInfo", USER, c -> ok(userInfo(s.users.get(c.phone))));
        s.route("POST", USER_PATH + "updatePlatformCustomerInfo", USER, this::updateUser);
        s.route("POST", USER_PATH + "updateUserLonginTime", USER, c -> {
            s.users.get(c.phone).addProperty("lastLoginTime", StandInServer.now());
            return ok(null);
        });
        s.route("POST", "file/customerUpload", USER, this::upload);
        s.route("GET", "files/([^/]+)", NONE, c -> file(c.group(1)));
        s.route("GET", "group1/.+/([^/]+)", NONE, c -> file(c.group(1)));
    }

    /** The users of the data file, with their passwords, orders and air-conditioner orders. */
    void seedUsers() {
        for (JsonObject seed : StandInServer.list(s.data.getAsJsonArray("users"))) {
            JsonObject user = newUser(str(seed, "phone"));
            for (String key : new String[]{"name", "gender", "mailbox", "customerType", "avatar"}) {
                if (seed.has(key)) {
                    user.add(key, seed.get(key));
                }
            }
            if (seed.has("password")) {
                user.addProperty("passwordHash", StandInServer.sha256(str(seed, "password")));
            }
            for (JsonObject order : StandInServer.list(seed.getAsJsonArray("orders"))) {
                s.orderArea.seed(user, order, false);
            }
            for (JsonObject order : StandInServer.list(seed.getAsJsonArray("airOrders"))) {
                s.orderArea.seed(user, order, true);
            }
        }
    }

    private JsonObject newUser(String phone) {
        JsonObject user = o("id", s.nextId(), "phone", phone, "name", "", "avatar", "", "gender", 0, "mailbox", "",
                "customerType", 0);
        s.users.put(phone, user);
        return user;
    }

    /** Registers the phone if new and opens a session; answers the token. */
    String openSession(String phone) {
        JsonObject user = s.users.get(phone);
        if (user == null) {
            user = newUser(phone);
        }
        user.addProperty("lastLoginTime", StandInServer.now());
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, phone);
        return token;
    }

    private StandInServer.Answer sendCode(Call c, String phone, String sendType) {
        String reqTime = c.header("reqTime");
        String reqKey = c.header("reqKey");
        if (empty(reqTime) || !reqTime.matches("\\d+") || reqKey == null
                || !reqKey.equalsIgnoreCase(StandInServer.hex("MD5", str(s.data, "reqKeySecret") + reqTime, true))) {
            return fail(500, "非法请求");
        }
        if (!phone.matches("1\\d{10}")) {
            return fail(500, "手机号码格式不正确");
        }
        if (!LOGIN.equals(sendType) && !RESET.equals(sendType) && !SET.equals(sendType)) {
            return fail(500, "验证码类型错误");
        }
        if (!LOGIN.equals(sendType) && !s.users.containsKey(phone)) {
            return fail(500, "该手机号码未注册");
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < integer(s.data, "smsCodeLength"); i++) {
            code.append(random.nextInt(10));
        }
        s.smsCodes.put(phone + "/" + sendType, o("code", code.toString(), "at", System.currentTimeMillis()));
        s.lastCodes.put(phone, code.toString());
        System.out.println("SMS code for " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    /** True if the code is the last one sent to the phone for that purpose and still fresh; it is used up. */
    private boolean takeCode(String phone, String sendType, String code) {
        JsonObject sent = s.smsCodes.get(phone + "/" + sendType);
        long maxAge = integer(s.data, "smsCodeMinutes") * 60_000L;
        if (sent == null || code == null || !code.trim().equals(str(sent, "code"))
                || System.currentTimeMillis() - sent.get("at").getAsLong() > maxAge) {
            return false;
        }
        s.smsCodes.remove(phone + "/" + sendType);
        return true;
    }

    private StandInServer.Answer login(Call c) {
        String phone = c.param("phone");
        if (empty(phone) || !phone.matches("1\\d{10}")) {
            return fail(500, "手机号码格式不正确");
        }
        if (!c.empty("verifyCode")) {
            if (!takeCode(phone, LOGIN, c.param("verifyCode"))) {
                return fail(500, "验证码错误或已过期");
            }
        } else if (c.empty("password") || !s.passwordIs(phone, c.param("password"))) {
            return fail(500, "账号或密码错误");
        }
        String token = openSession(phone);
        JsonObject user = s.users.get(phone);
        if (!user.has("rongcloudToken")) {
            user.addProperty("rongcloudToken", UUID.randomUUID().toString());
        }
        return ok("登录成功", o("access_token", token, "id", user.get("id"), "avatar", avatar(user),
                "gender", integer(user, "gender"), "name", str(user, "name"), "mailbox", str(user, "mailbox"),
                "customerType", integer(user, "customerType"), "rongcloudToken", str(user, "rongcloudToken")));
    }

    private StandInServer.Answer setPassword(Call c, String sendType) {
        String phone = c.param("phone");
        String password = c.param("password");
        if (SET.equals(sendType) && !c.phone.equals(phone)) {
            return fail(500, "手机号码与当前账号不一致");
        }
        if (empty(phone) || !s.users.containsKey(phone)) {
            return fail(500, "该手机号码未注册");
        }
        if (empty(password) || password.length() < 6) {
            return fail(500, "密码格式不正确");
        }
        if (SET.equals(sendType) && !password.equals(c.param("confirmPassword"))) {
            return fail(500, "两次密码不一致");
        }
        if (!takeCode(phone, sendType, c.param("smsCode"))) {
            return fail(500, "验证码错误或已过期");
        }
        s.users.get(phone).addProperty("passwordHash", StandInServer.sha256(password));
        return ok("密码设置成功", null);
    }

    private StandInServer.Answer closeAccount(Call c) {
        String phone = c.phone;
        s.users.remove(phone);
        s.tokens.values().removeIf(phone::equals);
        s.orders.values().removeIf(order -> phone.equals(str(order, "phone")));
        for (java.util.List<JsonObject> rows : java.util.Arrays.asList(s.coupons, s.invoices, s.messages)) {
            rows.removeIf(row -> phone.equals(str(row, "phone")));
        }
        return ok("销户成功", null);
    }

    private JsonObject userInfo(JsonObject user) {
        return o("phone", str(user, "phone"), "name", str(user, "name"), "avatar", avatar(user),
                "gender", integer(user, "gender"), "mailbox", str(user, "mailbox"));
    }

    /** The avatar as a full address: an upload is stored under the relative path the app posts back (files/...). */
    private String avatar(JsonObject user) {
        String avatar = str(user, "avatar");
        return empty(avatar) || avatar.matches("(?i)https?://.*") ? avatar : str(s.data, "fileBase") + avatar.replaceFirst("^/+", "");
    }

    private StandInServer.Answer updateUser(Call c) {
        JsonObject user = s.users.get(c.phone);
        if (c.json.has("mailbox") && !empty(str(c.json, "mailbox"))
                && !str(c.json, "mailbox").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail(500, "邮箱格式不正确");
        }
        for (String key : new String[]{"name", "avatar", "gender", "mailbox"}) {
            if (c.json.has(key) && !c.json.get(key).isJsonNull()) {
                user.add(key, c.json.get(key));
            }
        }
        return ok("修改成功", null);
    }

    private StandInServer.Answer upload(Call c) {
        Call.Part part = c.parts.containsKey("file") || c.parts.isEmpty() ? c.parts.get("file") : c.parts.values().iterator().next();
        if (part == null || part.bytes.length == 0) {
            return fail(500, "请选择上传的文件");
        }
        String picType = c.param("picType");
        String extension = part.fileName.matches(".*\\.[A-Za-z0-9]{1,5}") ? part.fileName.replaceFirst(".*\\.", ".").toLowerCase() : ".png";
        String name = ("1".equals(picType) ? "avatar-" : "picture-") + s.nextId() + extension;
        s.files.put(name, part.bytes);
        return ok("上传成功", o("url", "files/" + name));
    }

    private StandInServer.Answer file(String name) {
        byte[] bytes = s.files.get(name);
        String type = name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : name.endsWith(".gif") ? "image/gif" : "image/png";
        if (bytes == null) {
            if (!name.matches(".*\\.(png|jpg|jpeg|gif)")) {
                return new StandInServer.Answer(404, "text/plain", "not found".getBytes());
            }
            bytes = png(0xFF000000 | name.hashCode() & 0x7F7F7F | 0x404040);
            type = "image/png";
        }
        return new StandInServer.Answer(200, type, bytes);
    }

    /** A plain 16 x 16 PNG of one colour. */
    static byte[] png(int argb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < 16; y++) {
                raw.write(0);
                for (int x = 0; x < 16; x++) {
                    raw.write(argb >> 16 & 0xFF);
                    raw.write(argb >> 8 & 0xFF);
                    raw.write(argb & 0xFF);
                }
            }
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(packed)) {
                z.write(raw.toByteArray());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(out, "IDAT", packed.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] content) throws java.io.IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes());
        crc.update(content);
        out.write(ByteBuffer.allocate(4).putInt(content.length).array());
        out.write(type.getBytes());
        out.write(content);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
