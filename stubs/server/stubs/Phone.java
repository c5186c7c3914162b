// Stand-in for the phone itself under Robolectric: binds Paho's MqttService (which Robolectric never
// creates), lets the main looper run in real time and fires the alarms that Paho's keep-alive sets; puts the
// phone on a Wi-Fi network.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowWifiInfo;

public final class Phone {

    private Phone() {
    }

    /** Registers MqttService's binder so that the app's bindService finds it. */
    public static void bindMqttService(Application app) {
        Intent intent = new Intent(app, MqttService.class);
        MqttService service = Robolectric.buildService(MqttService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                service.onBind(intent));
    }

    /** Puts the phone on the Wi-Fi network ssid, on the given frequency (MHz), as WifiManager reports it. */
    public static void connectWifi(Application app, String ssid, int frequencyMhz) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setFrequency(frequencyMhz);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** Runs the main looper until the condition holds or the time is up; returns the condition. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        long last = System.nanoTime();
        while (true) {
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
            last = now;
            fireDueAlarms();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return condition.getAsBoolean();
            }
        }
    }

    /** Lets the main looper run for the given real time. */
    public static void pause(long ms) {
        waitFor(() -> false, ms);
    }

    private static void fireDueAlarms() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            boolean wallClock = alarm.getType() == AlarmManager.RTC || alarm.getType() == AlarmManager.RTC_WAKEUP;
            if (wallClock && alarm.getTriggerAtMs() <= System.currentTimeMillis()) {
                alarms.fireAlarm(alarm);
            }
        }
    }
}
