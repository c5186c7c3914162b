// Stand-in for the IoT platform's HTTP API (https://platform.iotvendor.example/api/ and
// https://user.iotvendor.example/api/): developer token, user secrets, devices, their binders and sharing, products.
// Homes, rooms and scenes are in PlatformHomes; the service platform (help, manuals, feedback, after-sale orders)
// and the files under /files/ are in PlatformService.
// Products come from stubs/data/products.json, the developer key pair from stubs/data/platform.properties, the
// fixed lists from stubs/data/catalog.json; everything else is kept in memory and made by the requests.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public final class Platform implements HttpHandler {

    /** Result codes of the envelope (see XJApiManager.CODE_* and ApiCallback). */
    static final String OK = "1000";
    static final String FAILED = "1001";
    static final String NO_AUTH = "1011";
    static final String BOUND = "1111";

    /** One route: returns the envelope's data, or throws Failure for a non-1000 code. */
    interface Api {
        Object call(Request request);
    }

    static final class Failure extends RuntimeException {
        final String code;

        Failure(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A device made by device/obtain. */
    public static final class Device {
        public final String deviceId;
        public final String deviceSecret;
        public final String productKey;
        public final String sn;
        /** The bound users by userId, the admin first. */
        public final Map<String, Binding> binders = new LinkedHashMap<>();
        public boolean isOnline;
        public long lastTime;
        public String attrValue;

        Device(String deviceId, String deviceSecret, String productKey, String sn) {
            this.deviceId = deviceId;
            this.deviceSecret = deviceSecret;
            this.productKey = productKey;
            this.sn = sn;
        }
    }

    public static final class Binding {
        public final String userId;
        public final long bindTime;
        public final boolean admin;
        public String nickname;
        /** The binder's room for the device (PlatformHomes), null when it is in none. */
        public String roomId;

        Binding(String userId, String nickname, long bindTime, boolean admin) {
            this.userId = userId;
            this.nickname = nickname;
            this.bindTime = bindTime;
            this.admin = admin;
        }
    }

    private static volatile Platform instance;

    private final Map<String, Api> routes = new HashMap<>();
    private final Properties config = new Properties();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    // guarded by this
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, String> userSecrets = new HashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    /** Share codes handed out by device/share/qrcode, to the deviceId they share. */
    private final Map<String, String> shareCodes = new HashMap<>();
    private final PlatformHomes homes;
    private final PlatformService service;

    Platform(File data) throws IOException {
        try (Reader in = Files.newBufferedReader(new File(data, "platform.properties").toPath(), StandardCharsets.UTF_8)) {
            config.load(in);
        }
        try (Reader in = Files.newBufferedReader(new File(data, "products.json").toPath(), StandardCharsets.UTF_8)) {
            for (JsonElement product : Request.GSON.fromJson(in, JsonArray.class)) {
                products.put(product.getAsJsonObject().get("productKey").getAsString(), product.getAsJsonObject());
            }
        }
        post("develop/token", this::developToken);
        post("user/secret", this::userSecret);
        post("device/obtain", this::deviceObtain);
        get("device/info", this::deviceInfo);
        get("device/list", this::deviceList);
        post("device/bind", this::deviceBind);
        post("device/unbind", this::deviceUnbind);
        post("device/nick", this::deviceNick);
        post("device/allNick", this::deviceAllNick);
        get("device/binders", this::deviceBinders);
        post("device/share/qrcode", this::deviceShareSend);
        post("device/share", this::deviceShareAccept);
        get("product/list", this::productList);
        get("product/info", this::productInfo);
        JsonObject catalog;
        try (Reader in = Files.newBufferedReader(new File(data, "catalog.json").toPath(), StandardCharsets.UTF_8)) {
            catalog = Request.GSON.fromJson(in, JsonObject.class);
        }
        homes = new PlatformHomes(this, catalog);
        service = new PlatformService(this, catalog, new File(data, "platform"));
        instance = this;
    }

    /** The running platform, for tests and the other stand-ins in this class loader; null before StandIns.start(). */
    public static Platform instance() {
        return instance;
    }

    void get(String path, Api api) {
        routes.put("GET " + path, api);
    }

    void post(String path, Api api) {
        routes.put("POST " + path, api);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(exchange, path.startsWith("/api/") ? path.substring(5) : path);
        // the manuals' and help pages' files need no token
        if (path.startsWith("/files/")) {
            service.file(request, path.substring(7));
            return;
        }
        Api api = routes.get(request.method() + " " + request.path);
        if (api == null || !path.startsWith("/api/")) {
            request.reply(404);
            return;
        }
        Map<String, Object> envelope = null;
        synchronized (this) {
            // every call but the token itself needs a token from develop/token
            if (request.path.equals("develop/token") || tokens.contains(request.header("api-token"))) {
                envelope = new LinkedHashMap<>();
                try {
                    Object data = api.call(request);
                    envelope.put("code", OK);
                    envelope.put("msg", "success");
                    envelope.put("data", data);
                } catch (Failure f) {
                    envelope.put("code", f.code);
                    envelope.put("msg", f.getMessage());
                }
            }
        }
        if (envelope == null) {
            request.reply(401);
        } else {
            request.reply(200, envelope);
        }
    }

    /** Whether the broker may let this user name and password in: a user with its secret, or a device with its own. */
    public synchronized boolean accepts(String username, String password) {
        Device device = devices.get(username);
        return password.equals(userSecrets.get(username)) || device != null && device.deviceSecret.equals(password);
    }

    public synchronized String userSecret(String userId) {
        return userSecrets.get(userId);
    }

    /** The user's secret, made now when the user has none yet (as user/secret does); for the app's server. */
    public synchronized String secretFor(String userId) {
        return userSecrets.computeIfAbsent(userId, k -> hex(16));
    }

    public synchronized Device device(String deviceId) {
        return devices.get(deviceId);
    }

    private Object developToken(Request r) {
        if (!config.getProperty("developKey").equals(r.get("developerKey"))
                || !config.getProperty("developSecret").equals(r.get("developerSecret"))) {
            throw new Failure(FAILED, "开发者密钥错误");
        }
        String token = hex(16);
        tokens.add(token);
        return map("access_token", token);
    }

    private Object userSecret(Request r) {
        String secret = userSecrets.computeIfAbsent(required(r, "userId"), k -> hex(16));
        return map("userSecret", secret);
    }

    private Object deviceObtain(Request r) {
        String productKey = product(required(r, "productKey")).get("productKey").getAsString();
        Device device = new Device(hex(10), hex(16), productKey, String.format("SN%s%06d", productKey, devices.size() + 1));
        devices.put(device.deviceId, device);
        return map("deviceId", device.deviceId, "deviceSecret", device.deviceSecret);
    }

    private Object deviceInfo(Request r) {
        Device device = existing(required(r, "deviceId"));
        JsonObject product = products.get(device.productKey);
        Map<String, Object> info = map("deviceId", device.deviceId, "productKey", device.productKey,
                "productName", product.get("productName").getAsString(),
                "productIcon", product.get("productIcon").getAsString(), "sn", device.sn);
        Binding binding = device.binders.get(r.get("userId"));
        if (binding != null) {
            info.put("bindAccount", map("userId", binding.userId, "deviceNickname", binding.nickname,
                    "bindTime", binding.bindTime, "isAdmin", binding.admin ? "1" : "0"));
        }
        return info;
    }

    private Object deviceList(Request r) {
        String userId = required(r, "userId");
        List<Object> list = new ArrayList<>();
        for (Device device : devices.values()) {
            Binding binding = device.binders.get(userId);
            if (binding == null) {
                continue;
            }
            JsonObject product = products.get(device.productKey);
            Map<String, Object> row = map("deviceId", device.deviceId, "productKey", device.productKey,
                    "productName", product.get("productName").getAsString(),
                    "productIcon", product.get("productIcon").getAsString());
            row.put("deviceNickname", binding.nickname);
            row.put("isAdmin", binding.admin ? "1" : "0");
            row.putAll(homes.place(userId, binding.roomId));
            row.put("isOnline", device.isOnline);
            row.put("lastTime", device.lastTime);
            row.put("attrValue", device.attrValue);
            list.add(row);
        }
        return list;
    }

    private Object deviceBind(Request r) {
        String userId = required(r, "userId");
        Device device = existing(required(r, "deviceId"));
        if (!device.productKey.equals(required(r, "productKey"))) {
            throw new Failure(FAILED, "设备与产品不符");
        }
        if (device.binders.containsKey(userId)) {
            throw new Failure(BOUND, "设备已绑定");
        }
        // ApiCallback turns 1011 into error 7, which WifiConfigActivity shows as bound by another user
        if (!device.binders.isEmpty()) {
            throw new Failure(NO_AUTH, "该设备已被其他用户绑定");
        }
        device.binders.put(userId, new Binding(userId, r.get("nickName"), System.currentTimeMillis(), true));
        return new HashMap<>();
    }

    private Object deviceUnbind(Request r) {
        Device device = existing(required(r, "deviceId"));
        Binding binding = device.binders.get(required(r, "userId"));
        if (binding == null) {
            throw new Failure(FAILED, "设备未绑定");
        }
        // the admin's unbind releases the device for everyone
        if (binding.admin) {
            device.binders.clear();
            shareCodes.values().remove(device.deviceId);
        } else {
            device.binders.remove(binding.userId);
        }
        return new HashMap<>();
    }

    private Object deviceNick(Request r) {
        binding(required(r, "deviceId"), required(r, "userId")).nickname = required(r, "nickname");
        return new HashMap<>();
    }

    /** The admin renames the device for every binder. */
    private Object deviceAllNick(Request r) {
        String nickname = required(r, "nickname");
        Device device = existing(required(r, "deviceId"));
        if (!admin(device, required(r, "userId"))) {
            throw new Failure(FAILED, "只有管理员可以修改");
        }
        for (Binding binding : device.binders.values()) {
            binding.nickname = nickname;
        }
        return new HashMap<>();
    }

    private Object deviceBinders(Request r) {
        Device device = existing(required(r, "deviceId"));
        for (Binding binding : device.binders.values()) {
            if (binding.admin) {
                return map("bindTime", binding.bindTime, "isAdmin", "1", "userId", binding.userId);
            }
        }
        throw new Failure(FAILED, "设备未绑定");
    }

    /** The admin gets the device's share code as QR text (IotKitQrCodeUtils); it is valid until the admin unbinds. */
    private Object deviceShareSend(Request r) {
        Device device = existing(required(r, "deviceId"));
        if (!device.productKey.equals(required(r, "productKey"))) {
            throw new Failure(FAILED, "设备与产品不符");
        }
        if (!admin(device, required(r, "userId"))) {
            throw new Failure(FAILED, "只有管理员可以分享设备");
        }
        String code = null;
        for (Map.Entry<String, String> share : shareCodes.entrySet()) {
            if (share.getValue().equals(device.deviceId)) {
                code = share.getKey();
            }
        }
        if (code == null) {
            code = hex(8);
            shareCodes.put(code, device.deviceId);
        }
        return map("qrcode", Request.GSON.toJson(map("type", "share", "share_code", code)));
    }

    /** qrcode is the whole scanned text; the accepting user becomes a binder, not the admin. */
    private Object deviceShareAccept(Request r) {
        String userId = required(r, "userId");
        String code = null;
        try {
            JsonObject qr = Request.GSON.fromJson(required(r, "qrcode"), JsonObject.class);
            if (qr != null && qr.has("share_code") && qr.has("type") && "share".equals(qr.get("type").getAsString())) {
                code = qr.get("share_code").getAsString();
            }
        } catch (RuntimeException e) {
            // not JSON: no share code
        }
        Device device = code == null ? null : devices.get(shareCodes.get(code));
        if (device == null) {
            throw new Failure(FAILED, "分享码无效");
        }
        if (device.binders.containsKey(userId)) {
            throw new Failure(BOUND, "设备已绑定");
        }
        device.binders.put(userId, new Binding(userId, null, System.currentTimeMillis(), false));
        return map("productKey", device.productKey, "deviceId", device.deviceId);
    }

    private Object productList(Request r) {
        List<Object> list = new ArrayList<>();
        for (JsonObject product : products.values()) {
            list.add(map("productKey", product.get("productKey").getAsString(),
                    "productName", product.get("productName").getAsString()));
        }
        return list;
    }

    private Object productInfo(Request r) {
        JsonObject product = product(required(r, "productKey"));
        Map<String, Object> info = new LinkedHashMap<>();
        for (String key : new String[]{"productKey", "productSecret", "configNetworkType", "configNetworkImg",
                "configNetworkCharacter"}) {
            info.put(key, product.get(key).getAsString());
        }
        return info;
    }

    String developerId() {
        return config.getProperty("developKey");
    }

    /** The devices, for PlatformHomes and PlatformService; read under the platform's lock. */
    Iterable<Device> devices() {
        return devices.values();
    }

    /** The user's binding of the device; fails when the user has not bound it. */
    Binding binding(String deviceId, String userId) {
        Binding binding = existing(deviceId).binders.get(userId);
        if (binding == null) {
            throw new Failure(FAILED, "设备未绑定");
        }
        return binding;
    }

    private static boolean admin(Device device, String userId) {
        Binding binding = device.binders.get(userId);
        return binding != null && binding.admin;
    }

    JsonObject product(String productKey) {
        JsonObject product = products.get(productKey);
        if (product == null) {
            throw new Failure(FAILED, "产品不存在");
        }
        return product;
    }

    Device existing(String deviceId) {
        Device device = devices.get(deviceId);
        if (device == null) {
            throw new Failure(FAILED, "设备不存在");
        }
        return device;
    }

    static String required(Request r, String name) {
        String value = r.get(name);
        if (value == null || value.isEmpty()) {
            throw new Failure(FAILED, "缺少参数" + name);
        }
        return value;
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Random bytes as hex, for ids, secrets and tokens; the app server uses it too. */
    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }
}
