/*
 * Robolectric tests drive the home dashboard and the family management screen, then check both the
 * views and the home the platform returns through XJApiManager. Each test starts from a logged-in
 * session made by TestSession or HomeSteps.start. It acts through view clicks, dialogs or direct
 * API calls, and polls with Phone.waitFor because platform answers arrive asynchronously. home()
 * reads the platform's copy back, so a passing test shows a change was saved remotely and not only
 * drawn on screen. setUp calls Phone.bindMqttService before any activity starts, and tearDown logs
 * out so the next test brings its own session.
 */
package com.melnonex.home.ui.home;

import static com.melnonex.home.ui.home.HomeSteps.answerDialog;
import static com.melnonex.home.ui.home.HomeSteps.open;
import static com.melnonex.home.ui.home.HomeSteps.start;
import static com.melnonex.home.ui.home.HomeSteps.text;
import static com.melnonex.home.ui.home.HomeSteps.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import cc.lormerel.lib.iotkit.bean.http.DeviceBindRes;
import cc.lormerel.lib.iotkit.bean.http.Home;
import cc.lormerel.lib.iotkit.core.XJAccountManager;
import cc.lormerel.lib.iotkit.core.XJApiManager;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.melnonex.home.App;
import com.melnonex.home.MainActivity;
import com.melnonex.home.R;
import com.melnonex.home.TestSession;
import com.melnonex.home.util.PreferenceStorageUtils;
import com.melnonex.home.widget.ItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.NewDevice;
import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        Phone.bindMqttService(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click debounce re-enable itself before the looper is reset
        Phone.pause(100);
        // Logging out after the pause ends this test's session, so a later test cannot run on an
        // account left logged in here.
        XJAccountManager.getInstance().logout();
    }

    /** The user's home as the platform holds it. */
    private static Home home() {
        // HomeSteps.call blocks until the callback answers, and the first home in the list is the
        // one the dashboard is expected to show. An empty list would make get(0) throw
        // IndexOutOfBoundsException.
        return HomeSteps.<List<Home>>call(cb -> XJApiManager.getInstance().homeList(cb)).get(0);
    }

    /**
     * Polls for up to 20 seconds until the view shows exactly this text. The expected text is also
     * the assertion message, so a failure names the text that never appeared.
     */
    private static void waitForText(MainActivity main, int id, String text) {
        assertTrue(text, Phone.waitFor(() -> text.equals(text(main, id)), 20000));
    }

    @Test
    public void dashboardShowsTheFirstHomeItsRoomsAndTheDevicesAsTheyAreBound() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The first launch waits for the 厨房 row, which shows that the home and its rooms have
        // loaded once in this process.
        ActivityController<MainActivity> first = TestSession.start(app);
        waitForRow(first.get().findViewById(R.id.rv_home_room), "厨房");
        // closed with back and opened again in the same process: the new screen shows the same and follows the devices
        first.get().onBackPressed();
        first.pause().stop().destroy();
        // The second MainActivity comes from TestSession.launch in the same application object, so
        // the room count checked next can only come from data the process already holds.
        MainActivity main = TestSession.launch(app).get();
        RecyclerView rooms = main.findViewById(R.id.rv_home_room);
        // the rooms already loaded, before the platform answers again
        assertEquals(4, rooms.getAdapter().getItemCount());
        waitForText(main, R.id.tv_home_family, "我的家");
        waitForRow(rooms, "全部");
        waitForRow(rooms, "厨房");
        assertEquals("设置家庭位置，获得更多信息", text(main, R.id.tv_home_family_address));
        // The stored home id must equal the platform's first home, which ties the saved preference
        // to the home the dashboard picked.
        assertEquals(home().getId(), PreferenceStorageUtils.getHomeId());
        // No device is bound yet, so the add-device button shows in place of a device list.
        assertEquals(View.VISIBLE, main.findViewById(R.id.mbtn_add_device).getVisibility());

        NewDevice device = new NewDevice("tzd3pO");
        // The device is bound straight through the API and not through the screen, so the
        // dashboard has to pick up the new device by itself.
        HomeSteps.<DeviceBindRes>call(cb -> XJApiManager.getInstance().deviceBind(device.productKey, device.deviceId, cb));

        waitForRow(main.findViewById(R.id.rv_home_device), "净水器");
        // The button hides as soon as the device list has a row.
        assertEquals(View.GONE, main.findViewById(R.id.mbtn_add_device).getVisibility());
    }

    @Test
    public void tappingARoomShowsItsDevicesOnlyAndAllShowsThemAll() throws Exception {
        MainActivity main = start(2, 1);
        RecyclerView rooms = main.findViewById(R.id.rv_home_room);
        RecyclerView devices = main.findViewById(R.id.rv_home_device);
        // Waiting for a 主卧 row makes sure the device list has loaded before its count is read.
        // With no room chosen yet, both devices show.
        waitForRow(devices, "主卧");
        assertEquals(2, devices.getAdapter().getItemCount());

        // waitForRow returns the row's view, so this click selects the room; only the one device
        // in 主卧 remains.
        waitForRow(rooms, "主卧").performClick();
        assertEquals(1, devices.getAdapter().getItemCount());
        // no device in this room: the add-device button instead
        waitForRow(rooms, "厨房").performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.mbtn_add_device).getVisibility());
        // the device in no room is shown under 全部 only, with no room name, also in a row that showed one
        waitForRow(rooms, "全部").performClick();
        assertEquals(View.GONE, main.findViewById(R.id.mbtn_add_device).getVisibility());
        assertEquals(2, devices.getAdapter().getItemCount());
        // The adapter count can be ahead of the attached child views, so this waits until both
        // rows are laid out before reading their room text.
        assertTrue(Phone.waitFor(() -> devices.getChildCount() == 2, 5000));
        List<String> roomNames = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            roomNames.add(text(devices.getChildAt(i), R.id.tv_device_room));
        }
        // Row order is not asserted, so the names are sorted first. The empty string belongs to
        // the device that is in no room.
        Collections.sort(roomNames);
        assertEquals(Arrays.asList("", "主卧"), roomNames);
    }

    private static FamilyManageActivity manage(MainActivity main) {
        // Waiting for the home name makes sure a loaded home is there before its title is tapped.
        // HomeSteps.open then builds the FamilyManageActivity that the tap started.
        waitForText(main, R.id.tv_home_family, "我的家");
        main.findViewById(R.id.tv_home_family).performClick();
        return (FamilyManageActivity) open(FamilyManageActivity.class).get();
    }

    @Test
    public void tapsBeforeTheHomeHasLoadedWaitForIt() {
        // Logs in without starting MainActivity, so only FamilyManageActivity is driven in this
        // test.
        TestSession.login((App) RuntimeEnvironment.getApplication());
        // created, and its home not loaded yet
        ActivityController<FamilyManageActivity> screen = Robolectric.buildActivity(FamilyManageActivity.class).create();
        FamilyManageActivity manage = screen.get();
        manage.onClick(manage.findViewById(R.id.item_family_manage_name));
        manage.onClick(manage.findViewById(R.id.item_family_manage_address));
        // Neither early tap may open a dialog while the home is still missing.
        assertNull(ShadowDialog.getLatestDialog());

        // Once started, the screen loads its home, the address shows its default, and the same tap
        // now opens the picker.
        screen.start().resume().visible();
        ItemView address = manage.findViewById(R.id.item_family_manage_address);
        assertTrue(Phone.waitFor(() -> "北京市-北京市".equals(address.getMessage()), 20000));
        manage.onClick(address);
        OptionsPickerView<?> picker = (OptionsPickerView<?>) ShadowDialog.getLatestDialog();
        // The first NumberPicker is the province wheel. Its first entry is 北京市.
        assertEquals("北京市", HomeSteps.views(picker.getWindow().getDecorView(), NumberPicker.class).get(0)
                .getDisplayedValues()[0]);
    }

    @Test
    public void renamingTheHomeSavesItAndTheDashboardShowsIt() throws Exception {
        MainActivity main = start(0, 0);
        manage(main).findViewById(R.id.item_family_manage_name).performClick();

        // answerDialog types the new name into the input dialog and confirms it.
        answerDialog(R.id.et_input_message, "温馨小家");

        waitForText(main, R.id.tv_home_family, "温馨小家");
        // The name is checked on the platform as well, so the rename must have been saved and not
        // only shown.
        assertEquals("温馨小家", home().getHomeName());
    }

    @Test
    public void choosingABackgroundSavesItAndTheDashboardShowsIt() throws Exception {
        MainActivity main = start(0, 0);
        RecyclerView backgrounds = manage(main).findViewById(R.id.rv_family_home_background);
        // At least three backgrounds must be laid out before child 2 can be clicked.
        assertTrue(Phone.waitFor(() -> backgrounds.getChildCount() > 2, 5000));

        backgrounds.getChildAt(2).performClick();

        View root = main.findViewById(R.id.cl_home_root);
        // Drawables loaded from the same resource share one ConstantState, so this identity check
        // tells whether the root now uses home_2.
        assertTrue(Phone.waitFor(() -> root.getBackground().getConstantState()
                == ContextCompat.getDrawable(main, R.drawable.home_2).getConstantState(), 20000));
        // The platform stores the chosen background by its resource name.
        assertEquals("home_2", home().getIcon());
    }

    @Test
    public void choosingAProvinceAndCitySavesThemAndTheDashboardShowsThem() throws Exception {
        MainActivity main = start(0, 0);
        ItemView address = manage(main).findViewById(R.id.item_family_manage_address);
        // shown once province.json is read
        assertTrue(Phone.waitFor(() -> "北京市-北京市".equals(address.getMessage()), 20000));

        address.performClick();
        OptionsPickerView<?> picker = (OptionsPickerView<?>) ShadowDialog.getLatestDialog();
        // The wheels come back in layout order: index 0 is the province, index 1 the city.
        List<NumberPicker> wheels = HomeSteps.views(picker.getWindow().getDecorView(), NumberPicker.class);
        // turning the province wheel to 江苏省 refills the cities; then 苏州市
        wheels.get(0).setValue(2);
        // setValue does not fire the change listener, so it is called by hand with 0 to 2. That
        // makes the picker refill the city wheel before the city is set.
        shadowOf(wheels.get(0)).getOnValueChangeListener().onValueChange(wheels.get(0), 0, 2);
        wheels.get(1).setValue(2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitForText(main, R.id.tv_home_family_address, "江苏省 苏州市");
        // The platform keeps the province and city as codes joined by '-', while the dashboard
        // shows their names joined by a space.
        assertEquals("320000-320500", home().getAddress());
    }
}
