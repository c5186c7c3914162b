/*
 * Reports the success or failure of an action identified by the integer codes declared here.
 */
package cc.lormerel.lib.iotkit.core;

public interface IotKitMqttActionCallback {
    static final int ACTION_SEND = 1;
    static final int ACTION_query = 2;
    void onSuccess(int action);
    void onFailure(int action, Throwable exception);
}
