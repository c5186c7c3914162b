/*
 * Singleton entry point. start checks that SSID, password and key are non-empty, builds the frame
 * with FyLink_v2Encoder, and runs a PacketRunnable on a cached pool. That runnable repeats the
 * frame over a new FyLinkUdp until stop interrupts it.
 */
package cc.lormerel.lib.iotkit.wifi.fylink;

import android.text.TextUtils;

import cc.lormerel.lib.iotkit.util.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FyLink {
    private static final String TAG = "FyLink";

    public static final String VERSION_NAME = "1.0.2";
    private ExecutorService executorService;

    private static final FyLink ourInstance = new FyLink();

    public static FyLink getInstance() {
        return ourInstance;
    }

    private FyLink() {
        executorService = Executors.newCachedThreadPool();
    }

    /**
     * start FYLink
     *
     * @param ssid   wifi ssid
     * @param passwd wifi password
     */
    public void start(String ssid, String passwd, String aesKey) {
        if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(passwd) || TextUtils.isEmpty(aesKey)) {
            Logger.e("start FyLink with ssid or password or AESKey empty!");
            return;
        }
        // The password is encrypted with aesKey inside the encoder; encode returns the trimmed
        // frame.
        byte[] packet = new FyLink_v2Encoder(aesKey).encode(ssid, passwd);

        if (executorService == null) {
            executorService = Executors.newCachedThreadPool();
        }

        executorService.execute(new PacketRunnable(new FyLinkUdp(), packet));
        Logger.d("start");
    }

    public void stop() {
        if (executorService != null) {
            // shutdownNow interrupts the runnable's sleep, ending the broadcast; the null makes
            // the next start create a fresh pool.
            executorService.shutdownNow();
            executorService = null;
            Logger.d("stop");
        }
    }
}
