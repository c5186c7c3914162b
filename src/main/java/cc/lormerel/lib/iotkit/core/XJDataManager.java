/*
 * Provides the app-facing data API as a single instance. It builds JSON payloads, publishes them
 * through the shared IotkitConnection and reads device state from the local database. A command
 * sent by sendCmd gets a new message id and completes only when the matching ack arrives or five
 * seconds pass. This is because a successful publish hands its callback to MqttCallbackListener's
 * pending map. A BLE push completes as soon as the publish itself succeeds or fails. Listener
 * registration is forwarded to the same MqttCallbackListener.
 */
package cc.lormerel.lib.iotkit.core;

import cc.lormerel.lib.iotkit.bean.http.Device;
import cc.lormerel.lib.iotkit.db.AppDatabaseHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XJDataManager implements IIotkitConnection {

    private static final XJDataManager ourInstance = new XJDataManager();

    /**
     * Last issued message id, shared by every send.
     */
    private int mMsgId = 0;

    public static XJDataManager getInstance() {
        return ourInstance;
    }

    private XJDataManager() {
    }

    public void addDeviceChangeListener(DeviceChangeListener deviceChangeListener) {
        IotkitConnection.getInstance().getmMqttCallbackListener()
                .addDeviceChangeListener(deviceChangeListener);
    }

    public void removeDeviceChangeListener(DeviceChangeListener deviceChangeListener) {
        IotkitConnection.getInstance().getmMqttCallbackListener()
                .removeDeviceChangeListener(deviceChangeListener);
    }

    public void clearDeviceChangeListener() {
        IotkitConnection.getInstance().getmMqttCallbackListener()
                .clearDeviceChangeListener();
    }

    /**
     * A HashMap argument selects the HashMap overload of getPayload, so the payload has no "set"
     * array. The callback reports the publish outcome directly, with no ack wait.
     */
    public void bleDataPush(String productId, String deviceId, HashMap<String, String> paramsMap,
                            final ActionCallback callback) {
        String topic = "/ble/data/" + productId + "/" + deviceId;
        IotkitConnection.getInstance().publish(topic, getPayload(paramsMap, "push", getMsgId()),
                new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                String errorMsg = "data push failed";
                if (exception != null) {
                    errorMsg = exception.getMessage();
                }
                callback.onFailure(errorMsg);
            }
        });
    }

    /**
     * A LinkedHashMap selects the getPayload overload that also writes a "set" array listing the
     * attribute ids in the map's insertion order.
     */
    public void sendCmd(String pk, String deviceId, LinkedHashMap<String, String> paramsMap,
                        final ActionCallback callback) {
        String topic = "/set/" + pk + "/" + deviceId;

        final int msgId = getMsgId();
        publish(topic, getPayload(paramsMap, "set", msgId), msgId, callback);
    }

    /**
     * Wraps a single attribute and value in a one-entry map, then follows the same path as the map
     * version.
     */
    public void sendCmd(String pk, String deviceId, String std_id, String value,
                        final ActionCallback callback) {
        String topic = "/set/" + pk + "/" + deviceId;

        // build hash map
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
        paramsMap.put(std_id, value);

        final int msgId = getMsgId();
        publish(topic, getPayload(paramsMap, "set", msgId), msgId, callback);
    }

    /**
     * A deviceId that is not in the local cache counts as offline, and has no attribute values.
     */
    public boolean isOnline(String deviceId) {
        // get online state from database
        Device deviceDto = AppDatabaseHelper.queryDevice(deviceId);
        return deviceDto != null && deviceDto.isOnline();
    }

    public String getAttrValues(String deviceId) {
        // get attribute values from database
        Device deviceDto = AppDatabaseHelper.queryDevice(deviceId);
        return deviceDto == null ? null : deviceDto.getAttrValue();
    }

    public List<Device> getDeviceList() {
        // get all devices from database
        return AppDatabaseHelper.queryAllDevice();
    }

    /**
     * The callback is registered with the listener only after the publish succeeds, which starts
     * its five-second timer there. A failed publish reports the exception's message, or "push
     * failed" if there is none, and registers nothing.
     */
    private void publish(String topic, byte[] payload, final int msgId,
                         final ActionCallback callback) {
        IotkitConnection.getInstance().publish(topic, payload, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                IotkitConnection.getInstance().getmMqttCallbackListener()
                        .addActionCallback(msgId, callback);
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                String errorMsg = "push failed";
                if (exception != null) {
                    errorMsg = exception.getMessage();
                }
                callback.onFailure(errorMsg);
            }
        });
    }

    /**
     * Ids run 1, 2, … up to Integer.MAX_VALUE - 1, after which the next call returns 0. They stay
     * non-negative, so they never collide with the negative message kinds in MqttCallbackListener.
     */
    private int getMsgId() {
        mMsgId++;
        if (mMsgId >= Integer.MAX_VALUE) {
            mMsgId = 0;
        }
        return mMsgId;
    }

    /**
     * For attribute "power" = "1" with id 3 it builds msg_type "set", msg_id "3", params
     * {"power":{"value":"1"}} and set ["power"], encoded with the platform default charset.
     */
    private byte[] getPayload(LinkedHashMap<String, String> paramsMap, String type, int msgId) {
        JSONObject json = new JSONObject();
        // A null map yields an empty payload with no JSON at all.
        if (paramsMap == null) {
            return "".getBytes();
        }

        try {
            // msg type
            json.put("msg_type", type);
            json.put("msg_id", String.valueOf(msgId));

            // params
            JSONObject params = new JSONObject();
            JSONArray arr = new JSONArray();
            for (String std_id : paramsMap.keySet()) {
                String value = paramsMap.get(std_id);
                arr.put(std_id);
                JSONObject o = new JSONObject();
                o.put("value", value);
                params.put(std_id, o);
            }
            json.put("params", params);
            json.put("set", arr);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString().getBytes();
    }

    // ---- HashMap ----
    @Deprecated
    private byte[] getPayload(HashMap<String, String> paramsMap, String type, int msgId) {
        JSONObject json = new JSONObject();
        if (paramsMap == null) {
            return "".getBytes();
        }

        try {
            // msg type
            json.put("msg_type", type);
            json.put("msg_id", String.valueOf(msgId));

            // params
            JSONObject params = new JSONObject();
            JSONArray arr = new JSONArray();
            for (String std_id : paramsMap.keySet()) {
                String value = paramsMap.get(std_id);
                arr.put(std_id);
                JSONObject o = new JSONObject();
                o.put("value", value);
                params.put(std_id, o);
            }
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString().getBytes();
    }
}
