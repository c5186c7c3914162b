/*
 * Subclass of ApiResponse with no members; its type alone marks this case.
 */
package com.melnonex.home.data.http.api;

import com.melnonex.home.util.lifecycle.ApiResponse;

public class ApiEmptyResponse<T> extends ApiResponse<T> {
}
