/*
 * Robolectric tests for the scenes tab and the screens it opens: listing and running scenes,
 * creating, renaming and deleting them, and adding, editing and deleting their tasks. Most tests
 * start the app as a fresh user, seed scenes and devices directly on the platform through call,
 * drive the UI, and then re-query the platform to check what was saved. A screen is reached by
 * waiting for the application's next started intent, checking its target class and building that
 * activity from it. Results of screens started for a result are passed back by hand. The purifier
 * field is set only by the scene-running tests and is stopped in tearDown.
 */
package com.melnonex.home.ui.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import cc.lormerel.lib.iotkit.bean.http.DeviceBindRes;
import cc.lormerel.lib.iotkit.bean.http.Scene;
import cc.lormerel.lib.iotkit.bean.http.SceneAddDeviceRes;
import cc.lormerel.lib.iotkit.bean.http.SceneAddRes;
import cc.lormerel.lib.iotkit.bean.http.SceneDetail;
import cc.lormerel.lib.iotkit.core.ApiCallback;
import cc.lormerel.lib.iotkit.core.XJAccountManager;
import cc.lormerel.lib.iotkit.core.XJApiManager;

import com.melnonex.home.App;
import com.melnonex.home.MainActivity;
import com.melnonex.home.R;
import com.melnonex.home.TestSession;
import com.melnonex.home.data.prefs.SharedPreferenceStorage;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.NewDevice;
import stubs.Phone;
import stubs.Purifier;

/** The scenes tab and its screens, from the app's start, against the platform stand-in and the purifier. */
@RunWith(RobolectricTestRunner.class)
public class SceneTest {

    /**
     * The scene every fresh user has, which the app refuses to delete.
     */
    private static final String DEFAULT_SCENE = "回家模式";

    /**
     * Shared by the session helpers and by the started-activity queue that next reads.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * Set by start or by runSceneOnThePurifier; tests pause, resume and destroy it directly.
     */
    private ActivityController<MainActivity> main;
    /**
     * Null unless runSceneOnThePurifier ran, hence the null check in tearDown.
     */
    private Purifier purifier;

    @Before
    public void setUp() {
        Phone.bindMqttService(app);
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click debounce re-enable itself before the looper is reset
        Phone.pause(100);
        XJAccountManager.getInstance().logout();
        if (purifier != null) {
            purifier.stop();
        }
    }

    /** Starts the app as a fresh user; it opens on the home tab. */
    private void start() {
        main = TestSession.start(app);
    }

    private RecyclerView scenesTab() {
        // The tab is clicked on every call, so the list is looked up only after the scenes tab is
        // selected.
        main.get().findViewById(R.id.tab_intelligent).performClick();
        return main.get().findViewById(R.id.rv_scene_list);
    }

    private Intent next(Class<? extends Activity> screen) {
        // Waits up to 30 seconds for any start, then takes it off the queue, so each started
        // intent is matched once; the class name check fails the test if a different screen
        // opened.
        assertTrue(Phone.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 30000));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private <T extends Activity> T open(Class<T> screen) {
        // setup runs the new screen through create, start and resume before it is returned.
        return Robolectric.buildActivity(screen, next(screen)).setup().get();
    }

