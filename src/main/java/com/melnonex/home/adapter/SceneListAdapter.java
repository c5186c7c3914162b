/*
 * Lists scenes as cards whose background is the drawable SceneUtils.getSceneIcon gives for the
 * scene's icon value, with the scene name on top; taps on the execute button reach the adapter's
 * child-click listener.
 */
package com.melnonex.home.adapter;

import android.support.annotation.Nullable;

import cc.lormerel.lib.iotkit.bean.http.Scene;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnonex.home.R;
import com.melnonex.home.util.SceneUtils;

import java.util.List;

public class SceneListAdapter extends BaseQuickAdapter<Scene, BaseViewHolder> {
    public SceneListAdapter(int layoutResId, @Nullable List<Scene> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Scene item) {
        helper
                .setBackgroundRes(R.id.bg_scene_item, SceneUtils.getSceneIcon(item.getIcon()))
                .setText(R.id.tv_scene_name, item.getSceneName())
                .addOnClickListener(R.id.btn_scene_execute);
    }
}
