/*
 * Shows a three-column grid of service hotlines and opens the phone dialer with the number of the
 * tapped entry. The list must be built by initData before init hands it to the adapter, which is
 * why onCreate calls them in that order. A separate card with its own fixed number also exists,
 * but it is hidden as soon as the data is built.
 */
package com.melnonex.home.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnonex.home.R;
import com.melnonex.home.adapter.HotlineListAdapter;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.data.Hotline;

import java.util.ArrayList;
import java.util.List;

public class ServiceHotlineActivity extends BaseActivity {

    @BindView(R.id.rv_hotline_znc)
    RecyclerView rvHotlineZnc;
    @BindView(R.id.hotline_westinghouse)
    CardView hotlineWestinghouse;

    private List<Hotline> hotlineList;
    private HotlineListAdapter hotlineListAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_service_hotline;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clears the window background before the base class sets up the content.
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);

        initData();
        init();
    }

    private void initData() {
        hotlineList = new ArrayList<>();
        Hotline hotlineXw = new Hotline();
        hotlineXw.setIcon(R.drawable.ic_hotline1);
        hotlineXw.setTitle("西屋");
        hotlineXw.setPhone("400-000-0001");

        Hotline hotlineZnc = new Hotline();
        hotlineZnc.setIcon(R.drawable.ic_hotline2);
        hotlineZnc.setTitle("ZNC健仕");
        hotlineZnc.setPhone("400-000-0002");

        Hotline hotlineAiRui = new Hotline();
        hotlineAiRui.setIcon(R.drawable.ic_hotline3);
        hotlineAiRui.setTitle("艾瑞生");
        hotlineAiRui.setPhone("400-000-0002");

        Hotline hotlineSanjing = new Hotline();
        hotlineSanjing.setIcon(R.drawable.ic_hotline4);
        hotlineSanjing.setTitle("三井");
        hotlineSanjing.setPhone("400-000-0003");

        // Four real entries plus two blank ones make six cells, which fills exactly two rows of
        // the three-column grid.
        hotlineList.add(hotlineXw);
        hotlineList.add(hotlineZnc);
        hotlineList.add(hotlineAiRui);
        hotlineList.add(hotlineSanjing);
        //空白项补满最后一行
        hotlineList.add(new Hotline());
        hotlineList.add(new Hotline());
        // The card stays in the layout and keeps its click handler, but it cannot be tapped while
        // gone.
        hotlineWestinghouse.setVisibility(View.GONE);
    }

    private void init() {
        hotlineListAdapter = new HotlineListAdapter(R.layout.item_hotline, hotlineList);

        rvHotlineZnc.setLayoutManager(new GridLayoutManager(this, 3));
        rvHotlineZnc.setAdapter(hotlineListAdapter);
        hotlineListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Hotline hotline = (Hotline) adapter.getItem(position);
                // Returns without dialing when an entry has no phone set.
                if (hotline.getPhone()==null) {
                    return;
                }
                call(hotline.getPhone());
            }
        });
    }

    private void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starts the dialer in its own task rather than on top of this activity's stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Dials the same number as the first grid entry, but it is reachable only if the card is made
     * visible again.
     */
    @OnClick(R.id.hotline_westinghouse)
    public void onViewClicked() {
        call("400-000-0001");
    }
}
