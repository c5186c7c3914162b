/*
 * Wraps a network call into LiveData of Resource for the UI, with no caching. The constructor
 * calls the subclass's createCall(), publishes a loading state, and observes the call's
 * ApiResponse through a MediatorLiveData. Each response becomes success, error, or success with
 * null data. Callers read these states from asLiveData().
 */
package com.melnonex.home.util.lifecycle;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;

import com.melnonex.home.data.http.BaseModel;
import com.melnonex.home.data.http.Resource;
import com.melnonex.home.data.http.XjError;
import com.melnonex.home.data.http.api.ApiEmptyResponse;
import com.melnonex.home.data.http.api.ApiErrorResponse;
import com.melnonex.home.data.http.api.ApiSuccessResponse;

/**
 * 仅是从网络获取数据，不能用于缓存的数据
 */
public abstract class NetworkOnlyBoundResource<RequestType> {
    private MediatorLiveData<Resource<RequestType>> result = new MediatorLiveData<>();

    public NetworkOnlyBoundResource() {
        // 通过返回的抽象函数创建 liveData
        LiveData<ApiResponse<BaseModel<RequestType>>> apiResponse = createCall();
        // LiveData.setValue must run on the main thread, so this constructor must too; the
        // response branches use postValue instead.
        result.setValue(Resource.<RequestType>loading());
        // MediatorLiveData observes its sources only while it has active observers, so the
        // response is mapped once the UI observes asLiveData().
        result.addSource(
                apiResponse,
                response -> {
                    if (response instanceof ApiSuccessResponse) {
                        BaseModel<RequestType> baseModel =
                                ((ApiSuccessResponse<BaseModel<RequestType>>) response).getBody();
                        RequestType data = baseModel.getResults();
                        int code = baseModel.getCode();
                        // Success in the body's code is separate from HTTP success. Only code 1000
                        // yields data; any other code posts an error with the text
                        // XjError.getErrorMsg returns for it.
                        if (code == 1000) {//请求成功
                            result.postValue(Resource.success(data));
                        } else {
                            //请求失败时，通知 UI 数据不存在或异常
                            result.postValue(Resource.<RequestType>error(XjError.getErrorMsg(code)));
                        }

                    } else if (response instanceof ApiEmptyResponse) {
                        // 数据为空时，通知 UI 请求成功但无数据
                        result.postValue(Resource.success(null));
                    } else if (response instanceof ApiErrorResponse) {
                        // Only this transport-error branch calls onFetchFailed; a non-1000 body
                        // code does not.
                        String message = ((ApiErrorResponse<BaseModel<RequestType>>) response).getErrorMessage();
                        result.postValue(Resource.<RequestType>error(message));
                        //请求失败时的回调
                        onFetchFailed();
                    }
                });
    }

    /**
     * Empty by default; it runs after the error value has been posted.
     */
    protected void onFetchFailed() {
    }

    public LiveData<Resource<RequestType>> asLiveData() {
        return result;
    }


    protected abstract LiveData<ApiResponse<BaseModel<RequestType>>> createCall();

}
