/*
 * Stand-in for the app's backend, order part: creating orders from the posted body, lists by
 * state (moving and air-conditioner orders), details, cancelling, driver and technician info,
 * pay requests answering prepay data, comments and their labels, complaints and the distance.
 */
package com.obvovan.customers.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;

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
import static com.obvovan.customers.server.StandInServer.str;

final class OrderRoutes {

    /**
     * orderStatus as the app reads it (util/IKeyOrValues VALUE_ORDER_STATUS_*, ORDER_AIR_STATUS_*):
     * 1 waiting for a driver, 3 taken (waiting to move), 4 moving, 5 done with the rest unpaid,
     * 6 done and paid, 10 cancelled.
     */
    static final int WAITING = 1, TAKEN = 3, DONE_UNPAID = 5, DONE = 6, CANCELLED = 10;
    private static final String ORDER = "customer/app/customer/order/";
    private static final String EVALUATE = "customer/app/customer/evaluate/";
    private static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private final StandInServer s;

    OrderRoutes(StandInServer server) {
        this.s = server;
    }

    void register() {
        s.route("POST", ORDER + "userInsertOrder", USER, this::create);
        s.route("GET", ORDER + "getConsumerOrderAndAirOrderList/([^/]+)", USER, this::listOrders);
        s.route("GET", ORDER + "getOrderInfo/([^/]+)", USER, c -> {
            JsonObject order = own(c, c.group(1), false);
            return order == null ? fail(500, "订单不存在") : ok(details(order));
        });
        s.route("GET", ORDER + "getAirOrderInfo/([^/]+)", USER, c -> {
            JsonObject order = own(c, c.group(1), true);
            return order == null ? fail(500, "订单不存在") : ok(airDetails(order));
        });
        s.route("POST", ORDER + "customerCancelOrder/([^/]+)", USER, this::cancel);
        s.route("POST", ORDER + "selectOrderCarGroup/([^/]*)/([^/]+)", USER, c -> {
            JsonObject order = s.orders.get(c.group(2));
            JsonObject driver = order == null || !c.phone.equals(str(order, "phone")) || !c.group(1).equals(str(order, "driverId"))
                    ? null : find("drivers", c.group(1));
            return driver == null ? fail(500, "暂无司机信息") : ok(driver);
        });
        s.route("GET", ORDER + "selectAirStaffInfo/([^/]+)", USER, c -> {
            for (JsonObject order : s.orders.values()) {
                if (c.phone.equals(str(order, "phone")) && c.group(1).equals(str(order, "airMasterId"))) {
                    return ok(find("airStaff", c.group(1)));
                }
            }
            return fail(500, "暂无师傅信息");
        });
        s.route("POST", "customer/customerEndpoint/wxpay/api/wxpayUnifiedOrder", USER, c -> pay(c, false, false));
        s.route("POST", "customer/customerEndpoint/alipay/api/alipayUnifiedOrder", USER, c -> pay(c, false, true));
        s.route("POST", "customer/customerEndpoint/wxpay/api/wxpayAirOrder", USER, c -> pay(c, true, false));
        s.route("POST", "customer/customerEndpoint/alipay/api/alipayAirOrder", USER, c -> pay(c, true, true));
        s.route("POST", ORDER + "selectDistanceNum", OPTIONAL, this::distance);
        s.route("POST", ORDER + "queryLabelOther", OPTIONAL, c -> ok(s.data.get("complaintLabels")));
        s.route("POST", ORDER + "customerComplaints", USER, this::complain);
        s.route("POST", EVALUATE + "selectPlatformLabelOtherApi", OPTIONAL, c -> {
            JsonElement labels = s.data.getAsJsonObject("commentLabels").get(String.valueOf(c.param("typeId")));
            return ok(labels == null ? new JsonArray() : labels);
        });
        s.route("POST", EVALUATE + "insertConsumerOrderEvaluate", USER, this::comment);
        s.route("GET", EVALUATE + "getEvaluateList", OPTIONAL, c -> ok(StandInServer.page(commentRows(null, null), c)));
        s.route("POST", EVALUATE + "selectIndexEvaluate", OPTIONAL, c -> {
            List<JsonObject> rows = commentRows(c.param("cityCode"), c.param("serviceType"));
            rows.removeIf(row -> integer(row, "isRecommend") != 1);
            return ok(rows.subList(0, Math.min(5, rows.size())));
        });
        for (JsonObject seed : list(s.data.getAsJsonArray("comments"))) {
            JsonObject comment = seed.deepCopy();
            comment.addProperty("id", String.valueOf(s.nextId()));
            s.comments.add(comment);
        }
    }

