/*
 * Covers XJApiManager's HTTP calls for homes, device users and nicknames, sharing, advice and
 * product lists. setUp binds MQTT and inits the library before every test, and each test logs in a
 * fresh random user, so what it reads was created within that test. Requests go through
 * HomeSteps.call, whose return value the tests use as the callback's result. The home and device
 * helpers fetch the full list and search it, returning null when nothing matches.
 */
package cc.lormerel.lib.iotkit.core;

import static com.melnonex.home.ui.home.HomeSteps.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cc.lormerel.lib.iotkit.bean.http.AdviseAddRes;
import cc.lormerel.lib.iotkit.bean.http.CategoryProduct;
import cc.lormerel.lib.iotkit.bean.http.Device;
import cc.lormerel.lib.iotkit.bean.http.DeviceBindRes;
import cc.lormerel.lib.iotkit.bean.http.DeviceBindUsers;
import cc.lormerel.lib.iotkit.bean.http.DeviceNickRes;
import cc.lormerel.lib.iotkit.bean.http.DeviceShareAcceptRes;
import cc.lormerel.lib.iotkit.bean.http.DeviceShareSendRes;
import cc.lormerel.lib.iotkit.bean.http.Home;
import cc.lormerel.lib.iotkit.bean.http.HomeAddRes;
import cc.lormerel.lib.iotkit.bean.http.HomeDelRes;
import cc.lormerel.lib.iotkit.bean.http.HomeRenameRes;
import cc.lormerel.lib.iotkit.bean.http.Problem;

import com.melnonex.home.ui.home.HomeSteps;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.NewDevice;
import stubs.Phone;

/** The library's HTTP calls that no screen makes, in a plain Application, against the platform stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XJApiManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final XJApiManager api = XJApiManager.getInstance();

    @Before
    public void setUp() {
        Phone.bindMqttService(app);
        IotKit.init(app, "YOUR_DEVELOP_KEY", "YOUR_DEVELOP_SECRET", "YOUR_APP_SOURCE");
    }

    @After
    public void tearDown() {
        XJAccountManager.getInstance().logout();
    }

    private String login() {
        String userId = "user-" + UUID.randomUUID();
        AtomicReference<Boolean> result = new AtomicReference<>();
        XJAccountManager.getInstance().login(userId, (success, info) -> result.set(success));
        assertTrue(Phone.waitFor(() -> result.get() != null, 30000));
        // Unlike the other helper, this one asserts success, so a test whose login fails stops
        // here.
        assertTrue(result.get());
        return userId;
    }

    private NewDevice boundPurifier() throws Exception {
        NewDevice device = new NewDevice("tzd3pO");
        // The type witness fixes the callback type; with the result discarded there is no
        // assignment target to infer it from.
        HomeSteps.<DeviceBindRes>call(cb -> api.deviceBind(device.productKey, device.deviceId, cb));
        return device;
    }

    private Home home(String name) {
        List<Home> homes = call(api::homeList);
        // Linear search by name; the null for no match is what the rename and delete checks
        // assert.
        for (Home home : homes) {
            if (name.equals(home.getHomeName())) {
                return home;
            }
        }
        return null;
    }

    private Device device(String deviceId) {
        List<Device> devices = call(api::deviceList);
        for (Device device : devices) {
            if (deviceId.equals(device.getDeviceId())) {
                return device;
            }
        }
        return null;
    }

    @Test
    public void aNewHomeIsListedRenamedAndDeleted() {
        login();

        HomeSteps.<HomeAddRes>call(cb -> api.homeAdd("父母家", cb));
        Home home = home("父母家");
        assertNotNull(home);

        HomeSteps.<HomeRenameRes>call(cb -> api.homeRename(home.getId(), "爷爷奶奶家", cb));
        assertNull(home("父母家"));
        // The same id under the new name shows the rename changed the home in place rather than
        // replacing it.
        assertEquals(home.getId(), home("爷爷奶奶家").getId());

        HomeSteps.<HomeDelRes>call(cb -> api.homeDel(home.getId(), cb));
        // After deletion the renamed home is gone from the list as well.
        assertNull(home("爷爷奶奶家"));
    }

    @Test
    public void theBindersNameTheAdminWhoseNicknameIsTheDevices() throws Exception {
        String userId = login();
        NewDevice device = boundPurifier();

        DeviceBindUsers users = call(cb -> api.deviceBindUsers(device.deviceId, cb));
        // The user who bound the device is listed as its binder, with admin flag "1" as a string.
        assertEquals(userId, users.getUserId());
        assertEquals("1", users.getIsAdmin());

        HomeSteps.<DeviceNickRes>call(cb -> api.deviceNickAdmin(device.deviceId, "厨房净水器", cb));
        // The nickname is read back through deviceList, so the check covers what the server
        // stores, not the rename response.
        assertEquals("厨房净水器", device(device.deviceId).getDeviceNickname());
    }

    @Test
    public void theShareCodeOfTheOwnerIsAcceptedByAnotherUser() throws Exception {
        login();
        NewDevice device = boundPurifier();
        // The share code is created by the owner; logout and the second login then switch to a
        // different random user, who accepts it.
        DeviceShareSendRes share = call(cb -> api.deviceShareSend(device.productKey, device.deviceId, cb));
        XJAccountManager.getInstance().logout();
        login();

        DeviceShareAcceptRes res = call(cb -> api.deviceShareAccept(share.getQrcode(), cb));

        assertEquals(device.deviceId, res.getDeviceId());
        assertEquals("tzd3pO", res.getProductKey());
        // The accepting user sees the device with admin flag "0", unlike the binder's "1".
        assertEquals("0", device(device.deviceId).getIsAdmin());
    }

    @Test
    public void adviceIsTakenAndTheListsFollowTheUsersProductsAndTheCategory() throws Exception {
        login();
        boundPurifier();

        // Only the call's success is checked for the advice itself.
        HomeSteps.<AdviseAddRes>call(cb -> api.adviseAdd("13800000000", "希望增加滤芯购买入口", cb));

        List<String> titles = new ArrayList<>();
        for (Problem problem : HomeSteps.<List<Problem>>call(api::problemList)) {
            titles.add(problem.getTitle());
        }
        // The problem list follows the user's bound products: the two expected questions appear
        // and the third, which the test expects to be excluded, does not.
        assertTrue(titles.contains("净水器出水变慢怎么办？"));
        assertTrue(titles.contains("设备配网失败怎么办？"));
        assertFalse(titles.contains("管线机出水温度不够怎么办？"));

        // Category 1 lists exactly one product, matching the bound device's product key, with its
        // name and category id.
        List<CategoryProduct> products = call(cb -> api.categoryProductList(1, cb));
        assertEquals(1, products.size());
        assertEquals("tzd3pO", products.get(0).getProductKey());
        assertEquals("净水器", products.get(0).getProductName());
        assertEquals(1, products.get(0).getCategoryId());
    }
}
