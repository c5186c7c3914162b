// Stand-in for the IoT platform's service platform: help (custom/type/list, problem/*), product categories and
// manuals, advice and feedback, and the after-sale orders (service/*), each user's own; also the files the help
// pages and manuals link to, https://<platform host>/files/<name> from stubs/data/platform/.
// The fixed lists and texts come from stubs/data/catalog.json. Runs under the Platform's lock, like every route.
//
// After-sale orders (statuses as AfterSaleViewModel reads them: 1 审核中, 2 同意, 3 拒绝, 4 完成, 5 待退货,
// 6 待上门): an order starts at 1 and may be edited only there. The manufacturer's side then takes one step each
// time the order has waited catalog service.stepSeconds (or the system property platform.stepSeconds, read each
// time, so tests may shorten it) since its last change (worked out whenever the user's orders are touched): the
// review passes (installation 1 -> 6, repair 1 -> 5, return and exchange 1 -> 2, the latter three with the
// address to send the goods to in returnFactoryInfo; extended warranty 1 -> 4), a visit ends 6 -> 4, and goods
// the user has sent with service/logistics arrive 2/5 -> 4 (repair and exchange goods come back:
// sendBackLogistics). Nothing is refused (3). An order can be evaluated once, when it is at 4.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.Platform.FAILED;
import static stubs.Platform.map;
import static stubs.Platform.required;

final class PlatformService {

    static final int REVIEW = 1;
    static final int AGREE = 2;
    static final int COMPLETE = 4;
    static final int RETURN = 5;
    static final int HOME = 6;

    static final class Order {
        final int id;
        final String userId;
        int type;
        String linkname;
        String mobile;
        String buyChannel;
        long buyTime;
        String deviceType;
        String deviceModel;
        String address;
        long appointTime;
        String sn;
        int deviceStatus;
        String liveImg;
        String liveDescribe;
        int continueProtect;
        int status = REVIEW;
        String examineContent;
        String customerLogistics;
        String sendBackLogistics;
        String returnFactoryInfo;
        final long createdAt;
        long updatedAt;
        final List<Object> evaluations = new ArrayList<>();

        Order(int id, String userId, long createdAt) {
            this.id = id;
            this.userId = userId;
            this.createdAt = createdAt;
            this.updatedAt = createdAt;
        }
    }

    private final Platform platform;
    private final File files;
    private final JsonObject catalog;
    private final JsonObject service;
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    /** What advise/add and feedback/add left; nothing reads them back. */
    private final List<Object> advice = new ArrayList<>();
    private final List<Object> feedback = new ArrayList<>();
    private int lastOrder;
    private int lastEvaluation;

    PlatformService(Platform platform, JsonObject catalog, File files) {
        this.platform = platform;
        this.catalog = catalog;
        this.files = files;
        service = catalog.getAsJsonObject("service");
        platform.post("advise/add", this::adviseAdd);
        platform.post("feedback/add", this::feedbackAdd);
        platform.get("custom/type/list", this::problemTypeList);
        platform.get("problem/custom/list", this::problemCustomList);
        platform.get("problem/list", this::problemList);
        platform.get("category/list", this::categoryList);
        // IotKitApis spells it " category/product/list"; OkHttp drops the space, but take it either way
        platform.get("category/product/list", this::categoryProductList);
        platform.get(" category/product/list", this::categoryProductList);
        platform.get("product/select/list", this::productSelectList);
        platform.get("manual/list", this::manualList);
        platform.post("service/add", this::serviceAdd);
        platform.post("service/edit", this::serviceEdit);
        platform.post("service/del", this::serviceDel);
        platform.get("service/list", this::serviceList);
        platform.get("service/detail", this::serviceDetail);
        platform.post("service/evaluate", this::serviceEvaluate);
        platform.post("service/logistics", this::serviceLogistics);
    }

