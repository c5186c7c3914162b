/*
 * Builds MQTT topic strings of the form /kind/pk/deviceName, which split on "/" into the four
 * segments messageArrived requires.
 */
package cc.lormerel.lib.iotkit.core;

public class Topics {

    public static String getBindTopic(String pk, String deviceName) {
        return "/bind/" + pk + "/" + deviceName;
    }

    public static String getUnbindTopicGet(String pk, String deviceName) {
        return "/get/" + pk + "/" + deviceName;
    }

    public static String getUnbindTopicDel(String pk, String deviceName) {
        return "/del/" + pk + "/" + deviceName;
    }

    public static String getShareTopic(String pk, String deviceName) {
        return "/deviceShareSend/" + pk + "/" + deviceName;
    }
}
