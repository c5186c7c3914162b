/*
 * Maps numeric error codes to Chinese user messages, covering the client library's own error
 * constants and the server codes listed here. getErrorMsg falls back to a generic retry message
 * for any code not in the map. It does the same for codes mapped to an empty string, so EE_UUID
 * and EE_TOKEN show the generic text.
 */
package com.melnonex.home.data.http;

import android.text.TextUtils;
import android.util.SparseArray;
import cc.lormerel.lib.iotkit.core.XJApiManager;

public class XjError {

    // 自定义错误信息

    // 验证码
    private static final int EE_VERIFY_CODE = 1001;
    // 手机号或登录密码错误
    private static final int EE_LOGIN = 1002;
    // 用户ID生成错误
    private static final int EE_UUID = 1003;
    // 参数不全或无效
    private static final int EE_PARAMS = 1004;
    // 服务器系统异常
    private static final int EE_SYSTEM_EXCEPTION = 1005;
    // accessToken过期或无效
    private static final int EE_TOKEN = 1006;
    // 账号已存在
    private static final int EE_ACCOUNT_ALREADY_EXISTS = 1007;
    // 二维码已失效
    private static final int EE_HAVE_USED = 1009;

    /**
     * SparseArray keys by int without boxing; it is filled once in the static block and only read
     * afterwards.
     */
    private static final SparseArray<String> ERROR_MAP;

    static {
        ERROR_MAP = new SparseArray<>();
        ERROR_MAP.put(XJApiManager.ERROR_NULL_RESPONSE_BODY, "请求失败");
        ERROR_MAP.put(XJApiManager.ERROR_REQUEST_FAILED, "请求失败");
        ERROR_MAP.put(XJApiManager.ERROR_UNAUTHORISED, "验证未通过");
        ERROR_MAP.put(XJApiManager.ERROR_SERVER, "服务器异常");
        ERROR_MAP.put(XJApiManager.ERROR_UNKNOWN, "未知错误");
        ERROR_MAP.put(XJApiManager.ERROR_EXCEPTION, "服务器异常");
        ERROR_MAP.put(EE_VERIFY_CODE, "验证码错误");
        ERROR_MAP.put(EE_LOGIN, "手机号或密码错误");
        ERROR_MAP.put(EE_UUID, "");
        ERROR_MAP.put(EE_PARAMS, "输入错误");
        ERROR_MAP.put(EE_SYSTEM_EXCEPTION, "系统异常");
        ERROR_MAP.put(EE_TOKEN, "");
        ERROR_MAP.put(EE_ACCOUNT_ALREADY_EXISTS, "手机号已被注册，请登录");
        ERROR_MAP.put(EE_HAVE_USED, "二维码已失效");
    }

    public static String getErrorMsg(int code) {
        // get returns null for an unknown code, and TextUtils.isEmpty treats null and "" alike, so
        // both cases lead to the fallback.
        String msg = ERROR_MAP.get(code);
        return TextUtils.isEmpty(msg) ? "网络请求出错啦,请重试" : msg;
    }
}