    /** The row of the list holding the view id, a TextView showing text unless text is null. */
    private View row(RecyclerView list, int id, String text) {
        // Holds the match because the polling lambda cannot assign a local variable.
        AtomicReference<View> row = new AtomicReference<>();
        // The expected text doubles as the failure message, so a timeout names the missing row.
        assertTrue(text, Phone.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View view = list.getChildAt(i).findViewById(id);
                // Children without the view id are skipped and the first match wins; when text is
                // given, the view must be a TextView, and contentEquals also accepts styled text.
                if (view != null && (text == null || text.contentEquals(((TextView) view).getText()))) {
                    row.set(list.getChildAt(i));
                    return true;
                }
            }
            return false;
        }, 20000));
        return row.get();
    }

    /** Taps the dialog's OK, whose listener runs from the main looper. */
    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click queued before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A platform call through the library as the logged-in user; fails the test on an error. */
    private <T> T call(Consumer<ApiCallback<T>> request) {
        // The first slot holds the success value and the second the error text; the reference is
        // set once either callback runs, so even a null success value ends the wait.
        AtomicReference<Object[]> result = new AtomicReference<>();
        request.accept(new ApiCallback<T>() {
            @Override
            public void onSuccess(T t) {
                result.set(new Object[]{t, null});
            }

            @Override
            public void onError(int code, String msg) {
                result.set(new Object[]{null, code + " " + msg});
            }
        });
        assertTrue(Phone.waitFor(() -> result.get() != null, 20000));
        // Fails with the platform's code and message when onError ran.
        assertNull(result.get()[1]);
        // The first slot only ever holds the value passed to onSuccess, which is a T.
        @SuppressWarnings("unchecked") T t = (T) result.get()[0];
        return t;
    }

    private void bind(String deviceId) {
        // Every device is bound under the purifier's product key.
        call((ApiCallback<DeviceBindRes> cb) -> XJApiManager.getInstance()
                .deviceBind(Purifier.PRODUCT_KEY, deviceId, cb));
    }

    /** Adds a scene with tasks given as deviceId, cmd, ...; binds each device first. */
    private String addScene(String name, String... tasks) {
        // New scenes get icon "scene_0" and a null third argument.
        String id = call((ApiCallback<SceneAddRes> cb) -> XJApiManager.getInstance()
                .sceneAdd(name, "scene_0", null, cb)).getId();
        // Tasks are read in pairs, so an odd count would overrun the array. For example,
        // addScene("晨起", id, cmd("0", "1")) binds id and then adds one task with that command.
        for (int i = 0; i < tasks.length; i += 2) {
            String deviceId = tasks[i];
            String cmd = tasks[i + 1];
            bind(deviceId);
            call((ApiCallback<SceneAddDeviceRes> cb) -> XJApiManager.getInstance()
                    .sceneAddDevice(id, deviceId, cmd, 1, cb));
        }
        return id;
    }

    private static String cmd(String power, String washing) {
        // For example, cmd("0", "1") gives {"Switch":{"value":"0"},"WashingSwitch":{"value":"1"}}.
        // Tests compare stored commands against this exact string, so key order and spacing
        // matter.
        return "{\"Switch\":{\"value\":\"" + power + "\"},\"WashingSwitch\":{\"value\":\"" + washing + "\"}}";
    }

    private Scene scene(String id) {
        // Looks the scene up by id in a fresh list and returns null when the platform no longer
        // has it.
        for (Scene scene : call((ApiCallback<List<Scene>> cb) -> XJApiManager.getInstance().sceneList(0, cb))) {
            if (scene.getId().equals(id)) {
                return scene;
            }
        }
        return null;
    }

    private List<SceneDetail> tasks(String sceneId) {
        // Returns tasks in the platform's order; one test relies on a newly added task coming
        // second.
        return call(cb -> XJApiManager.getInstance().sceneDetail(sceneId, cb));
    }

    /** Opens the scene's edit screen by tapping its row. */
    private ActivityController<SceneEditActivity> edit(String name) {
        row(scenesTab(), R.id.tv_scene_name, name).performClick();
        // The controller is returned so a test can pause and resume the edit screen around child
        // screens.
        return Robolectric.buildActivity(SceneEditActivity.class, next(SceneEditActivity.class)).setup();
    }

    @Test
    public void theScenesTabListsTheUsersScenes() throws Exception {
        start();
        // Seeded before the tab opens, so the list's first load already includes it.
        addScene("观影模式");

        RecyclerView list = scenesTab();

        // A fresh user already has the default scene.
        row(list, R.id.tv_scene_name, DEFAULT_SCENE);
        row(list, R.id.tv_scene_name, "观影模式");
        // closed while the list is asked for again: the late answer finds no screen
        main.pause().resume();
        main.pause().stop().destroy();
        // The one-second pause lets the pending reply arrive within this test.
        Phone.pause(1000);
    }

    /** The purifier is bound before the app starts and connects, as on any later start of the app. */
    private void runSceneOnThePurifier() throws Exception {
        // The purifier is started before any login, so its device id exists when the scene is
        // seeded.
        purifier = Purifier.start();
        TestSession.login(app);
        AtomicReference<Boolean> login = new AtomicReference<>();
        // Logs the library in with the user id saved by TestSession.login and waits up to 30
        // seconds for the callback.
        XJAccountManager.getInstance().login(new SharedPreferenceStorage(app).userId(),
                (success, info) -> login.set(success));
        assertTrue(Phone.waitFor(() -> login.get() != null, 30000));
        assertTrue(login.get());
        // The command turns the purifier's power to "0" and its washing to "1".
        addScene("晨起", purifier.deviceId(), cmd("0", "1"));
        // The library is logged out first, so TestSession.launch starts the app with the stored
        // user, as a later start would.
        XJAccountManager.getInstance().logout();
        main = TestSession.launch(app);
        // Taps the execute button inside the scene's own row.
        row(scenesTab(), R.id.tv_scene_name, "晨起").findViewById(R.id.btn_scene_execute).performClick();
    }

    @Test
    public void runningASceneSendsItsCommandsToThePurifier() throws Exception {
        runSceneOnThePurifier();

        // The purifier reports both values the scene's command set.
        assertTrue(Phone.waitFor(() -> "0".equals(purifier.get("Switch"))
                && "1".equals(purifier.get("WashingSwitch")), 20000));
        // Waits six seconds so that a failure toast raised later by the send would still be
        // caught.
        Phone.pause(6000);
        assertFalse(ShadowToast.showedToast("发送失败"));
    }

    @Test
    public void runningASceneWhoseDeviceDoesNotAnswerToastsTheFailure() throws Exception {
        runSceneOnThePurifier();
        // From here the purifier does not answer commands.
        purifier.setSilent(true);
        // the screen is closed before the commands time out
        main.pause().stop().destroy();

        // The failure toast still appears after the screen is gone.
        assertTrue(Phone.waitFor(() -> ShadowToast.showedToast("发送失败"), 20000));
        // Switch stays "1", so the command never reached the silent purifier.
        assertEquals("1", purifier.get("Switch"));
    }

    @Test
    public void creatingASceneSavesItAndReopensItForEditing() {
        start();
        scenesTab();
        // Adding a scene opens the icon picker first.
        shadowOf(main.get()).clickMenuItem(R.id.action_add);
        SceneIconActivity icons = open(SceneIconActivity.class);
        // Waits until at least one icon cell is laid out before picking index 2.
        row(icons.findViewById(R.id.rv_scene_background), R.id.iv_scene_icon, null);
        ((RecyclerView) icons.findViewById(R.id.rv_scene_background)).getChildAt(2).performClick();
        // Picking an icon opens the edit screen in add mode.
        SceneEditActivity add = open(SceneEditActivity.class);
        add.findViewById(R.id.ll_scene_name).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_edit_dialog_content)).setText("起床");
        confirm();

        shadowOf(add).clickMenuItem(R.id.action_save);

        // After the save the app reopens the edit screen in edit mode with the saved scene, whose
        // id is then looked up on the platform.
        Intent reopened = next(SceneEditActivity.class);
        assertEquals(SceneEditActivity.TYPE_EDIT, reopened.getIntExtra("type", 0));
        Scene scene = scene(((Scene) reopened.getParcelableExtra("scene")).getId());
        assertEquals("起床", scene.getSceneName());
        // Icon index 2 is stored as "scene_2".
        assertEquals("scene_2", scene.getIcon());
        // Both the add screen and the icon picker close after the save.
        assertTrue(add.isFinishing() && icons.isFinishing());
    }

    @Test
    public void renamingASceneAndChangingItsIconSaveThem() {
        start();
        SceneEditActivity edit = edit(DEFAULT_SCENE).get();
        // The edit screen receives the scene as a Parcelable extra under "scene".
        String id = ((Scene) edit.getIntent().getParcelableExtra("scene")).getId();

        edit.findViewById(R.id.ll_scene_name).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_edit_dialog_content)).setText("离家模式");
        confirm();
        TextView name = edit.findViewById(R.id.tv_scene_name);
        // The rename is saved asynchronously, so the shown name is polled.
        assertTrue(Phone.waitFor(() -> "离家模式".contentEquals(name.getText()), 20000));

        edit.findViewById(R.id.iv_scene_icon).performClick();
        // The icon picker is started for a result; its intent is used to build it and to return
        // its result.
        Intent pick = next(SceneIconActivity.class);
        SceneIconActivity icons = Robolectric.buildActivity(SceneIconActivity.class, pick).setup().get();
        row(icons.findViewById(R.id.rv_scene_background), R.id.iv_scene_icon, null);
        ((RecyclerView) icons.findViewById(R.id.rv_scene_background)).getChildAt(5).performClick();
        shadowOf(edit).receiveResult(pick, shadowOf(icons).getResultCode(), shadowOf(icons).getResultIntent());

        // Icon index 5 is stored as "scene_5".
        assertTrue(Phone.waitFor(() -> "scene_5".equals(scene(id).getIcon()), 20000));
        assertEquals("离家模式", scene(id).getSceneName());
    }

    @Test
    public void deletingASceneRemovesItButTheDefaultSceneIsKept() throws Exception {
        start();
        String id = addScene("临时");
        SceneEditActivity edit = edit("临时").get();

        edit.findViewById(R.id.btn_scene_delete).performClick();
        // The delete needs a confirmation in an AlertDialog.
        confirm();

        assertTrue(Phone.waitFor(edit::isFinishing, 20000));
        assertNull(scene(id));

        // Pausing and resuming the main screen reloads the list, so the removed scene is gone
        // before the default one is opened.
        main.pause().resume();
        // Remembered so that assertSame can show that deleting the default scene opens no new
        // dialog, only a toast.
        Dialog last = ShadowDialog.getLatestDialog();
        edit(DEFAULT_SCENE).get().findViewById(R.id.btn_scene_delete).performClick();
        assertEquals("不能删除默认场景", ShadowToast.getTextOfLatestToast());
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void addingATaskOffersOnlyDevicesNotInTheSceneAndSavesItsCommand() throws Exception {
        start();
        NewDevice inScene = new NewDevice(Purifier.PRODUCT_KEY);
        NewDevice other = new NewDevice(Purifier.PRODUCT_KEY);
        // Only this device is bound here; addScene binds the other one itself.
        bind(other.deviceId);
        String id = addScene("下班", inScene.deviceId, cmd("0", "0"));
        SceneEditActivity edit = edit("下班").get();
        // Waits for the existing task's row before adding another.
        row(edit.findViewById(R.id.rv_scene_device), R.id.tv_scene_device_name, null);

        edit.findViewById(R.id.btn_scene_task_add).performClick();
        SceneDeviceActivity picker = open(SceneDeviceActivity.class);
        RecyclerView devices = picker.findViewById(R.id.rv_scene_devices);
        // the unnamed device shows its product's name
        row(devices, R.id.tv_device_name, "净水器").performClick();
        Intent function = next(SceneFunctionActivity.class);
        // The picker lists one device, because the device already in the scene is left out.
        assertEquals(1, devices.getChildCount());
        // The function screen is told which device the task is for.
        assertEquals(other.deviceId, function.getStringExtra("device_id"));
        SceneFunctionActivity task = Robolectric.buildActivity(SceneFunctionActivity.class, function).setup().get();
        // Switching power on gives the command cmd("1", "0") checked below.
        task.findViewById(R.id.switch_water_purifier_power).performClick();
        shadowOf(task).clickMenuItem(R.id.action_save);

        assertTrue(Phone.waitFor(task::isFinishing, 20000));
        // Saving the task closes the function screen, the device picker and the edit screen.
        assertTrue(picker.isFinishing() && edit.isFinishing());
        List<SceneDetail> tasks = tasks(id);
        assertEquals(2, tasks.size());
        // The new task comes second, after the one seeded with the scene.
        assertEquals(other.deviceId, tasks.get(1).getDeviceId());
        assertEquals(cmd("1", "0"), tasks.get(1).getCmd());
    }

    @Test
    public void editingATaskSavesItsNewCommand() throws Exception {
        start();
        addScene("午休", new NewDevice(Purifier.PRODUCT_KEY).deviceId, cmd("1", "0"));
        ActivityController<SceneEditActivity> edit = edit("午休");
        RecyclerView rows = edit.get().findViewById(R.id.rv_scene_device);
        // the row shows the saved command as the function screen wrote it
        row(rows, R.id.tv_scene_device_cmd, "开关 开|冲洗 关").findViewById(R.id.cl_scene_device_content)
                .performClick();

        // The edit screen is paused as if covered by the function screen, and it is resumed after
        // the save.
        edit.pause();
        ActivityController<SceneFunctionActivity> screen = Robolectric.buildActivity(SceneFunctionActivity.class,
                next(SceneFunctionActivity.class)).setup();
        Checkable power = screen.get().findViewById(R.id.switch_water_purifier_power);
        // The function screen opens with the saved power state, which is on.
        assertTrue(power.isChecked());
        ((View) power).performClick();
        // turned: the edit stays in the restored screen
        SceneFunctionActivity task = screen.recreate().get();
        shadowOf(task).clickMenuItem(R.id.action_save);
        assertTrue(Phone.waitFor(task::isFinishing, 20000));
        // Resuming the edit screen reloads its tasks, which now show the new command.
        edit.resume();

        row(rows, R.id.tv_scene_device_cmd, "开关 关|冲洗 关");
    }

    @Test
    public void deletingATaskRemovesItsRow() throws Exception {
        start();
        String id = addScene("外出", new NewDevice(Purifier.PRODUCT_KEY).deviceId, cmd("0", "0"));
        SceneEditActivity edit = edit("外出").get();
        RecyclerView rows = edit.findViewById(R.id.rv_scene_device);

        // Deletes the scene's only task from its row.
        row(rows, R.id.tv_scene_device_name, null).findViewById(R.id.tv_scene_device_delete).performClick();
        confirm();

        // One child remains, and it has no device-name view, so it is not a task row.
        assertTrue(Phone.waitFor(() -> rows.getChildCount() == 1
                && rows.getChildAt(0).findViewById(R.id.tv_scene_device_name) == null, 20000));
        // The platform no longer holds any task for the scene.
        assertTrue(tasks(id).isEmpty());
    }
}
