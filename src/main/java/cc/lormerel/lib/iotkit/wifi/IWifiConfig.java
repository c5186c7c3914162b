package cc.lormerel.lib.iotkit.wifi;

import android.content.Context;

/**
 * 设备配网接口
 */
public interface IWifiConfig {
    /**
     * 当前连接的WiFi名称
     */
    String getSsid(Context context);

    /**
     * 当前连接的WiFi是否为2.4G
     */
    boolean is24GWifi(Context context);

    /**
     * 开始配网
     *
     * @param timeout 等待设备接入的超时(ms), 小于等于0时不超时
     */
    void startWifiConfig(Context context, WifiConfigInfo wifiConfigInfo, int timeout, WifiJoinCallback wifiJoinCallback);

    /**
     * 停止配网
     */
    void stopWifiConfig();
}
