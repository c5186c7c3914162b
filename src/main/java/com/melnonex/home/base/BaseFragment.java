package com.melnonex.home.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for the main tabs. It inflates getLayoutId(), binds ButterKnife views, then calls initView.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;
    private String mTitle;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Views are bound before initView, which may use them.
        mUnbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    /**
     * The title goes to the host activity's toolbar, but only while this tab is the one shown.
     */
    public void setTitle(String title) {
        mTitle = title;
        showTitle();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A tab brought back to the front puts its title back.
        if (!hidden) {
            showTitle();
        }
    }

    private void showTitle() {
        FragmentActivity activity = getActivity();
        if (mTitle != null && activity != null && !isHidden()) {
            activity.setTitle(mTitle);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
