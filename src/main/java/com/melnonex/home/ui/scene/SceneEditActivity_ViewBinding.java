/*
 * Binds the scene editing screen's views into SceneEditActivity's fields and sends clicks on four
 * of them to the activity's single onViewClicked handler, which must tell them apart by the view
 * it receives. The constructor finds each view under the source root, casts it to the field's type
 * and keeps the clickable ones in its own fields. unbind later clears the activity's fields and
 * detaches those listeners. The binding holds the target only from construction until the first
 * unbind call.
 */
package com.melnonex.home.ui.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class SceneEditActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private SceneEditActivity target;

    /**
     * These four views carry click listeners. They are held here so unbind can remove the
     * listeners after it has already nulled the activity's own fields.
     */
    private View viewIvSceneIcon;
    private View viewLlSceneName;
    private View viewBtnSceneTaskAdd;
    private View viewBtnSceneDelete;

    /**
     * Searches from the window's decor view, so every id below must appear somewhere in the
     * activity's content.
     */
    @UiThread
    public SceneEditActivity_ViewBinding(SceneEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SceneEditActivity_ViewBinding(final SceneEditActivity target, View source) {
        this.target = target;

        View view;
        // When the id is absent, findRequiredView fails with an error that uses this description
        // instead of returning null; castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_scene_icon, "field 'ivSceneIcon' and method 'onViewClicked'");
        target.ivSceneIcon = Utils.castView(view, R.id.iv_scene_icon, "field 'ivSceneIcon'", ImageView.class);
        viewIvSceneIcon = view;
        // All four click handlers call the same onViewClicked, so the activity tells the source
        // apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handling are found and cast in one step.
        target.tvSceneName = Utils.findRequiredViewAsType(source, R.id.tv_scene_name, "field 'tvSceneName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_scene_name, "field 'llSceneName' and method 'onViewClicked'");
        target.llSceneName = Utils.castView(view, R.id.ll_scene_name, "field 'llSceneName'", LinearLayout.class);
        viewLlSceneName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llSceneTask = Utils.findRequiredViewAsType(source, R.id.ll_scene_task, "field 'llSceneTask'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_scene_task_add, "field 'btnSceneTaskAdd' and method 'onViewClicked'");
        target.btnSceneTaskAdd = Utils.castView(view, R.id.btn_scene_task_add, "field 'btnSceneTaskAdd'", ImageButton.class);
        viewBtnSceneTaskAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scene_delete, "field 'btnSceneDelete' and method 'onViewClicked'");
        target.btnSceneDelete = Utils.castView(view, R.id.btn_scene_delete, "field 'btnSceneDelete'", Button.class);
        viewBtnSceneDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvSceneDevice = Utils.findRequiredViewAsType(source, R.id.rv_scene_device, "field 'rvSceneDevice'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SceneEditActivity target = this.target;
        // A second unbind call fails here instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSceneIcon = null;
        target.tvSceneName = null;
        target.llSceneName = null;
        target.llSceneTask = null;
        target.btnSceneTaskAdd = null;
        target.btnSceneDelete = null;
        target.rvSceneDevice = null;

        // Listeners are removed through the locally held views because the target's fields were
        // already set to null above.
        viewIvSceneIcon.setOnClickListener(null);
        viewIvSceneIcon = null;
        viewLlSceneName.setOnClickListener(null);
        viewLlSceneName = null;
        viewBtnSceneTaskAdd.setOnClickListener(null);
        viewBtnSceneTaskAdd = null;
        viewBtnSceneDelete.setOnClickListener(null);
        viewBtnSceneDelete = null;
    }
}
