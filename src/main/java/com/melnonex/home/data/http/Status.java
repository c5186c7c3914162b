/*
 * Tags an asynchronous load as one of three states; it carries no data itself.
 */
package com.melnonex.home.data.http;

/**
 * Status 代表异步加载状态（成功、错误或加载中）
 */

public enum Status {
    SUCCESS,
    ERROR, LOADING
}
