/*
 * Receives the MQTT client's callbacks and turns incoming device messages into local database
 * updates and listener notifications. messageArrived runs on the client's thread: it parses the
 * topic and JSON, writes push status to the database, then posts a message to a main-looper
 * handler. The handler then notifies the registered DeviceChangeListeners or resolves a pending
 * command. A command is registered by message id with a five-second delayed message on the same
 * handler. An ack cancels that message, or it fires as a timeout. On every connect, the get and
 * del topics of all cached devices are subscribed again.
 */
package cc.lormerel.lib.iotkit.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cc.lormerel.lib.iotkit.bean.http.Device;
import cc.lormerel.lib.iotkit.db.AppDatabase;
import cc.lormerel.lib.iotkit.db.AppDatabaseHelper;
import cc.lormerel.lib.iotkit.util.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONException;
import org.json.JSONObject;

class MqttCallbackListener implements MqttCallbackExtended {

    private static final String TAG = "MqttCallbackListener";

    /**
     * Milliseconds a registered command waits for its ack; it is the delay of the message
     * addActionCallback posts.
     */
    private static final int TIMEOUT_SEND_CMD = 5000;
    /**
     * The message kinds are negative so they never clash with the non-negative command ids that
     * addActionCallback posts as what values on this handler.
     */
    public static final int MSG_PUSH = -1;
    public static final int MSG_ACK = -2;
    public static final int MSG_DEVICE_ADD = -3;
    public static final int MSG_DEVICE_DEL = -4;

    public static final int MSG_TIMEOUT = -5;

