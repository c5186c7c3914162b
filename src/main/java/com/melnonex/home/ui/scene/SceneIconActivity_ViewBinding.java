/*
 * Binds SceneIconActivity's icon grid RecyclerView into its field and clears it again on unbind.
 */
package com.melnonex.home.ui.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class SceneIconActivity_ViewBinding implements Unbinder {
    private SceneIconActivity target;

    @UiThread
    public SceneIconActivity_ViewBinding(SceneIconActivity target) {
        // Starts the lookup from the decor view of the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SceneIconActivity_ViewBinding(SceneIconActivity target, View source) {
        this.target = target;

        target.rvSceneBackground = Utils.findRequiredViewAsType(source, R.id.rv_scene_background, "field 'rvSceneBackground'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SceneIconActivity target = this.target;
        // Unbind can run only once; a second call throws because target has already been set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSceneBackground = null;
    }
}
