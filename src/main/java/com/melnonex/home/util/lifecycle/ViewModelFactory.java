/*
 * Creates ViewModels from an injected map of class to Provider. An exact class match is tried
 * first. Failing that, it uses the first registered class that is the requested class or a subtype
 * of it. A class with no match throws IllegalArgumentException.
 */
package com.melnonex.home.util.lifecycle;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> mCreators;

    @Inject
    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        mCreators = creators;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<ViewModel> viewModelProvider = mCreators.get(modelClass);
        //如果没有，根据所配置的 viewmodel，找到继承自本 view modle 的类
        if (viewModelProvider == null) {
            Set<Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>>> entries = mCreators.entrySet();
            Iterator<Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry = iterator.next();
                // isAssignableFrom accepts entries whose key is modelClass or a subclass of it.
                // When several match, the map's iteration order decides which one wins.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    viewModelProvider = entry.getValue();
                    break;
                }
            }
        }

        if (viewModelProvider == null) {
            throw new IllegalArgumentException("unknown model class" + modelClass);
        }
        try {
            // The cast is unchecked. Any exception from the provider is rethrown wrapped in a
            // RuntimeException, while the unknown-class exception above is thrown outside this
            // try.
            return (T) viewModelProvider.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