    /** An order of the data file for a seeded user. */
    void seed(JsonObject user, JsonObject seed, boolean air) {
        JsonObject order = seed.deepCopy();
        order.addProperty("phone", str(user, "phone"));
        order.add("userId", user.get("id"));
        order.addProperty("id", s.nextId());
        order.addProperty("createTime", StandInServer.now());
        order.addProperty("orderNo", air ? str(seed, "orderAirConditionerNo") : newOrderNo());
        if (air) {
            order.addProperty("air", true);
            order.addProperty("businessType", "9");
            order.addProperty("handselOne", num(seed, "feeDeposit"));
            order.addProperty("arrearsFee", num(seed, "feeTotal") - num(seed, "feeDeposit"));
        }
        s.orders.put(str(order, "orderNo"), order);
    }

    private String newOrderNo() {
        return LocalDateTime.now(StandInServer.ZONE).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + s.nextId();
    }

    private JsonObject own(Call c, String orderNo, boolean air) {
        JsonObject order = s.orders.get(orderNo);
        return order != null && c.phone.equals(str(order, "phone")) && flag(order, "air") == air ? order : null;
    }

    private JsonObject find(String listName, String id) {
        for (JsonObject row : list(s.data.getAsJsonArray(listName))) {
            if (str(row, "id").equals(id)) {
                JsonObject copy = row.deepCopy();
                copy.remove("cityCode");
                return copy;
            }
        }
        return null;
    }

    private StandInServer.Answer create(Call c) {
        JsonObject body = c.json;
        JsonObject city = s.openCity(str(body, "baseCityCode"));
        if (city == null) {
            return fail(500, "当前城市暂未开通服务");
        }
        String businessType = str(body, "businessType");
        if (empty(businessType) || !city.getAsJsonArray("serviceTypes").contains(new com.google.gson.JsonPrimitive(Integer.parseInt(businessType)))) {
            return fail(500, "该城市暂不支持此服务");
        }
        boolean departure = false;
        for (JsonObject address : list(body.getAsJsonArray("moveAddressList"))) {
            departure |= integer(address, "moveAddressType") == 0 && !empty(str(address, "addInfo"));
        }
        if (!departure) {
            return fail(500, "请填写搬出地址");
        }
        if (num(body, "feeTotal") < 0 || num(body, "handselOne") < 0) {
            return fail(500, "订单金额不正确");
        }
        String orderNo = newOrderNo();
        String couponId = str(body, "feeCouponId");
        if (!empty(couponId)) {
            JsonObject coupon = MeRoutes.coupon(s, c.phone, couponId);
            if (coupon == null || MeRoutes.state(coupon) != MeRoutes.UNUSED) {
                return fail(500, "优惠券不可用");
            }
            coupon.addProperty("used", true);
            coupon.addProperty("orderNo", orderNo);
        }
        JsonObject order = body.deepCopy();
        order.addProperty("phone", c.phone);
        order.add("userId", s.users.get(c.phone).get("id"));
        order.addProperty("id", s.nextId());
        order.addProperty("orderNo", orderNo);
        order.addProperty("baseCityName", str(city, "cityName"));
        order.addProperty("orderStatus", WAITING);
        order.addProperty("isComment", 0);
        order.addProperty("createTime", StandInServer.now());
        s.orders.put(orderNo, order);
        s.remind(c.phone, "您的订单" + orderNo + "已提交成功，请保持电话畅通。");
        return ok("下单成功", o("orderNo", orderNo, "handselOne", num(order, "handselOne"), "feeTotal", num(order, "feeTotal")));
    }

