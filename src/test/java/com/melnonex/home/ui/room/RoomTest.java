/*
 * Robolectric tests that drive the room-management screens end to end. Each test starts the home
 * through HomeSteps.start, opens room management from the dashboard, acts on the views, and then
 * checks both the screen and a fresh roomList query to the platform. Screens started for a result
 * are only recorded by Robolectric. So each test builds them by hand from the recorded intent and
 * passes their result back with receiveResult. Setup binds the MQTT service before every test, and
 * teardown pauses and logs out so no session carries over.
 */
package com.melnonex.home.ui.room;

import static com.melnonex.home.ui.home.HomeSteps.answerDialog;
import static com.melnonex.home.ui.home.HomeSteps.open;
import static com.melnonex.home.ui.home.HomeSteps.start;
import static com.melnonex.home.ui.home.HomeSteps.text;
import static com.melnonex.home.ui.home.HomeSteps.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cc.lormerel.lib.iotkit.bean.http.Room;
import cc.lormerel.lib.iotkit.core.XJAccountManager;
import cc.lormerel.lib.iotkit.core.XJApiManager;
import cc.lormerel.lib.iotkit.core.XJDataManager;

import com.melnonex.home.R;
import com.melnonex.home.ui.home.HomeSteps;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class RoomTest {

    @Before
    public void setUp() {
        // Runs before each test, so every screen built later works against the bound MQTT service.
        Phone.bindMqttService(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click debounce re-enable itself before the looper is reset
        Phone.pause(100);
        // Logging out keeps the next test from starting with this test's session.
        XJAccountManager.getInstance().logout();
    }

    /** Room management, opened with the dashboard's settings button once the home is shown. */
    private static ActivityController<? extends Activity> rooms(int devices, int roomIndex) throws Exception {
        // The two counts are passed unchanged to HomeSteps.start.
        Activity main = start(devices, roomIndex);
        // The home counts as shown once the family name is non-empty; 20 seconds leaves room for
        // the login and loading round trips.
        assertTrue(Phone.waitFor(() -> !text(main, R.id.tv_home_family).isEmpty(), 20000));
        // The click only records the start of RoomManageActivity. open turns that request into a
        // controller, which is returned so tests can pause and restart the screen.
        main.findViewById(R.id.ibtn_setting).performClick();
        return open(RoomManageActivity.class);
    }

    /** The room as the platform holds it, or null. */
    private static Room room(String name) {
        // Asks the platform afresh on every call, so the answer reflects what was saved rather
        // than what a screen cached; names match exactly and the first match wins.
        for (Room room : HomeSteps.<List<Room>>call(cb -> XJApiManager.getInstance().roomList(null, cb))) {
            if (room.getRoomName().equals(name)) {
                return room;
            }
        }
        return null;
    }

    /**
     * Different Drawable instances from the same resource share one ConstantState, so comparing by
     * identity tells whether the row shows that icon resource; the row must hold iv_room_icon with
     * a drawable set.
     */
    private static boolean showsIcon(View row, int icon) {
        return ((ImageView) row.findViewById(R.id.iv_room_icon)).getDrawable().getConstantState()
                == ContextCompat.getDrawable(row.getContext(), icon).getConstantState();
    }

    @Test
    public void roomListShowsEachRoomsIconNameAndDeviceCount() throws Exception {
        RecyclerView list = rooms(1, 1).get().findViewById(R.id.rv_room_manage);

        View bedroom = waitForRow(list, "主卧");
        // Three rooms are listed in this setup, including "主卧" and "厨房".
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("1个设备", text(bedroom, R.id.tv_room_device_count));
        assertTrue(showsIcon(bedroom, R.drawable.room_1));
        assertEquals("0个设备", text(waitForRow(list, "厨房"), R.id.tv_room_device_count));
    }

    @Test
    public void addingARoomFromAPresetSavesItWithItsNameAndIcon() throws Exception {
        ActivityController<? extends Activity> manage = rooms(0, 0);
        // The menu click starts RoomAddActivity. The manage screen is then paused and stopped as
        // if covered, so the later restart().resume() follows the same lifecycle as returning from
        // the add screen.
        shadowOf(manage.get()).clickMenuItem(R.id.action_add);
        manage.pause().stop();
        Activity add = open(RoomAddActivity.class).get();

        waitForRow(add.findViewById(R.id.rv_room_add), "花园").performClick();
        // The edit screen is started for a result; its recorded intent is used both to build it
        // and to hand its result back.
        IntentForResult editing = shadowOf(add).getNextStartedActivityForResult();
        Activity edit = Robolectric.buildActivity(RoomEditActivity.class, editing.intent).setup().get();
        assertEquals("花园", text(edit, R.id.tv_room_name));
        edit.findViewById(R.id.ll_room_name).performClick();
        // Types the new name into the edit dialog and answers it.
        answerDialog(R.id.et_edit_dialog_content, "屋顶花园");
        assertTrue(Phone.waitFor(() -> "屋顶花园".equals(text(edit, R.id.tv_room_name)), 5000));
        shadowOf(edit).clickMenuItem(R.id.action_save);
        // Saving goes through the platform before the screen finishes, hence the 20-second wait.
        assertTrue(Phone.waitFor(edit::isFinishing, 20000));
        // The add screen gets the edit screen's result code with no data, and the next line checks
        // that it then finishes itself.
        shadowOf(add).receiveResult(editing.intent, shadowOf(edit).getResultCode(), null);
        assertTrue(add.isFinishing());

        manage.restart().resume();
        // The "花园" preset carries icon room_13, both as shown and as the stored icon name.
        assertTrue(showsIcon(waitForRow(manage.get().findViewById(R.id.rv_room_manage), "屋顶花园"), R.drawable.room_13));
        assertEquals("room_13", room("屋顶花园").getIcon());
    }

    @Test
    public void editingARoomRenamesItChangesItsIconAndPutsDevicesInAndOut() throws Exception {
        Activity manage = rooms(1, 2).get();
        // Tapping a row's content area, not its delete action, opens the edit screen.
        waitForRow(manage.findViewById(R.id.rv_room_manage), "主卧").findViewById(R.id.ll_room_content).performClick();
        Activity edit = open(RoomEditActivity.class).get();

        edit.findViewById(R.id.ll_room_name).performClick();
        answerDialog(R.id.et_edit_dialog_content, "儿童房");
        assertTrue(Phone.waitFor(() -> "儿童房".equals(text(edit, R.id.tv_room_name)), 20000));

        edit.findViewById(R.id.ll_room_icon).performClick();
        IntentForResult picking = shadowOf(edit).getNextStartedActivityForResult();
        Activity icons = Robolectric.buildActivity(RoomIconActivity.class, picking.intent).setup().get();
        RecyclerView grid = icons.findViewById(R.id.rv_room_icon);
        // At least six cells must be laid out, because the sixth (index 5) is tapped next.
        assertTrue(Phone.waitFor(() -> grid.getChildCount() > 5, 5000));
        grid.getChildAt(5).performClick();
        icons.onBackPressed();
        // The picker's result code and intent go back to the edit screen, which saves the icon.
        // Picking index 5 is expected to store "room_5", and the wait covers that asynchronous
        // save.
        shadowOf(edit).receiveResult(picking.intent, shadowOf(icons).getResultCode(), shadowOf(icons).getResultIntent());
        assertTrue(Phone.waitFor(() -> "room_5".equals(room("儿童房").getIcon()), 20000));

        // the device is in 厨房: ticking it moves it here, unticking takes it out of any room;
        // the unnamed device shows its product's name, and the device cache follows each move
        RecyclerView devices = edit.findViewById(R.id.rv_room_setting_devices);
        // A device in another room is labelled with that room's name, here "厨房".
        View row = waitForRow(devices, "厨房");
        assertEquals("净水器", text(row, R.id.tv_room_device_name));
        row.findViewById(R.id.cb_room_device).performClick();
        // Once ticked, the same device's row reads "已添加" instead of a room name.
        View ticked = waitForRow(devices, "已添加");
        assertEquals("1个设备", text(edit, R.id.tv_room_device_count));
        assertEquals(1, room("儿童房").getDeviceCount());
        assertEquals(0, room("厨房").getDeviceCount());
        // The locally cached device list is updated too; its first entry now carries the new
        // room's id.
        assertEquals(room("儿童房").getId(), XJDataManager.getInstance().getDeviceList().get(0).getRoomId());
        ticked.findViewById(R.id.cb_room_device).performClick();
        // Unticking is saved asynchronously, so the count is polled rather than read once.
        assertTrue(Phone.waitFor(() -> "0个设备".equals(text(edit, R.id.tv_room_device_count)), 20000));
        assertEquals(0, room("儿童房").getDeviceCount());
        // A null room id in the cache means the device belongs to no room.
        assertNull(XJDataManager.getInstance().getDeviceList().get(0).getRoomId());
    }

    /** Drags the row 200 pixels to the left; returns how far it moved. */
    private static int swipe(View row) {
        // Every event shares one down time, and event times advance by 10 ms per step.
        long now = SystemClock.uptimeMillis();
        // Starting 10 pixels inside the right edge keeps the touch within the row.
        float x = row.getWidth() - 10;
        float y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves of 50 pixels each reach x - 200 on the last step, e.g. for a 1000-pixel row
        // from 990 down to 790.
        for (int i = 1; i <= 4; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, x - i * 50, y, 0));
        }
        // Read before ACTION_UP, so the value shows how far the drag itself scrolled the row, not
        // where it settles after release.
        int moved = row.getScrollX();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x - 200, y, 0));
        return moved;
    }

    @Test
    public void deletingARoomRemovesItButTheDefaultRoomCannotBeSwiped() throws Exception {
        RecyclerView list = rooms(0, 0).get().findViewById(R.id.rv_room_manage);

        // "客厅" does not scroll at all under the drag, so its row stays closed.
        assertEquals(0, swipe(waitForRow(list, "客厅")));

        View bedroom = waitForRow(list, "主卧");
        // The bedroom row scrolls, exposing its delete view.
        assertTrue(swipe(bedroom) > 0);
        bedroom.findViewById(R.id.tv_room_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list shrinks from three rooms to two once the platform confirms the deletion.
        assertTrue(Phone.waitFor(() -> list.getAdapter().getItemCount() == 2, 20000));
        // The platform no longer returns the deleted room.
        assertNull(room("主卧"));
    }
}
