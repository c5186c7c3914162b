/*
 * Displays each Scene as its icon alone: convert passes the scene's icon value to
 * SceneUtils.getSceneIcon and sets the resulting drawable on the row's image view.
 */
package com.melnonex.home.adapter;

import android.support.annotation.Nullable;

import cc.lormerel.lib.iotkit.bean.http.Scene;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnonex.home.R;
import com.melnonex.home.util.SceneUtils;

import java.util.List;

public class SceneIconAdapter extends BaseQuickAdapter<Scene, BaseViewHolder> {
    public SceneIconAdapter(int layoutResId, @Nullable List<Scene> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Scene item) {
        helper.setImageResource(R.id.iv_scene_icon, SceneUtils.getSceneIcon(item.getIcon()));
    }
}
