/*
 * Binds the fragment container FrameLayout from SceneFunctionActivity's layout into its field, and
 * clears that field on unbind.
 */
package com.melnonex.home.ui.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class SceneFunctionActivity_ViewBinding implements Unbinder {
    private SceneFunctionActivity target;

    @UiThread
    public SceneFunctionActivity_ViewBinding(SceneFunctionActivity target) {
        // Searches from the window's decor view, so the container must be in the activity's
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SceneFunctionActivity_ViewBinding(SceneFunctionActivity target, View source) {
        this.target = target;

        target.fragmentSceneFunctionContainer = Utils.findRequiredViewAsType(source, R.id.fragment_scene_function_container, "field 'fragmentSceneFunctionContainer'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SceneFunctionActivity target = this.target;
        // The target is cleared first, so a repeated unbind throws instead of nulling the field
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentSceneFunctionContainer = null;
    }
}