    /** GET /files/<name>: a file of stubs/data/platform/, no token needed. */
    void file(Request r, String name) throws IOException {
        File file = new File(files, name);
        if (!r.method().equals("GET") || !name.matches("[A-Za-z0-9_-][A-Za-z0-9._-]*") || !file.isFile()) {
            r.reply(404);
            return;
        }
        String type = name.endsWith(".pdf") ? "application/pdf"
                : name.endsWith(".html") ? "text/html; charset=UTF-8" : "application/octet-stream";
        byte[] bytes = Files.readAllBytes(file.toPath());
        HttpExchange exchange = r.exchange;
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object adviseAdd(Request r) {
        advice.add(map("userId", required(r, "userId"), "contact", r.get("contact"), "content", required(r, "content")));
        return new HashMap<>();
    }

    private Object feedbackAdd(Request r) {
        Map<String, Object> entry = map("userId", required(r, "userId"), "linkman", r.get("linkman"),
                "phoneNum", r.get("phoneNum"), "email", r.get("email"));
        entry.put("content", required(r, "content"));
        feedback.add(entry);
        return new HashMap<>();
    }

    private Object problemTypeList(Request r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement type : catalog.getAsJsonArray("problemTypes")) {
            list.add(map("id", type.getAsJsonObject().get("id").getAsString(),
                    "title", type.getAsJsonObject().get("title").getAsString()));
        }
        return list;
    }

    private Object problemCustomList(Request r) {
        String typeId = required(r, "typeId");
        List<Object> list = new ArrayList<>();
        for (JsonElement problem : catalog.getAsJsonArray("problems")) {
            if (problem.getAsJsonObject().get("typeId").getAsString().equals(typeId)) {
                list.add(problem(problem.getAsJsonObject(), r));
            }
        }
        return list;
    }

    /** The general problems and those of the products the user has bound. */
    private Object problemList(Request r) {
        String userId = required(r, "userId");
        Set<String> productKeys = new HashSet<>();
        for (Platform.Device device : platform.devices()) {
            if (device.binders.containsKey(userId)) {
                productKeys.add(device.productKey);
            }
        }
        List<Object> list = new ArrayList<>();
        for (JsonElement problem : catalog.getAsJsonArray("problems")) {
            JsonObject p = problem.getAsJsonObject();
            if (!p.has("productKey") || productKeys.contains(p.get("productKey").getAsString())) {
                list.add(problem(p, r));
            }
        }
        return list;
    }

