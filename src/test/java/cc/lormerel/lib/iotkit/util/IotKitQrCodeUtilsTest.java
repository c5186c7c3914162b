/*
 * Checks how IotKitQrCodeUtils.parseQrCode sorts scanned text into its three callbacks. An add
 * code yields its product key and a share code yields its share code. An empty share code, an
 * unknown type, or text that is not JSON each end in a failure.
 */
package cc.lormerel.lib.iotkit.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IotKitQrCodeUtilsTest {

    /**
     * Returns null if parseQrCode calls none of the callbacks before returning, since the result
     * is read right after the call.
     */
    private static String parse(String qrCode) {
        AtomicReference<String> result = new AtomicReference<>();
        IotKitQrCodeUtils.parseQrCode(qrCode, new ParseQrCodeCallback() {
            @Override
            public void onDeviceAdd(String productKey) {
                result.set("add " + productKey);
            }

            @Override
            public void onDeviceShare(String shareCode) {
                result.set("share " + shareCode);
            }

            @Override
            public void onParseFailed() {
                result.set("failed");
            }
        });
        return result.get();
    }

    @Test
    public void productAndShareCodesAreRecognisedAndAnythingElseFails() {
        assertEquals("add Ra5kWq", parse("{\"type\":\"add\",\"product_key\":\"Ra5kWq\"}"));
        assertEquals("share 5c1e07a9", parse("{\"type\":\"share\",\"share_code\":\"5c1e07a9\"}"));
        assertEquals("failed", parse("{\"type\":\"share\",\"share_code\":\"\"}"));
        assertEquals("failed", parse("{\"type\":\"bind\",\"product_key\":\"Ra5kWq\"}"));
        assertEquals("failed", parse("https://www.example.com/"));
    }
}
