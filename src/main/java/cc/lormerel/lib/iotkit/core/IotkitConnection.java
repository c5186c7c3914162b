/*
 * Holds one MQTT connection for the whole app through a single eagerly created instance.
 * startDataService builds an MqttConfig from the signed-in user id and the given secret, creates a
 * Paho Android client wired to the shared MqttCallbackListener, and connects it over TLS,
 * reporting the outcome to an ActionCallback. publish, subscribe and unSubscribe act on the
 * current client and only log when there is none, so they need startDataService to have run first.
 * stopDataService disconnects, drops the client and clears the listener's device change listeners.
 */
package cc.lormerel.lib.iotkit.core;

import android.content.Context;
import android.text.TextUtils;

import cc.lormerel.lib.iotkit.util.Logger;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;

public class IotkitConnection {

    private static final String TAG = "XJDataManager";
    private static final int QOS_AT_MOST_ONCE = 0;
    private static final int QOS_AT_LEAST_ONCE = 1;
    public static final int QOS_EXACTLY_ONCE = 2;
    //mqtt发布qos 选择 AT_LEAST_ONCE
    private static final int QOS_PUBLISH = QOS_AT_LEAST_ONCE;
    //mqtt订阅qos 选择 AT_MOST_ONCE
    private static final int QOS_SUBSCRIBE = QOS_AT_MOST_ONCE;
    public static final String MSG_TYPE_PUSH = "push";
    public static final String MSG_TYPE_ACK = "ack";
    public static final String MSG_TYPE_SET = "set";

    /**
     * Replaced on every startDataService call that passes its checks; getMqttConnectOptions and
     * the connect log lines read it.
     */
    private MqttConfig mMqttConfig;
    /**
     * One listener for the whole life of the singleton; it is handed to each new client rather
     * than recreated.
     */
    private MqttCallbackListener mMqttCallbackListener = new MqttCallbackListener();
    private MqttAndroidClient mqttAndroidClient;
    /**
     * Created at class load; the private constructor leaves getInstance as the only way in, so all
     * callers share the client and listener here.
     */
    private static final IotkitConnection ourInstance = new IotkitConnection();

    public static IotkitConnection getInstance() {
        return ourInstance;
    }

    private IotkitConnection() {

    }