    private StandInServer.Answer listOrders(Call c) {
        String state = c.group(1);
        if (!state.matches("[123]")) {
            return fail(500, "订单状态不正确");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : s.orders.values()) {
            int status = integer(order, "orderStatus");
            boolean match = state.equals("1") ? !done(order) && status != CANCELLED : state.equals("2") ? done(order) : status == CANCELLED;
            if (match && c.phone.equals(str(order, "phone"))) {
                rows.add(row(order));
            }
        }
        Collections.reverse(rows);
        return ok(rows);
    }

    private boolean depositOpen(JsonObject order) {
        return num(order, "handselOne") > 0 && !flag(order, "depositPaid");
    }

    private boolean tailOpen(JsonObject order) {
        return num(order, "arrearsFee") > 0 && !flag(order, "tailPaid") && !depositOpen(order);
    }

    /** The app offers cancelling in status 0 or 1 only (adapter/OrderAdapter). */
    private static boolean cancellable(JsonObject order) {
        int status = integer(order, "orderStatus");
        return status == 0 || status == WAITING;
    }

    static boolean done(JsonObject order) {
        int status = integer(order, "orderStatus");
        return status == DONE_UNPAID || status == DONE;
    }

    private String movingTime(JsonObject order) {
        long start = (long) num(order, "movingStartTime");
        long end = (long) num(order, "movingEndTime");
        if (start <= 0) {
            return "";
        }
        String from = LocalDateTime.ofInstant(Instant.ofEpochSecond(start), StandInServer.ZONE).format(DAY_TIME);
        return end > start ? from + "-" + LocalDateTime.ofInstant(Instant.ofEpochSecond(end), StandInServer.ZONE).format(DateTimeFormatter.ofPattern("HH:mm")) : from;
    }

    private String address(JsonObject order, int type) {
        List<String> found = new ArrayList<>();
        for (JsonObject address : list(order.getAsJsonArray("moveAddressList"))) {
            if (integer(address, "moveAddressType") == type) {
                found.add(str(address, "addInfo"));
            }
        }
        return found.isEmpty() ? null : String.join(";", found);
    }

    /** One row of the order lists (OrderList). */
    private JsonObject row(JsonObject order) {
        boolean air = flag(order, "air");
        JsonObject row = o("id", order.get("id"), "userId", order.get("userId"), "orderNo", str(order, "orderNo"),
                "isValid", depositOpen(order) ? 0 : 1, "businessType", integer(order, "businessType"),
                "feeDeposit", num(order, air ? "feeDeposit" : "handselOne"), "feeTotal", num(order, "feeTotal"),
                "orderStatus", integer(order, "orderStatus"), "isCancel", !air && cancellable(order),
                "isComment", integer(order, "isComment"), "hasHandLabor", integer(order, "hasHandLabor"),
                "workerNum", integer(order, "workerNum"), "workerTime", num(order, "workerTime"),
                "driverId", str(order, air ? "airMasterId" : "driverId"));
        if (air) {
            row.addProperty("movingTimeStr", str(order, "installTimeStr"));
            row.addProperty("movingOut", str(order, "installAddress"));
            row.addProperty("movingIn", str(order, "uninstallAddress"));
            row.addProperty("airFee", num(order, "feeTotal"));
            JsonObject bean = o("id", order.get("id"), "orderStatus", integer(order, "orderStatus"), "feeDeposit", integer(order, "feeDeposit"),
                    "billStatus", integer(order, "billStatus"), "isComment", integer(order, "isComment"), "torderNo", str(order, "orderNo"));
            for (String key : new String[]{"orderAirConditionerNo", "customerName", "customerPhone", "installFloorNum", "installAddress", "installTime",
                    "uninstallFloorNum", "uninstallAddress", "uninstallTime", "feeTotal", "feeDetail", "airMasterId", "airMasterName", "serviceType", "extraServiceVoList"}) {
                if (order.has(key)) {
                    bean.add(key, order.get(key));
                }
            }
            row.add("airOrderList", bean);
        } else {
            String time = movingTime(order);
            row.addProperty("movingTime", time);
            row.addProperty("movingTimeStr", time);
            row.addProperty("movingOut", address(order, 0));
            row.addProperty("moving_pass", address(order, 1));
            row.addProperty("movingIn", address(order, 2));
            row.addProperty("airFee", num(order, "airFee"));
        }
        return row;
    }

