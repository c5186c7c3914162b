/*
 * ApiResponse subclass that carries a non-null error message, set once in the constructor and read
 * back unchanged through getErrorMessage.
 */
package com.melnonex.home.data.http.api;

import android.support.annotation.NonNull;

import com.melnonex.home.util.lifecycle.ApiResponse;

public class ApiErrorResponse<T> extends ApiResponse<T> {

    @NonNull
    private String errorMessage;

    public ApiErrorResponse(@NonNull String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @NonNull
    public String getErrorMessage() {
        return errorMessage;
    }
}
