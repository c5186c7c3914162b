// Stand-in for a device fresh from the factory: before it can be bound it obtains its id and secret
// from the IoT platform with device/obtain, over HTTPS, as the device itself would. sharedBy plays the phone
// of another user who binds it and shares it.
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class NewDevice {

    private static final String API = "https://platform.iotvendor.example/api/";

    public final String productKey;
    public final String deviceId;
    public final String deviceSecret;
    private final String apiToken;

    public NewDevice(String productKey) throws IOException {
        Properties credentials = new Properties();
        try (java.io.Reader in = new InputStreamReader(new java.io.FileInputStream(
                new java.io.File(System.getProperty("stubs.dir", "stubs"), "data/platform.properties")),
                StandardCharsets.UTF_8)) {
            credentials.load(in);
        }
        JsonObject token = new JsonObject();
        token.addProperty("developerKey", credentials.getProperty("developKey"));
        token.addProperty("developerSecret", credentials.getProperty("developSecret"));
        apiToken = post("develop/token", token, "").get("access_token").getAsString();
        JsonObject obtain = new JsonObject();
        obtain.addProperty("productKey", productKey);
        JsonObject data = post("device/obtain", obtain, apiToken);
        this.productKey = productKey;
        this.deviceId = data.get("deviceId").getAsString();
        this.deviceSecret = data.get("deviceSecret").getAsString();
    }

    /**
     * Another user's phone binds the device, making that user its admin, and asks the platform for its share code;
     * returns the text of the share QR code that phone shows.
     */
    public String sharedBy(String userId) throws IOException {
        JsonObject bind = new JsonObject();
        bind.addProperty("userId", userId);
        bind.addProperty("productKey", productKey);
        bind.addProperty("deviceId", deviceId);
        post("device/bind", bind, apiToken);
        return post("device/share/qrcode", bind, apiToken).get("qrcode").getAsString();
    }

    private static JsonObject post(String path, JsonObject body, String apiToken) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(API + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("api-token", apiToken);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject reply = new JsonParser().parse(in).getAsJsonObject();
            if (!"1000".equals(reply.get("code").getAsString())) {
                throw new IOException(path + ": " + reply);
            }
            return reply.getAsJsonObject("data");
        }
    }
}
