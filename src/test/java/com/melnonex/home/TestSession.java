package com.melnonex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.LiveData;
import android.content.Intent;

import cn.smssdk.SMSSDK;

import com.melnonex.home.data.http.BaseModel;
import com.melnonex.home.data.http.api.ApiSuccessResponse;
import com.melnonex.home.data.http.bean.ReqLogin;
import com.melnonex.home.data.http.bean.ResLogin;
import com.melnonex.home.data.prefs.SharedPreferenceStorage;
import com.melnonex.home.ui.SplashActivity;
import com.melnonex.home.util.lifecycle.ApiResponse;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.Phone;

/**
 * Shared by the tests that need a logged-in user but are not about logging in. login() logs a fresh phone in
 * the way the login screen does: an SMS code from the SMS stand-in, POST register through the app's own XJApis,
 * and the token, user id and user secret stored as LoginViewModel stores them. start() then launches the app
 * (SplashActivity logs the user in to the IoT platform) and returns the MainActivity it opens.
 * Tests using start() call Phone.bindMqttService(app) in @Before and XJAccountManager.getInstance().logout() in @After.
 */
public final class TestSession {

    private static final SecureRandom RANDOM = new SecureRandom();

    private TestSession() {
    }

    /** A phone number no test has used yet (in this JVM, almost surely). */
    public static String newPhone() {
        return String.format("13%09d", RANDOM.nextInt(1000000000));
    }

    /** The code the SMS stand-in sends to the phone. */
    public static String smsCode(String phone) {
        SMSSDK.getVerificationCode("16043703", "86", phone);
        return SMSSDK.getLastCode(phone);
    }

    /** Logs a fresh phone in and stores the session in the prefs; returns the phone. The user id is in the prefs. */
    public static String login(App app) {
        String phone = newPhone();
        ReqLogin request = new ReqLogin();
        request.setMobile(phone);
        request.setVerifyCode(smsCode(phone));
        LiveData<ApiResponse<BaseModel<ResLogin>>> call = app.getXJApis().login(request);
        AtomicReference<ApiResponse<BaseModel<ResLogin>>> answer = new AtomicReference<>();
        call.observeForever(answer::set);
        assertTrue(Phone.waitFor(() -> answer.get() != null, 10000));
        BaseModel<ResLogin> body = ((ApiSuccessResponse<BaseModel<ResLogin>>) answer.get()).getBody();
        assertEquals(1000, body.getCode());
        SharedPreferenceStorage storage = new SharedPreferenceStorage(app);
        storage.setToken(body.getResults().getToken());
        storage.setUserId(body.getResults().getUUId());
        storage.setUserSecret(body.getResults().getUserSecret());
        return phone;
    }

    /** Logs a fresh phone in, launches the app and returns the MainActivity it opens, set up. */
    public static ActivityController<MainActivity> start(App app) {
        login(app);
        return launch(app);
    }

    /** The launcher opens the app, which goes on from its splash screen; returns the MainActivity it opens, set up. */
    public static ActivityController<MainActivity> launch(App app) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(Phone.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 30000));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }
}
