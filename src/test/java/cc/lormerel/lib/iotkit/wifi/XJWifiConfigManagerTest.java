/*
 * Checks XJWifiConfigManager's device join flow and its 2.4 GHz check under Robolectric. join
 * starts a configuration for product tzd3pO with fixed network details and a given timeout, and
 * records each callback in order into a shared list. The tests compare that list exactly. tearDown
 * stops the configuration and any NewPurifier started, so a later test sees no leftover join.
 */
package cc.lormerel.lib.iotkit.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.NewPurifier;
import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XJWifiConfigManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * CopyOnWriteArrayList because callbacks may arrive on another thread while the test thread
     * polls and compares the list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private NewPurifier purifier;

    @After
    public void tearDown() {
        XJWifiConfigManager.getInstance().stopWifiConfig();
        if (purifier != null) {
            purifier.stop();
        }
    }

    private void join(int timeout) {
        WifiConfigInfo info = new WifiConfigInfo();
        info.setProductKey("tzd3pO");
        // tzd3pO's secret in stubs/data/products.json
        info.setProductSecret("32b0d2cd361a6da16c1282f3254d21af");
        info.setSsid("HomeNet");
        info.setPassword("12345678");
        XJWifiConfigManager.getInstance().startWifiConfig(app, info, timeout, new WifiJoinCallback() {
            @Override
            public void onJoinSucceed(String deviceId) {
                events.add("joined " + deviceId);
            }

            @Override
            public void onJoinFailed(String code, String msg) {
                events.add("failed " + code + " " + msg);
            }

            @Override
            public void onDeviceConnected() {
                events.add("connected");
            }
        });
    }

    @Test
    public void joinFailsWhenTheTimeRunsOutOrTheDeviceRefuses() throws Exception {
        long start = System.currentTimeMillis();
        join(1000);
        assertTrue(Phone.waitFor(() -> !events.isEmpty(), 10000));
        // With no device answering, the failure must not come before the 1000 ms timeout has
        // passed.
        assertTrue(System.currentTimeMillis() - start >= 1000);
        assertEquals(Collections.singletonList("failed 1 设备接入超时"), events);

        events.clear();
        purifier = new NewPurifier().refusing("3").start();
        join(30000);
        assertTrue(Phone.waitFor(() -> events.size() == 2, 30000));
        // A refusing device still connects first, so onDeviceConnected precedes the failure, which
        // carries code 1 and the refusal value 3 as its message.
        assertEquals(Arrays.asList("connected", "failed 1 3"), events);
    }

    @Test
    public void only5GhzNetworksAreRefused() {
        // Frequencies are in MHz: 2484 lies in the 2.4 GHz band, while 5170 and 5885 both lie in
        // the 5 GHz band and must be refused.
        Phone.connectWifi(app, "HomeNet", 2484);
        assertTrue(XJWifiConfigManager.getInstance().is24GWifi(app));
        Phone.connectWifi(app, "HomeNet-5G", 5170);
        assertFalse(XJWifiConfigManager.getInstance().is24GWifi(app));
        Phone.connectWifi(app, "HomeNet-5G", 5885);
        assertFalse(XJWifiConfigManager.getInstance().is24GWifi(app));
    }
}
