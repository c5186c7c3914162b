/*
 * Runs a device Wi-Fi provisioning session. startWifiConfig resets the per-session fields, starts
 * a UDP listener on port 8888 on a pooled thread, and hands the credentials to WifiConfig. Each
 * received datagram goes through decodePacket. An "app_notify" message triggers replies to the
 * sender's address on port 9999, and an "add_device" reply ends the session through
 * stopWifiConfig. Worker threads pass results to the main looper through mHandler, which calls the
 * WifiJoinCallback. Every socket opened is kept in mSockets so that stopWifiConfig can close them,
 * which also unblocks the listener's receive.
 */
package cc.lormerel.lib.iotkit.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;

import cc.lormerel.lib.iotkit.bean.AddDevicePacket;
import cc.lormerel.lib.iotkit.bean.AppNotifyPacket;
import cc.lormerel.lib.iotkit.util.Logger;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class XJWifiConfigManager implements IWifiConfig {

    /**
     * Eager singleton: the session fields below belong to this one instance and are replaced by
     * each startWifiConfig call.
     */
    private static final XJWifiConfigManager ourInstance = new XJWifiConfigManager();

    /**
     * Runs the receive and send runnables. stopWifiConfig shuts it down and nulls it, and
     * startWifiConfig recreates it when null.
     */
    private ExecutorService mExecutorService;

    /**
     * Holds every socket opened by ReceiveRunnable and SendRunnable. Being copy-on-write, worker
     * threads can add to it while stopWifiConfig iterates over it.
     */
    private List<DatagramSocket> mSockets;
    private String mProductKey;
    /**
     * Address of the most recent datagram sender; SendRunnable resolves it when it runs to reply
     * to the device.
     */
    private String mHostIP;
    /**
     * Receive timeout in milliseconds, passed to setSoTimeout; a non-positive argument to
     * startWifiConfig becomes Integer.MAX_VALUE.
     */
    private int mTimeout;

    private WifiConfig mWifiConfig;

    /**
     * Set by stopWifiConfig so the listener's exception path can tell a deliberate socket close
     * from a receive timeout.
     */
    private boolean isCanceled = false;

    private WifiJoinCallback mWifiJoinCallback;

    /**
     * Message codes dispatched by mHandler on the main thread.
     */
    private static final int MSG_DEVICE_CONNECTED = 1;
    private static final int MSG_ADD_DEVICE_SUCCEED = 2;
    private static final int MSG_ADD_DEVICE_FAILED = 3;

    public static XJWifiConfigManager getInstance() {
        return ourInstance;
    }

    private XJWifiConfigManager() {
        mExecutorService = Executors.newCachedThreadPool();
    }

    @Override
    public String getSsid(Context context) {
        String ssid = null;

        // Only API 27 (O_MR1) satisfies both bounds. There the SSID comes from the active
        // network's extra info; every other level reads it from WifiManager.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                if (networkInfo != null && networkInfo.isConnected()) {
                    if (networkInfo.getExtraInfo() != null) {
                        // Surrounding quotes are stripped, so a value of "\"Home\"" becomes Home.
                        ssid = networkInfo.getExtraInfo().replace("\"", "");
                    }
                }
            }
        } else {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);

            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            // Below KitKat the SSID is returned as reported, without stripping quotes.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                ssid = wifiInfo.getSSID();
            } else {
                ssid = wifiInfo.getSSID().replace("\"", "");
            }
        }

        return ssid;
    }

    public void switchWifi(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        context.startActivity(intent);
    }

    @Override
    public boolean is24GWifi(Context context) {
        // Stays true when WifiManager is unavailable or the API is below 21, where the frequency
        // is not read.
        boolean is24G = true;

        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);

        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int frequency = wifiInfo.getFrequency();
                // Frequency is in MHz. For example, 5180 falls in the open range and gives false,
                // while 2437 leaves the result true.
                if (frequency > 4900 && frequency < 5900) {
                    is24G = false;
                }
            }
        }

        return is24G;
    }

    @Override
    public void startWifiConfig(Context context, WifiConfigInfo wifiConfigInfo, int timeout, WifiJoinCallback wifiJoinCallback) {
        Logger.d(wifiConfigInfo.toString());

        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }

        // A fresh list per session, so sockets from a previous session are not closed again.
        mSockets = new CopyOnWriteArrayList<>();

        mWifiConfig = new WifiConfig();

        // 产品Key
        mProductKey = wifiConfigInfo.getProductKey();

        // A timeout of 0 or -1, for example, becomes Integer.MAX_VALUE ms, so the listener
        // effectively waits indefinitely.
        if (timeout <= 0) {
            mTimeout = Integer.MAX_VALUE;
        } else {
            mTimeout = timeout;
        }

        isCanceled = false;

        mWifiJoinCallback = wifiJoinCallback;

        mExecutorService.execute(new ReceiveRunnable());

        mWifiConfig.startWifiConfig(context, wifiConfigInfo, null);
    }

    @Override
    public void stopWifiConfig() {
        // Set before the sockets are closed, so the listener's resulting exception is not reported
        // as a timeout.
        isCanceled = true;

        if (mWifiConfig != null) {
            mWifiConfig.stopWifiConfig();
        }

        if (mSockets != null && mSockets.size() > 0) {
            for (DatagramSocket socket : mSockets) {
                socket.close();
                Logger.d("close socket:" + socket);
            }
        }
        if (mExecutorService != null) {
            // shutdownNow interrupts any SendRunnable sleeping between sends, ending its repeats
            // early; the null makes the next start build a new pool.
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        Logger.d("stop wifi setup");
    }

    /**
     * Posts to the main-looper handler; msgObject carries the device id or the failure text.
     */
    private void sendMessage(int msgId, Object msgObject) {
        Message msg = new Message();
        msg.what = msgId;
        msg.obj = msgObject;
        mHandler.sendMessage(msg);
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Without a callback, every result message is dropped with a warning.
            if (mWifiJoinCallback == null) {
                Logger.w("please set WifiJoinCallback!");
                return;
            }
            switch (msg.what) {
                case MSG_DEVICE_CONNECTED:
                    mWifiJoinCallback.onDeviceConnected();
                    Logger.d("设备连网成功");
                    break;
                case MSG_ADD_DEVICE_SUCCEED:
                    String deviceId = (String) msg.obj;
                    mWifiJoinCallback.onJoinSucceed(deviceId);
                    Logger.d("设备接入成功");
                    break;
                case MSG_ADD_DEVICE_FAILED:
                    // Failures are reported with code "1"; the detail is either the timeout text
                    // or the device's result_code.
                    mWifiJoinCallback.onJoinFailed("1", (String) msg.obj);
                    Logger.d(msg.obj + "");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Binds port 8888 and loops until receive throws, which happens either on timeout or when
     * stopWifiConfig closes the socket.
     */
    private class ReceiveRunnable implements Runnable {
        @Override
        public void run() {
            try {
                DatagramSocket datagramSocket = new DatagramSocket(8888);
                mSockets.add(datagramSocket);
                datagramSocket.setSoTimeout(mTimeout);
                Logger.i("timeout： " + mTimeout);
                byte[] buffer = new byte[1024];
                DatagramPacket datagramPacket = new DatagramPacket(buffer, buffer.length);
                while (true) {
                    Logger.i("listen packet");
                    datagramSocket.receive(datagramPacket);
                    // receive sets the packet length to the bytes just read, so copyOf drops stale
                    // bytes left in the reused buffer; datagrams longer than 1024 bytes arrive
                    // truncated.
                    byte[] receiveData = Arrays.copyOf(datagramPacket.getData(), datagramPacket.getLength());
                    mHostIP = datagramPacket.getAddress().getHostAddress();
                    Logger.d("host ip:" + mHostIP);

                    decodePacket(receiveData);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Any IOException reaches here, including failure to bind the port; it is reported
                // as a timeout only when the session was not cancelled.
                if (!isCanceled)
                    sendMessage(MSG_ADD_DEVICE_FAILED, "设备接入超时");
                stopWifiConfig();
            }
        }
    }

    /**
     * Sends one datagram to mHostIP on port 9999 the given number of times, one second apart; an
     * interrupt from shutdownNow ends the loop.
     */
    private class SendRunnable implements Runnable {

        private byte[] bytes;
        private int time;

        public SendRunnable(byte[] bytes, int time) {
            this.bytes = bytes;
            this.time = time;
        }

        @Override
        public void run() {
            try {
                DatagramSocket socket = new DatagramSocket();
                mSockets.add(socket);
                InetAddress address = InetAddress.getByName(mHostIP);

                DatagramPacket packet = new DatagramPacket(bytes, bytes.length, address, 9999);

                int i = 0;
                while (i < time) {
                    socket.send(packet);
                    i++;
                    Thread.sleep(1000);
                }

            } catch (IOException | InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * PacketUtils.unpackData returning null means the datagram is ignored. A JSON body with
     * msg_type but no msg_id throws JSONException, which is caught and logged.
     */
    private void decodePacket(byte[] packet) {
        String data = PacketUtils.unpackData(packet);

        Logger.i("receive body: " + data);

        if (data == null) return;
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("msg_type")) {
                String type = jsonObject.getString("msg_type");
                String id = jsonObject.getString("msg_id");
                switch (type) {
                    case "app_notify":
                        sendMessage(MSG_DEVICE_CONNECTED, "设备连网成功");
                        // 响应设备
                        mExecutorService.execute(new SendRunnable(getAppNotifyPacket(id), 1));
                        // Both replies echo the device's msg_id. add_device is repeated 10 times,
                        // one second apart, until the device's add_device reply stops the session.
                        mExecutorService.execute(new SendRunnable(getAddDevicePacket(id), 10));
                        break;
                    case "add_device":
                        // Runs on the listener thread and closes its own socket, so the next
                        // receive throws; because isCanceled is now true, no failure is posted.
                        stopWifiConfig();

                        String resultCode = jsonObject.getString("result_code");

                        // A failure reply may carry no data.
                        if ("0".equals(resultCode)) {
                            // A result_code of "0" means success, and the id is read from
                            // data.device_id.
                            sendMessage(MSG_ADD_DEVICE_SUCCEED, jsonObject.getJSONObject("data").getString("device_id"));
                        } else {
                            sendMessage(MSG_ADD_DEVICE_FAILED, resultCode);
                        }
                        break;

                    default:
                        break;
                }
            } else {
                Logger.e("received error data type");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the device the product key and app port 8888, so its reply reaches ReceiveRunnable.
     */
    private byte[] getAddDevicePacket(String id) {
        AddDevicePacket addDevicePacket = new AddDevicePacket();
        addDevicePacket.setMsg_type("add_device");
        addDevicePacket.setMsg_id(id);
        AddDevicePacket.DataBean dataBean = new AddDevicePacket.DataBean();
        dataBean.setProduct_key(mProductKey);
        dataBean.setApp_port("8888");

        addDevicePacket.setData(dataBean);

        return PacketUtils.packData(0, new Gson().toJson(addDevicePacket).getBytes());
    }

    /**
     * Acknowledges the device's notify with result_code "0"; packed like the add_device request.
     */
    private byte[] getAppNotifyPacket(String id) {
        AppNotifyPacket appNotifyPacket = new AppNotifyPacket();
        appNotifyPacket.setMsg_type("app_notify");
        appNotifyPacket.setMsg_id(id);
        appNotifyPacket.setResult_code("0");

        return PacketUtils.packData(0, new Gson().toJson(appNotifyPacket).getBytes());
    }
}