    /**
     * If any of the three checks below fails, the method logs and returns without calling
     * callback, so a caller waiting on it gets no answer.
     */
    public void startDataService(final String userSecret, final ActionCallback callback) {
        final String userId = XJAccountManager.getInstance().getXJUserId();
        final Context context = XJAccountManager.getInstance().getContext();
        if (TextUtils.isEmpty(userId)) {
            Logger.e("userId is empty");
            return;
        }
        if (TextUtils.isEmpty(userSecret)) {
            Logger.e("userSecret is empty");
            return;
        }
        if (context == null) {
            Logger.e("context is empty");
            return;
        }
        //初始化MqttUtils
        mMqttConfig = new MqttConfig(userId, userSecret);
        // An already connected client is kept and success is reported at once, even if userSecret
        // differs from the one it logged in with.
        if (this.mqttAndroidClient != null && this.mqttAndroidClient.isConnected()) {
            if (null != callback) {
                callback.onSuccess();
            }
            Logger.w("XJDataManager is already connected");
            return;
        }
        // Each new client gets the same shared listener, so device change listeners registered on
        // it stay in place across calls here. A client that did not connect is released first.
        if (this.mqttAndroidClient != null) {
            this.mqttAndroidClient.unregisterResources();
        }
        // Server URL and client id both come from the MqttConfig just built.
        this.mqttAndroidClient = new MqttAndroidClient(context, mMqttConfig.getMqttServerUrl(), mMqttConfig.getMqttClientId());
        // The callback is set before connect so connection events and incoming messages reach the
        // listener from the first moment.
        this.mqttAndroidClient.setCallback(mMqttCallbackListener);
        try {
            MqttConnectOptions options = getMqttConnectOptions();
            // connect returns at once; the listener below runs later and is the only place a
            // normal success or broker failure is reported.
            this.mqttAndroidClient.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Logger.i("connect " + mMqttConfig.getMqttServerUrl() + " succeed");
                    if (null != callback) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    // Only exception.getMessage() reaches the caller, as a string; the Throwable
                    // itself is not passed on.
                    Logger.e("connect " + mMqttConfig.getMqttServerUrl() + " failed: " + exception.getMessage());
                    if (null != callback) {
                        callback.onFailure(exception.getMessage());
                    }
                }
            });
        } catch (MqttException e) {
            // An MqttException thrown by connect itself is reported through the same onFailure
            // path as an asynchronous failure.
            e.printStackTrace();
            Logger.e("connect XJDataManager error," + e.toString());
            if (null != callback) {
                callback.onFailure(e.getMessage());
            }
        }
    }

    public MqttCallbackListener getmMqttCallbackListener() {
        return mMqttCallbackListener;
    }

    private MqttConnectOptions getMqttConnectOptions() {
        MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
        // Automatic reconnect lets Paho retry after a lost connection without another
        // startDataService call.
        mqttConnectOptions.setAutomaticReconnect(true);
        // In seconds.
        mqttConnectOptions.setConnectionTimeout(5);
        // With a clean session the broker keeps no subscriptions between connections, so
        // MqttCallbackListener.connectComplete subscribes the devices' topics on every connect.
        mqttConnectOptions.setCleanSession(true);
        // Keep-alive is in seconds, so a ping is due after 10 seconds without traffic.
        mqttConnectOptions.setKeepAliveInterval(10);
        mqttConnectOptions.setUserName(mMqttConfig.getMqttUsername());
        mqttConnectOptions.setPassword(mMqttConfig.getMqttPassword().toCharArray());
        try {
            // Passing null to init makes JSSE use its default key managers, trust managers and
            // random source; if this setup throws, the options go out without this socket factory.
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, null, null);
            mqttConnectOptions.setSocketFactory(sc.getSocketFactory());
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
        return mqttConnectOptions;
    }

    /**
     * With no client, returns without calling listener; a thrown MqttException is also only
     * logged, so listener hears only of publishes that were handed to Paho.
     */
    public void publish(String topic, byte[] msg, IMqttActionListener listener) {
        try {
            if (null == mqttAndroidClient) {
                Logger.i("check mqttAndroidClient is null!");
                return;
            }
            // new String(msg) decodes with the platform default charset, and only for the log.
            Logger.d("send >>>>>>>>>> topic:" + topic + " msg:" + new String(msg));
            // QoS 1 with retained set to false, so the broker keeps no copy for later subscribers.
            mqttAndroidClient.publish(topic, msg, IotkitConnection.QOS_PUBLISH, false, null, listener);
        } catch (MqttException e) {
            e.printStackTrace();
            Logger.e("Exception occurred during send data:" + e.getMessage());
        }
    }

    public void subscribe(final String topic) {
        try {
            if (null == mqttAndroidClient) {
                Logger.e("check mqttAndroidClient is null!");
                return;
            }
            Logger.i("subscribe topic: " + topic);
            // Subscribes at QoS 0; the outcome is only logged, and callers get no signal of it.
            mqttAndroidClient.subscribe(topic, IotkitConnection.QOS_SUBSCRIBE, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Logger.i("subscribe success: " + topic);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Logger.e("subscribe failed: " + (exception != null ? exception.getMessage() : null));
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
            Logger.e("Exception occurred during subscribe, " + e.getMessage());
        }
    }

    public void unSubscribe(final String topic) {
        try {
            if (null == mqttAndroidClient) {
                Logger.e("check mqttAndroidClient is null!");
                return;
            }
            // As with subscribe, success or failure is only logged.
            mqttAndroidClient.unsubscribe(topic, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Logger.i("unSubscribe success: " + topic);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Logger.e("unSubscribe failed: " + (exception != null ? exception.getMessage() : null));
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
            Logger.e("Exception occurred during unSubscribe:" + e.getMessage());
        }
    }

    /**
     * 关闭mqtt的连接
     */
    public void stopDataService() {
        try {
            if (null != mqttAndroidClient) {
                // disconnect starts an orderly close, and unregisterResources then releases the
                // Android service binding the client holds.
                mqttAndroidClient.disconnect();
                mqttAndroidClient.unregisterResources();
            }
            mqttAndroidClient = null;
            // Clearing the listeners means the next startDataService begins with none registered;
            // if disconnect throws, this and the null assignment are skipped and the old client
            // stays.
            mMqttCallbackListener.clearDeviceChangeListener();
        } catch (MqttException e) {
            e.printStackTrace();
            Logger.e("Exception occurred during disconnect:" + e.getMessage());
        }
    }
}
