/*
 * Generic outer wrapper for a response, with data typed by T at the call site. Nothing here checks
 * code, so callers compare it with "1000" themselves.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：接口返回的统一外层结构，code为"1000"表示成功，data随接口不同
 */
public class BaseCallModel<T> {

    private String code;                // 结果码
    private String msg;                 // 结果说明
    private T data;                     // 返回数据

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
