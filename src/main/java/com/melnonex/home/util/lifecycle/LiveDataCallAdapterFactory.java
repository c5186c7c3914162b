/*
 * Turns Retrofit calls into LiveData. get accepts only return types of the form
 * LiveData<ApiResponse<T>> and hands back an adapter whose response type is T. adapt wraps each
 * Call in a LiveData that enqueues the call the first time it becomes active and posts the
 * resulting ApiResponse for both success and failure. Other return types get null, so Retrofit
 * asks its next factory.
 */
package com.melnonex.home.util.lifecycle;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets XJApis methods return LiveData<ApiResponse<T>>. Any other return type is left to the
 * adapters after this one (Call<T> to Retrofit's default).
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations,
                                 @NonNull Retrofit retrofit) {
        // Returning null rather than throwing is how a factory declines, letting Retrofit fall
        // through to the adapters registered after this one.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        // Example: for LiveData<ApiResponse<User>>, observableType is ApiResponse<User> and
        // bodyType below is User.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Class<?> rawObservableType = getRawType(observableType);
        if (rawObservableType != ApiResponse.class) {
            throw new IllegalArgumentException("type must be a resource");
        }
        if (!(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("resource must be parameterized");
        }
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) observableType);
        return new LiveDataCallAdapter<>(bodyType);
    }

    /**
     * The request is sent the first time the LiveData gets an active observer, and only once.
     */
    private static class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {
        /**
         * The body type Retrofit's converter decodes the response into, User in the example above.
         */
        private final Type responseType;

        LiveDataCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public LiveData<ApiResponse<R>> adapt(@NonNull final Call<R> call) {
            return new LiveData<ApiResponse<R>>() {
                private final AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    super.onActive();
                    // A Retrofit Call can be enqueued only once, so later activations, such as a
                    // new observer after the last one went away, must not enqueue it again; they
                    // simply receive the value already posted.
                    if (started.compareAndSet(false, true)) {
                        call.enqueue(new Callback<R>() {
                            @Override
                            public void onResponse(@NonNull Call<R> call, @NonNull Response<R> response) {
                                // postValue works from any thread, so this does not depend on
                                // which thread Retrofit runs the callback on.
                                postValue(ApiResponse.create(response));
                            }

                            @SuppressWarnings("unchecked")
                            @Override
                            public void onFailure(@NonNull Call<R> call, @NonNull Throwable throwable) {
                                // Network and conversion failures also become an ApiResponse, so
                                // observers handle one type for both outcomes.
                                postValue(ApiResponse.create(throwable));
                            }
                        });
                    }
                }
            };
        }
    }
}
