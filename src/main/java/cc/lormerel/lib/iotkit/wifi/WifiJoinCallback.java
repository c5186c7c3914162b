package cc.lormerel.lib.iotkit.wifi;

/**
 * 设备配网回调, 在主线程回调
 */
public interface WifiJoinCallback {
    /**
     * 设备接入成功
     *
     * @param deviceId 设备ID
     */
    void onJoinSucceed(String deviceId);

    /**
     * 设备接入失败
     *
     * @param code 错误码
     * @param msg  失败原因
     */
    void onJoinFailed(String code, String msg);

    /**
     * 设备已连上WiFi
     */
    void onDeviceConnected();
}
