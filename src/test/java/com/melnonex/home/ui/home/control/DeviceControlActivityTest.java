/*
 * Robolectric tests drive DeviceControlActivity and the screens it opens against a running
 * Purifier, whose attributes the tests set, push and read back. setUp logs in and starts the
 * dashboard, then binds the purifier through XJApiManager. It pushes the purifier's state until
 * the local database holds its attributes, taps the only device in the grid, and builds the
 * control activity from the intent that tap started. Tests either change attributes and push them,
 * then check the screen, or act on the screen and check the purifier's attributes. Every check
 * waits with Phone.waitFor, since state crosses asynchronously in both directions.
 */
package com.melnonex.home.ui.home.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cc.lormerel.lib.iotkit.bean.http.Device;
import cc.lormerel.lib.iotkit.bean.http.DeviceBindRes;
import cc.lormerel.lib.iotkit.core.ActionCallback;
import cc.lormerel.lib.iotkit.core.ApiCallback;
import cc.lormerel.lib.iotkit.core.XJAccountManager;
import cc.lormerel.lib.iotkit.core.XJApiManager;
import cc.lormerel.lib.iotkit.db.AppDatabaseHelper;

import com.melnonex.home.App;
import com.melnonex.home.R;
import com.melnonex.home.TestSession;
import com.melnonex.home.ui.mine.StoreActivity;
import com.melnonex.home.util.AppUtils;
import com.melnonex.home.widget.ItemView;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.Phone;
import stubs.Purifier;
import stubs.StandIns;

