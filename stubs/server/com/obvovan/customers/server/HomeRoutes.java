/*
 * Stand-in for the app's backend, home part (open cities, service types, car models, day moves,
 * order times, floors, extra services, texts, banners, pictures, service phone, app version and
 * its download) and for AMap's web API (district tree and geocode), all from the city data.
 */
package com.obvovan.customers.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.obvovan.customers.server.StandInServer.Auth.NONE;
import static com.obvovan.customers.server.StandInServer.Auth.OPTIONAL;
import static com.obvovan.customers.server.StandInServer.empty;
import static com.obvovan.customers.server.StandInServer.fail;
import static com.obvovan.customers.server.StandInServer.integer;
import static com.obvovan.customers.server.StandInServer.list;
import static com.obvovan.customers.server.StandInServer.num;
import static com.obvovan.customers.server.StandInServer.o;
import static com.obvovan.customers.server.StandInServer.ok;
import static com.obvovan.customers.server.StandInServer.raw;
import static com.obvovan.customers.server.StandInServer.str;

final class HomeRoutes {

    private static final String APP = "customer/app/customer/";
    private static final String DAY_MOVE_MODEL = "1132713123969233";
    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private final StandInServer s;

    HomeRoutes(StandInServer server) {
        this.s = server;
    }

    void register() {
        s.route("GET", APP + "city/getOpenCity", NONE, c -> {
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject city : list(s.data.getAsJsonArray("cities"))) {
                if (StandInServer.flag(city, "open")) {
                    open.add(o("cityCode", str(city, "cityCode"), "cityName", str(city, "cityName")));
                }
            }
            return ok(open);
        });
        s.route("GET", APP + "moving/getServiceTypeByCityCode", OPTIONAL, c -> withCity(c, city -> {
            List<JsonObject> types = new ArrayList<>();
            for (JsonObject type : list(s.data.getAsJsonArray("serviceTypes"))) {
                if (city.getAsJsonArray("serviceTypes").contains(type.get("id"))) {
                    types.add(type);
                }
            }
            return ok(types);
        }));
        s.route("GET", APP + "moving/getMovingModel", OPTIONAL, c -> withCity(c, city -> ok(models(c.param("serviceType")))));
        s.route("GET", APP + "moving/getDayOrHalfMoving", OPTIONAL, c -> withCity(c, city -> {
            JsonObject day = s.data.getAsJsonObject("dayMove").deepCopy();
            day.addProperty("cityCode", str(city, "cityCode"));
            day.addProperty("cityName", str(city, "cityName"));
            return ok(day);
        }));
        s.route("GET", APP + "moving/selectOrderTime", OPTIONAL, c -> withCity(c, city -> ok(orderTimes())));
        s.route("GET", APP + "floor/getSelectFloor", OPTIONAL, c -> withCity(c, city -> {
            List<JsonObject> floors = new ArrayList<>();
            for (JsonObject floor : list(s.data.getAsJsonArray("floors"))) {
                JsonObject row = floor.deepCopy();
                if ("2".equals(c.param("serviceType"))) {
                    row.addProperty("price", 0);
                }
                floors.add(row);
            }
            return ok(floors);
        }));
        s.route("GET", APP + "extra/getExtraService", OPTIONAL, c -> withCity(c, city -> ok(s.data.getAsJsonArray("extras").deepCopy())));
        s.route("POST", APP + "about/selectPlatformRatesApi", OPTIONAL, c -> withCity(c, city -> ok(o("content", charges(c, city)))));
        s.route("POST", APP + "about/selectServiceIntroductionApi", OPTIONAL, c ->
                ok(o("content", str(s.data.getAsJsonObject("serviceTexts"), c.param("serviceType")))));
        s.route("POST", APP + "about/selectCommonProblemApi", OPTIONAL, c -> {
            JsonElement problems = s.data.getAsJsonObject("problems").get(String.valueOf(c.param("serviceType")));
            return ok(problems == null ? new JsonArray() : problems);
        });
        s.route("POST", APP + "banner/selectAdvertisementList", OPTIONAL, c -> withCity(c, city -> {
            List<JsonObject> banners = new ArrayList<>();
            for (JsonObject banner : list(s.data.getAsJsonArray("banners"))) {
                int type = integer(banner, "serviceType");
                if (type == 0 || String.valueOf(type).equals(c.param("serviceType"))) {
                    banners.add(o("advertisementPic", str(banner, "advertisementPic")));
                }
            }
            return ok(banners);
        }));
        s.route("POST", APP + "about/getCityCustomerServicePhone", OPTIONAL, c -> withCity(c, city ->
                ok(o("setValue", str(city, "servicePhone"), "id", Integer.parseInt(str(city, "cityCode"))))));
        s.route("GET", APP + "about/getAboutByType", OPTIONAL, c -> {
            String content = str(s.data.getAsJsonObject("aboutTexts"), String.valueOf(c.param("type")));
            return content == null ? fail(500, "内容不存在") : ok(o("content", content));
        });
        s.route("GET", APP + "about/getAdvertisementPic", NONE, c -> ok(s.data.get("advertisementPics")));
        s.route("GET", APP + "about/getStartGuidePic/([^/]+)", NONE, c -> {
            JsonElement pictures = s.data.getAsJsonObject("startGuidePics").get(c.group(1));
            return ok(pictures == null ? new JsonArray() : pictures);
        });
        s.route("GET", "driver/driverendpoint/about/selectVisitUrl", OPTIONAL, c -> ok(str(s.data, "fileBase")));
        s.route("POST", APP + "appversion/queryAppVersionList", NONE, this::version);
        s.route("GET", "download/customers-([^/]+)\\.apk", NONE, c -> apk(c.group(1)));
        s.route("GET", "v3/config/district", NONE, this::district);
        s.route("GET", "v3/geocode/geo", NONE, this::geocode);
    }

    interface CityHandler {
        StandInServer.Answer handle(JsonObject city) throws Exception;
    }

    /** Runs the handler for the request's open city; other cities are refused. */
    private StandInServer.Answer withCity(Call c, CityHandler handler) throws Exception {
        JsonObject city = s.openCity(c.param("cityCode"));
        return city == null ? fail(500, "当前城市暂未开通服务") : handler.handle(city);
    }

    private List<JsonObject> models(String serviceType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject model : list(s.data.getAsJsonArray("models"))) {
            if (String.valueOf(integer(model, "serviceType")).equals(serviceType)) {
                JsonObject row = model.deepCopy();
                row.remove("serviceType");
                row.addProperty("businessType", serviceType);
                row.add("serviceList", new JsonArray());
                out.add(row);
            }
        }
        return out;
    }

    /** The bookable days from today: slots not yet begun (an hour ahead), and the discount days. */
    private List<JsonObject> orderTimes() {
        JsonObject rule = s.data.getAsJsonObject("orderTime");
        ZonedDateTime now = ZonedDateTime.now(StandInServer.ZONE);
        List<JsonObject> days = new ArrayList<>();
        for (int d = 0; d < integer(rule, "days"); d++) {
            LocalDate date = now.toLocalDate().plusDays(d);
            List<JsonObject> slots = new ArrayList<>();
            for (JsonElement slot : rule.getAsJsonArray("slots")) {
                String[] range = slot.getAsString().split("-");
                ZonedDateTime start = date.atTime(LocalTime.parse(range[0])).atZone(StandInServer.ZONE);
                ZonedDateTime end = date.atTime(LocalTime.parse(range[1])).atZone(StandInServer.ZONE);
                if (start.isAfter(now.plusHours(1))) {
                    slots.add(o("lable", slot.getAsString(), "startTime", start.toEpochSecond(), "endTime", end.toEpochSecond()));
                }
            }
            int weekday = date.getDayOfWeek().getValue();
            String label = d == 0 ? "今天" : d == 1 ? "明天" : d == 2 ? "后天" : WEEKDAYS[weekday - 1];
            boolean discount = rule.getAsJsonArray("discountWeekdays").contains(new com.google.gson.JsonPrimitive(weekday));
            days.add(o("dataTime", date.toString(), "dataLable", label + " " + date.format(DateTimeFormatter.ofPattern("MM-dd")),
                    "discount", o("ifDiscount", discount, "discountAmount", discount ? num(rule, "discountAmount") : 0), "data", slots));
        }
        return days;
    }

    /** The charge text: the chosen model's prices and the floor fees, else the service type's text. */
    private String charges(Call c, JsonObject city) {
        String serviceType = c.param("serviceType");
        String modelId = c.param("modelId");
        StringBuilder html = new StringBuilder("<p>适用城市：").append(str(city, "cityName")).append("</p>");
        JsonObject day = s.data.getAsJsonObject("dayMove");
        if (DAY_MOVE_MODEL.equals(modelId) && "2".equals(serviceType)) {
            html.append("<p>整天").append(num(day, "dayPrice")).append("元，半天").append(num(day, "halfPrice"))
                    .append("元，含").append(integer(day, "startingKilometer")).append("公里，超出后")
                    .append(integer(day, "overPerKilometer")).append("元/公里；定金").append(integer(day, "deposit")).append("元</p>");
            return html.toString();
        }
        for (JsonObject model : list(s.data.getAsJsonArray("models"))) {
            if (str(model, "modelId").equals(modelId)) {
                html.append("<p>").append(str(model, "modelName")).append("起步价").append(num(model, "startingPrice"))
                        .append("元（含").append(integer(model, "startingMileage")).append("公里），超出后")
                        .append(integer(model, "overPerKilometer")).append("元/公里；周末加收").append(num(model, "startingWeekPrice"))
                        .append("元；定金").append(num(model, "deposit")).append("元</p><p>楼层费：");
                for (JsonObject floor : list(s.data.getAsJsonArray("floors"))) {
                    html.append(str(floor, "name")).append(num(floor, "price")).append("元；");
                }
                return html.append("</p>").toString();
            }
        }
        String text = str(s.data.getAsJsonObject("chargeTexts"), String.valueOf(serviceType));
        return html.append(text == null ? "" : text).toString();
    }

    private StandInServer.Answer version(Call c) {
        if (!"1".equals(c.param("clientType"))) {
            return fail(500, "客户端类型错误");
        }
        JsonObject version = s.data.getAsJsonObject("appVersion");
        return ok(o("versionNumber", str(version, "versionNumber"), "updateType", integer(version, "updateType"),
                "versionDescribe", str(version, "versionDescribe"),
                "versionUrl", str(s.data, "fileBase") + "download/customers-" + str(version, "versionNumber") + ".apk"));
    }

    /** Some bytes standing for the package, the size the data file gives; the same for one version. */
    private StandInServer.Answer apk(String version) {
        JsonObject current = s.data.getAsJsonObject("appVersion");
        if (!version.equals(str(current, "versionNumber"))) {
            return new StandInServer.Answer(404, "text/plain", "no such version".getBytes());
        }
        byte[] bytes = new byte[integer(current, "apkSize")];
        new Random(version.hashCode()).nextBytes(bytes);
        // The bytes carry only a ZIP local-header signature in front of random filler, so they do
        // not open as a package, unlike a real APK, which is a complete ZIP archive.
        System.arraycopy(new byte[]{'P', 'K', 3, 4}, 0, bytes, 0, 4);
        return new StandInServer.Answer(200, "application/vnd.android.package-archive", bytes);
    }

    // ---- AMap web API ----

    /** AMap's envelope: infocode 10000 on success, else the reason in info. */
    private static JsonObject amap(String info, String infocode) {
        // Unlike AMap's web service, whose replies also carry a status field ("1" on success, "0"
        // on failure), this envelope holds only info and infocode.
        return o("info", info, "infocode", infocode);
    }

    /** The district tree country > province > city (name and area code), cut at subdistrict levels below the root. */
    private StandInServer.Answer district(Call c) {
        if (c.empty("key")) {
            return raw(amap("INVALID_USER_KEY", "10001"));
        }
        Map<String, JsonObject> provinces = new LinkedHashMap<>();
        List<JsonObject> nodes = new ArrayList<>();
        JsonObject country = o("name", "中华人民共和国", "districts", new JsonArray());
        nodes.add(country);
        for (JsonObject city : list(s.data.getAsJsonArray("cities"))) {
            JsonObject province = provinces.get(str(city, "province"));
            if (province == null) {
                province = o("name", str(city, "province"), "districts", new JsonArray());
                provinces.put(str(city, "province"), province);
                country.getAsJsonArray("districts").add(province);
                nodes.add(province);
            }
            // City nodes carry only citycode and name, whereas AMap's district nodes also give
            // adcode, center and level; no node here has children below the city level.
            JsonObject cityNode = o("citycode", str(city, "areaCode"), "name", str(city, "cityName"));
            province.getAsJsonArray("districts").add(cityNode);
            nodes.add(cityNode);
        }
        JsonObject root = null;
        String keywords = c.param("keywords");
        for (JsonObject node : nodes) {
            if (empty(keywords) || keywords.equals(str(node, "name"))) {
                root = node;
                break;
            }
        }
        JsonObject answer = amap("OK", "10000");
        JsonArray districts = new JsonArray();
        if (root != null) {
            districts.add(cut(root.deepCopy(), (int) c.number("subdistrict", 1)));
        }
        answer.add("districts", districts);
        return raw(answer);
    }

    private static JsonObject cut(JsonObject node, int levels) {
        JsonArray children = node.getAsJsonArray("districts");
        if (children == null) {
            return node;
        }
        JsonArray kept = new JsonArray();
        if (levels > 0) {
            for (JsonElement child : children) {
                kept.add(cut(child.getAsJsonObject(), levels - 1));
            }
        }
        node.add("districts", kept);
        return node;
    }

    /** Geocodes a city by its name (the app asks with the city's name as address and city). */
    private StandInServer.Answer geocode(Call c) {
        if (c.empty("key")) {
            return raw(amap("INVALID_USER_KEY", "10001"));
        }
        if (c.empty("address")) {
            return raw(amap("INVALID_PARAMS", "20000"));
        }
        String address = c.param("address");
        JsonArray geocodes = new JsonArray();
        for (JsonObject city : list(s.data.getAsJsonArray("cities"))) {
            String name = str(city, "cityName");
            String shortName = name.replaceFirst("市$", "");
            // Only cities whose name, with a trailing 市 dropped, appears in the address can match,
            // and each match gives just a location. AMap's geocoder also resolves street-level
            // addresses and returns fields such as formatted_address, adcode and level, with a
            // count beside the geocodes array.
            if ((address.contains(shortName)) && (c.empty("city") || c.param("city").contains(shortName))) {
                geocodes.add(o("location", num(city, "lng") + "," + num(city, "lat")));
            }
        }
        JsonObject answer = amap("OK", "10000");
        answer.add("geocodes", geocodes);
        return raw(answer);
    }
}
