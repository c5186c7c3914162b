// Stand-in for MobTech SMSSDK (cn.smssdk.SMSSDK): getVerificationCode makes a 4-digit code for the
// phone and "sends" it into an inbox kept in the JVM's system properties ("smssdk.code.<phone>"),
// where the test harness reads it (getLastCode) and the app-server stand-in checks it
// (checkCode). Registered handlers then get event 2 (code sent) on the main thread, or a
// Throwable for a number that is not 11 digits.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    private static final int EVENT_GET_VERIFICATION_CODE = 2;
    private static final int RESULT_COMPLETE = -1;
    private static final int RESULT_ERROR = 0;
    private static final String INBOX_PREFIX = "smssdk.code.";

    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void registerEventHandler(EventHandler handler) {
        HANDLERS.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    public static void getVerificationCode(String tempCode, String country, String phone) {
        final Object data;
        final int result;
        if (phone == null || !phone.matches("\\d{11}")) {
            result = RESULT_ERROR;
            data = new Throwable("{\"status\":603,\"detail\":\"请填写正确的手机号码\"}");
        } else {
            String code = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
            System.setProperty(INBOX_PREFIX + phone, code);
            Log.i("SMSSDK", "verification code for +" + country + " " + phone + ": " + code);
            result = RESULT_COMPLETE;
            data = Boolean.FALSE;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EventHandler handler : HANDLERS) {
                handler.afterEvent(EVENT_GET_VERIFICATION_CODE, result, data);
            }
        });
    }

    /**
     * The last code sent to the phone, or null.
     */
    public static String getLastCode(String phone) {
        return System.getProperty(INBOX_PREFIX + phone);
    }

    /**
     * True when code is the last code sent to the phone; a matching code is used up.
     */
    public static boolean checkCode(String phone, String code) {
        return code != null && System.getProperties().remove(INBOX_PREFIX + phone, code);
    }
}
