/*
 * Robolectric tests for the user's profile: the Mine header's nickname and device count, editing
 * and saving the profile, merging an edit into the cached user, and an upload the storage refuses.
 * mine() logs in, keeps the phone number and waits for the default nickname built from it;
 * userInfo opens the user info screen and waits for the same name. pickPhoto writes a real JPEG
 * and returns it as the gallery's answer, uploaded reads the screen's pending edit by reflection,
 * choose turns the picker's wheels and serverUser reads the user back from the app's API. Tests
 * must call mine() before userInfo, since both read the phone field.
 */
package com.melnonex.home.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import cc.lormerel.lib.iotkit.bean.http.DeviceBindRes;
import cc.lormerel.lib.iotkit.core.XJAccountManager;
import cc.lormerel.lib.iotkit.core.XJApiManager;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.melnonex.home.App;
import com.melnonex.home.MainActivity;
import com.melnonex.home.R;
import com.melnonex.home.TestSession;
import com.melnonex.home.data.http.BaseModel;
import com.melnonex.home.data.http.api.ApiSuccessResponse;
import com.melnonex.home.data.http.bean.ReqUserEdit;
import com.melnonex.home.data.http.bean.ResUser;
import com.melnonex.home.ui.home.HomeSteps;
import com.melnonex.home.util.lifecycle.ApiResponse;
import com.melnonex.home.widget.ItemView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.NewDevice;
import stubs.Phone;

