/*
 * Drives the login screens through their views under Robolectric: requesting an SMS code, logging
 * in by phone and code, the screen's own input checks, WeChat login with phone binding on first
 * use, and the agreement links. The helpers type into fields, tap and then idle the main looper,
 * and wait for the next started activity. requestCode types a phone, taps the code button, waits
 * for the success toast and reads the code the SMS SDK recorded. WeChat answers come from the
 * wechat.openid and wechat.unionid system properties, which tearDown clears along with the IoT
 * logout.
 */
package com.melnonex.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cc.lormerel.lib.iotkit.core.XJAccountManager;

import cn.smssdk.SMSSDK;

import com.melnonex.home.App;
import com.melnonex.home.MainActivity;
import com.melnonex.home.R;
import com.melnonex.home.TestSession;
import com.melnonex.home.data.prefs.SharedPreferenceStorage;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Phone.bindMqttService(app);
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click debounce re-enable itself before the looper is reset
        Phone.pause(100);
        XJAccountManager.getInstance().logout();
        System.clearProperty("wechat.openid");
        System.clearProperty("wechat.unionid");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap; the looper then runs, as between a user's taps (ButterKnife ignores a second tap before that). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 30 s, since the next activity is started after network calls; returns that
     * intent and removes it from the queue.
     */
    private Intent waitForNext() {
        assertTrue(Phone.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 30000));
        return shadowOf(app).getNextStartedActivity();
    }

    private String requestCode(Activity activity, String phone) {
        type(activity, R.id.edTxt_login_username, phone);
        click(activity, R.id.tv_login_get_verify_code);
        // The toast is polled rather than read once, because the code request completes
        // asynchronously; the wait lasts up to 5 s.
        assertTrue(Phone.waitFor(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        return SMSSDK.getLastCode(phone);
    }

    @Test
    public void requestingACodeSendsItToThePhoneAndCountsDown() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String phone = TestSession.newPhone();

        assertNotNull(requestCode(login, phone));

        TextView button = login.findViewById(R.id.tv_login_get_verify_code);
        // After a successful request the button is disabled and shows a countdown text ending with
        // the seconds suffix.
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().endsWith("秒后重新获取"));
    }

    @Test
    public void phoneAndCodeLogIn_aWrongCodeIsRefused() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String phone = TestSession.newPhone();
        String code = requestCode(login, phone);
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);

        // Picks a wrong code of four digits that always differs from the real one: 1111 if the
        // real code is 0000, else 0000.
        type(login, R.id.edTxt_login_verify, code.equals("0000") ? "1111" : "0000");
        click(login, R.id.btn_login_login);
        assertTrue(Phone.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));

        type(login, R.id.edTxt_login_verify, code);
        click(login, R.id.btn_login_login);

        // The right code then reaches MainActivity, and the stored user id must match the IoT
        // library's logged-in user, which shows both logins happened.
        assertEquals(MainActivity.class.getName(), waitForNext().getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        SharedPreferenceStorage prefs = new SharedPreferenceStorage(app);
        assertFalse(prefs.getToken().isEmpty());
        assertEquals(prefs.userId(), XJAccountManager.getInstance().getXJUserId());
        assertFalse(prefs.userSecret().isEmpty());
    }

    @Test
    public void theScreensChecksStopALoginBeforeAnyRequest() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String phone = TestSession.newPhone();
        String code = requestCode(login, phone);
        CheckBox agreement = login.findViewById(R.id.cb_protocol);

        // The checkbox is still unchecked, so the agreement check fires first even though the
        // phone and code are valid.
        type(login, R.id.edTxt_login_verify, code);
        click(login, R.id.btn_login_login);
        assertEquals("请先同意软件使用许可和隐私政策", ShadowToast.getTextOfLatestToast());

        agreement.setChecked(true);
        // Appending a digit makes the phone too long; with the agreement now accepted, the length
        // check is the one that triggers.
        type(login, R.id.edTxt_login_username, phone + "0");
        click(login, R.id.btn_login_login);
        assertEquals(app.getString(R.string.login_phone_can_not_exceed_11), ShadowToast.getTextOfLatestToast());

        type(login, R.id.edTxt_login_username, phone);
        // Dropping the first character leaves a code one short of the length the screen requires.
        type(login, R.id.edTxt_login_verify, code.substring(1));
        click(login, R.id.btn_login_login);
        assertEquals(app.getString(R.string.login_verify_must_4), ShadowToast.getTextOfLatestToast());

        // Waits half a second so that any request started by mistake would have had time to act
        // before the code is compared.
        Phone.pause(500);
        // a register call would have used the code up
        assertEquals(code, SMSSDK.getLastCode(phone));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anUnknownWeChatUserBindsAPhoneThenGoesStraightIn() {
        // Random open and union ids make this WeChat user unknown to the app server, so the first
        // WeChat login must go through phone binding.
        System.setProperty("wechat.openid", "o_" + UUID.randomUUID());
        System.setProperty("wechat.unionid", "u_" + UUID.randomUUID());
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        click(login, R.id.iv_login_wechat);
        Intent bind = waitForNext();
        assertEquals(WxLoginActivity.class.getName(), bind.getComponent().getClassName());

        Activity wx = Robolectric.buildActivity(WxLoginActivity.class, bind).setup().get();
        String code = requestCode(wx, TestSession.newPhone());
        type(wx, R.id.edTxt_login_verify, code);
        // Binding a fresh phone with its code logs in and opens the main screen; the user id
        // stored then is kept for the comparison below.
        click(wx, R.id.btn_wx_login_bind);
        assertEquals(MainActivity.class.getName(), waitForNext().getComponent().getClassName());
        String userId = new SharedPreferenceStorage(app).userId();

        // The same WeChat ids a second time skip binding and go straight to MainActivity with the
        // same user id.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        click(login, R.id.iv_login_wechat);
        assertEquals(MainActivity.class.getName(), waitForNext().getComponent().getClassName());
        assertEquals(userId, new SharedPreferenceStorage(app).userId());

        // a check the app server refuses (a WeChat answer without its open id) ends the login with the error
        System.setProperty("wechat.openid", "");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        click(login, R.id.iv_login_wechat);
        assertTrue(Phone.waitFor(() -> "输入错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The latest dialog must no longer be showing once the error has arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theAgreementLinksOpenTheBundledPages() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        CheckBox agreement = login.findViewById(R.id.cb_protocol);
        Spanned text = (Spanned) agreement.getText();
        // The agreement checkbox text holds exactly two clickable spans; pages pairs each of them,
        // by index, with the title and asset URL its page must show.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[][] pages = {{"软件使用许可", "file:///android_asset/terms_service.html"},
                {"隐私政策", "file:///android_asset/terms_conditions.html"}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(agreement);
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(WebAgentActivity.class.getName(), intent.getComponent().getClassName());
            Activity page = Robolectric.buildActivity(WebAgentActivity.class, intent).setup().get();
            assertEquals(pages[i][0], ((TextView) page.findViewById(R.id.title)).getText().toString());
            View web = page.findViewById(R.id.fl_root_agent_web);
            // The WebView may be wrapped inside the root container, so the loop follows first
            // children down until it reaches one.
            while (!(web instanceof WebView)) {
                web = ((ViewGroup) web).getChildAt(0);
            }
            assertEquals(pages[i][1], shadowOf((WebView) web).getLastLoadedUrl());
        }
    }
}
