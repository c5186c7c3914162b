/*
 * Shows the user's scenes in a pull-to-refresh list and lets them run one, open one or start
 * adding one. The list comes from XJApiManager.sceneList each time the fragment resumes and on
 * each pull-to-refresh, and every reply replaces the adapter's data. Tapping a child view of a row
 * fetches that scene's details and sends each command in every detail's cmd JSON to its device
 * through XJDataManager. Tapping the row itself opens SceneEditActivity in edit mode, and the add
 * menu item starts SceneIconActivity. Views are bound in onCreateView and unbound in
 * onDestroyView, so the bound fields are null outside that span.
 */
package com.melnonex.home.ui.scene;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.lormerel.lib.iotkit.bean.http.Scene;
import cc.lormerel.lib.iotkit.bean.http.SceneDetail;
import cc.lormerel.lib.iotkit.core.ActionCallback;
import cc.lormerel.lib.iotkit.core.ApiCallback;
import cc.lormerel.lib.iotkit.core.XJApiManager;
import cc.lormerel.lib.iotkit.core.XJDataManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.melnonex.home.R;
import com.melnonex.home.adapter.SceneListAdapter;
import com.melnonex.home.base.BaseFragment;
import com.melnonex.home.util.ToastUtils;
import com.melnonex.home.util.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IntelligentFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView.
     */
    @BindView(R.id.srl_scene_list)
    SwipeRefreshLayout srlSceneList;
    @BindView(R.id.rv_scene_list)
    RecyclerView rvSceneList;
    /**
     * Handle from ButterKnife.bind; calling unbind on it a second time throws
     * IllegalStateException.
     */
    Unbinder unbinder;

    private SceneListAdapter sceneListAdapter;

    public static IntelligentFragment newInstance() {
        return new IntelligentFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intelligent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is not called and the add item never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        setTitle("智能场景");
        // Starts empty; getSceneList fills it once the first reply arrives.
        sceneListAdapter = new SceneListAdapter(R.layout.item_scene_list, new ArrayList<>());
        rvSceneList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvSceneList.setAdapter(sceneListAdapter);
        sceneListAdapter.setOnItemChildClickListener(this);
        sceneListAdapter.setOnItemClickListener(this);
        ViewUtils.setSwipeRefreshLayout(srlSceneList);
        srlSceneList.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets the list show scenes added, renamed or deleted in screens
        // started from here.
        getSceneList();
    }

    private void getSceneList() {
        XJApiManager.getInstance().sceneList(0, new ApiCallback<List<Scene>>() {
            @Override
            public void onSuccess(List<Scene> scenes) {
                // Both callbacks stop the refresh spinner, so a failed pull-to-refresh does not
                // leave it spinning. On error the previous list stays as it was. A reply after the
                // view is gone (unbound) is dropped.
                if (srlSceneList == null) {
                    return;
                }
                srlSceneList.setRefreshing(false);
                // setNewData replaces the whole list rather than appending, so repeated refreshes
                // never duplicate rows.
                sceneListAdapter.setNewData(scenes);
            }

            @Override
            public void onError(int code, String msg) {
                if (srlSceneList == null) {
                    return;
                }
                srlSceneList.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            // A new scene starts at the icon picker, with SceneEditActivity.TYPE_ADD as its mode.
            SceneIconActivity.actionStart(getContext(), SceneEditActivity.TYPE_ADD);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add, menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the annotated fields to the view built by super; the handle is kept so
        // onDestroyView can clear them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears srlSceneList and rvSceneList, which the API callbacks check before touching the
        // views.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        getSceneList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Scene scene = (Scene) adapter.getItem(position);
        XJApiManager.getInstance().sceneDetail(scene.getId(), new ApiCallback<List<SceneDetail>>() {
            @Override
            public void onSuccess(List<SceneDetail> sceneDetails) {
                for (SceneDetail sd : sceneDetails) {
                    // Details with an empty or null cmd are only logged and skipped.
                    if (!TextUtils.isEmpty(sd.getCmd())) {
                        // A JSON error stops the remaining keys of this detail only; the loop goes
                        // on to the next detail, and commands already sent are not undone.
                        try {
                            JSONObject jo = new JSONObject(sd.getCmd());
                            Iterator<String> sIterator = jo.keys();
                            while (sIterator.hasNext()) {
                                String key = sIterator.next();
                                String value = jo.getJSONObject(key).getString("value");
                                Logger.d("key: " + key + ",value" + value);
                                // Each key becomes its own send, so a detail with three keys makes
                                // three sendCmd calls.
                                sendCmd(sd.getProductKey(), sd.getDeviceId(), key, value);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showLong("发送失败");
                        }
                    } else {
                        Logger.d("cmd is empty");
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showLong(msg);
            }
        });
    }

    /**
     * Sends one property to one device without waiting for the result. Success is ignored and only
     * a failure shows a toast, so the user sees one toast per failed key.
     */
    private void sendCmd(String productKey, String deviceId, String key, String value) {
        XJDataManager.getInstance().sendCmd(productKey, deviceId, key, value, new ActionCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong("发送失败");
                Logger.d("发送失败");
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The Scene object itself is passed to the edit screen through the intent.
        Scene scene = (Scene) adapter.getItem(position);
        SceneEditActivity.actionStart(getContext(), SceneEditActivity.TYPE_EDIT, scene);
    }
}
