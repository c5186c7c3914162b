/*
 * Turns a Retrofit response or a thrown error into one of three subclasses: success with a body,
 * empty, or error with a message. Callers then branch on the type instead of on the HTTP status.
 */
package com.melnonex.home.util.lifecycle;

import android.text.TextUtils;

import com.melnonex.home.data.http.api.ApiEmptyResponse;
import com.melnonex.home.data.http.api.ApiErrorResponse;
import com.melnonex.home.data.http.api.ApiSuccessResponse;

import java.io.IOException;

import retrofit2.Response;

/**
 * 通用的 API 响应
 * 添加 http 响应错误的处理
 *
 */
public class ApiResponse<T> {

    public static ApiErrorResponse create(Throwable error) {
        // A throwable with no message still yields a non-null error text.
        String content = error.getMessage() != null ? error.getMessage() : "unknown error";
        return new ApiErrorResponse<>(content);
    }


    public static <T> ApiResponse<T> create(Response<T> response) {
        if (response.isSuccessful()) {
            T body = response.body();
            // A successful response counts as empty, not success, when its body is null or the
            // HTTP code is 204.
            if (body == null || response.code() == 204) {
                return new ApiEmptyResponse<>();
            } else {
                return new ApiSuccessResponse<T>(body);
            }
        } else {
            // The message falls back in order. It is the error body text if that is non-empty,
            // otherwise the HTTP status message. It stays "unknown error" when there is no error
            // body or when reading it throws IOException.
            String msg = "unknown error";
            try {
                if (response.errorBody() != null) {
                    String errorBody = response.errorBody().string();
                    msg = TextUtils.isEmpty(errorBody) ? response.message() : errorBody;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return new ApiErrorResponse<T>(msg);
        }
    }

}