    /** Pay stages (orderPayStatus as VALUE_ORDER_PAY_STATUS_*): 1 the deposit at order time, 3 the rest at completion. */
    private JsonArray stages(JsonObject order, double deposit, double rest) {
        JsonArray stages = new JsonArray();
        if (deposit > 0) {
            stages.add(o("orderPayStatus", 1, "payPrice", deposit, "payMethod", str(order, "payMethod"),
                    "payStatus", flag(order, "depositPaid") ? 2 : 1, "payTime", str(order, "depositPayTime")));
        }
        if (rest > 0) {
            stages.add(o("orderPayStatus", 3, "payPrice", rest, "payMethod", str(order, "payMethod"),
                    "payStatus", flag(order, "tailPaid") ? 2 : 1, "payTime", str(order, "tailPayTime")));
        }
        return stages;
    }

    /** 0 nothing paid, 1 the deposit paid, 2 all paid. */
    private int payStatus(JsonObject order) {
        return depositOpen(order) ? 0 : num(order, "arrearsFee") > 0 && !flag(order, "tailPaid") ? 1 : 2;
    }

    /** The order's details (OrderDetailsResponse): the posted body with the server's state. */
    private JsonObject details(JsonObject order) {
        JsonObject d = order.deepCopy();
        for (String key : new String[]{"phone", "depositPaid", "tailPaid", "depositPayTime", "tailPayTime", "tOrderPayDetailVo", "lastPrepay", "createTime", "air"}) {
            d.remove(key);
        }
        if (!String.valueOf(str(order, "feeCouponId")).matches("\\d+")) {
            d.remove("feeCouponId");
        }
        d.addProperty("businessType", integer(order, "businessType"));
        d.addProperty("movingTime", movingTime(order));
        d.addProperty("movingTimeStartEnd", movingTime(order));
        d.addProperty("intoDate", str(order, "createTime"));
        d.addProperty("isCancel", cancellable(order));
        d.addProperty("isPayTail", tailOpen(order) && done(order));
        d.addProperty("payStatus", payStatus(order));
        d.add("torderPayDetailVoList", stages(order, num(order, "handselOne"), num(order, "arrearsFee")));
        if (!d.has("torderOtherFeeList")) {
            d.add("torderOtherFeeList", new JsonArray());
        }
        if (!d.has("torderExtraServiceList")) {
            d.add("torderExtraServiceList", new JsonArray());
        }
        List<JsonObject> models = list(s.data.getAsJsonArray("models"));
        models.add(s.data.getAsJsonObject("dayMove").getAsJsonObject("map"));
        for (JsonObject model : models) {
            if (str(model, "modelId").equals(str(order, "modelId"))) {
                d.addProperty("modelName", str(model, "modelName"));
                d.addProperty("modelPics", str(model, "modelPics"));
                d.addProperty("modelSize", str(model, "modelSize"));
            }
        }
        JsonObject driver = empty(str(order, "driverId")) ? null : find("drivers", str(order, "driverId"));
        if (driver != null) {
            d.addProperty("driverName", str(driver, "name"));
            d.addProperty("driverPic", str(driver, "avatar"));
            d.addProperty("carNo", str(driver, "licensePlateNum"));
            d.addProperty("level", str(driver, "driverLevel"));
        }
        return d;
    }

