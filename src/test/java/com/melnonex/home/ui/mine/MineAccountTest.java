/*
 * Robolectric tests that take the Mine tab of MainActivity through two account flows: setting the
 * voice-service password with an SMS code, and logging out and then logging a new phone in. Both
 * tests go through openFromMine, which starts a logged-in session, selects the Mine tab, waits for
 * the stored phone number, taps a row and builds the screen that tap started from its intent.
 * click idles the main looper after each tap so ButterKnife's click debounce lets the next tap
 * through. mainScreen keeps the MainActivity controller so the logout test can destroy it, and
 * tearDown logs out so the next test starts signed out.
 */
package com.melnonex.home.ui.mine;

import static com.melnonex.home.ui.home.HomeSteps.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import cc.lormerel.lib.iotkit.bean.http.Home;
import cc.lormerel.lib.iotkit.core.XJAccountManager;
import cc.lormerel.lib.iotkit.core.XJApiManager;

import cn.smssdk.SMSSDK;

import com.melnonex.home.App;
import com.melnonex.home.MainActivity;
import com.melnonex.home.R;
import com.melnonex.home.TestSession;
import com.melnonex.home.data.prefs.SharedPreferenceStorage;
import com.melnonex.home.ui.GuideActivity;
import com.melnonex.home.ui.LoginActivity;
import com.melnonex.home.ui.SplashActivity;
import com.melnonex.home.ui.home.HomeSteps;
import com.melnonex.home.util.PreferenceStorageUtils;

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
import org.robolectric.shadows.ShadowToast;

import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class MineAccountTest {

    /**
     * The Robolectric application cast to the app's own class; shadowOf(app) reads the activities
     * it was asked to start, and it also serves resources and preferences.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * Set by openFromMine; the logout test uses it to drive MainActivity through pause, stop and
     * destroy once the logout has sent the user to the login screen.
     */
    private ActivityController<MainActivity> mainScreen;

    @Before
    public void setUp() {
        // Each test binds the MQTT service through the Phone stub before it starts any session.
        Phone.bindMqttService(app);
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click debounce re-enable itself before the looper is reset
        Phone.pause(100);
        // Runs after the pause so the next test's TestSession starts from a logged-out account
        // manager.
        XJAccountManager.getInstance().logout();
    }

    /** Logs a fresh phone in, opens the Mine tab, waits for the profile and taps the row; returns the next screen. */
    private <T extends Activity> T openFromMine(int row, Class<T> screen) {
        mainScreen = TestSession.start(app);
        MainActivity main = mainScreen.get();
        ((BottomNavigationView) main.findViewById(R.id.bnv_main)).setSelectedItemId(R.id.tab_mine);
        // The phone number is stored once the user has loaded; tapping before that could open the
        // row's screen without a user.
        assertTrue(Phone.waitFor(() -> !PreferenceStorageUtils.getPhoneNumber().isEmpty(), 10000));
        click(main, row);
        // getNextStartedActivity takes the intent off the application's queue, so later reads see
        // only screens started after this tap.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the same intent so its extras reach it; setup runs it through
        // create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A tap; the looper then runs, as between a user's taps (ButterKnife ignores a second tap before that). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void theVoiceServicePasswordIsSetWithAnSmsCode() {
        Activity platforms = openFromMine(R.id.item_equipment_service, ThirdPartyServicePlatformActivity.class);
        click(platforms, R.id.btn_open_voice_service);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(VoiceServicePasswordActivity.class, intent).setup().get();
        // The password screen fills its phone field from the stored number, so the SMS code goes
        // to the logged-in phone.
        String phone = ((EditText) screen.findViewById(R.id.et_phone_number)).getText().toString();
        assertEquals(PreferenceStorageUtils.getPhoneNumber(), phone);

        click(screen, R.id.btn_get_verify_code);
        assertTrue(Phone.waitFor(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After a successful request the code button stays disabled, so a second request can't be
        // sent straight away.
        assertFalse(screen.findViewById(R.id.btn_get_verify_code).isEnabled());
        // The SMSSDK stub keeps the last code sent to each number; typing it in stands in for the
        // user reading the SMS.
        type(screen, R.id.et_verify_code, SMSSDK.getLastCode(phone));
        type(screen, R.id.et_password, "voice123");
        type(screen, R.id.et_password_again, "voice123");
        click(screen, R.id.btn_confirm);

        assertTrue(Phone.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void loggingOutClearsTheSessionAndTheNextLaunchShowsTheGuide() {
        Activity info = openFromMine(R.id.clRootAvatar, UserInfoActivity.class);
        click(info, R.id.btn_user_logout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the positive button of the confirmation dialog logs out; the dialog is read back as
        // the latest one shown.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The logout answer arrives asynchronously, so the test waits until some activity start
        // has been queued.
        assertTrue(Phone.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 5000));

        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masking the flags with FLAG_ACTIVITY_CLEAR_TASK gives nonzero only if the login screen
        // replaces the whole task.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // MainActivity is taken to destroyed, as clearing the task would do, before the toast and
        // stored session are checked.
        mainScreen.pause().stop().destroy();
        assertEquals(app.getString(R.string.personal_logout_success), ShadowToast.getTextOfLatestToast());
        // A new storage object reads the same preferences, so null token and user id show that
        // logout cleared them on disk.
        SharedPreferenceStorage prefs = new SharedPreferenceStorage(app);
        assertNull(prefs.getToken());
        assertNull(prefs.userId());

        // With no session stored, the splash screen starts the guide rather than the home screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(GuideActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // another phone logs in: the home tab shows that user's home and rooms
        MainActivity main = TestSession.start(app).get();
        waitForRow(main.findViewById(R.id.rv_home_room), "全部");
        // HomeSteps.call turns the library's callback API into a return value; the first home on
        // the platform must be the one stored as current.
        List<Home> homes = HomeSteps.call(cb -> XJApiManager.getInstance().homeList(cb));
        assertEquals(homes.get(0).getId(), PreferenceStorageUtils.getHomeId());
    }
}
