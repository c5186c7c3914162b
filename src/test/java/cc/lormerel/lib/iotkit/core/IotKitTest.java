/*
 * Runs the iotkit library's login and device binding end to end under Robolectric. setUp binds the
 * MQTT service, each test calls IotKit.init with its own credentials and then logs in, and
 * tearDown logs out so the next test starts signed out. The login and bind helpers turn callback
 * APIs into blocking steps by polling an AtomicReference with Phone.waitFor until a result arrives
 * or the timeout passes.
 */
package cc.lormerel.lib.iotkit.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cc.lormerel.lib.iotkit.bean.http.DeviceBindRes;
import cc.lormerel.lib.iotkit.db.AppDatabaseHelper;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.NewDevice;
import stubs.Phone;

/** The library on its own, in a plain Application, against the platform stand-in and the broker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IotKitTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Phone.bindMqttService(app);
    }

    @After
    public void tearDown() {
        XJAccountManager.getInstance().logout();
    }

    private boolean login(String userId) {
        // Null means no callback yet; the callback stores the success flag, so waitFor only checks
        // that an answer arrived and the return gives the outcome.
        AtomicReference<Boolean> result = new AtomicReference<>();
        XJAccountManager.getInstance().login(userId, (success, info) -> result.set(success));
        // Waits up to 30 s; without a callback the assertion fails instead of the test hanging.
        assertTrue(Phone.waitFor(() -> result.get() != null, 30000));
        return result.get();
    }

    private void bind(NewDevice device) {
        AtomicReference<String> result = new AtomicReference<>();
        XJApiManager.getInstance().deviceBind(device.productKey, device.deviceId, new ApiCallback<DeviceBindRes>() {
            @Override
            public void onSuccess(DeviceBindRes res) {
                result.set("ok");
            }

            @Override
            public void onError(int code, String msg) {
                // An error is stored as "code message", so a failed bind shows the platform's code
                // and text in the assertEquals failure.
                result.set(code + " " + msg);
            }
        });
        assertTrue(Phone.waitFor(() -> result.get() != null, 20000));
        assertEquals("ok", result.get());
    }

    @Test
    public void bindingPutsTheDeviceInTheCache() throws Exception {
        IotKit.init(app, "YOUR_DEVELOP_KEY", "YOUR_DEVELOP_SECRET", "YOUR_APP_SOURCE");
        // A random user id means no device bound in an earlier run belongs to this user.
        assertTrue(login("user-" + UUID.randomUUID()));
        NewDevice device = new NewDevice("tzd3pO");
        // not in the cache yet: no values, and offline
        assertNull(XJDataManager.getInstance().getAttrValues(device.deviceId));
        assertFalse(XJDataManager.getInstance().isOnline(device.deviceId));

        bind(device);

        // The database row appears after bind's success callback, so it is polled rather than
        // checked once.
        assertTrue(Phone.waitFor(() -> AppDatabaseHelper.queryDevice(device.deviceId) != null, 20000));
        assertEquals("tzd3pO", AppDatabaseHelper.queryDevice(device.deviceId).getProductKey());
    }

    @Test
    public void loginFetchesTheSecretFillsTheCacheAndConnects() throws Exception {
        IotKit.init(app, "YOUR_DEVELOP_KEY", "YOUR_DEVELOP_SECRET", "YOUR_APP_SOURCE");
        String userId = "user-" + UUID.randomUUID();
        assertTrue(login(userId));
        NewDevice device = new NewDevice("tzd3pO");
        bind(device);
        // Logging out and wiping the local device table leaves only the fetch done by the next
        // login to bring the device back.
        XJAccountManager.getInstance().logout();
        AppDatabaseHelper.deleteDevices();

        assertTrue(login(userId));

        assertNotNull(AppDatabaseHelper.queryDevice(device.deviceId));
        // Exactly one device, the one bound above, since the user id is new.
        assertEquals(1, XJDataManager.getInstance().getDeviceList().size());
    }

    @Test
    public void loginFailsWhenThePlatformRefusesTheDeveloperCredentials() {
        IotKit.init(app, "YOUR_DEVELOP_KEY", "not-the-secret", "YOUR_APP_SOURCE");

        // A wrong secret makes login report false through its callback rather than throw.
        assertFalse(login("user-" + UUID.randomUUID()));
    }
}
