/*
 * Base class for dialog fragments whose window is a CustomDimDialog. It inflates the subclass's
 * layout in onCreateView and binds its views with ButterKnife, then unbinds them in onDestroyView.
 */
package com.melnonex.home.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Description: 具有自定义背景变暗效果 dialog
 *
 */

public abstract class CustomDimDialogFragment extends AppCompatDialogFragment {

    private Unbinder unBinder;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new CustomDimDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder.EMPTY is skipped, and the field is cleared afterwards, so a repeated
        // onDestroyView does nothing.
        if (unBinder != null && unBinder != Unbinder.EMPTY) {
            unBinder.unbind();
            unBinder = null;
        }
    }

    /**
     * Layout resource for the dialog content. It is inflated with attachToRoot false, because the
     * fragment adds the returned view itself.
     */
    public abstract int getLayoutId();
}
