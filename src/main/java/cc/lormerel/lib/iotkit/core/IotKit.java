/*
 * Static setup for the kit: init rejects a null Application, sets the init flag, and hands the
 * developer key, secret and app source to the XJAccountManager singleton.
 */
package cc.lormerel.lib.iotkit.core;

import android.app.Application;

import cc.lormerel.lib.iotkit.util.Logger;

/**
 * 核心初始化类
 */
public class IotKit {

    public static boolean isTestServer = true;

    private static boolean init;


    public static void init(Application application, String developKey, String developSecret, String appSource) {
        if (application == null) throw new NullPointerException("context is null!");
        init = true;
        // The argument order differs from init's own parameter order.
        XJAccountManager.getInstance().init(application, appSource, developKey, developSecret);
        Logger.i("start lormerel iotkit 1.0.8");
    }

    public static boolean isLoggable = true;


}
