// Stand-in for Qiniu's storage service as the Qiniu Android SDK 7.3.x reaches it with its default configuration
// (AutoZone, http uploads): the zone query https://uc.qbox.me/v2/query?ak=&bucket=, the form upload (POST multipart
// to the up host the zone names, http://upload.qiniup.com/, fields token, file, crc32 and an optional key), the
// SDK's upload log https://uplog.qbox.me/log/3, and the bucket's download domain http://cdn.qiniu.example/<key>.
// Upload tokens are made by upToken() for the app's server, in the service's own form
// "<accessKey>:<sign>:<policy>": policy = url-safe base64 of {"scope":bucket,"deadline":unix seconds}, sign =
// url-safe base64 of HMAC-SHA1(secretKey, policy). An upload with a wrong, foreign or expired token is refused
// with 401, a crc32 that does not match the file with 406. A file sent without a key is stored under its hash (the
// service's etag), the way the service names it. Files are kept in memory.
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Storage implements HttpHandler {

    static final String ACCESS_KEY = "YOUR_QINIU_ACCESS_KEY";
    static final String SECRET_KEY = "YOUR_QINIU_SECRET_KEY";
    static final String BUCKET = "avatar";
    static final String ZONE_HOST = "uc.qbox.me";
    static final String UP_HOST = "upload.qiniup.com";
    static final String LOG_HOST = "uplog.qbox.me";
    static final String DOWNLOAD_HOST = "cdn.qiniu.example";

    private static final int BLOCK = 4 * 1024 * 1024;

    private static final class Stored {
        final byte[] data;
        final String mimeType;

        Stored(byte[] data, String mimeType) {
            this.data = data;
            this.mimeType = mimeType;
        }
    }

    private final Map<String, Stored> files = new ConcurrentHashMap<>();
    private final AtomicLong requests = new AtomicLong();

    /** An upload token for the bucket, good for the given seconds from now. */
    static String upToken(String bucket, long seconds) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", bucket);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + seconds);
        String encoded = base64(policy.toString().getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign(encoded) + ":" + encoded;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        exchange.getResponseHeaders().set("X-Reqid", "stub" + requests.incrementAndGet());
        if (host.equals(ZONE_HOST) && method.equals("GET") && path.equals("/v2/query")) {
            Request r = new Request(exchange, path);
            if (!ACCESS_KEY.equals(r.get("ak")) || !BUCKET.equals(r.get("bucket"))) {
                r.reply(631, Platform.map("error", "no such bucket"));
                return;
            }
            Map<String, Object> up = new HashMap<>();
            up.put("acc", Platform.map("main", Arrays.asList(UP_HOST)));
            for (String kind : new String[]{"src", "old_acc", "old_src"}) {
                up.put(kind, Platform.map("main", Arrays.asList()));
            }
            r.reply(200, Platform.map("ttl", 86400, "up", up));
        } else if (host.equals(UP_HOST) && method.equals("POST") && path.equals("/")) {
            upload(exchange);
        } else if (host.equals(LOG_HOST) && method.equals("POST") && path.equals("/log/3")) {
            exchange.getRequestBody().readAllBytes();
            send(exchange, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        } else if (host.equals(DOWNLOAD_HOST) && method.equals("GET") && files.containsKey(path.substring(1))) {
            Stored stored = files.get(path.substring(1));
            send(exchange, 200, stored.mimeType, stored.data);
        } else {
            exchange.getRequestBody().readAllBytes();
            error(exchange, 404, "not found");
        }
    }

    private void upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, byte[]> fields = new HashMap<>();
        Map<String, String> types = new HashMap<>();
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0 || !type.startsWith("multipart/form-data")) {
            error(exchange, 400, "multipart/form-data expected");
            return;
        }
        parts(body, type.substring(b + 9).replace("\"", ""), fields, types);
        byte[] file = fields.get("file");
        if (file == null || !fields.containsKey("token")) {
            error(exchange, 400, "file or token missing");
            return;
        }
        String refused = refusal(new String(fields.get("token"), StandardCharsets.UTF_8));
        if (refused != null) {
            error(exchange, 401, refused);
            return;
        }
        if (fields.containsKey("crc32")) {
            CRC32 crc = new CRC32();
            crc.update(file);
            if (!String.valueOf(crc.getValue()).equals(new String(fields.get("crc32"), StandardCharsets.UTF_8))) {
                error(exchange, 406, "crc32 not match");
                return;
            }
        }
        String hash = etag(file);
        String key = fields.containsKey("key") ? new String(fields.get("key"), StandardCharsets.UTF_8) : hash;
        String mimeType = types.get("file");
        // An existing key is always overwritten here. The service refuses to overwrite a key with
        // different content unless the token's scope names that key.
        files.put(key, new Stored(file, mimeType == null ? "application/octet-stream" : mimeType));
        send(exchange, 200, "application/json",
                Request.GSON.toJson(Platform.map("key", key, "hash", hash)).getBytes(StandardCharsets.UTF_8));
    }

    /** Why the token is refused, or null when it is good for the bucket now. */
    private static String refusal(String token) {
        String[] parts = token.split(":");
        if (parts.length != 3 || !parts[0].equals(ACCESS_KEY) || !parts[1].equals(sign(parts[2]))) {
            return "bad token";
        }
        JsonObject policy;
        try {
            policy = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[2]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return "bad token";
        }
        // Only the part of the scope before any colon is checked, so a token scoped to
        // "bucket:key" accepts an upload under any key here, while the service accepts such a
        // token only for that key. Other policy fields, such as returnBody or fsizeLimit, are
        // never read, and the reply always carries just key and hash.
        if (!policy.has("scope") || !BUCKET.equals(policy.get("scope").getAsString().split(":")[0])) {
            return "no such bucket";
        }
        if (!policy.has("deadline") || policy.get("deadline").getAsLong() <= System.currentTimeMillis() / 1000) {
            return "expired token";
        }
        return null;
    }

    /** The fields of a multipart/form-data body by name, and the content types the parts give. */
    private static void parts(byte[] body, String boundary, Map<String, byte[]> fields, Map<String, String> types) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] text = new byte[body.length + 2];
        text[0] = '\r';
        text[1] = '\n';
        System.arraycopy(body, 0, text, 2, body.length);
        int start = indexOf(text, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(text, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = headersEnd < 0 ? -1 : indexOf(text, delimiter, headersEnd + 4);
            if (next < 0) {
                return;
            }
            String headers = new String(text, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String name = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    int n = line.indexOf("name=\"");
                    if (n >= 0) {
                        name = line.substring(n + 6, line.indexOf('"', n + 6));
                    }
                } else if (lower.startsWith("content-type:") && name != null) {
                    types.put(name, line.substring(13).trim());
                }
            }
            if (name != null) {
                fields.put(name, Arrays.copyOfRange(text, headersEnd + 4, next));
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The service's hash of a file: SHA-1 of the file (0x16), or of its 4 MB blocks' SHA-1s (0x96). */
    static String etag(byte[] data) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (data.length <= BLOCK) {
                out.write(0x16);
                out.write(sha1.digest(data));
            } else {
                ByteArrayOutputStream blocks = new ByteArrayOutputStream();
                for (int i = 0; i < data.length; i += BLOCK) {
                    blocks.write(sha1.digest(Arrays.copyOfRange(data, i, Math.min(data.length, i + BLOCK))));
                }
                out.write(0x96);
                out.write(sha1.digest(blocks.toByteArray()));
            }
            return base64(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return base64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        send(exchange, status, "application/json",
                Request.GSON.toJson(Platform.map("error", message)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
