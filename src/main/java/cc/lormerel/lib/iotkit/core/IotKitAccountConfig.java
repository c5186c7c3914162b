/*
 * Exposes the developer key and secret, app source, a user id and an application Context.
 */
package cc.lormerel.lib.iotkit.core;

import android.content.Context;

public interface IotKitAccountConfig {
    String getDevelopKey();

    String getDevelopSecret();

    String getAppSource();

    String getXJUserId();

    Context getApplicationContext();
}
