/*
 * ApiResponse subtype that wraps the body of a successful call; the body is set only in the
 * constructor.
 */
package com.melnonex.home.data.http.api;

import com.melnonex.home.util.lifecycle.ApiResponse;

/**
 * A successful response with a body.
 */
public class ApiSuccessResponse<T> extends ApiResponse<T> {

    private T body;

    public ApiSuccessResponse(T body) {
        this.body = body;
    }

    public T getBody() {
        return body;
    }
}
