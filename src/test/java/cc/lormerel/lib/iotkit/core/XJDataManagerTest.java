/*
 * Checks that XJDataManager.bleDataPush both reports success to its ActionCallback and delivers
 * the given values on the device's MQTT topic. The test initialises IotKit and logs a random user
 * in. It then connects its own MQTT client with the new device's id and secret, and subscribes
 * before pushing. tearDown logs out and closes that client, which is still null if the test fails
 * before creating it.
 */
package cc.lormerel.lib.iotkit.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLSocketFactory;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.NewDevice;
import stubs.Phone;

/** The library's MQTT calls that no screen makes, in a plain Application, against the broker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XJDataManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept in a field so tearDown can close it even when an assertion fails midway.
     */
    private MqttClient subscriber;

    @Before
    public void setUp() {
        Phone.bindMqttService(app);
    }

    @After
    public void tearDown() throws Exception {
        XJAccountManager.getInstance().logout();
        if (subscriber != null) {
            subscriber.disconnect();
            subscriber.close();
        }
    }

    @Test
    public void bleDataPushPublishesTheValuesForTheDevice() throws Exception {
        IotKit.init(app, "YOUR_DEVELOP_KEY", "YOUR_DEVELOP_SECRET", "YOUR_APP_SOURCE");
        AtomicReference<Boolean> login = new AtomicReference<>();
        // A UUID in the name gives each run a new account; a null in login means no answer has
        // come yet.
        XJAccountManager.getInstance().login("user-" + UUID.randomUUID(), (success, info) -> login.set(success));
        assertTrue(Phone.waitFor(() -> login.get() != null, 30000));
        assertTrue(login.get());
        // the device itself listens on the broker
        NewDevice device = new NewDevice("tzd3pO");
        subscriber = new MqttClient("ssl://mqtt.iotvendor.example:8883", device.deviceId, new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(device.deviceId);
        options.setPassword(device.deviceSecret.toCharArray());
        options.setSocketFactory(SSLSocketFactory.getDefault());
        subscriber.connect(options);
        AtomicReference<String> received = new AtomicReference<>();
        // The topic joins the product key and device id, the same pair given to bleDataPush;
        // subscribing before the push means the message cannot be missed.
        subscriber.subscribe("/ble/data/tzd3pO/" + device.deviceId, 1,
                (topic, message) -> received.set(new String(message.getPayload(), StandardCharsets.UTF_8)));
        HashMap<String, String> values = new HashMap<>();
        values.put("FinishedWaterTDS", "15");
        values.put("Switch", "0");
        AtomicReference<String> result = new AtomicReference<>();

        XJDataManager.getInstance().bleDataPush("tzd3pO", device.deviceId, values, new ActionCallback() {
            @Override
            public void onSuccess() {
                result.set("ok");
            }

            @Override
            public void onFailure(String error) {
                result.set(error);
            }
        });

        // The callback and the broker message are awaited together, since either may arrive first.
        assertTrue(Phone.waitFor(() -> result.get() != null && received.get() != null, 20000));
        assertEquals("ok", result.get());
        // In the payload, params maps each key to an object whose value is a string, e.g. Switch 0
        // arrives as params.Switch.value equal to 0.
        JsonObject push = new JsonParser().parse(received.get()).getAsJsonObject();
        assertEquals("push", push.get("msg_type").getAsString());
        JsonObject params = push.getAsJsonObject("params");
        assertEquals("15", params.getAsJsonObject("FinishedWaterTDS").get("value").getAsString());
        assertEquals("0", params.getAsJsonObject("Switch").get("value").getAsString());
    }
}