    // UI Handler; any non-negative what is a pending message id that timed out
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Logger.d("msg.what:" + msg.what);
            // Runs on the main thread because the handler is bound to the main looper, so every
            // listener and ActionCallback below is invoked there.
            switch (msg.what) {
                case MSG_PUSH:
                    handlePush((String) msg.obj);
                    break;
                case MSG_ACK:
                    handleAck((String) msg.obj);
                    break;
                case MSG_DEVICE_ADD:
                    handleDeviceAdd((String) msg.obj);
                    break;
                case MSG_DEVICE_DEL:
                    handleDeviceDel((String) msg.obj);
                    break;
                default:
                    // Timeouts carry their id in what rather than obj; turning it back into a
                    // decimal string matches the keys of actionCallbacksMap.
                    handleTimeout(String.valueOf(msg.what));
                    break;
            }
        }
    };

    /**
     * A set, so registering the same listener twice notifies it once; iteration order is
     * unspecified.
     */
    private Set<DeviceChangeListener> deviceChangeListeners = new HashSet<>();
    /**
     * Pending command callbacks keyed by the decimal string of their id, e.g. id 7 under "7"; an
     * entry leaves on ack or on timeout, whichever comes first.
     */
    private HashMap<String, ActionCallback> actionCallbacksMap = new HashMap<>();

    public MqttCallbackListener() {
    }

    /**
     * Reads the record back after messageArrived has stored the new status, so listeners see the
     * updated device; an id missing from the cache notifies nobody.
     */
    private void handlePush(String deviceId) {
        // check local data cache
        Device device = AppDatabase.getInstance(XJAccountManager.getInstance()
                .getContext()).deviceDao().queryById(deviceId);
        if (device == null) {
            return;
        }
        Logger.i("onDeviceStatusChange:  " + device.toString());
        for (DeviceChangeListener listener : deviceChangeListeners) {
            listener.onDeviceStatusChange(device);
        }
    }

    /**
     * An ack for an id that is not pending, because it already timed out or was never registered,
     * is ignored. On a match the callback succeeds and is removed. The delayed message whose what
     * equals the parsed id is then cancelled so the timeout cannot also fire.
     */
    private void handleAck(String msgId) {
        ActionCallback callback = actionCallbacksMap.get(msgId);
        if (callback != null) {
            callback.onSuccess();
            actionCallbacksMap.remove(msgId);
            // cancel the pending timeout message
            mHandler.removeMessages(Integer.parseInt(msgId));
        }
    }

    /**
     * If an ack already removed the entry, the lookup returns null and the timeout does nothing.
     */
    private void handleTimeout(String msgId) {
        Logger.e("send timeout, msgId " + msgId);
        ActionCallback callback = actionCallbacksMap.get(msgId);
        if (callback != null) {
            callback.onFailure("timeout");
            actionCallbacksMap.remove(msgId);
        }
    }

    void addActionCallback(int msgId, ActionCallback callback) {
        // add to tmp list
        actionCallbacksMap.put(String.valueOf(msgId), callback);
        // send delayed message maybe timeout
        mHandler.sendEmptyMessageDelayed(msgId, TIMEOUT_SEND_CMD);
    }

    /**
     * Reads the record before deleting it so listeners still receive the removed device's data;
     * unknown ids leave the database untouched.
     */
    private void handleDeviceDel(String deviceId) {
        // check local data cache
        Device device = AppDatabaseHelper.queryDevice(deviceId);
        if (device == null) {
            return;
        }

        // delete device from local database
        AppDatabaseHelper.delDevice(deviceId);

        Logger.i("onDeviceDel:  " + device.toString());
        for (DeviceChangeListener listener : deviceChangeListeners) {
            listener.onDeviceDel(device);
        }
    }

    /**
     * Only reads and notifies: the device must already be in the database for listeners to hear
     * about it.
     */
    private void handleDeviceAdd(String deviceId) {
        // get device info from local database
        Device device = AppDatabase.getInstance(XJAccountManager.getInstance()
                .getContext()).deviceDao().queryById(deviceId);
        if (device == null) {
            return;
        }
        Logger.i("onDeviceAdd:  " + device.toString());
        for (DeviceChangeListener listener : deviceChangeListeners) {
            listener.onDeviceAdd(device);
        }
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        if (reconnect) {
            Logger.w("reconnect to server success: " + serverURI);
        } else {
            Logger.i("connect to server success: " + serverURI);
        }
        // The session is clean, so every connect subscribes the cached devices' topics again.
        for (Device device : AppDatabaseHelper.queryAllDevice()) {
            IotkitConnection.getInstance().subscribe(Topics.getUnbindTopicGet(device.getProductKey(), device.getDeviceId()));
            IotkitConnection.getInstance().subscribe(Topics.getUnbindTopicDel(device.getProductKey(), device.getDeviceId()));
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        Logger.e("connect lost");
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        // Decoded with the platform default charset.
        String status = new String(message.getPayload());
        Logger.i("received <<<<<<<<<< topic:" + topic + " status:" + status);
        // Only four-segment topics are accepted, e.g. "/get/pk1/dev9" splits into "", "get",
        // "pk1", "dev9", giving productKey pk1 and deviceId dev9.
        String[] t = topic.split("/");
        if (t.length != 4) {
            Logger.i("received error topic");
            return;
        }

        String productKey = t[2];
        String deviceId = t[3];
        try {
            // A missing msg_type or params, or invalid JSON, throws JSONException, which is logged
            // and drops the message; types other than push and ack are ignored.
            JSONObject jsonObject = new JSONObject(status);
            String msgType = jsonObject.getString("msg_type");
            JSONObject paramsObject = jsonObject.getJSONObject("params");
            // The status is stored on this thread before posting, so handlePush on the main thread
            // reads the new value.
            if (msgType.equals("push")) {
                // update local database
                AppDatabaseHelper.updateDeviceStatus(deviceId, paramsObject.toString());
                // notify main ui
                Message msg = new Message();
                msg.what = MSG_PUSH;
                msg.obj = deviceId;
                mHandler.sendMessage(msg);
            } else if (msgType.equals("ack")) {
                // Kept as a string because handleAck looks it up in actionCallbacksMap in that
                // form.
                String msgId = jsonObject.getString("msg_id");
                Message msg = new Message();
                msg.what = MSG_ACK;
                msg.obj = msgId;
                mHandler.sendMessage(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    public void addDeviceChangeListener(DeviceChangeListener listener) {
        this.deviceChangeListeners.add(listener);
    }

    public void removeDeviceChangeListener(DeviceChangeListener listener) {
        this.deviceChangeListeners.remove(listener);
    }

    public void clearDeviceChangeListener() {
        this.deviceChangeListeners.clear();
    }

    /**
     * Posting one of the MSG_ constants with a device or message id in obj reaches the matching
     * handle method; any non-negative what is handled as a timed-out command id.
     */
    public Handler getHandler() {
        return mHandler;
    }
}
