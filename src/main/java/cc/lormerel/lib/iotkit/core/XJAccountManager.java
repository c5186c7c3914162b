/*
 * Holds process-wide account state in a single instance. init stores the app and developer keys
 * and sets up preferences. login records the user and, on a background thread, fetches a user
 * secret and the device list over HTTP, replaces the cached devices and starts the MQTT data
 * service. The outcome reaches the caller's AccountCallback on the main thread through a handler.
 * Database access in MqttCallbackListener reads getContext, which stays null until init has run.
 */
package cc.lormerel.lib.iotkit.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cc.lormerel.lib.iotkit.bean.http.BaseCallModel;
import cc.lormerel.lib.iotkit.bean.http.Device;
import cc.lormerel.lib.iotkit.bean.http.UserSecretBody;
import cc.lormerel.lib.iotkit.bean.http.UserSecretRes;
import cc.lormerel.lib.iotkit.db.AppDatabaseHelper;
import cc.lormerel.lib.iotkit.util.IotDbUtils;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class XJAccountManager {

    private static final XJAccountManager ourInstance = new XJAccountManager();

    /**
     * Replaced on every login; the handler always reports to the most recent callback.
     */
    private AccountCallback accountCallback;

    private Context context;
    private String appSource;
    private String userId;
    private String developKey;
    private String developSecret;

    public static XJAccountManager getInstance() {
        return ourInstance;
    }

    private XJAccountManager() {
    }

    /**
     * Each of the three strings must be non-empty; a null or empty one throws NullPointerException
     * before any field is assigned. The context is not checked.
     */
    void init(Context context, String appSource, String developKey, String developSecret) {
        if (TextUtils.isEmpty(appSource)) {
            throw new NullPointerException("appSource is empty!");
        }

        if (TextUtils.isEmpty(developKey)) {
            throw new NullPointerException("developKey is empty!");
        }

        if (TextUtils.isEmpty(developSecret)) {
            throw new NullPointerException("developSecret is empty!");
        }

        this.context = context;
        this.appSource = appSource;
        this.developKey = developKey;
        this.developSecret = developSecret;

        // init sp and set prefix name
        IotDbUtils.init(context, "xj_iot_pref");
    }

    /**
     * Returns at once; the result arrives later through accountCallback. The id is also persisted
     * so getXJUserId can recover it when the in-memory field is empty.
     */
    public void login(String userId, AccountCallback accountCallback) {
        if (TextUtils.isEmpty(userId)) {
            throw new NullPointerException("login userId can not be null!");
        }

        if (accountCallback == null) {
            throw new NullPointerException("login AccountCallback can not be null!");
        }

        this.accountCallback = accountCallback;
        this.userId = userId;
        IotDbUtils.setUserId(userId);
        initIotkitService();
    }

    private static final int LOGIN_SUCCEED = 1;
    private static final int LOGIN_FAILED = 2;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Any what other than LOGIN_SUCCEED reports failure with the message "failed".
            if (msg.what == LOGIN_SUCCEED) {
                accountCallback.onCompleted(true, "success");
            } else {
                accountCallback.onCompleted(false, "failed");
            }
        }
    };

    private void initIotkitService() {
        // start thread to connect client
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserSecretBody usb = new UserSecretBody();
                usb.setUserId(userId);

                try {
                    // delete all device
                    AppDatabaseHelper.deleteDevices();
                    // Both requests run synchronously on this thread, one after the other; an
                    // IOException from either lands in the catch and reports failure.
                    Response<BaseCallModel<UserSecretRes>> userSecretResponse = XJRetrofitHelp.getInstance()
                            .service().userSecret(usb).execute();

                    Response<BaseCallModel<List<Device>>> deviceListResponse = XJRetrofitHelp.getInstance()
                            .service().deviceList(userId).execute();

                    if (!userSecretResponse.isSuccessful() || !deviceListResponse.isSuccessful()) {
                        handler.sendEmptyMessage(LOGIN_FAILED);
                        return;
                    }

                    BaseCallModel<UserSecretRes> userSecret = userSecretResponse.body();
                    BaseCallModel<List<Device>> deviceList = deviceListResponse.body();
                    if (userSecret == null || deviceList == null) {
                        handler.sendEmptyMessage(LOGIN_FAILED);
                        return;
                    }

                    // Success needs HTTP success, non-null bodies and code "1000" in both
                    // responses; any miss reports failure without starting the data service.
                    if (!"1000".equals(userSecret.getCode()) || !"1000".equals(deviceList.getCode())) {
                        handler.sendEmptyMessage(LOGIN_FAILED);
                        return;
                    }

                    // insert database
                    AppDatabaseHelper.insertOrUpdateDevices(deviceList.getData());
                    // Login reports success only when the data service's callback succeeds, not
                    // when the HTTP calls do.
                    IotkitConnection.getInstance().startDataService(userSecret.getData().getUserSecret(),
                            new ActionCallback() {
                        @Override
                        public void onSuccess() {
                            handler.sendEmptyMessage(LOGIN_SUCCEED);
                        }

                        @Override
                        public void onFailure(String reason) {
                            handler.sendEmptyMessage(LOGIN_FAILED);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(LOGIN_FAILED);
                }
            }
        }).start();
    }

    /**
     * Only stops the data service; the user id, stored keys and cached devices are kept.
     */
    public void logout() {
        IotkitConnection.getInstance().stopDataService();
    }

    public String getAppSource() {
        return appSource;
    }

    /**
     * Falls back to the persisted id from the last login when the field is null or empty.
     */
    public String getXJUserId() {
        if (TextUtils.isEmpty(userId)) {
            // return local userId
            userId = IotDbUtils.getUserId();
        }

        return userId;
    }

    public String getDevelopKey() {
        return developKey;
    }

    public String getDevelopSecret() {
        return developSecret;
    }

    public Context getContext() {
        return context;
    }
}
