package com.melnonex.home.util.lifecycle;

import android.arch.lifecycle.LiveData;

/**
 * A LiveData that has a null value.
 */
public class AbsentLiveData<T> extends LiveData<T> {

    private AbsentLiveData() {
        postValue(null);
    }

    public static <T> LiveData<T> create() {
        return new AbsentLiveData<>();
    }
}
