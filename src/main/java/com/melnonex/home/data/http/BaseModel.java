package com.melnonex.home.data.http;

/**
 * 服务器返回的通用结构 {code, results}
 * code 1000 means success; any other code is looked up in XjError.
 */
public class BaseModel<T> {

    private int code;
    private T results;

    public int getCode() {
        return code;
    }

    public T getResults() {
        return results;
    }
}
