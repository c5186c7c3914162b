package cc.lormerel.lib.iotkit.bean.http;

/**
 * http request response advise add
 */

public class AdviseAddRes {
}
