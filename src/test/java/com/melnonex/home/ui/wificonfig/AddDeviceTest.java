/*
 * Robolectric tests that walk the add-device flow from the home screen: the product list and its
 * search, the purifier's reset instructions, the Wi-Fi password screen, provisioning and QR
 * scanning. The private helpers chain, productList into resetScreen into passwordScreen into
 * provision, and each one uses open to build the activity the app just started, so a test can
 * begin at any step. Steps that wait on the platform or the device poll with Phone.waitFor under a
 * timeout. A test that starts a NewPurifier keeps it in the purifier field, so tearDown can stop
 * it after Wi-Fi config stops; tearDown also logs out and clears the camera-image property that
 * scan sets.
 */
package com.melnonex.home.ui.wificonfig;

import static com.melnonex.home.ui.home.HomeSteps.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cc.lormerel.lib.iotkit.bean.http.DeviceBindRes;
import cc.lormerel.lib.iotkit.bean.http.DeviceShareSendRes;
import cc.lormerel.lib.iotkit.bean.http.ProductInfo;
import cc.lormerel.lib.iotkit.core.ApiCallback;
import cc.lormerel.lib.iotkit.core.IotkitConnection;
import cc.lormerel.lib.iotkit.core.XJAccountManager;
import cc.lormerel.lib.iotkit.core.XJApiManager;
import cc.lormerel.lib.iotkit.db.AppDatabaseHelper;
import cc.lormerel.lib.iotkit.wifi.WifiConfigInfo;
import cc.lormerel.lib.iotkit.wifi.XJWifiConfigManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melnonex.home.App;
import com.melnonex.home.MainActivity;
import com.melnonex.home.R;
import com.melnonex.home.TestSession;

import com.melnonex.home.ui.home.HomeSteps;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.NewDevice;
import stubs.NewPurifier;
import stubs.Phone;
import stubs.StandIns;

