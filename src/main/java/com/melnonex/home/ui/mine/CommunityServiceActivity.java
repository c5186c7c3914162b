/*
 * Shows home-service content: a paged, pull-to-refresh list of articles topped by a header that
 * holds an advert banner and three category tabs. CommunityViewModel supplies the data through
 * LiveData that onCreate observes. The activity forwards refresh and load-more to the view model
 * and sends tab and banner taps to other screens. The adapter and banner are built before the
 * observers are attached, and banner clicks index into the advert list kept in mData.
 */
package com.melnonex.home.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import cc.lormerel.lib.iotkit.bean.http.Advert;
import cc.lormerel.lib.iotkit.bean.http.Article;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.melnonex.home.R;
import com.melnonex.home.base.MyDaggerActivity;
import com.melnonex.home.ui.WebViewActivity;
import com.melnonex.home.util.ScreenUtils;
import com.melnonex.home.util.ToastUtils;
import com.melnonex.home.util.ViewUtils;

import java.util.List;

/**
 * 家居服务
 */
public class CommunityServiceActivity extends MyDaggerActivity implements
        BaseQuickAdapter.RequestLoadMoreListener,
        View.OnClickListener, OnBannerListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * These category codes are passed to CommunityTypeActivity, and the third one is chosen by the
     * smart bathroom tab.
     */
    public static final int TYPE_HEALTH_CARE = 6;
    public static final int TYPE_HOME_DEVICE = 7;
    public static final int TYPE_SMART_BEDROOM = 8;

    @BindView(R.id.srl_community_article)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_community_article)
    RecyclerView mRvCommunityArticle;

    private CommunityArticleAdapter mAdapter;
    private CommunityViewModel      mViewModel;
    private Banner                  mBanner;
    /**
     * Holds the adverts currently in the banner. It stays null until a non-empty advert list
     * arrives, so banner clicks before then do nothing.
     */
    private List<Advert>            mData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before the observers, because they use mAdapter and mBanner.
        initView();
        mViewModel = viewModelProvider(CommunityViewModel.class);
        // Requesting before observing works because LiveData hands an observer its latest value
        // when observation starts.
        mViewModel.requestCommunityData();
        mViewModel.getArticleList().observe(this, resource -> {
            if (resource == null) return;
            switch (resource.status) {
                case SUCCESS:
                    mSwipeRefreshLayout.setRefreshing(false);
                    // Each success appends its page to the adapter, and the list is emptied
                    // beforehand by the refreshing signal, not here. A success with null data
                    // still stops the spinner but leaves load-more pending.
                    if (resource.data != null) {
                        mAdapter.addData(resource.data);
                        mAdapter.loadMoreComplete();
                    }
                    break;
                case ERROR:
                    mSwipeRefreshLayout.setRefreshing(false);
                    ToastUtils.showShort(resource.message);
                    break;
            }
        });

        mViewModel.getAdverts().observe(this, resource -> {
            if (resource != null) {
                // A missing, null or empty advert list hides the banner. Otherwise the banner gets
                // the list, mData keeps it for clicks, and playback starts.
                if (resource.data != null && resource.data.size() > 0) {
                    mBanner.setVisibility(View.VISIBLE);
                    mBanner.setImages(resource.data);
                    mData = resource.data;
                    mBanner.start();
                } else mBanner.setVisibility(View.GONE);
            } else {
                mBanner.setVisibility(View.GONE);
            }
        });

        // These three observers ignore the value and treat each emission as an event. The
        // refreshing signal empties the adapter, so the next success replaces the list instead of
        // appending to it.
        mViewModel.getIsLoadMoreEnd().observe(this,
                v -> mAdapter.loadMoreEnd());
        mViewModel.getIsLoadMoreFailed().observe(this,
                v -> mAdapter.loadMoreFail());
        mViewModel.getIsRefreshing().observe(this,
                v -> mAdapter.setNewData(null));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Auto-play runs only while the screen is visible: it starts here and stops in onStop.
        if (mBanner != null) mBanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    private void initView() {
        ViewUtils.setSwipeRefreshLayout(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new CommunityArticleAdapter(null);
        mRvCommunityArticle.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        // The header is inflated against the RecyclerView's parent to get layout params but is not
        // attached; the adapter adds it as a header view.
        View headerView = getLayoutInflater().inflate(R.layout.header_community_article,
                (ViewGroup) mRvCommunityArticle.getParent(), false);
        mBanner = headerView.findViewById(R.id.banner_community_advert);
        headerView.findViewById(R.id.tv_tab_health_care).setOnClickListener(this);
        headerView.findViewById(R.id.tv_tab_home_device).setOnClickListener(this);
        headerView.findViewById(R.id.tv_tab_smart_bathroom).setOnClickListener(this);
        mBanner.setOnBannerListener(this);
        mBanner.setImageLoader(new GlideImageLoader());
        mAdapter.addHeaderView(headerView);
        mRvCommunityArticle.setAdapter(mAdapter);
        // Load-more calls onLoadMoreRequested, which asks the view model for the next page.
        mAdapter.setOnLoadMoreListener(this, mRvCommunityArticle);
        // Opens the tapped article's template URL in a web page that can be shared with the
        // article's title and abstract.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Article.ListsBean item = mAdapter.getData().get(position);
            WebViewActivity.actionStartWithShare(this,"文章详情",
                    item.getTemplateUrl(), item.getTitle(), item.getAbstractX());
        });
    }

    @Override
    public void onLoadMoreRequested() {
        mViewModel.loadMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_service;
    }

    @Override
    public void onClick(View v) {
        // An ID outside the three tabs keeps type 0 and still opens CommunityTypeActivity.
        int type = 0;
        switch (v.getId()) {
            case R.id.tv_tab_health_care:
                type = TYPE_HEALTH_CARE;
                break;
            case R.id.tv_tab_home_device:
                type = TYPE_HOME_DEVICE;
                break;
            case R.id.tv_tab_smart_bathroom:
                type = TYPE_SMART_BEDROOM;
                break;
        }
        CommunityTypeActivity.actionStart(this, type);
    }

    @Override
    public void OnBannerClick(int position) {
        if (mData != null) {
            // The banner position indexes mData, the same list given to setImages, and an advert
            // with an empty link is ignored.
            Advert advert = mData.get(position);
            if (advert.getLink_url().isEmpty()) return;
            WebViewActivity.actionStartWithShare(this,advert.getTitle(),
                    advert.getLink_url(), advert.getTitle(), "");
        }
    }

    @Override
    public void onRefresh() {
        // The view model drives the rest: its refreshing signal clears the list, and the next
        // success stops the spinner.
        mViewModel.refresh();
    }

    /**
     * The banner's items are the Advert objects passed to setImages, so each path is cast to
     * Advert and its cover is loaded center-cropped with 4 dp rounded corners. Any other object
     * shows nothing.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (path instanceof Advert) {
                String cover = ((Advert) path).getCover();
                Glide.with(context)
                        .load(cover)
                        .apply(RequestOptions.bitmapTransform(
                                new RoundedCorners(ScreenUtils.dp2px(4)))
                                .centerCrop())
                        .into(imageView);
            }
        }
    }
}
