/*
 * Checks how the app's HTTP layer handles expired and revoked sessions, using real logins from
 * TestSession against the app server. await blocks until a LiveData call delivers a value.
 * assertLoggedOut checks three signs of a forced logout: the stored token is cleared,
 * LoginActivity is started and the relogin toast is shown. The appserver.tokenSeconds property is
 * set only around the login that should get an expiring token, and tearDown clears it again in
 * case a test fails first.
 */
package com.melnonex.home.data.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.LiveData;
import android.content.Intent;

import com.melnonex.home.App;
import com.melnonex.home.TestSession;
import com.melnonex.home.data.http.api.ApiSuccessResponse;
import com.melnonex.home.data.http.bean.ReqLogin;
import com.melnonex.home.data.http.bean.ResUser;
import com.melnonex.home.data.prefs.SharedPreferenceStorage;
import com.melnonex.home.ui.LoginActivity;
import com.melnonex.home.util.lifecycle.ApiResponse;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class HttpInterceptorTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    private final SharedPreferenceStorage prefs = new SharedPreferenceStorage(app);

    @After
    public void tearDown() {
        // lets ButterKnife's click debounce re-enable itself before the looper is reset
        Phone.pause(100);
        System.clearProperty("appserver.tokenSeconds");
    }

    /**
     * observeForever is used because the test has no lifecycle owner; the first non-null value
     * ends the wait, which lasts up to 10 s.
     */
    private <T> T await(LiveData<T> call) {
        AtomicReference<T> answer = new AtomicReference<>();
        call.observeForever(answer::set);
        assertTrue(Phone.waitFor(() -> answer.get() != null, 10000));
        return answer.get();
    }

    private void assertLoggedOut() {
        assertNull(prefs.getToken());
        // getNextStartedActivity also removes the intent, so a second assertLoggedOut in the same
        // test sees only what was started since the first.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredTokenIsRefreshedOnceAndTheRequestRetried() {
        // A lifetime of 0 seconds makes the token from this login already expired by the time
        // user() is called.
        System.setProperty("appserver.tokenSeconds", "0");
        String phone = TestSession.login(app);
        System.clearProperty("appserver.tokenSeconds");
        String expired = prefs.getToken();

        ApiResponse<BaseModel<ResUser>> answer = await(app.getXJApis().user());

        ResUser user = ((ApiSuccessResponse<BaseModel<ResUser>>) answer).getBody().getResults();
        assertEquals(phone, user.getMobile());
        // The retried request succeeds, the stored token has changed and no LoginActivity was
        // started, which shows the refresh happened without a logout.
        assertNotEquals(expired, prefs.getToken());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void a403OrAFailedRefreshLogsOut() {
        // the same phone logging in on another phone ends this session: 403
        String phone = TestSession.login(app);
        ReqLogin elsewhere = new ReqLogin();
        elsewhere.setMobile(phone);
        elsewhere.setVerifyCode(TestSession.smsCode(phone));
        await(app.getXJApis().login(elsewhere));
        await(app.getXJApis().user());
        assertLoggedOut();

        // a token the server never issued: 401, and its refresh is refused
        prefs.setToken("no-such-token");
        await(app.getXJApis().user());
        assertLoggedOut();
    }
}