@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {

    /**
     * The expected reset text of the purifier product: the reset screen must show it, and the
     * ProductInfo handed to the password screen must carry it as its config-network text.
     */
    private static final String PURIFIER_TIP = "接通净水器电源，长按“冲洗”键5秒，听到“嘀”声且指示灯快速闪烁后松开，即进入配网状态";

    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * Null unless the test started a purifier; tearDown stops it only in that case.
     */
    private NewPurifier purifier;

    @Before
    public void setUp() {
        Phone.bindMqttService(app);
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click debounce re-enable itself before the looper is reset
        Phone.pause(100);
        XJWifiConfigManager.getInstance().stopWifiConfig();
        if (purifier != null) {
            purifier.stop();
        }
        // This is the image path that scan publishes for the scanner's camera.
        System.clearProperty("phone.camera.image");
        // Logs out so that no user stays signed in for the next test.
        XJAccountManager.getInstance().logout();
    }

    /**
     * A tap, and the main looper runs what it posted: dialogs hand their button clicks on, and ButterKnife
     * takes no further click (in this test or the next) until its posted re-enable has run.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view) {
        // Throws ClassCastException when the view is not a TextView, and NullPointerException when
        // the view is null.
        return ((TextView) view).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    /** The shown row of the list with the name in its view nameId, or null. */
    private static View row(RecyclerView list, int nameId, String name) {
        // Only the children the RecyclerView currently holds are searched, so a row scrolled out
        // of view counts as absent; the first match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i).findViewById(nameId)))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static View waitForRow(RecyclerView list, int nameId, String name) {
        // The name doubles as the assertion message. After the wait the row is looked up again,
        // because the lambda's result is not kept.
        assertTrue(name, Phone.waitFor(() -> row(list, nameId, name) != null, 20000));
        return row(list, nameId, name);
    }

    /** Builds the activity the app started last, which must be of the given class. */
    private <T extends Activity> ActivityController<T> open(Class<T> type) {
        // Takes the latest recorded start off Robolectric's list, so a second call sees an earlier
        // start. With none left the intent is null and getComponent throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start, post-create, resume and visible, so the screen is ready for
        // taps.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The home screen's add button opens the product list, which loads the platform's products. */
    private ProductListActivity productList(MainActivity main) {
        tap(main.findViewById(R.id.ibtn_top_add_device));
        ProductListActivity list = open(ProductListActivity.class).get();
        // The purifier row appearing is taken as the sign that the platform's products have
        // loaded.
        waitForRow(list.findViewById(R.id.rv_product_list), R.id.tv_product_name, "净水器");
        return list;
    }

    /** The purifier's reset instructions, reached from the product list, once they have loaded. */
    private WifiResetActivity resetScreen(MainActivity main) {
        ProductListActivity list = productList(main);
        // No wait is needed here, because productList has already waited for this row.
        tap(row(list.findViewById(R.id.rv_product_list), R.id.tv_product_name, "净水器"));
        WifiResetActivity reset = open(WifiResetActivity.class).get();
        // The tip loads after the screen opens and stays empty until then.
        assertTrue(Phone.waitFor(() -> !text(reset, R.id.tv_wifi_rest_tip).isEmpty(), 20000));
        return reset;
    }

    /** From the home screen past the purifier's reset instructions to the Wi-Fi password, location allowed. */
    private ActivityController<WifiPasswordActivity> passwordScreen(MainActivity main) {
        // Both location permissions are granted before the flow starts, so any check on the way to
        // the password screen finds them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        WifiResetActivity reset = resetScreen(main);
        tap(reset.findViewById(R.id.cb_confirm_above));
        tap(reset.findViewById(R.id.btn_next));
        return open(WifiPasswordActivity.class);
    }

    /** On the phone's 2.4 GHz network HomeNet, from the home screen to the provisioning screen. */
    private WifiConfigActivity provision(MainActivity main) {
        // 2437 MHz lies in the 2.4 GHz band; the 5180 used in the password test lies in the 5 GHz
        // band.
        Phone.connectWifi(app, "HomeNet", 2437);
        WifiPasswordActivity password = passwordScreen(main).get();
        ((EditText) password.findViewById(R.id.et_wifi_password)).setText("12345678");
        tap(password.findViewById(R.id.btn_next));
        return open(WifiConfigActivity.class).get();
    }

    /** Another user binds the device and is its admin; returns the share code the platform gives that user. */
    private static String boundToAnotherUser(NewDevice device) {
        // Stays null until the login callback runs; the wait checks only that it ran, not that the
        // login succeeded.
        AtomicReference<Boolean> loggedIn = new AtomicReference<>();
        // A random name gives a new account on each run.
        XJAccountManager.getInstance().login("user-" + UUID.randomUUID(), (success, info) -> loggedIn.set(success));
        assertTrue(Phone.waitFor(() -> loggedIn.get() != null, 30000));
        XJApiManager api = XJApiManager.getInstance();
        // The type witness names the response type, since the result is not assigned. Binding
        // first makes this user the device's admin.
        HomeSteps.<DeviceBindRes>call(cb -> api.deviceBind(device.productKey, device.deviceId, cb));
        DeviceShareSendRes share = call(cb -> api.deviceShareSend(device.productKey, device.deviceId, cb));
        // Logging out before returning means the session the test starts next belongs to a
        // different user.
        XJAccountManager.getInstance().logout();
        return share.getQrcode();
    }

    @Test
    public void theProductListComesFromThePlatformAndTheSearchFiltersIt() {
        ProductListActivity list = productList(TestSession.start(app).get());
        RecyclerView rows = list.findViewById(R.id.rv_product_list);
        EditText search = list.findViewById(R.id.et_search_product);
        assertNotNull(row(rows, R.id.tv_product_name, "管线机"));

        search.setText("管线");
        // Filtering happens on the search action. The purifier row leaving within 5 s shows the
        // filter was applied, and the 管线机 row shows that matches remain.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Phone.waitFor(() -> row(rows, R.id.tv_product_name, "净水器") == null, 5000));
        assertNotNull(row(rows, R.id.tv_product_name, "管线机"));

        // Emptying the box, with no search action, is enough to bring the full list back.
        search.setText("");
        waitForRow(rows, R.id.tv_product_name, "净水器");
    }

    @Test
    public void theResetScreenShowsTheProductsPictureAndTextAndTheBoxEnablesNext() {
        WifiResetActivity reset = resetScreen(TestSession.start(app).get());
        assertEquals(PURIFIER_TIP, text(reset, R.id.tv_wifi_rest_tip));
        ImageView picture = reset.findViewById(R.id.iv_wifi_reset_icon);
        // The picture loads separately from the text, so it is waited for on its own.
        assertTrue(Phone.waitFor(() -> picture.getDrawable() != null, 20000));
        View next = reset.findViewById(R.id.btn_next);
        assertFalse(next.isEnabled());

        tap(reset.findViewById(R.id.cb_confirm_above));
        assertTrue(next.isEnabled());
        tap(next);

        Intent password = shadowOf(app).getNextStartedActivity();
        assertEquals(WifiPasswordActivity.class.getName(), password.getComponent().getClassName());
        // The tip reaches the next screen inside the "product_info" extra, not only on screen.
        assertEquals(PURIFIER_TIP, password.<ProductInfo>getParcelableExtra("product_info").getConfigNetworkCharacter());
    }

    @Test
    public void thePasswordScreenShowsTheWifiAndRefuses5GhzAndShortPasswords() {
        Phone.connectWifi(app, "HomeNet-5G", 5180);
        ActivityController<WifiPasswordActivity> controller = passwordScreen(TestSession.start(app).get());
        WifiPasswordActivity screen = controller.get();
        View next = screen.findViewById(R.id.btn_next);
        assertEquals("当前Wi-Fi：HomeNet-5G", text(screen, R.id.tv_wifi_ssid));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_not_support_5g_wifi).getVisibility());
        assertFalse(next.isEnabled());

        // the user switches to the 2.4 GHz network in the phone's settings and comes back
        tap(screen.findViewById(R.id.btn_switch_wifi));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // Pausing and stopping, then restarting and resuming, play out the trip to the settings
        // app and back. The new name shows that the screen reads the Wi-Fi again on return.
        controller.pause().stop();
        Phone.connectWifi(app, "HomeNet", 2437);
        controller.restart().resume();
        assertEquals("当前Wi-Fi：HomeNet", text(screen, R.id.tv_wifi_ssid));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.tv_not_support_5g_wifi).getVisibility());
        assertTrue(next.isEnabled());

        EditText password = screen.findViewById(R.id.et_wifi_password);
        // Seven characters are refused with a toast and start no screen; eight are accepted below.
        password.setText("1234567");
        tap(next);
        assertEquals("密码长度必须大于8位", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        password.setText("12345678");
        tap(next);
        WifiConfigInfo info = shadowOf(app).getNextStartedActivity().getParcelableExtra("wifi_config_info");
        assertEquals("HomeNet", info.getSsid());
        assertEquals("12345678", info.getPassword());
    }

    @Test
    public void provisioningBindsTheNewPurifierAndTheHomeScreenShowsIt() throws Exception {
        purifier = new NewPurifier().start();
        MainActivity main = TestSession.start(app).get();
        WifiConfigActivity config = provision(main);

        // Finishing marks the end of provisioning; by then the purifier must hold the network name
        // and password.
        assertTrue(Phone.waitFor(config::isFinishing, 30000));
        assertEquals("HomeNet", purifier.ssid());
        assertEquals("12345678", purifier.password());
        assertEquals("配网成功", ShadowToast.getTextOfLatestToast());
        String deviceId = purifier.purifier().deviceId();
        // The client id is built as "app_" plus the user id. It must end up subscribed to the bind
        // topic for product key tzd3pO and this device.
        String clientId = "app_" + XJAccountManager.getInstance().getXJUserId();
        assertTrue(Phone.waitFor(() -> StandIns.subscribed(clientId, "/bind/tzd3pO/" + deviceId), 20000));
        assertNotNull(AppDatabaseHelper.queryDevice(deviceId));
        RecyclerView grid = main.findViewById(R.id.rv_home_device);
        waitForRow(grid, R.id.tv_device_name, "净水器");
        // the add message can land after a reload has already listed the device: it still shows once
        Object mqtt = IotkitConnection.getInstance().getmMqttCallbackListener();
        // getMethod finds only public methods; setAccessible lets invoke work even when the
        // listener's class is not public.
        Method handler = mqtt.getClass().getMethod("getHandler");
        handler.setAccessible(true);
        ((Handler) handler.invoke(mqtt)).obtainMessage(-3, deviceId).sendToTarget();
        // Gives the handler time to run the message before the item count is read.
        Phone.pause(100);
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void aPurifierBoundToAnotherUserGetsTheBoundByOthersDialog() throws Exception {
        NewDevice device = new NewDevice("tzd3pO");
        // The returned share code is not needed here; only the binding by another user matters.
        boundToAnotherUser(device);
        purifier = new NewPurifier(device).start();
        WifiConfigActivity config = provision(TestSession.start(app).get());

        assertTrue(Phone.waitFor(() -> ShadowDialog.getLatestDialog() != null, 30000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("连接失败，该设备已被其他用户绑定", text(dialog.findViewById(R.id.alertTitle)));
        assertEquals("该设备已被其他用户绑定", text(config, R.id.tv_status));
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(config.isFinishing());
    }

    @Test
    public void aPurifierThatNeverAnswersGetsTheFailureViewWhenTheTimeRunsOut() throws Exception {
        // silent keeps the purifier from ever answering, so provisioning can end only when its
        // time runs out.
        purifier = new NewPurifier().silent().start();
        WifiConfigActivity config = provision(TestSession.start(app).get());
        long start = System.currentTimeMillis();
        View reconnect = config.findViewById(R.id.btn_reconnect);

        assertTrue(Phone.waitFor(() -> reconnect.getVisibility() == View.VISIBLE, 75000));
        // The failure view must not appear before 58 s, so a shorter time limit fails here; 75 s
        // bounds the wait.
        assertTrue(System.currentTimeMillis() - start > 58000);
        // The purifier still received the network name, so the failure comes from the missing
        // answer.
        assertEquals("HomeNet", purifier.ssid());
        assertEquals(View.VISIBLE, config.findViewById(R.id.iv_error).getVisibility());
        assertEquals("配网失败，请重试", text(config, R.id.tv_status));

        tap(reconnect);
        assertTrue(config.isFinishing());
        // Reconnect must lead back to the product list, and open checks that.
        open(ProductListActivity.class);
    }

    /** The scanner's camera sees a QR code of the text; its answer goes back to the product list. */
    private void scan(ProductListActivity list, String text) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // The code is drawn pixel by pixel into a 300 by 300 RGB image, with set modules black and
        // all others white.
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        System.setProperty("phone.camera.image", file.getPath());

        // The list started the scanner for a result; the test builds the scanner from that intent
        // itself.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(ScanQrCodeActivity.class.getName(), started.intent.getComponent().getClassName());
        ScanQrCodeActivity scanner = Robolectric.buildActivity(ScanQrCodeActivity.class, started.intent).setup().get();
        assertTrue(Phone.waitFor(scanner::isFinishing, 30000));
        // receiveResult passes the scanner's result code and intent to the list's
        // onActivityResult, as a real return would.
        shadowOf(list).receiveResult(started.intent, shadowOf(scanner).getResultCode(),
                shadowOf(scanner).getResultIntent());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedCodesOpenTheProductOrAcceptTheShareOrAreRefused() throws Exception {
        NewDevice device = new NewDevice("tzd3pO");
        String shareCode = boundToAnotherUser(device);
        ProductListActivity list = productList(TestSession.start(app).get());

        shadowOf(list).clickMenuItem(R.id.action_scan);
        // Robolectric records the camera request but does not answer it, so the test grants the
        // permission and calls onRequestPermissionsResult itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(list).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        list.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // A Wi-Fi network code is not one the app reads, so the list refuses it with a toast.
        scan(list, "WIFI:S:HomeNet;;");
        assertEquals("二维码解析错误", ShadowToast.getTextOfLatestToast());

        shadowOf(list).clickMenuItem(R.id.action_scan);
        // A JSON add code with a product key opens that product's reset screen, which shows the
        // 管线机 tip rather than the purifier's.
        scan(list, "{\"type\":\"add\",\"product_key\":\"Ra5kWq\"}");
        WifiResetActivity reset = open(WifiResetActivity.class).get();
        assertTrue(Phone.waitFor(() -> text(reset, R.id.tv_wifi_rest_tip).startsWith("接通管线机电源"), 20000));

        shadowOf(list).clickMenuItem(R.id.action_scan);
        // The other user's share code is accepted: the list finishes, shows a toast and subscribes
        // to the device's share topic.
        scan(list, shareCode);
        assertTrue(Phone.waitFor(list::isFinishing, 20000));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        String clientId = "app_" + XJAccountManager.getInstance().getXJUserId();
        assertTrue(Phone.waitFor(() -> StandIns.subscribed(clientId, "/deviceShareSend/tzd3pO/" + device.deviceId),
                20000));
    }
}
