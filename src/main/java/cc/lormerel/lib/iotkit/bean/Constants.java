/*
 * Holds one shared string constant, the JSON media type for requests.
 */
package cc.lormerel.lib.iotkit.bean;

public class Constants {
    /**
     * request参数, application类型
     */
    public static final String APPLICATION_STRING = "application/json";
}
