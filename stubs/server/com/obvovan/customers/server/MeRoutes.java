/*
 * Stand-in for the app's backend, "me" part: coupons (received, listed by state, available for
 * an order, given to another phone, exchanged by code), invoices, feedback, the message centre
 * and the exclusive customer service.
 */
package com.obvovan.customers.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.obvovan.customers.server.StandInServer.Auth.OPTIONAL;
import static com.obvovan.customers.server.StandInServer.Auth.USER;
import static com.obvovan.customers.server.StandInServer.empty;
import static com.obvovan.customers.server.StandInServer.fail;
import static com.obvovan.customers.server.StandInServer.flag;
import static com.obvovan.customers.server.StandInServer.integer;
import static com.obvovan.customers.server.StandInServer.list;
import static com.obvovan.customers.server.StandInServer.num;
import static com.obvovan.customers.server.StandInServer.o;
import static com.obvovan.customers.server.StandInServer.ok;
import static com.obvovan.customers.server.StandInServer.page;
import static com.obvovan.customers.server.StandInServer.str;

final class MeRoutes {

    /** A coupon's status as the app shows it: 1 unused, 2 used, 3 expired. */
    static final int UNUSED = 1, USED = 2, EXPIRED = 3;
    private static final String APP = "customer/app/customer/";
    private final StandInServer s;

    MeRoutes(StandInServer server) {
        this.s = server;
    }