    /** An air-conditioner order's details (AirConditionerOrderVo). */
    private JsonObject airDetails(JsonObject order) {
        JsonObject d = o("id", str(order, "id"), "tOrderNo", str(order, "orderNo"), "isComment", str(order, "isComment"),
                "billStatus", integer(order, "billStatus"), "orderStatus", integer(order, "orderStatus"),
                "torderPayDetailVoList", stages(order, num(order, "feeDeposit"), num(order, "feeTotal") - num(order, "feeDeposit")),
                "otherFeesList", order.has("otherFeesList") ? order.get("otherFeesList") : new JsonArray(),
                "moveAddressList", order.has("moveAddressList") ? order.get("moveAddressList") : new JsonArray());
        for (String key : new String[]{"orderAirConditionerNo", "customerName", "customerPhone", "installFloorNum", "installAddress", "installTime",
                "installTimeStr", "uninstallFloorNum", "uninstallAddress", "uninstallTime", "uninstallTimeStr", "feeTotal", "feeDetail", "feeDeposit",
                "completeTime", "airMasterId", "airMasterName", "serviceType", "extraServiceVoList"}) {
            if (order.has(key)) {
                d.add(key, order.get(key));
            }
        }
        return d;
    }

    private StandInServer.Answer cancel(Call c) {
        JsonObject order = s.orders.get(c.group(1));
        if (order == null || !c.phone.equals(str(order, "phone"))) {
            return fail(500, "订单不存在");
        }
        if (!cancellable(order)) {
            return fail(500, "当前订单状态不可取消");
        }
        order.addProperty("orderStatus", CANCELLED);
        order.addProperty("cencelReason", "用户取消");
        for (JsonObject coupon : s.coupons) {
            if (str(order, "orderNo").equals(str(coupon, "orderNo"))) {
                coupon.addProperty("used", false);
                coupon.remove("orderNo");
            }
        }
        s.remind(c.phone, "您的订单" + str(order, "orderNo") + "已取消。");
        return ok("取消成功", null);
    }

    /** A driver of the order's city takes it (the driver side, for tests). */
    void accept(JsonObject order) {
        if (order == null) {
            throw new IllegalArgumentException("no such order");
        }
        if (empty(str(order, "driverId"))) {
            String driverId = str(s.data.getAsJsonArray("drivers").get(0).getAsJsonObject(), "id");
            for (JsonObject driver : list(s.data.getAsJsonArray("drivers"))) {
                if (str(driver, "cityCode").equals(str(order, "baseCityCode"))) {
                    driverId = str(driver, "id");
                }
            }
            order.addProperty("driverId", driverId);
            s.remind(str(order, "phone"), "司机已接单，订单号" + str(order, "orderNo") + "。");
        }
        order.addProperty("orderStatus", Math.max(TAKEN, integer(order, "orderStatus")));
    }

    /** The move is done: 6 once all is paid, else 5 until the rest is paid. */
    void complete(JsonObject order) {
        boolean open = depositOpen(order) || num(order, "arrearsFee") > 0 && !flag(order, "tailPaid");
        order.addProperty("orderStatus", open ? DONE_UNPAID : DONE);
    }

    /** The payment provider's notice for the order's open stage (for tests). */
    void markPaid(JsonObject order) {
        if (order == null) {
            throw new IllegalArgumentException("no such order");
        }
        if (depositOpen(order)) {
            order.addProperty("depositPaid", true);
            order.addProperty("depositPayTime", StandInServer.now());
        } else if (num(order, "arrearsFee") > 0) {
            order.addProperty("tailPaid", true);
            order.addProperty("tailPayTime", StandInServer.now());
        }
        if (done(order)) {
            complete(order);
        }
        s.remind(str(order, "phone"), "订单" + str(order, "orderNo") + "支付成功。");
    }

