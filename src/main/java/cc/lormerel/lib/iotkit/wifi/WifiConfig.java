package cc.lormerel.lib.iotkit.wifi;

import android.content.Context;

import cc.lormerel.lib.iotkit.wifi.fylink.FyLink;

/**
 * Sends the WiFi name and password to the device with FyLink. Every config type uses FyLink; for
 * "awss" the app has already put the fixed product secret into the info.
 */
class WifiConfig {

    WifiConfig() {
    }

    /**
     * The sender gives no result of its own: the device answers over the UDP handshake in
     * XJWifiConfigManager, which reports to its own callback. So the callback here may be null and
     * is not called.
     */
    void startWifiConfig(Context context, WifiConfigInfo wifiConfigInfo, WifiJoinCallback callback) {
        FyLink.getInstance().start(wifiConfigInfo.getSsid(), wifiConfigInfo.getPassword(),
                wifiConfigInfo.getProductSecret());
    }

    void stopWifiConfig() {
        FyLink.getInstance().stop();
    }
}