    void register() {
        s.route("POST", APP + "coupon/customerReceiveCoupon", USER, this::receive);
        s.route("GET", APP + "coupon/getCustomerCouponList", USER, c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject coupon : s.coupons) {
                if (c.phone.equals(str(coupon, "phone")) && (state(coupon) == UNUSED) == "1".equals(c.param("status"))) {
                    rows.add(row(coupon));
                }
            }
            return ok(page(newestFirst(rows), c));
        });
        s.route("GET", APP + "coupon/couponGivingChum", USER, this::give);
        s.route("POST", APP + "coupon/getCouponCodeExchangeCoupon", USER, this::exchange);
        s.route("GET", APP + "coupon/availableCouponList/+([^/]+)/([^/]+)/([^/]+)/([^/]+)", USER, this::available);
        s.route("GET", APP + "about/selectOpenInvoiceDay", USER, c -> ok(str(s.data, "invoiceDayText")));
        s.route("POST", APP + "invoice/getOrderListByInvoice", USER, c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : s.orders.values()) {
                if (c.phone.equals(str(order, "phone")) && invoiceable(order)) {
                    rows.add(invoiceRow(order));
                }
            }
            return ok(page(newestFirst(rows), c));
        });
        s.route("POST", APP + "invoice/applyBillsByUser", USER, this::applyInvoice);
        s.route("POST", APP + "invoice/getInvoiceListByUser", USER, c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject invoice : s.invoices) {
                if (c.phone.equals(str(invoice, "phone"))) {
                    rows.add(invoiceRecord(invoice));
                }
            }
            return ok(page(newestFirst(rows), c));
        });
        s.route("GET", APP + "invoice/selectInvoiceInfo/([^/]+)", USER, c -> {
            for (JsonObject invoice : s.invoices) {
                if (c.phone.equals(str(invoice, "phone")) && c.group(1).equals(str(invoice, "id"))) {
                    return ok(invoiceRecord(invoice));
                }
            }
            return fail(500, "发票不存在");
        });
        s.route("POST", APP + "feedback/queryFeedBackClassifyList", OPTIONAL, c -> ok(s.data.get("feedbackTypes")));
        s.route("POST", APP + "feedback/submitFeedBack", USER, this::submitFeedback);
        s.route("POST", APP + "clientmsg/queryClientMsgList", USER, this::messages);
        s.route("GET", APP + "user/getCustomerExclusiveService", USER, c -> integer(s.users.get(c.phone), "customerType") == 1
                ? ok(s.data.get("exclusiveService")) : fail(500, "暂无专属客服"));
        for (JsonObject seed : list(s.data.getAsJsonArray("systemMessages"))) {
            JsonObject message = seed.deepCopy();
            message.addProperty("id", s.nextId());
            message.addProperty("msgType", 1);
            s.messages.add(message);
        }
        for (JsonObject user : list(s.data.getAsJsonArray("users"))) {
            for (JsonObject seed : list(user.getAsJsonArray("coupons"))) {
                JsonObject coupon = seed.deepCopy();
                coupon.addProperty("id", String.valueOf(s.nextId()));
                coupon.addProperty("phone", str(user, "phone"));
                s.coupons.add(coupon);
            }
        }
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        java.util.Collections.reverse(rows);
        return rows;
    }

    // ---- coupons ----

    static int state(JsonObject coupon) {
        return flag(coupon, "used") ? USED : LocalDate.parse(str(coupon, "endTime")).isBefore(LocalDate.now(StandInServer.ZONE)) ? EXPIRED : UNUSED;
    }

    static JsonObject coupon(StandInServer s, String phone, String id) {
        for (JsonObject coupon : s.coupons) {
            if (phone.equals(str(coupon, "phone")) && str(coupon, "id").equals(id)) {
                return coupon;
            }
        }
        return null;
    }

    private JsonObject row(JsonObject coupon) {
        JsonObject row = coupon.deepCopy();
        for (String key : new String[]{"phone", "used", "templateId", "minAmount", "cityCodes", "receiveTypes", "validDays", "orderNo"}) {
            row.remove(key);
        }
        row.addProperty("status", state(coupon));
        return row;
    }

    private JsonObject grant(String phone, JsonObject template) {
        LocalDate today = LocalDate.now(StandInServer.ZONE);
        JsonObject coupon = template.deepCopy();
        coupon.addProperty("id", String.valueOf(s.nextId()));
        coupon.addProperty("phone", phone);
        coupon.addProperty("startTime", today.toString());
        coupon.addProperty("endTime", today.plusDays(integer(template, "validDays")).toString());
        coupon.addProperty("used", false);
        s.coupons.add(coupon);
        s.remind(phone, "您获得了一张优惠券：" + str(template, "couponName") + "。");
        return coupon;
    }

    private static JsonArray received(JsonObject user, String key) {
        if (!user.has(key)) {
            user.add(key, new JsonArray());
        }
        return user.getAsJsonArray(key);
    }

    /** Hands out the coupons due for this occasion (receiveType 1 back on the home page, 2 after a comment, 3 at start). */
    private StandInServer.Answer receive(Call c) {
        String receiveType = c.param("receiveType");
        JsonObject user = s.users.get(c.phone);
        List<JsonObject> granted = new ArrayList<>();
        for (JsonObject template : list(s.data.getAsJsonArray("couponTemplates"))) {
            JsonArray cities = template.getAsJsonArray("cityCodes");
            if (empty(receiveType) || !template.getAsJsonArray("receiveTypes").contains(new JsonPrimitive(Integer.parseInt(receiveType)))
                    || cities.size() > 0 && !cities.contains(new JsonPrimitive(String.valueOf(c.param("cityCode"))))) {
                continue;
            }
            if ("2".equals(receiveType)) {
                for (JsonObject comment : s.comments) {
                    if (c.phone.equals(str(comment, "phone")) && comment.has("rewarded") && !flag(comment, "rewarded")) {
                        comment.addProperty("rewarded", true);
                        granted.add(row(grant(c.phone, template)));
                    }
                }
            } else if (!received(user, "receivedTemplates").contains(template.get("templateId"))) {
                received(user, "receivedTemplates").add(template.get("templateId"));
                granted.add(row(grant(c.phone, template)));
            }
        }
        return ok(granted);
    }

    private StandInServer.Answer give(Call c) {
        String phone = c.param("phone");
        JsonObject coupon = coupon(s, c.phone, String.valueOf(c.param("couponId")));
        if (empty(phone) || !phone.matches("1\\d{10}")) {
            return fail(500, "手机号码格式不正确");
        }
        if (phone.equals(c.phone)) {
            return fail(500, "不能赠送给自己");
        }
        if (coupon == null || state(coupon) != UNUSED) {
            return fail(500, "优惠券不可赠送");
        }
        coupon.addProperty("phone", phone);
        s.remind(phone, "好友赠送您一张优惠券：" + str(coupon, "couponName") + "。");
        return ok("赠送成功", null);
    }

    private StandInServer.Answer exchange(Call c) {
        String code = String.valueOf(c.param("exchangeCode")).trim().toUpperCase();
        String templateId = str(s.data.getAsJsonObject("exchangeCodes"), code);
        JsonObject template = null;
        for (JsonObject t : list(s.data.getAsJsonArray("couponTemplates"))) {
            if (str(t, "templateId").equals(templateId)) {
                template = t;
            }
        }
        if (template == null) {
            return fail(500, "兑换码无效");
        }
        JsonArray used = received(s.users.get(c.phone), "exchangedCodes");
        if (used.contains(new JsonPrimitive(code))) {
            return fail(500, "该兑换码已使用");
        }
        used.add(code);
        return ok("兑换成功", row(grant(c.phone, template)));
    }

    /** The user's unused coupons that fit the order: amount threshold, city, service type and car type. */
    private StandInServer.Answer available(Call c) {
        double amount;
        try {
            amount = Double.parseDouble(c.group(1));
        } catch (NumberFormatException e) {
            return fail(500, "订单金额不正确");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject coupon : s.coupons) {
            JsonArray cities = coupon.getAsJsonArray("cityCodes");
            int serviceType = integer(coupon, "serviceTypeId");
            int model = integer(coupon, "modelId");
            if (c.phone.equals(str(coupon, "phone")) && state(coupon) == UNUSED && num(coupon, "minAmount") <= amount
                    && (cities.size() == 0 || cities.contains(new JsonPrimitive(c.group(2))))
                    && (serviceType == 0 || String.valueOf(serviceType).equals(c.group(3)))
                    && (model == 0 || String.valueOf(model).equals(c.group(4)))) {
                rows.add(row(coupon));
            }
        }
        rows.sort(Comparator.comparingDouble((JsonObject row) -> num(row, "minusAmount")).reversed());
        return ok(rows);
    }

    // ---- invoices ----

    /** What the customer has paid on the order. */
    private static double paid(JsonObject order) {
        return (flag(order, "depositPaid") ? num(order, "handselOne") : 0) + (flag(order, "tailPaid") ? num(order, "arrearsFee") : 0);
    }

    private static boolean invoiceable(JsonObject order) {
        return OrderRoutes.done(order) && integer(order, "billStatus") == 0 && paid(order) > 0;
    }

    private static JsonObject invoiceRow(JsonObject order) {
        JsonObject row = o("id", str(order, "id"), "userId", str(order, "userId"), "orderNo", str(order, "orderNo"),
                "businessType", integer(order, "businessType"), "feeDeposit", paid(order), "movingFee", num(order, "feeTotal"),
                "airFee", num(order, "airFee"), "workerNum", str(order, "workerNum"), "workerTime", num(order, "workerTime"));
        if (flag(order, "air")) {
            row.addProperty("movingTimeStr", str(order, "installTimeStr"));
            row.addProperty("movingOut", str(order, "installAddress"));
            row.addProperty("movingIn", str(order, "uninstallAddress"));
            return row;
        }
        row.addProperty("movingStartTime", str(order, "movingStartTime"));
        row.addProperty("movingEndTime", str(order, "movingEndTime"));
        for (JsonObject address : list(order.getAsJsonArray("moveAddressList"))) {
            int type = integer(address, "moveAddressType");
            String key = type == 0 ? "movingOut" : type == 1 ? "movingPass" : "movingIn";
            row.addProperty(key, row.has(key) ? str(row, key) + ";" + str(address, "addInfo") : str(address, "addInfo"));
        }
        long start = (long) num(order, "movingStartTime");
        if (start > 0) {
            row.addProperty("movingTimeStr", java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochSecond(start), StandInServer.ZONE)
                    .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        }
        return row;
    }

    private StandInServer.Answer applyInvoice(Call c) {
        JsonObject body = c.json;
        int headerType = integer(body, "headerType");
        if (empty(str(body, "header")) || headerType != 1 && headerType != 2) {
            return fail(500, "请填写发票抬头");
        }
        if (headerType == 1 && empty(str(body, "taxesIdentity"))) {
            return fail(500, "请填写纳税人识别号");
        }
        if (!String.valueOf(str(body, "email")).matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail(500, "邮箱格式不正确");
        }
        if (!String.valueOf(str(body, "phone")).matches("1\\d{10}")) {
            return fail(500, "手机号码格式不正确");
        }
        List<JsonObject> chosen = new ArrayList<>();
        double total = 0;
        for (String orderNo : String.valueOf(str(body, "orderNo")).split(",")) {
            JsonObject order = s.orders.get(orderNo.trim());
            if (order == null || !c.phone.equals(str(order, "phone")) || !invoiceable(order)) {
                return fail(500, "订单" + orderNo + "不可开票");
            }
            chosen.add(order);
            total += paid(order);
        }
        if (Math.abs(total - num(body, "originalMoney")) > 0.005) {
            return fail(500, "开票金额与订单金额不符");
        }
        for (JsonObject order : chosen) {
            order.addProperty("billStatus", 1);
            order.addProperty("applyBillTime", StandInServer.now());
        }
        JsonObject invoice = body.deepCopy();
        invoice.add("contactPhone", body.get("phone"));
        invoice.addProperty("phone", c.phone);
        invoice.addProperty("id", s.nextId());
        invoice.addProperty("status", 1);
        invoice.addProperty("submitTime", StandInServer.now());
        s.invoices.add(invoice);
        s.remind(c.phone, "您的开票申请已提交，金额" + total + "元。");
        return ok("提交成功", null);
    }

    /** An invoice as InvoiceRecordResponse: status 1 being issued, 2 refused, 3 issued. */
    private static JsonObject invoiceRecord(JsonObject invoice) {
        JsonObject row = invoice.deepCopy();
        row.add("phone", invoice.get("contactPhone"));
        row.remove("contactPhone");
        return row;
    }

    // ---- feedback and messages ----

    private StandInServer.Answer submitFeedback(Call c) {
        boolean known = false;
        for (JsonObject type : list(s.data.getAsJsonArray("feedbackTypes"))) {
            known |= str(type, "classifyId").equals(c.param("classifyId"));
        }
        if (!known) {
            return fail(500, "请选择反馈类型");
        }
        if (c.empty("feedbackDescribe")) {
            return fail(500, "请填写问题描述");
        }
        JsonObject row = c.json.deepCopy();
        row.addProperty("id", s.nextId());
        row.addProperty("phone", c.phone);
        s.feedback.add(row);
        return ok("提交成功", null);
    }

    /** System messages (msgType 1) and the user's reminders (msgType 2), newest first; a page read is marked read. */
    private StandInServer.Answer messages(Call c) {
        JsonArray read = received(s.users.get(c.phone), "readMessages");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject message : s.messages) {
            String owner = str(message, "phone");
            if ((owner == null || owner.equals(c.phone)) && str(message, "msgType").equals(c.param("msgType"))) {
                JsonObject row = message.deepCopy();
                row.remove("phone");
                row.addProperty("isRead", read.contains(message.get("id")) ? 1 : 0);
                rows.add(row);
            }
        }
        java.util.Collections.reverse(rows);
        rows.sort(Comparator.comparing((JsonObject row) -> str(row, "addTime")).reversed());
        List<JsonObject> shown = page(rows, c);
        for (JsonObject row : shown) {
            JsonElement id = row.get("id");
            if (!read.contains(id)) {
                read.add(id);
            }
        }
        return ok(shown);
    }
}
