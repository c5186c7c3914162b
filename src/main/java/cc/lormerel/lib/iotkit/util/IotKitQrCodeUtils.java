/*
 * Parses scanned QR text and reports the outcome through one of the callback's methods. The text
 * must be a JSON object whose type is add or share with a non-empty value. Each success branch
 * returns right after its callback, and every other path falls through to onParseFailed.
 */
package cc.lormerel.lib.iotkit.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二维码内容为JSON文本:
 * 添加设备 {"type":"add","product_key":"<productKey>"}
 * 分享设备 {"type":"share","share_code":"<shareCode>"}
 * The share text is what device/share/qrcode hands out, and device/share takes the whole text
 * back as its qrcode.
 */
public class IotKitQrCodeUtils {

    private static final String TYPE_ADD = "add";
    private static final String TYPE_SHARE = "share";

    public static void parseQrCode(String qrCode, ParseQrCodeCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject(qrCode);
            // optString returns "" for a missing key, so text without a type matches neither
            // constant and ends in onParseFailed.
            String type = jsonObject.optString("type");
            if (TYPE_ADD.equals(type)) {
                String productKey = jsonObject.optString("product_key");
                if (!TextUtils.isEmpty(productKey)) {
                    callback.onDeviceAdd(productKey);
                    return;
                }
            } else if (TYPE_SHARE.equals(type)) {
                String shareCode = jsonObject.optString("share_code");
                if (!TextUtils.isEmpty(shareCode)) {
                    callback.onDeviceShare(shareCode);
                    return;
                }
            }
        } catch (JSONException e) {
            // Only JSON errors are caught here. The text is logged, then reported as a failure by
            // the line below.
            Logger.w("qr code is not json: " + qrCode);
        }
        callback.onParseFailed();
    }
}