    private Object categoryList(Request r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement category : catalog.getAsJsonArray("categories")) {
            list.add(map("id", category.getAsJsonObject().get("id").getAsInt(),
                    "cName", category.getAsJsonObject().get("cName").getAsString()));
        }
        return list;
    }

    /** The catalog's entry of each product of the category, with the platform's product record over it. */
    private Object categoryProductList(Request r) {
        List<Object> list = new ArrayList<>();
        JsonObject category = category(required(r, "categoryId"));
        for (JsonElement entry : category.getAsJsonArray("products")) {
            JsonObject row = entry.getAsJsonObject().deepCopy();
            for (Map.Entry<String, JsonElement> field
                    : platform.product(row.get("productKey").getAsString()).entrySet()) {
                row.add(field.getKey(), field.getValue());
            }
            row.addProperty("categoryId", category.get("id").getAsInt());
            row.addProperty("developerId", platform.developerId());
            list.add(row);
        }
        return list;
    }

    /** The userId parameter carries the search keyword (XJApiManager.productSelectList). */
    private Object productSelectList(Request r) {
        String keyword = r.get("userId");
        List<Object> list = new ArrayList<>();
        for (JsonElement entry : category(required(r, "categoryId")).getAsJsonArray("products")) {
            JsonObject product = platform.product(entry.getAsJsonObject().get("productKey").getAsString());
            String name = product.get("productName").getAsString();
            if (keyword == null || name.contains(keyword)) {
                list.add(map("productKey", product.get("productKey").getAsString(), "productName", name,
                        "productIcon", product.get("productIcon").getAsString()));
            }
        }
        return list;
    }

    private Object manualList(Request r) {
        String productKey = required(r, "productKey");
        List<Object> list = new ArrayList<>();
        for (JsonElement manual : catalog.getAsJsonArray("manuals")) {
            JsonObject m = manual.getAsJsonObject();
            if (m.get("productKey").getAsString().equals(productKey)) {
                list.add(map("title", m.get("title").getAsString(),
                        "templateUrl", fileUrl(r, m.get("file").getAsString()),
                        "formatType", m.get("formatType").getAsString()));
            }
        }
        return list;
    }

    private Object serviceAdd(Request r) {
        String userId = required(r, "userId");
        advance(userId);
        Order order = new Order(++lastOrder, userId, System.currentTimeMillis());
        form(order, r);
        orders.put(order.id, order);
        return new HashMap<>();
    }

    /** Only while the order is under review; the review starts again. */
    private Object serviceEdit(Request r) {
        Order order = order(required(r, "userId"), required(r, "id"));
        if (order.status != REVIEW) {
            throw new Platform.Failure(FAILED, "工单已审核，不能修改");
        }
        form(order, r);
        order.updatedAt = System.currentTimeMillis();
        return new HashMap<>();
    }

    private Object serviceDel(Request r) {
        orders.remove(order(required(r, "userId"), required(r, "id")).id);
        return new HashMap<>();
    }

    /** Newest first. */
    private Object serviceList(Request r) {
        String userId = required(r, "userId");
        advance(userId);
        List<Object> list = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.userId.equals(userId)) {
                Map<String, Object> row = view(order);
                row.put("hasEvaluation", order.evaluations.isEmpty() ? 0 : 1);
                list.add(row);
            }
        }
        Collections.reverse(list);
        return list;
    }

    private Object serviceDetail(Request r) {
        Order order = order(required(r, "userId"), required(r, "id"));
        Map<String, Object> detail = view(order);
        detail.put("evaluationList", order.evaluations);
        return detail;
    }

    private Object serviceEvaluate(Request r) {
        String userId = required(r, "userId");
        Order order = order(userId, required(r, "orderId"));
        int level = (int) number(r, "level");
        if (order.status != COMPLETE) {
            throw new Platform.Failure(FAILED, "工单未完成，不能评价");
        }
        if (!order.evaluations.isEmpty()) {
            throw new Platform.Failure(FAILED, "工单已评价");
        }
        if (level < 1 || level > 5) {
            throw new Platform.Failure(FAILED, "评价等级错误");
        }
        long now = System.currentTimeMillis();
        Map<String, Object> evaluation = map("id", ++lastEvaluation, "orderId", order.id, "UserId", userId,
                "level", level, "content", r.get("content"), "image", r.get("image"));
        evaluation.put("createdAt", now);
        evaluation.put("updatedAt", now);
        order.evaluations.add(evaluation);
        return new HashMap<>();
    }

    /** The user's parcel to the address in returnFactoryInfo; may be corrected until it has arrived. */
    private Object serviceLogistics(Request r) {
        Order order = order(required(r, "userId"), required(r, "id"));
        if (order.returnFactoryInfo == null || order.status != AGREE && order.status != RETURN) {
            throw new Platform.Failure(FAILED, "当前工单不需要寄回");
        }
        order.customerLogistics = required(r, "customerLogistics");
        order.updatedAt = System.currentTimeMillis();
        return new HashMap<>();
    }

    /** The order form's fields, as service/add and service/edit take them. */
    private void form(Order order, Request r) {
        int type = (int) number(r, "type");
        if (type < 1 || type > 5) {
            throw new Platform.Failure(FAILED, "工单类型错误");
        }
        order.type = type;
        order.linkname = required(r, "linkname");
        order.mobile = required(r, "mobile");
        order.buyChannel = r.get("buyChannel");
        order.buyTime = number(r, "buyTime");
        order.deviceType = r.get("deviceType");
        order.deviceModel = r.get("deviceModel");
        order.address = r.get("address");
        order.appointTime = number(r, "appointTime");
        order.sn = r.get("sn");
        order.deviceStatus = (int) number(r, "deviceStatus");
        order.liveImg = r.get("liveImg");
        order.liveDescribe = r.get("liveDescribe");
        order.continueProtect = (int) number(r, "continueProtect");
    }

    private Map<String, Object> view(Order order) {
        Map<String, Object> row = map("id", order.id, "userId", order.userId, "developerId", platform.developerId(),
                "type", order.type, "linkname", order.linkname, "mobile", order.mobile);
        row.put("buyChannel", order.buyChannel);
        row.put("buyTime", order.buyTime);
        row.put("deviceType", order.deviceType);
        row.put("deviceModel", order.deviceModel);
        row.put("address", order.address);
        row.put("appointTime", order.appointTime);
        row.put("sn", order.sn);
        row.put("deviceStatus", order.deviceStatus);
        row.put("liveImg", order.liveImg);
        row.put("liveDescribe", order.liveDescribe);
        row.put("continueProtect", order.continueProtect);
        row.put("status", order.status);
        row.put("examineContent", order.examineContent);
        row.put("customerLogistics", order.customerLogistics);
        row.put("sendBackLogistics", order.sendBackLogistics);
        row.put("returnFactoryInfo", order.returnFactoryInfo);
        // 1: shown (AfterSalesOrderDetailRes); deleted orders are gone
        row.put("isDeleted", 1);
        row.put("createdAt", order.createdAt);
        row.put("updatedAt", order.updatedAt);
        return row;
    }

    /** The user's order, brought up to date. */
    private Order order(String userId, String id) {
        advance(userId);
        Order order;
        try {
            order = orders.get(Integer.valueOf(id));
        } catch (NumberFormatException e) {
            order = null;
        }
        if (order == null || !order.userId.equals(userId)) {
            throw new Platform.Failure(FAILED, "工单不存在");
        }
        return order;
    }

    /** The manufacturer's steps that are due on the user's orders, each at its own time. */
    private void advance(String userId) {
        long now = System.currentTimeMillis();
        long step = Long.getLong("platform.stepSeconds", service.get("stepSeconds").getAsLong()) * 1000;
        for (Order order : orders.values()) {
            while (order.userId.equals(userId) && now - order.updatedAt >= step && manufacturerStep(order)) {
                order.updatedAt += step;
            }
        }
    }

    private boolean manufacturerStep(Order order) {
        String type = String.valueOf(order.type);
        if (order.status == REVIEW) {
            order.examineContent = service.getAsJsonObject("examine").get(type).getAsString();
            if (order.type == 1) {
                order.status = HOME;
            } else if (order.type == 5) {
                order.status = COMPLETE;
            } else {
                order.status = order.type == 2 ? RETURN : AGREE;
                order.returnFactoryInfo = Request.GSON.toJson(service.get("returnFactory"));
            }
            return true;
        }
        if (order.status == HOME) {
            order.status = COMPLETE;
            return true;
        }
        if ((order.status == AGREE || order.status == RETURN) && order.customerLogistics != null) {
            if (service.getAsJsonObject("sendBack").has(type)) {
                String waybill = String.format("%s%d%04d", service.get("waybillPrefix").getAsString(),
                        order.updatedAt / 1000, order.id);
                order.sendBackLogistics = Request.GSON.toJson(map("logistics", service.get("carrier").getAsString(),
                        "no", waybill, "content", service.getAsJsonObject("sendBack").get(type).getAsString()));
            }
            order.status = COMPLETE;
            return true;
        }
        return false;
    }

    private JsonObject category(String id) {
        for (JsonElement category : catalog.getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("id").getAsString().equals(id)) {
                return category.getAsJsonObject();
            }
        }
        throw new Platform.Failure(FAILED, "分类不存在");
    }

    private Map<String, Object> problem(JsonObject problem, Request r) {
        return map("title", problem.get("title").getAsString(),
                "templateUrl", fileUrl(r, problem.get("file").getAsString()));
    }

    /** On the host the request came to (platform.iotvendor.example or user.iotvendor.example). */
    private static String fileUrl(Request r, String name) {
        return "https://" + r.header("Host") + "/files/" + name;
    }

    /** A number field, 0 when it is absent. */
    private static long number(Request r, String name) {
        String value = r.get(name);
        try {
            return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new Platform.Failure(FAILED, name + "不是数字");
        }
    }
}
