package com.melnonex.home;

import cc.lormerel.lib.iotkit.bean.http.Device;
import cc.lormerel.lib.iotkit.core.ActionCallback;
import cc.lormerel.lib.iotkit.core.XJDataManager;

/**
 * Sends attribute commands to one device over the IoT connection.
 */
public class IotKitTransmitter {

    private final String mProductKey;
    private final String mDeviceId;

    public IotKitTransmitter(Device device) {
        mProductKey = device.getProductKey();
        mDeviceId = device.getDeviceId();
    }

    /**
     * Fire and forget: the result is dropped.
     */
    public void sendCmd(@IotKitConstant String key, String value) {
        // XJDataManager calls the callback without a null check, so an empty one is passed.
        sendCmd(key, value, new ActionCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    public void sendCmd(@IotKitConstant String key, String value, ActionCallback callback) {
        XJDataManager.getInstance().sendCmd(mProductKey, mDeviceId, key, value, callback);
    }
}
