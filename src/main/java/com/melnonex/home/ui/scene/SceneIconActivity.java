/*
 * Shows a two-column grid of eight preset scene icons and acts on the tapped one according to the
 * mode passed in. In add mode the choice starts SceneEditActivity with a new Scene carrying that
 * icon. In edit mode the icon name goes back to the caller as a result and this screen closes. The
 * activity registers with ActivityCollector, so ActivityCollector.finishAll can close it together
 * with the rest of the flow.
 */
package com.melnonex.home.ui.scene;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cc.lormerel.lib.iotkit.bean.http.Scene;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnonex.home.R;
import com.melnonex.home.adapter.SceneIconAdapter;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.util.ActivityCollector;

import java.util.ArrayList;
import java.util.List;

public class SceneIconActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_scene_background)
    RecyclerView rvSceneBackground;
    private SceneIconAdapter sceneIconAdapter;
    private int type;

    public static final int TYPE_ADD = 1;
    public static final int TYPE_EDIT = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        type = getIntent().getIntExtra("type", 0);

        // Icons are named scene_0 through scene_7 from the loop index, and every entry gets the
        // same custom scene name.
        List<Scene> scenes = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            Scene scene = new Scene();
            scene.setIcon("scene_" + i);
            scene.setSceneName(getString(R.string.scene_custom));
            scenes.add(scene);
        }
        sceneIconAdapter = new SceneIconAdapter(R.layout.layout_scene_icon, scenes);
        rvSceneBackground.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        rvSceneBackground.setAdapter(sceneIconAdapter);
        sceneIconAdapter.setOnItemClickListener(this);
    }

    public static void actionStart(Context context, int type) {
        Intent intent = new Intent(context, SceneIconActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Scene scene = (Scene) adapter.getItem(position);
        switch (type) {
            case TYPE_ADD:
                SceneEditActivity.actionStart(this, TYPE_ADD, scene);
                break;
            case TYPE_EDIT:
                setResult(scene.getIcon());
                finish();
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Puts the icon name under the "scene_icon" key with RESULT_OK, so the caller must read that
     * key.
     */
    private void setResult(String sceneIcon) {
        Intent intent = new Intent();
        intent.putExtra("scene_icon", sceneIcon);
        setResult(RESULT_OK, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_background;
    }
}