/** A purifier is added the way the add-device flow ends, then opened from the home grid. */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlActivityTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * Created fresh in each setUp and stopped in tearDown, so no test sees another's attribute
     * values.
     */
    private Purifier purifier;
    /**
     * The activity built from the grid tap's intent; every test in this class starts from it.
     */
    private DeviceControlActivity control;

    @Before
    public void setUp() throws Exception {
        Phone.bindMqttService(app);
        Activity main = TestSession.start(app).get();
        purifier = Purifier.start();
        // The callbacks are empty, so whether the bind worked is judged only by the device showing
        // up in the database below.
        XJApiManager.getInstance().deviceBind(Purifier.PRODUCT_KEY, purifier.deviceId(), new ApiCallback<DeviceBindRes>() {
            @Override
            public void onSuccess(DeviceBindRes res) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        // Requires both the device row and its attribute values, so the control screen opened next
        // already has state to show.
        assertTrue(pushUntil(() -> {
            Device device = AppDatabaseHelper.queryDevice(purifier.deviceId());
            return device != null && device.getAttrValue() != null;
        }));
        RecyclerView grid = main.findViewById(R.id.rv_home_device);
        // Exactly one grid row is expected, the purifier just bound, so child 0 is that device.
        assertTrue(Phone.waitFor(() -> grid.getChildCount() == 1, 5000));
        grid.getChildAt(0).performClick();
        // next() takes the intent the tap started and checks its target, so the activity gets the
        // extras the dashboard put in.
        control = Robolectric.buildActivity(DeviceControlActivity.class, next(DeviceControlActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click debounce re-enable itself before the looper is reset
        Phone.pause(100);
        XJAccountManager.getInstance().logout();
        purifier.stop();
    }

    /** Pushes the purifier's state until the condition holds, since the app subscribes asynchronously. */
    private boolean pushUntil(BooleanSupplier condition) throws Exception {
        // Up to 40 rounds of 500 ms, about 20 seconds in all. The state is pushed again each
        // round, so a push sent before the subscription was in place is never the last one.
        for (int i = 0; i < 40; i++) {
            purifier.push();
            if (Phone.waitFor(condition, 500)) {
                return true;
            }
        }
        return false;
    }

    private Intent next(Class<? extends Activity> activity) {
        // getNextStartedActivity consumes the intent, so each call sees the next started screen in
        // order. With none started it returns null, and getComponent throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private String text(int id) {
        return ((TextView) control.findViewById(id)).getText().toString();
    }

    private boolean tabOn(int id) {
        // A tab counts as on when the tv_tab_text inside it is selected.
        return control.findViewById(id).findViewById(R.id.tv_tab_text).isSelected();
    }

    private boolean shows(int id, String expected) {
        // Polls for up to 5 seconds, which leaves time for a push to reach the screen.
        return Phone.waitFor(() -> expected.equals(text(id)), 5000);
    }

    private View dialogView(FragmentActivity activity, String tag, int id) {
        // The fragment is looked up by its tag once it has been added. getView is read afterwards,
        // so the dialog must already have created its view.
        assertTrue(Phone.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null, 5000));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog.getView().findViewById(id);
    }

    @Test
    public void theScreenShowsThePurifiersStateAndFollowsItsPushes() throws Exception {
        // The starting values all come from the state pushed during setUp.
        assertTrue(shows(R.id.tv_water_tds_value, "TDS 12"));
        assertEquals("240天", text(R.id.tv_filter_remain_time_1));
        assertEquals("1220天", text(R.id.tv_filter_remain_time_4));
        assertEquals("设备正常工作", text(R.id.tv_device_center_text));
        assertTrue(tabOn(R.id.workStatusTabItem1));
        assertFalse(tabOn(R.id.workStatusTabItem4));

        // set returns the purifier, so several attributes go out in one push. WaterShortage 1 is
        // what turns tab 4 on.
        purifier.set("FinishedWaterTDS", "35").set("WaterShortage", "1").push();

        assertTrue(shows(R.id.tv_water_tds_value, "TDS 35"));
        assertTrue(tabOn(R.id.workStatusTabItem4));
    }

    @Test
    public void theSwitchTurnsThePurifierOffAndOn() throws Exception {
        control.findViewById(R.id.btn_device_switch).performClick();

        // Once the device is off, the button offers 开机 and the purifier's Switch attribute is 0.
        assertTrue(shows(R.id.btn_device_switch, "开机"));
        assertEquals("0", purifier.get("Switch"));
        assertEquals("设备未开启", text(R.id.tv_device_center_text));
        // while off, the TDS is not taken
        purifier.set("FinishedWaterTDS", "35").set("WaterShortage", "1").push();
        // Waiting for tab 4 proves the push arrived before the check that the TDS stayed at 12.
        assertTrue(Phone.waitFor(() -> tabOn(R.id.workStatusTabItem4), 5000));
        assertEquals("TDS 12", text(R.id.tv_water_tds_value));

        control.findViewById(R.id.btn_device_switch).performClick();

        assertTrue(shows(R.id.btn_device_switch, "关机"));
        assertEquals("1", purifier.get("Switch"));
        // After switching back on, the TDS value pushed while off now shows.
        assertTrue(shows(R.id.tv_water_tds_value, "TDS 35"));
    }

    @Test
    public void theFlushButtonStartsAndStopsTheFlush() {
        View flush = control.findViewById(R.id.btn_one_button_flush);
        flush.performClick();

        // The button's activated state follows the flush. The purifier's WashingSwitch and tab 2
        // must agree with it.
        assertTrue(Phone.waitFor(flush::isActivated, 5000));
        assertEquals("1", purifier.get("WashingSwitch"));
        assertTrue(tabOn(R.id.workStatusTabItem2));

        flush.performClick();

        assertTrue(Phone.waitFor(() -> !flush.isActivated(), 5000));
        assertEquals("0", purifier.get("WashingSwitch"));
    }

    @Test
    public void aMalfunctionIsLookedUpAndServiceDialled() {
        control.findViewById(R.id.btn_malfunction_feedback).performClick();
        // Picks the first malfunction in the list dialog, which opens its detail dialog under its
        // own tag.
        dialogView(control, "dialog_malfunction_list", R.id.itemView_1).performClick();

        TextView title = (TextView) dialogView(control, "dialog_malfunction_detail", R.id.tv_device_malfunction_title);
        assertTrue(title.getText().toString().contains("不出水"));
        dialogView(control, "dialog_malfunction_detail", R.id.btn_filter_pwd_next_step).performClick();

        // The next-step button starts a dial intent with the service number; it does not place the
        // call.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:400-555-0100", intent.getDataString());
    }

    @Test
    public void buyingFiltersOpensTheStore() {
        // The menu click only starts DeviceBuyFilterActivity, and next() builds it from that
        // intent.
        shadowOf(control).clickMenuItem(R.id.action_buy);
        Activity buy = Robolectric.buildActivity(DeviceBuyFilterActivity.class, next(DeviceBuyFilterActivity.class))
                .setup().get();
        buy.findViewById(R.id.btn_filter_element_call_phone).performClick();

        Activity store = Robolectric.buildActivity(StoreActivity.class, next(StoreActivity.class)).setup().get();
        WebView page = store.findViewById(R.id.wv_store);
        // Only the part up to phoneNumber= is checked, so the number added after it is not
        // asserted.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://store.example/app/getinfo.php?phoneNumber="));
    }

    @Test
    public void aReplacedFiltersLifeIsResetOverMqtt() {
        shadowOf(control).clickMenuItem(R.id.action_buy);
        Activity buy = Robolectric.buildActivity(DeviceBuyFilterActivity.class, next(DeviceBuyFilterActivity.class))
                .setup().get();
        buy.findViewById(R.id.btn_bought_goto_setting).performClick();
        FilterSettingOptionActivity options = Robolectric.buildActivity(FilterSettingOptionActivity.class,
                next(FilterSettingOptionActivity.class)).setup().get();
        ItemView first = options.findViewById(R.id.item_filter_option_1);
        // Filter 1 starts out showing 360天.
        assertTrue(Phone.waitFor(() -> "360天".equals(first.getMessage()), 5000));

        first.performClick();
        ((EditText) dialogView(options, "dialog_filter_set_pwd", R.id.et_filter_pwd)).setText("YOUR_FILTER_PASSWORD");
        dialogView(options, "dialog_filter_set_pwd", R.id.btn_filter_pwd_next_step).performClick();
        // Picks the first time option and then sends the reset.
        dialogView(options, "dialog_filter_set_time", R.id.rb_filter_time1).performClick();
        dialogView(options, "dialog_filter_set_time", R.id.btn_filter_time_reset).performClick();

        // The time dialog has to close before the purifier's attribute is read.
        assertTrue(Phone.waitFor(() -> options.getSupportFragmentManager()
                .findFragmentByTag("dialog_filter_set_time") == null, 5000));
        assertEquals("0", purifier.get("FilterLifeTimeTotalHour1"));
        assertTrue(Phone.waitFor(() -> "180天".equals(first.getMessage()), 5000));
        // Both the option screen and the control screen must show the new filter life: 180天 total,
        // 60天 remaining.
        assertTrue(shows(R.id.tv_filter_remain_time_1, "60天"));
    }

    @Test
    public void theNetworkNoticeShowsWhileTheAppServerDoesNotAnswer() {
        assertTrue(shows(R.id.tv_device_center_text, "设备正常工作"));
        // pingUrl is static, so it is saved first and restored in finally. Otherwise later tests
        // would keep checking a server that never answers.
        String server = AppUtils.pingUrl;
        AppUtils.pingUrl = "http://test-server.example:1/";
        try {
            assertTrue(Phone.waitFor(() -> "手机网络不可用".equals(text(R.id.tv_device_center_text)), 8000));
        } finally {
            AppUtils.pingUrl = server;
        }
        // After the restore, the notice has to clear by itself within 8 seconds.
        assertTrue(Phone.waitFor(() -> "设备正常工作".equals(text(R.id.tv_device_center_text)), 8000));
    }

    @Test
    public void theCentreTextFollowsSwitchFaultAndFilterLife() throws Exception {
        // Each row sets one attribute, pushes it and expects the centre text. The rows run in
        // order and each keeps the state left by the one before, so Switch 1 has to undo Switch 0
        // before the fault rows can show.
        String[][] states = {
                {"Switch", "0", "设备未开启"},
                {"Switch", "1", "设备正常工作"},
                {"DeviceAbnormalState", "1", "设备需要检修"},
                {"DeviceAbnormalState", "0", "设备正常工作"},
                // filter 1 lasts 360 days: remaining 30, -10, -50
                {"FilterLifeTimeDays_1", "330", "滤芯将到期，请点击购买。"},
                {"FilterLifeTimeDays_1", "370", "滤芯到期，请点击购买，设备将停机"},
                {"FilterLifeTimeDays_1", "410", "请点击购买更换滤芯，设备已停机"},
        };
        for (String[] state : states) {
            purifier.set(state[0], state[1]).push();
            // state[2] is also the failure message, so a failure names the text that never
            // appeared.
            assertTrue(state[2], shows(R.id.tv_device_center_text, state[2]));
        }
    }

    @Test
    public void aCommandWithoutAckFailsAfterItsTimeout() {
        // A silent purifier takes commands but sends no ack.
        purifier.setSilent(true);
        // Uses the activity's own factory, so the command goes through the same ViewModel the
        // screen uses.
        DeviceControlViewModel viewModel = ViewModelProviders.of(control, control.factory).get(DeviceControlViewModel.class);
        AtomicReference<String> result = new AtomicReference<>();
        viewModel.setFilterTotalTime("FilterLifeTimeTotalHour1", "0", new ActionCallback() {
            @Override
            public void onSuccess() {
                result.set("ok");
            }

            @Override
            public void onFailure(String error) {
                result.set(error);
            }
        });

        // There is still no result after 4 seconds, and one must arrive within the next 4. So the
        // timeout fires somewhere between about 4 and 8 seconds after the call.
        Phone.pause(4000);
        assertNull(result.get());
        assertTrue(Phone.waitFor(() -> result.get() != null, 4000));
        assertEquals("timeout", result.get());
    }

    @Test
    public void theSubscriptionComesBackAfterTheBrokerDropsTheConnection() throws Exception {
        // The connection dropped is the one whose id is app_ followed by the logged-in user id.
        StandIns.drop("app_" + XJAccountManager.getInstance().getXJUserId());
        // The value is set but not pushed. pushUntil then keeps pushing until the screen shows it,
        // which can only happen once the app has subscribed again.
        purifier.set("FinishedWaterTDS", "48");
        Phone.pause(2000);

        assertTrue(pushUntil(() -> "TDS 48".equals(text(R.id.tv_water_tds_value))));
    }
}
