/*
 * Robolectric tests for the screens behind the Mine tab: device management, leaving a message,
 * help, the service hotline, about, the store and the third-party platforms. Each test starts with
 * mine(), which logs a fresh user in, taps the Mine tab and waits for the nickname header. It then
 * taps a row and builds the started screen through HomeSteps.open. Text for input dialogs goes
 * through answerDialog, and started reads the next intent a screen launched, so targets and extras
 * are checked without building them. tearDown pauses so ButterKnife takes clicks again and then
 * logs out, so every test begins signed out.
 */
package com.melnonex.home.ui.mine;

import static com.melnonex.home.ui.home.HomeSteps.open;
import static com.melnonex.home.ui.home.HomeSteps.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cc.lormerel.lib.iotkit.bean.http.Device;
import cc.lormerel.lib.iotkit.bean.http.DeviceBindRes;
import cc.lormerel.lib.iotkit.core.XJAccountManager;
import cc.lormerel.lib.iotkit.core.XJApiManager;
import cc.lormerel.lib.iotkit.core.XJDataManager;

import com.melnonex.home.App;
import com.melnonex.home.MainActivity;
import com.melnonex.home.R;
import com.melnonex.home.TestSession;
import com.melnonex.home.ui.WebAgentActivity;
import com.melnonex.home.ui.home.HomeSteps;
import com.melnonex.home.ui.mine.serviceplatform.ServicePlatformActivity;
import com.melnonex.home.ui.wificonfig.ProductListActivity;
import com.melnonex.home.util.PreferenceStorageUtils;
import com.melnonex.home.widget.ItemView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.NewDevice;
import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    /**
     * The Robolectric application cast to the app's class, passed to TestSession to start each
     * session.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The MQTT service is bound through the Phone stub before each test starts a session.
        Phone.bindMqttService(app);
    }

    @After
    public void tearDown() {
        // ButterKnife takes clicks again (a static flag) only once the looper has run
        Phone.pause(50);
        // Logging out after the pause leaves the account manager empty for the next test's
        // TestSession.
        XJAccountManager.getInstance().logout();
    }

    /** A fresh user's app on the Mine tab, once the header shows the user. */
    private MainActivity mine() {
        // TestSession.start gives a logged-in MainActivity for a new user; the tab tap then
        // switches it to Mine.
        MainActivity main = TestSession.start(app).get();
        main.findViewById(R.id.tab_mine).performClick();
        TextView nickname = main.findViewById(R.id.tvNickname);
        // The header is filled only once the user has loaded, so any non-empty nickname within
        // 20000 shows the tab is ready.
        assertTrue(Phone.waitFor(() -> nickname.getText().length() > 0, 20000));
        return main;
    }

    private static Intent started(Activity activity) {
        // Reads and removes the activity's next started intent, so two calls in a row return two
        // different starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void answerDialog(String text) {
        // The latest dialog must be an AppCompat AlertDialog holding the shared et_input_message
        // field, or the cast fails.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_message)).setText(text);
        // The positive button hands the typed text to the screen that opened the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // a moment before the next tap, which ButterKnife ignores within the same frame
        Phone.pause(50);
    }

    @Test
    public void deviceManagementRenamesRefreshesAndDeletesAndOffersAddingWhenEmpty() throws Exception {
        MainActivity main = mine();
        // The device is bound through the library rather than the app's pairing screens, so only
        // device management is under test.
        NewDevice device = new NewDevice("tzd3pO");
        HomeSteps.<DeviceBindRes>call(cb -> XJApiManager.getInstance().deviceBind(device.productKey, device.deviceId, cb));
        RecyclerView grid = main.findViewById(R.id.rv_home_device);
        // A single tile in the home grid shows the app has picked up the bind before the
        // management screen opens.
        assertTrue(Phone.waitFor(() -> grid.getAdapter().getItemCount() == 1, 10000));
        main.findViewById(R.id.item_device_manage).performClick();
        DeviceManageActivity manage = (DeviceManageActivity) open(DeviceManageActivity.class).get();
        RecyclerView list = manage.findViewById(R.id.rv_device_manage_list);

        waitForRow(list, "净水器");
        // onRefresh is called directly to reload the list; the row must still be there afterwards.
        manage.onRefresh();
        waitForRow(list, "净水器").findViewById(R.id.tv_device_manage_update_name).performClick();
        answerDialog("厨房净水器");
        View row = waitForRow(list, "厨房净水器");
        // The new nickname is checked on the platform and in XJDataManager's cached list, so the
        // rename must reach both.
        List<Device> onPlatform = HomeSteps.call(cb -> XJApiManager.getInstance().deviceList(cb));
        assertEquals("厨房净水器", onPlatform.get(0).getDeviceNickname());
        assertEquals("厨房净水器", XJDataManager.getInstance().getDeviceList().get(0).getDeviceNickname());
        // Delete is tapped on the renamed row, so the row found after the rename is the one
        // removed.
        row.findViewById(R.id.tv_device_manage_delete).performClick();

        // After the delete the cached list, the home grid and the platform's list must all be
        // empty.
        assertTrue(Phone.waitFor(() -> XJDataManager.getInstance().getDeviceList().isEmpty(), 10000));
        assertTrue(Phone.waitFor(() -> grid.getAdapter().getItemCount() == 0, 10000));
        assertTrue(HomeSteps.<List<Device>>call(cb -> XJApiManager.getInstance().deviceList(cb)).isEmpty());
        // With no devices left the management list shows an add-device button instead of rows; the
        // wait lets it appear.
        assertTrue(Phone.waitFor(() -> list.findViewById(R.id.btn_manage_add_device) != null, 10000));
        list.findViewById(R.id.btn_manage_add_device).performClick();
        // Tapping it starts the product list where a new device is chosen.
        assertEquals(ProductListActivity.class.getName(), started(manage).getComponent().getClassName());
    }

    @Test
    public void leavingAMessageSendsItClearsTheTextAndSaysSo() {
        MainActivity main = mine();
        main.findViewById(R.id.item_collection).performClick();
        CollectionActivity collection = (CollectionActivity) open(CollectionActivity.class).get();
        // The contact and content items each open an input dialog, which answerDialog fills and
        // confirms.
        collection.findViewById(R.id.item_message_contact).performClick();
        answerDialog("王先生");
        ItemView content = collection.findViewById(R.id.item_message_content);
        content.performClick();
        answerDialog("净水器的滤芯在哪里买？");

        // Submitting sends the contact and content set through the two dialogs.
        collection.findViewById(R.id.btn_submit_message).performClick();

        assertTrue(Phone.waitFor(() -> "留言成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // On success the screen empties the content item, while the test checks only the content.
        assertEquals("", content.getMessage());
    }

    @Test
    public void helpShowsTheProblemTypesAsTabsTheirProblemsAndOpensAProblemsPage() {
        MainActivity main = mine();
        main.findViewById(R.id.item_help).performClick();
        HelperActivity helper = (HelperActivity) open(HelperActivity.class).get();
        TabLayout tabs = helper.findViewById(R.id.tl_helper_tabs);
        RecyclerView list = helper.findViewById(R.id.rv_helper_list);
        // The helper screen adds one tab per problem type and the platform offers three, so the
        // count shows they all arrived.
        assertTrue(Phone.waitFor(() -> tabs.getTabCount() == 3, 10000));
        // The first tab's problems load without a tap, as it is selected when added.
        waitForRow(list, "滤芯多久需要更换？");
        // the first tab's problems are asked for twice (on adding and on selecting it): let both land
        Phone.pause(1000);

        // Selecting the second tab replaces the list with that type's problems.
        tabs.getTabAt(1).select();
        waitForRow(list, "如何把设备分享给家人？").performClick();

        // The problem row starts WebAgentActivity with the page title and URL as extras rather
        // than showing the page itself.
        Intent page = started(helper);
        assertEquals(WebAgentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("配网问题", page.getStringExtra("ext_title"));
        // Only the URL's ending is checked, so the test holds whatever host the platform serves
        // the page from.
        assertTrue(page.getStringExtra("ext_url").endsWith("/files/problem-share.html"));
    }

    @Test
    public void theHotlineShowsTheBrandsAndATapDialsItsNumber() {
        MainActivity main = mine();
        main.findViewById(R.id.ite_service_platform).performClick();
        Activity platform = open(ServicePlatformActivity.class).get();
        platform.findViewById(R.id.item_platform_service_hotline).performClick();
        Activity hotline = open(ServiceHotlineActivity.class).get();
        RecyclerView cards = hotline.findViewById(R.id.rv_hotline_znc);
        // Checked without waiting: the test expects all six brand cards as soon as the screen is
        // set up.
        assertEquals(6, cards.getAdapter().getItemCount());

        waitForRow(cards, "ZNC健仕").performClick();

        // A card tap hands the number to the dialler with ACTION_DIAL, so no call is made without
        // the user.
        Intent dial = started(hotline);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0002", dial.getDataString());
    }

    @Test
    public void aboutShowsTheVersionChecksForUpdatesAndOpensTheLicenceAndPrivacyPages() {
        MainActivity main = mine();
        main.findViewById(R.id.item_about_app).performClick();
        AboutActivity about = (AboutActivity) open(AboutActivity.class).get();
        // The version line is the app name, a space and the version name.
        assertEquals(about.getString(R.string.app_name) + " 1.1.2",
                ((TextView) about.findViewById(R.id.tv_current_version)).getText().toString());

        // The update check has no assertion; the tap must only run without throwing.
        about.findViewById(R.id.cl_check_upgrade).performClick();

        TextView policy = about.findViewById(R.id.tv_privacy_policy);
        // The privacy text holds clickable spans; the test takes the first as the service terms
        // link and the second as the conditions link.
        ClickableSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.length(), ClickableSpan.class);
        links[0].onClick(policy);
        // Each link opens a page screen whose URL extra points at a bundled asset file.
        assertEquals("file:///android_asset/terms_service.html", started(about).getStringExtra("ext_url"));
        links[1].onClick(policy);
        assertEquals("file:///android_asset/terms_conditions.html", started(about).getStringExtra("ext_url"));
    }

    @Test
    public void theMallOpensWithTheStoredPhoneNumberAndTheVoicePlatformOpensItsPage() {
        MainActivity main = mine();
        String phone = PreferenceStorageUtils.getPhoneNumber();
        // The stored number must be 11 digits starting with 1, e.g. 13800000000, before it is
        // passed on.
        assertTrue(phone.matches("1\\d{10}"));
        main.findViewById(R.id.item_my_mall).performClick();
        Activity store = open(StoreActivity.class).get();
        // The store's web view loads the store page with the stored phone number as its query
        // parameter.
        assertEquals("https://store.example/app/getinfo.php?phoneNumber=" + phone,
                shadowOf((android.webkit.WebView) store.findViewById(R.id.wv_store)).getLastLoadedUrl());

        // MainActivity is still alive underneath, so its equipment-service row can be tapped after
        // the store.
        main.findViewById(R.id.item_equipment_service).performClick();
        Activity platform = open(ThirdPartyServicePlatformActivity.class).get();
        platform.findViewById(R.id.card_tmall_platform).performClick();
        Activity page = open(WebAgentActivity.class).get();
        // The platform card opens the shared web page screen on a bundled asset, read here from
        // the screen's own intent.
        assertEquals("file:///android_asset/tmall.html", page.getIntent().getStringExtra("ext_url"));
    }
}
