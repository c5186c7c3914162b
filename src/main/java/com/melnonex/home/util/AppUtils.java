package com.melnonex.home.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.InetAddress;

public class AppUtils {

    /**
     * The IoT broker that device commands go through.
     */
    private static final String PING_HOST = "mqtt.iotvendor.example";
    private static final int PING_TIMEOUT = 1000;

    /**
     * Needs ACCESS_NETWORK_STATE.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Pings PING_HOST (ICMP echo, or the TCP echo port where ICMP is not allowed). Blocks for up
     * to PING_TIMEOUT ms after the name lookup, so it must not run on the main thread.
     */
    public static boolean isAvailableByPing() {
        try {
            return InetAddress.getByName(PING_HOST).isReachable(PING_TIMEOUT);
        } catch (IOException e) {
            // Unknown host or no route: the network is not usable.
            return false;
        }
    }
}