/**
 * Native graphics let Bitmap.compress write real JPEG bytes, which the upload check reads back
 * from the storage.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * Set by mine() and read by userInfo and the assertions; null until mine() has run.
     */
    private String phone;

    @Before
    public void setUp() {
        Phone.bindMqttService(app);
    }

    @After
    public void tearDown() {
        // ButterKnife takes clicks again (a static flag) only once the looper has run
        Phone.pause(50);
        // The token lifetime property is set only by the refused-upload test; clearing it keeps
        // later tests in the JVM on normal tokens.
        System.clearProperty("appserver.qiniuTokenSeconds");
        XJAccountManager.getInstance().logout();
    }

    /** A fresh user's app on the Mine tab, once the header shows the user. */
    private MainActivity mine() {
        // Logging in apart from launching returns the new phone number, which the default nickname
        // is built from.
        phone = TestSession.login(app);
        MainActivity main = TestSession.launch(app).get();
        main.findViewById(R.id.tab_mine).performClick();
        // The default nickname is "用户" plus the last four digits: "13812345678".substring(7) is
        // "5678".
        assertTrue(Phone.waitFor(() -> shows(main, R.id.tvNickname, "用户" + phone.substring(7)), 20000));
        return main;
    }

    private static boolean shows(Activity activity, int id, String text) {
        // Exact text match, so partial or padded text does not count.
        return text.equals(((TextView) activity.findViewById(id)).getText().toString());
    }

    private UserInfoActivity userInfo(MainActivity main) {
        main.findViewById(R.id.clRootAvatar).performClick();
        UserInfoActivity info = (UserInfoActivity) HomeSteps.open(UserInfoActivity.class).get();
        // The info screen fills its nickname field from the loaded user, so the same default name
        // shows it has arrived.
        assertTrue(Phone.waitFor(() -> shows(info, R.id.et_nickname, "用户" + phone.substring(7)), 20000));
        return info;
    }

    /** Taps the avatar, picks the gallery and answers the phone's gallery with a photo. */
    private void pickPhoto(UserInfoActivity info) throws Exception {
        // Permissions are granted before the tap so the screen goes on to the picker dialog
        // instead of asking for them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.llAvatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_user_set_avatar_picker_album).performClick();
        // The album choice starts the gallery for a result; the request is kept to answer it
        // later.
        IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The photo goes into public DCIM; mkdirs is needed as the directory may not exist in the
        // test sandbox.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "photo.jpg");
        photo.getParentFile().mkdirs();
        // An 800 by 600 blue bitmap at quality 90 gives a small but real JPEG file.
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answering with the request's own intent matches its request code, so the screen takes
        // the file URI as the chosen photo.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** The avatar URL the upload has put into the screen's pending edit, null before. */
    private static String uploaded(UserInfoActivity info) {
        try {
            // mReqUserEdit is private, so reflection reads it; any reflection failure is rethrown
            // unchecked to fail the test.
            Field edit = UserInfoActivity.class.getDeclaredField("mReqUserEdit");
            edit.setAccessible(true);
            return ((ReqUserEdit) edit.get(info)).getAvatar();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Turns the picker's wheels to the indexes (the second follows the first) and confirms. */
    private static void choose(int... indexes) {
        OptionsPickerView<?> picker = (OptionsPickerView<?>) ShadowDialog.getLatestDialog();
        ViewGroup columns = (ViewGroup) picker.findViewById(android.R.id.custom);
        // The wheels sit deeper inside the custom frame; the loop follows first children until it
        // reaches a NumberPicker, whose siblings are the other wheels.
        while (!(columns.getChildAt(0) instanceof NumberPicker)) {
            columns = (ViewGroup) columns.getChildAt(0);
        }
        for (int i = 0; i < indexes.length; i++) {
            NumberPicker column = (NumberPicker) columns.getChildAt(i);
            // setValue does not call the change listener, so the first wheel's listener is fired
            // by hand; that refills the second wheel for the chosen first, as choose(2, 1) needs
            // before index 1 is set.
            column.setValue(indexes[i]);
            if (i == 0) {
                shadowOf(column).getOnValueChangeListener().onValueChange(column, 0, indexes[i]);
            }
        }
        // Confirming reads the wheels' current values, then the pause keeps the next tap from
        // being ignored.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // a moment before the next tap, which ButterKnife ignores within the same frame
        Phone.pause(50);
    }

    private ResUser serverUser() {
        // The user is read straight from the app's API, not from the screen, to see what the
        // server saved.
        LiveData<ApiResponse<BaseModel<ResUser>>> call = app.getXJApis().user();
        AtomicReference<ApiResponse<BaseModel<ResUser>>> answer = new AtomicReference<>();
        // observeForever delivers without a lifecycle owner; the observer is not removed, so it
        // stays for the rest of the test.
        call.observeForever(answer::set);
        assertTrue(Phone.waitFor(() -> answer.get() != null, 10000));
        // The cast assumes a success answer; an error response would fail the test with a
        // ClassCastException.
        return ((ApiSuccessResponse<BaseModel<ResUser>>) answer.get()).getBody().getResults();
    }

    @Test
    public void mineTabShowsTheNicknameAndTheNumberOfDevices() throws Exception {
        MainActivity main = mine();
        // A new user has no devices, so the header starts at zero.
        assertTrue(Phone.waitFor(() -> shows(main, R.id.tvDeviceCount, "0个智能设备"), 10000));

        NewDevice device = new NewDevice("tzd3pO");
        // Binding through the library, not the UI, must still reach the header's count.
        HomeSteps.<DeviceBindRes>call(cb -> XJApiManager.getInstance().deviceBind(device.productKey, device.deviceId, cb));

        assertTrue(Phone.waitFor(() -> shows(main, R.id.tvDeviceCount, "1个智能设备"), 10000));
    }

    @Test
    public void editingTheProfileUploadsTheAvatarSavesAllAndTheHeaderShowsIt() throws Exception {
        MainActivity main = mine();
        UserInfoActivity info = userInfo(main);

        pickPhoto(info);
        // Saving before the upload finishes would send no avatar, so the test waits for the URL to
        // reach the pending edit.
        assertTrue(Phone.waitFor(() -> uploaded(info) != null, 20000));
        ((EditText) info.findViewById(R.id.et_nickname)).setText("小明");
        info.findViewById(R.id.item_sex).performClick();
        // Index 1 on the sex wheel is shown as "女" and stored on the server as "F".
        choose(1);
        info.findViewById(R.id.item_location).performClick();
        // Province index 2 then city index 1 give "江苏省-无锡市", saved as the code pair
        // "320000-320200".
        choose(2, 1);
        shadowOf(info).clickMenuItem(R.id.action_save);

        assertTrue(Phone.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertEquals("女", ((ItemView) info.findViewById(R.id.item_sex)).getMessage());
        assertEquals("江苏省-无锡市", ((ItemView) info.findViewById(R.id.item_location)).getMessage());
        assertTrue(Phone.waitFor(() -> shows(main, R.id.tvNickname, "小明"), 5000));
        ResUser user = serverUser();
        assertEquals("小明", user.getNickname());
        assertEquals("F", user.getSex());
        assertEquals("320000-320200", user.getCity());
        // the storage serves the photo back at qiniuHost/key
        assertTrue(user.getAvatar().startsWith("http://cdn.qiniu.example/"));
        // The saved avatar is the same URL the upload put into the pending edit.
        assertEquals(uploaded(info), user.getAvatar());
        try (InputStream in = new URL(user.getAvatar()).openStream()) {
            byte[] jpeg = in.readAllBytes();
            // Bytes are signed, so each is masked with 0xFF: 0xFF and 0xD8 give (255 << 8) | 216 =
            // 0xFFD8, the JPEG start marker.
            assertEquals(0xFFD8, ((jpeg[0] & 0xFF) << 8) | (jpeg[1] & 0xFF));
        }
    }

    @Test
    public void aSavedEditIsMergedIntoTheCachedUserKeepingWhatItLeavesEmpty() {
        MainActivity main = mine();
        UserInfoActivity info = userInfo(main);
        // The screen's factory returns the same ViewModel the screen uses, so the test sees its
        // cached user.
        UserInfoViewModel model = ViewModelProviders.of(info, info.factory).get(UserInfoViewModel.class);
        // The cached user object is kept so the assertions can show setUserInfo changes it in
        // place.
        ResUser cached = model.fetchUser().getValue().data;
        ReqUserEdit edit = new ReqUserEdit();
        edit.setNickname("阿花");
        // An empty sex stands for a field the edit leaves alone.
        edit.setSex("");

        model.setUserInfo(edit);

        assertEquals("阿花", cached.getNickname());
        // The sex stays the cached "M", as an empty value does not overwrite; the mobile is
        // untouched too.
        assertEquals("M", cached.getSex());
        assertEquals(phone, cached.getMobile());
        // The merged nickname also reaches the Mine header.
        assertTrue(Phone.waitFor(() -> shows(main, R.id.tvNickname, "阿花"), 5000));
    }

    @Test
    public void anUploadTheStorageRefusesShowsUploadFailed() throws Exception {
        MainActivity main = mine();
        UserInfoActivity info = userInfo(main);
        // the app's server hands out an upload token that has already expired
        System.setProperty("appserver.qiniuTokenSeconds", "-60");

        // The upload token is fetched only after the property is set, so this upload gets the
        // expired token.
        pickPhoto(info);

        assertTrue(Phone.waitFor(() -> "上传失败,请重试".equals(ShadowToast.getTextOfLatestToast()), 20000));
        // A refused upload leaves no avatar URL in the pending edit.
        assertNull(uploaded(info));
    }
}