    /** Prepay data for the order's open stage: WeChat's fields, or Alipay's order string. */
    private StandInServer.Answer pay(Call c, boolean air, boolean alipay) {
        JsonObject order = own(c, c.param("orderNo"), air);
        if (order == null) {
            return fail(500, "订单不存在");
        }
        if (integer(order, "orderStatus") == CANCELLED) {
            return fail(500, "订单已取消");
        }
        double open = depositOpen(order) ? num(order, "handselOne") : tailOpen(order) ? num(order, "arrearsFee") : 0;
        double all = open + (depositOpen(order) ? num(order, "arrearsFee") : 0);
        double amount = c.number(alipay ? "amount" : "totalAmount", 0);
        if (open <= 0) {
            return fail(500, "订单无需支付");
        }
        if (Math.abs(amount - open) > 0.005 && Math.abs(amount - all) > 0.005) {
            return fail(500, "支付金额不正确");
        }
        String tradeNo = str(order, "orderNo") + "-" + s.nextId();
        order.addProperty("payMethod", alipay ? "2" : "1");
        order.add("lastPrepay", o("channel", alipay ? "alipay" : "wechat", "amount", amount, "tradeNo", tradeNo, "time", StandInServer.now()));
        String money = String.format("%.2f", amount);
        if (alipay) {
            JsonObject config = s.data.getAsJsonObject("alipay");
            TreeMap<String, String> fields = new TreeMap<>();
            fields.put("app_id", str(config, "app_id"));
            fields.put("biz_content", StandInServer.GSON.toJson(o("out_trade_no", tradeNo, "total_amount", money, "subject", "搬家订单" + str(order, "orderNo"), "product_code", "QUICK_MSECURITY_PAY")));
            fields.put("charset", "utf-8");
            fields.put("method", "alipay.trade.app.pay");
            fields.put("sign_type", "RSA2");
            fields.put("timestamp", StandInServer.now());
            fields.put("version", "1.0");
            StringBuilder text = new StringBuilder();
            StringBuilder encoded = new StringBuilder();
            fields.forEach((k, v) -> {
                text.append(text.length() == 0 ? "" : "&").append(k).append('=').append(v);
                encoded.append(encoded.length() == 0 ? "" : "&").append(k).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8));
            });
            return ok(encoded + "&sign=" + StandInServer.sha256(text.toString()));
        }
        JsonObject config = s.data.getAsJsonObject("wechatPay");
        // The prepay id is made here from a random UUID and is never requested from WeChat Pay's
        // unified-order API, so these fields will not open a real payment. A real WeChat Pay app
        // payment needs the prepay_id that WeChat Pay issues.
        String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String signed = "appid=" + str(config, "appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + str(config, "partnerid")
                + "&prepayid=" + prepayId + "&timestamp=" + timestamp + "&key=" + str(config, "key");
        return ok(o("appid", str(config, "appid"), "partnerid", str(config, "partnerid"), "prepayid", prepayId,
                "package", "Sign=WXPay", "noncestr", nonce, "timestamp", timestamp,
                "sign", StandInServer.hex("MD5", signed, true)));
    }

    /** Great-circle kilometres from origins through the waypoints to destination ("lng,lat"). */
    private StandInServer.Answer distance(Call c) {
        List<double[]> points = new ArrayList<>();
        List<String> given = new ArrayList<>();
        given.add(c.param("origins"));
        if (!c.empty("waypoints")) {
            Collections.addAll(given, c.param("waypoints").split(";"));
        }
        given.add(c.param("destination"));
        for (String point : given) {
            String[] parts = point == null ? new String[0] : point.split(",");
            if (parts.length != 2) {
                return fail(500, "坐标不正确");
            }
            try {
                points.add(new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())});
            } catch (NumberFormatException e) {
                return fail(500, "坐标不正确");
            }
        }
        double km = 0;
        for (int i = 1; i < points.size(); i++) {
            km += greatCircleKm(points.get(i - 1), points.get(i));
        }
        return ok(Math.round(km * 10) / 10.0);
    }

    static double greatCircleKm(double[] from, double[] to) {
        double lat1 = Math.toRadians(from[1]), lat2 = Math.toRadians(to[1]);
        double dLat = lat2 - lat1, dLng = Math.toRadians(to[0] - from[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371.0088 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private StandInServer.Answer complain(Call c) {
        String ids = c.param("complaintLabelIds");
        if (empty(ids)) {
            return fail(500, "请选择您遇到的问题");
        }
        for (String id : ids.split(",")) {
            boolean known = false;
            for (JsonObject label : list(s.data.getAsJsonArray("complaintLabels"))) {
                known |= str(label, "id").equals(id.trim());
            }
            if (!known) {
                return fail(500, "投诉类型不存在");
            }
        }
        String orderId = c.param("orderId");
        if (!empty(orderId) && (s.orders.get(orderId) == null || !c.phone.equals(str(s.orders.get(orderId), "phone")))) {
            return fail(500, "订单不存在");
        }
        JsonObject complaint = c.json.deepCopy();
        complaint.addProperty("id", s.nextId());
        complaint.addProperty("phone", c.phone);
        s.complaints.add(complaint);
        s.remind(c.phone, "您的投诉已提交，客服会尽快与您联系。");
        return ok("投诉成功", null);
    }

    private StandInServer.Answer comment(Call c) {
        JsonObject order = s.orders.get(c.param("orderNum"));
        if (order == null || !c.phone.equals(str(order, "phone")) || flag(order, "air")) {
            return fail(500, "订单不存在");
        }
        if (!done(order)) {
            return fail(500, "订单未完成，暂不能评价");
        }
        if (integer(order, "isComment") == 1) {
            return fail(500, "订单已评价");
        }
        int score = (int) c.number("evaluateScore", 0);
        if (score < 1 || score > 5) {
            return fail(500, "请选择评分");
        }
        JsonObject user = s.users.get(c.phone);
        JsonObject comment = c.json.deepCopy();
        comment.addProperty("id", String.valueOf(s.nextId()));
        comment.addProperty("phone", c.phone);
        if (!empty(str(user, "name"))) {
            comment.addProperty("name", str(user, "name"));
        }
        comment.addProperty("cityCode", str(order, "baseCityCode"));
        comment.addProperty("cityName", str(order, "baseCityName"));
        comment.addProperty("serviceType", integer(order, "businessType"));
        comment.addProperty("driverId", str(order, "driverId"));
        comment.addProperty("evaluateScore", score);
        comment.addProperty("evaluateTime", StandInServer.now());
        comment.addProperty("isRecommend", score >= 4 ? 1 : 0);
        comment.addProperty("rewarded", false);
        s.comments.add(comment);
        order.addProperty("isComment", 1);
        s.remind(c.phone, "感谢您对订单" + str(order, "orderNo") + "的评价。");
        return ok("评价成功", null);
    }

    /** Comments as CommentHomeResponse rows, newest first, optionally of one city and service type. */
    private List<JsonObject> commentRows(String cityCode, String serviceType) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject comment : s.comments) {
            if (!empty(cityCode) && !cityCode.equals(str(comment, "cityCode"))
                    || !empty(serviceType) && !serviceType.equals(str(comment, "serviceType"))) {
                continue;
            }
            JsonObject row = comment.deepCopy();
            row.remove("rewarded");
            String phone = str(comment, "phone");
            row.addProperty("phone", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
            if (!row.has("name")) {
                row.addProperty("name", row.get("phone").getAsString());
            }
            JsonArray pictures = new JsonArray();
            for (String picture : String.valueOf(str(comment, "evaluatePics")).split(",")) {
                if (!empty(picture) && !"null".equals(picture)) {
                    pictures.add(picture.startsWith("http") ? picture : str(s.data, "fileBase") + picture);
                }
            }
            row.add("evaluatePicsArr", pictures);
            JsonObject driver = empty(str(comment, "driverId")) ? null : find("drivers", str(comment, "driverId"));
            if (driver != null) {
                row.addProperty("driverName", str(driver, "name"));
                row.addProperty("driverPic", str(driver, "avatar"));
                row.add("totalOrderQuantity", driver.get("totalOrderQuantity"));
            }
            if (!row.has("modelName")) {
                JsonObject order = s.orders.get(str(comment, "orderNum"));
                for (JsonObject model : list(s.data.getAsJsonArray("models"))) {
                    if (order != null && str(model, "modelId").equals(str(order, "modelId"))) {
                        row.addProperty("modelName", str(model, "modelName"));
                    }
                }
            }
            rows.add(row);
        }
        Collections.reverse(rows);
        return rows;
    }
}
