/*
 * Shared steps for the home and room tests. start logs a fresh user in and, when devices are asked
 * for, binds new ones through XJApiManager during a brief IoT platform login. It then launches the
 * app to its main screen. call turns one callback-based library request into a blocking call that
 * must succeed. The other helpers build started activities, answer dialogs and search view trees,
 * and waitForRow polls a RecyclerView until a row shows the expected text.
 */
package com.melnonex.home.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.lormerel.lib.iotkit.bean.http.DeviceBindRes;
import cc.lormerel.lib.iotkit.bean.http.Room;
import cc.lormerel.lib.iotkit.bean.http.RoomAddDeviceRes;
import cc.lormerel.lib.iotkit.core.ApiCallback;
import cc.lormerel.lib.iotkit.core.XJAccountManager;
import cc.lormerel.lib.iotkit.core.XJApiManager;

import com.melnonex.home.App;
import com.melnonex.home.MainActivity;
import com.melnonex.home.TestSession;
import com.melnonex.home.util.PreferenceStorageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.NewDevice;
import stubs.Phone;

/** Steps shared by the home and room tests: a session with devices, the library's calls, what is on screen. */
public final class HomeSteps {

    private HomeSteps() {
    }

    /** A fresh user (TestSession) with new devices bound, the last in the room at roomIndex; opens the main screen. */
    public static MainActivity start(int devices, int roomIndex) throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        TestSession.login(app);
        // With zero devices no library login is needed; otherwise the user logs in to the IoT
        // platform with the user id TestSession stored, because the bind and room calls need that
        // session.
        if (devices > 0) {
            AtomicReference<Boolean> in = new AtomicReference<>();
            XJAccountManager.getInstance().login(PreferenceStorageUtils.getUserId(), (ok, info) -> in.set(ok));
            assertTrue(Phone.waitFor(() -> in.get() != null, 30000));
            XJApiManager api = XJApiManager.getInstance();
            for (int i = 0; i < devices; i++) {
                NewDevice device = new NewDevice("tzd3pO");
                HomeSteps.<DeviceBindRes>call(cb -> api.deviceBind(device.productKey, device.deviceId, cb));
                // Only the last device is put in a room, and earlier ones stay bound without one.
                // roomList is fetched at that point and roomIndex must be within its size, e.g. 0
                // picks the first room returned.
                if (i == devices - 1) {
                    String roomId = HomeSteps.<List<Room>>call(cb -> api.roomList(null, cb)).get(roomIndex).getId();
                    HomeSteps.<RoomAddDeviceRes>call(cb -> api.roomAddDevice(roomId, device.deviceId, cb));
                }
            }
            // Logging out before launch leaves the IoT login to SplashActivity, as in a normal
            // start.
            XJAccountManager.getInstance().logout();
        }
        return TestSession.launch(app).get();
    }

    /** Builds the activity the app started last, which must be of the given class. */
    public static ActivityController<? extends Activity> open(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** One call of the library, which must succeed; returns the data. */
    public static <T> T call(Consumer<ApiCallback<T>> request) {
        // data alone cannot mark completion, because a successful call may deliver null, so
        // outcome separately records ok or the error code and message.
        AtomicReference<T> data = new AtomicReference<>();
        AtomicReference<String> outcome = new AtomicReference<>();
        request.accept(new ApiCallback<T>() {
            @Override
            public void onSuccess(T t) {
                data.set(t);
                outcome.set("ok");
            }

            @Override
            public void onError(int code, String msg) {
                outcome.set(code + " " + msg);
            }
        });
        // Waits up to 20 s; an error fails the assertion with its code and message shown.
        assertTrue(Phone.waitFor(() -> outcome.get() != null, 20000));
        assertEquals("ok", outcome.get());
        return data.get();
    }

    /** Types the text into the latest dialog's field and confirms. */
    public static void answerDialog(int field, String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(field)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The views of that type in the view and under it. */
    public static <V extends View> List<V> views(View view, Class<V> type) {
        List<V> found = new ArrayList<>();
        // The view itself is checked before its children, so the list comes out in depth-first
        // pre-order.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        // The instanceof test sits in the loop condition, so for a view that is not a ViewGroup
        // the loop ends at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    /** Waits for the list's row showing the text; returns it. */
    public static View waitForRow(RecyclerView list, String text) {
        AtomicReference<View> row = new AtomicReference<>();
        // The text is passed as the assertion message, so a timeout names the missing row; only
        // rows attached as children at the time are searched, so an off-screen row is not found.
        assertTrue(text, Phone.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                for (TextView view : views(list.getChildAt(i), TextView.class)) {
                    if (text.equals(view.getText().toString())) {
                        row.set(list.getChildAt(i));
                        return true;
                    }
                }
            }
            return false;
        }, 20000));
        return row.get();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
