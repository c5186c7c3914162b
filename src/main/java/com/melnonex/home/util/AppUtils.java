package com.melnonex.home.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melnonex.home.di.module.HttpModule;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

public class AppUtils {

    /**
     * The app's own server, the host HttpModule gives. Not final, so a test can point it at a port
     * where nothing answers.
     */
    public static String pingUrl = new HttpModule().provideHostUrl();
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
     * Opens a TCP connection to pingUrl's host and port. Blocks for up to PING_TIMEOUT ms after
     * the name lookup, so it must not run on the main thread.
     */
    public static boolean isAvailableByPing() {
        try (Socket socket = new Socket()) {
            URL url = new URL(pingUrl);
            socket.connect(new InetSocketAddress(url.getHost(),
                    url.getPort() != -1 ? url.getPort() : url.getDefaultPort()), PING_TIMEOUT);
            return true;
        } catch (IOException e) {
            // Unknown host, no route or nothing answering: the network is not usable.
            return false;
        }
    }
}
