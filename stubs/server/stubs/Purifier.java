// Stand-in for the water purifier (product tzd3pO) on the network: it logs in to the broker with its own
// deviceId/deviceSecret, takes commands on /set/tzd3pO/<deviceId>, and answers each with an ack and then a
// push of its whole state on /get/tzd3pO/<deviceId>, where the app reads them; it also reports its state every
// few seconds, as a device on the network does. Tests change its state with
// set(attr, value) and push(), or make it ignore commands with setSilent(true).
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class Purifier {

    public static final String PRODUCT_KEY = "tzd3pO";
    static final String BROKER = "ssl://mqtt.iotvendor.example:8883";

    public final NewDevice device;
    /** Attribute values as the app sends and reads them, all strings; guarded by this. */
    private final Map<String, String> state = new LinkedHashMap<>();
    /** Seconds between the state reports it sends of its own accord. */
    private static final int REPORT_SECONDS = 5;

    /** Commands are handled off Paho's callback thread, which must not wait for its own publishes. */
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "purifier");
        t.setDaemon(true);
        return t;
    });
    private volatile boolean silent;
    private MqttClient client;

    public Purifier(NewDevice device) {
        this.device = device;
        state.put("Switch", "1");
        state.put("WashingSwitch", "0");
        state.put("FinishedWaterTDS", "12");
        state.put("WaterStatus", "0");
        state.put("PureState", "1");
        state.put("WaterShortage", "0");
        state.put("PreserveUpperSwitch", "1");
        state.put("DeviceAbnormalState", "0");
        // totals are the enum 0..5 (180/240/360/540/720/1620 days), the days are those used so far
        state.put("FilterLifeTimeTotalHour1", "2");
        state.put("FilterLifeTimeTotalHour2", "3");
        state.put("FilterLifeTimeTotalHour3", "4");
        state.put("FilterLifeTimeTotalHour4", "5");
        state.put("FilterLifeTimeDays_1", "120");
        state.put("FilterLifeTimeDays_2", "200");
        state.put("FilterLifeTimeDays_3", "300");
        state.put("FilterLifeTimeDays_4", "400");
        state.put("onlineStatus", "offline:0");
    }

    /** Obtains a new purifier from the platform and brings it online, ready to be bound. */
    public static Purifier start() throws Exception {
        return start(new NewDevice(PRODUCT_KEY));
    }

    public static Purifier start(NewDevice device) throws Exception {
        Purifier purifier = new Purifier(device);
        purifier.connect();
        return purifier;
    }

    public String deviceId() {
        return device.deviceId;
    }

    public String setTopic() {
        return "/set/" + device.productKey + "/" + device.deviceId;
    }

    /** Where the acks and pushes go: the app's topic for this device (Topics.getUnbindTopicGet). */
    public String getTopic() {
        return "/get/" + device.productKey + "/" + device.deviceId;
    }

    /** Logs in to the broker, listens for commands and reports its state once. */
    public synchronized void connect() throws MqttException {
        client = new MqttClient(BROKER, device.deviceId, new MemoryPersistence());
        client.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                final byte[] payload = message.getPayload();
                worker.execute(() -> handle(payload));
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(device.deviceId);
        options.setPassword(device.deviceSecret.toCharArray());
        options.setCleanSession(true);
        options.setSocketFactory(SSLSocketFactory.getDefault());
        client.connect(options);
        client.subscribe(setTopic(), 1);
        state.put("onlineStatus", "online:" + System.currentTimeMillis());
        push();
        worker.scheduleWithFixedDelay(this::report, REPORT_SECONDS, REPORT_SECONDS, TimeUnit.SECONDS);
    }

    /** The periodic state report; a silent purifier sends none. */
    private void report() {
        if (silent) {
            return;
        }
        try {
            push();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /** Goes off the network; the platform's record says offline. */
    public void stop() {
        worker.shutdownNow();
        synchronized (this) {
            state.put("onlineStatus", "offline:" + System.currentTimeMillis());
            record(false);
            if (client != null) {
                try {
                    client.disconnect();
                    client.close();
                } catch (MqttException e) {
                    e.printStackTrace();
                }
                client = null;
            }
        }
    }

    public synchronized String get(String attr) {
        return state.get(attr);
    }

    /** Changes one attribute without telling anyone; push() reports it. */
    public synchronized Purifier set(String attr, String value) {
        state.put(attr, value);
        return this;
    }

    /** While silent, commands are ignored: no change, no ack, no push (the app's 5 s timeout fires), and no reports. */
    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    /** Publishes the whole state: {"msg_type":"push","params":{"<attr>":{"value":"<v>"},...}}. */
    public synchronized void push() throws MqttException {
        JsonObject push = new JsonObject();
        push.addProperty("msg_type", "push");
        push.add("params", params());
        publish(push);
        record(true);
    }

    /**
     * A set: {"msg_type":"set","msg_id":"7","params":{"Switch":{"value":"0"}},"set":["Switch"]}. Attributes
     * the purifier does not have are left out. The ack, {"msg_type":"ack","msg_id":"7","params":{...}}, carries
     * the params it was sent, since the app drops any message without params.
     */
    private void handle(byte[] payload) {
        if (silent) {
            return;
        }
        try {
            JsonObject msg = new JsonParser().parse(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
            if (!"set".equals(msg.get("msg_type").getAsString())) {
                return;
            }
            JsonObject params = msg.getAsJsonObject("params");
            synchronized (this) {
                for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                    apply(e.getKey(), e.getValue().getAsJsonObject().get("value").getAsString());
                }
                JsonObject ack = new JsonObject();
                ack.addProperty("msg_type", "ack");
                ack.addProperty("msg_id", msg.get("msg_id").getAsString());
                ack.add("params", params);
                publish(ack);
                push();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void apply(String attr, String value) {
        if (!state.containsKey(attr) || attr.equals("onlineStatus")) {
            return;
        }
        state.put(attr, value);
    }

    private JsonObject params() {
        JsonObject params = new JsonObject();
        for (Map.Entry<String, String> e : state.entrySet()) {
            JsonObject value = new JsonObject();
            value.addProperty("value", e.getValue());
            params.add(e.getKey(), value);
        }
        return params;
    }

    private void publish(JsonObject json) throws MqttException {
        client.publish(getTopic(), json.toString().getBytes(StandardCharsets.UTF_8), 1, false);
    }

    /** The platform keeps what the device last reported (device/list returns it). */
    private void record(boolean online) {
        StandIns.record(device.deviceId, online, Long.parseLong(state.get("onlineStatus").split(":")[1]),
                params().toString());
    }
}
