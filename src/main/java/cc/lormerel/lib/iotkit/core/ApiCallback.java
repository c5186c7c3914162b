/*
 * Turns Retrofit callbacks for BaseCallModel-wrapped replies into two hooks: onSuccess gets the
 * unwrapped data, and onError gets an XJApiManager error constant plus a message. onResponse sorts
 * first by HTTP status and then by the body's code, while onFailure covers transport errors. Every
 * branch calls exactly one hook.
 */
package cc.lormerel.lib.iotkit.core;

import cc.lormerel.lib.iotkit.bean.http.BaseCallModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * API调用回调接口
 */
public abstract class ApiCallback<T> implements Callback<BaseCallModel<T>> {
    @Override
    public void onResponse(Call<BaseCallModel<T>> call, Response<BaseCallModel<T>> response) {
        // Only status 200 reads the body; any other status, including other 2xx codes, goes to
        // onError with the raw response text as the message.
        switch (response.code()) {
            case 200:
                BaseCallModel<T> body = response.body();
                // A 200 reply without a parsed body becomes onError with an empty message, never
                // onSuccess(null).
                if (body == null) {
                    onError(XJApiManager.ERROR_NULL_RESPONSE_BODY, "");
                    return;
                }
                // 1000:成功, 1011:单独的错误码7
                if ("1000".equals(body.getCode())) {
                    onSuccess(body.getData());
                } else if (XJApiManager.CODE_NO_AUTH.equals(body.getCode())) {
                    onError(XJApiManager.ERROR_BOUND_BY_OTHER_USER, body.getMsg());
                } else {
                    onError(XJApiManager.ERROR_REQUEST_FAILED, body.getMsg());
                }
                break;
            case 401:
            case 403:
                onError(XJApiManager.ERROR_UNAUTHORISED, response.raw().toString());
                break;
            case 500:
                onError(XJApiManager.ERROR_SERVER, response.raw().toString());
                break;
            default:
                onError(XJApiManager.ERROR_UNKNOWN, response.raw().toString());
        }
    }

    @Override
    public void onFailure(Call<BaseCallModel<T>> call, Throwable t) {
        // Throwable.getMessage() can return null, so onError may receive a null msg here.
        onError(XJApiManager.ERROR_EXCEPTION, t.getMessage());
    }

    /**
     * 接口调用成功回调
     *
     * @param t T泛型,根据不同返回类型转为不同的结果对象
     */
    public abstract void onSuccess(T t);

    /**
     * 接口调用失败回调
     *
     * @param code 失败错误码
     * @param msg  调用失败原因
     */
    public abstract void onError(int code, String msg);
}
