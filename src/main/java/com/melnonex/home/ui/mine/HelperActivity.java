/*
 * Shows help problems grouped by type. On create it asks XJApiManager for the problem types, adds
 * one tab per type tagged with its id, and loads the first tab's problems at once. Selecting a tab
 * shows that type's list from problemBuffer if it was loaded before, and otherwise requests it.
 * Each loaded list is cached under its type id and pushed to HelperAdapter. Tapping a row opens
 * the problem's template URL in WebAgentActivity, titled with the selected tab's text.
 */
package com.melnonex.home.ui.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;

import butterknife.BindView;

import cc.lormerel.lib.iotkit.bean.http.Problem;
import cc.lormerel.lib.iotkit.bean.http.ProblemType;
import cc.lormerel.lib.iotkit.core.ApiCallback;
import cc.lormerel.lib.iotkit.core.XJApiManager;

import com.melnonex.home.R;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.ui.WebAgentActivity;

import java.util.List;

public class HelperActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.tl_helper_tabs)
    TabLayout mTlHelperTabs;
    @BindView(R.id.rv_helper_list)
    RecyclerView mRvHelperList;
    private HelperAdapter mHelperAdapter;
    /**
     * Problem lists keyed by type id, which is also the tab tag. An entry is added only after a
     * successful load, so a type that failed to load is requested again the next time its tab is
     * selected.
     */
    private ArrayMap<String, List<Problem>> problemBuffer = new ArrayMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_helper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with no data; rows arrive through setNewData once a problem list loads.
        mHelperAdapter = new HelperAdapter(R.layout.item_helper_problem, null);
        mRvHelperList.setAdapter(mHelperAdapter);
        mHelperAdapter.setOnItemClickListener((adapter, view, position) -> {
            Problem problem = mHelperAdapter.getItem(position);
            // The selected tab supplies the page title; if either lookup returns null, the click
            // does nothing.
            TabLayout.Tab selectedTab = mTlHelperTabs.getTabAt(mTlHelperTabs.getSelectedTabPosition());
            if (problem != null && selectedTab != null) {
                WebAgentActivity.actionStart(HelperActivity.this, selectedTab.getText().toString(),
                        problem.getTemplateUrl(), true);
            }
        });
        mTlHelperTabs.addOnTabSelectedListener(this);
        XJApiManager.getInstance().problemTypeList(new ApiCallback<List<ProblemType>>() {
            @Override
            public void onSuccess(List<ProblemType> problemTypes) {
                // The callback can arrive after the activity is gone; returning here keeps it from
                // touching views of a destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                for (ProblemType problemType : problemTypes) {
                    mTlHelperTabs.addTab(mTlHelperTabs.newTab().setText(problemType.getTitle()).setTag(problemType.getId()));
                    // the first tab loads its problems right away
                    if (mTlHelperTabs.getTabCount() == 1) {
                        requestProblemListById(problemType.getId());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    private void requestProblemListById(String id) {
        XJApiManager.getInstance().problemCustomList(id, new ApiCallback<List<Problem>>() {
            @Override
            public void onSuccess(List<Problem> problems) {
                if (isDestroyed()) {
                    return;
                }
                // The list is cached under the id the request was made for, so later selections of
                // that tab reuse it without a new call.
                problemBuffer.put(id, problems);
                mHelperAdapter.setNewData(problems);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each tag is set to the type id when the tab is added in onCreate, so this cast holds for
        // every tab built there.
        String tag = (String) tab.getTag();
        List<Problem> cache = problemBuffer.get(tag);
        if (cache == null) {
            requestProblemListById(tag);
        } else {
            mHelperAdapter.setNewData(cache);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
