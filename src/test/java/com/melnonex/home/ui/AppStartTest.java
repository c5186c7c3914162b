/*
 * Checks where SplashActivity sends the user on launch. On a first launch it opens GuideActivity,
 * whose enter button leads to LoginActivity. With a token and user id in the xj_pref preferences,
 * it opens MainActivity with three bottom tabs. Each following activity is built from the intent
 * the previous one started. setUp binds the MQTT service and tearDown logs out of the IoT
 * platform, so no session carries over.
 */
package com.melnonex.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;

import cc.lormerel.lib.iotkit.core.XJAccountManager;

import com.melnonex.home.App;
import com.melnonex.home.MainActivity;
import com.melnonex.home.R;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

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
    }

    /**
     * Pops the next started activity's intent, failing if none was started.
     */
    private Intent next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void firstLaunchOpensTheGuideAndEnteringOpensLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent guide = next();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        activity.findViewById(R.id.btn_guide_enter).performClick();

        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void launchWithAStoredTokenOpensTheMainScreenWithThreeTabs() {
        // Writes the token and user id straight into the preferences file; commit finishes
        // synchronously, so the values are in place before SplashActivity starts.
        app.getSharedPreferences("xj_pref", Context.MODE_PRIVATE).edit()
                .putString("pref_token", "token").putString("pref_user_id", "user-" + UUID.randomUUID()).commit();

        Robolectric.buildActivity(SplashActivity.class).setup();
        // Here the main screen opens only after asynchronous work, so the test polls for up to 30
        // s, unlike the guide case, which is checked straight away.
        assertTrue(Phone.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 30000));
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        BottomNavigationView tabs = activity.findViewById(R.id.bnv_main);
        assertEquals(3, tabs.getMenu().size());
    }
}
