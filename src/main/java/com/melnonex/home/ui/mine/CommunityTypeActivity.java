/*
 * Shows one community article category: a header chosen from the type passed in the starting
 * intent, and a paged article list backed by CommunityViewModel. onCreate wires everything up. The
 * type goes to the view model, whose page-1 request feeds articleList; swipe-to-refresh resets to
 * page 1, and scrolling to the end asks for the next page. The adapter only appends pages, but a
 * refresh event from the view model empties it first, so a new page 1 replaces the old list.
 */
package com.melnonex.home.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cc.lormerel.lib.iotkit.bean.http.Article;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnonex.home.R;
import com.melnonex.home.base.MyDaggerActivity;
import com.melnonex.home.ui.WebAgentActivity;
import com.melnonex.home.util.ToastUtils;
import com.melnonex.home.util.ViewUtils;

public class CommunityTypeActivity extends MyDaggerActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srl_type_article)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_article_type_description)
    TextView mTvArticleTypeDescription;
    @BindView(R.id.iv_article_type)
    ImageView mIvArticleType;
    @BindView(R.id.tv_article_type)
    TextView mTvArticleType;
    @BindView(R.id.rv_type_article)
    RecyclerView mRvTypeArticle;

    private int mType;
    private CommunityViewModel mViewModel;

    /**
     * Starts the screen for one category. The type is read back under the same extra key in
     * onCreate, so the two keys must match.
     */
    public static void actionStart(Context context, int type) {
        Intent intent = new Intent(context, CommunityTypeActivity.class);
        intent.putExtra("extra_type", type);
        context.startActivity(intent);
    }

    /**
     * Empty, so title changes do nothing here; setHeaderView sets the title itself.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which matches no header case. Because the view model only
        // filters for a type above 0, it also loads the unfiltered article list.
        mType = getIntent().getIntExtra("extra_type", 0);
        setHeaderView();
        ViewUtils.setSwipeRefreshLayout(mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(this);
        CommunityArticleAdapter adapter = new CommunityArticleAdapter(null);
        mRvTypeArticle.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRvTypeArticle.setAdapter(adapter);
        // Opens the tapped article in WebAgentActivity with the detail title and the article's
        // title, template URL and abstract; pos indexes the adapter's current data.
        adapter.setOnItemClickListener((a, view, pos) -> {
            Article.ListsBean listsBean = adapter.getData().get(pos);
            WebAgentActivity.actionStart(this, getString(R.string.community_article_detail),
                    listsBean.getTitle(), listsBean.getTemplateUrl(),
                    listsBean.getAbstractX(), true);
        });
        adapter.setOnLoadMoreListener(this, mRvTypeArticle);

        mViewModel = viewModelProvider(CommunityViewModel.class);
        // setTypeId also posts page 1, but MediatorLiveData only listens to its sources while it
        // has an active observer, so the first request runs once the observer below is active.
        mViewModel.setTypeId(mType);
        mViewModel.getArticleList().observe(this, articles -> {
            if (articles == null) {
                return;
            }
            switch (articles.status) {
                case LOADING:
                    break;
                // Each arriving page is appended after the existing rows. For page 1 the view
                // model fires the refresh event before this value, so the old rows are already
                // cleared.
                case SUCCESS:
                    mRefreshLayout.setRefreshing(false);
                    // A null page returns before loadMoreComplete, so the load-more footer stays
                    // as it was.
                    if (articles.data == null) {
                        return;
                    }
                    adapter.addData(articles.data);
                    adapter.loadMoreComplete();
                    break;
                // For a failed later page, the load-more failure event also arrives, so the footer
                // offers a retry that calls loadMore, which asks for the same page again.
                case ERROR:
                    mRefreshLayout.setRefreshing(false);
                    ToastUtils.showShort(articles.message);
                    break;
            }
        });
        // The three event streams carry null; only the emission matters, so the lambdas ignore the
        // value.
        mViewModel.getIsLoadMoreEnd().observe(this, v -> adapter.loadMoreEnd());
        mViewModel.getIsLoadMoreFailed().observe(this, v -> adapter.loadMoreFail());
        mViewModel.getIsRefreshing().observe(this, v -> adapter.setNewData(null));

    }

    private void setHeaderView() {
        // Only the three CommunityServiceActivity constants set the header; any other type leaves
        // the title, icon and texts as the layout defines them.
        switch (mType) {
            case CommunityServiceActivity.TYPE_HEALTH_CARE:
                setCustomTitle(R.string.community_title_health_care);
                mIvArticleType.setImageResource(R.drawable.ic_health_care_selected);
                mTvArticleType.setText(R.string.community_title_health_care);
                mTvArticleTypeDescription.setText(R.string.community_subtitle_health_care);
                break;
            case CommunityServiceActivity.TYPE_SMART_BEDROOM:
                setCustomTitle(R.string.community_title_smart_bathroom);
                mIvArticleType.setImageResource(R.drawable.ic_smart_bedroom_selected);
                mTvArticleType.setText(R.string.community_title_smart_bathroom);
                mTvArticleTypeDescription.setText(R.string.community_subtitle_smart_bathroom);
                break;
            case CommunityServiceActivity.TYPE_HOME_DEVICE:
                setCustomTitle(R.string.community_title_home_devices);
                mIvArticleType.setImageResource(R.drawable.ic_home_device_selected);
                mTvArticleType.setText(R.string.community_title_home_devices);
                mTvArticleTypeDescription.setText(R.string.community_subtitle_home_devices);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_type;
    }

    @Override
    public void onLoadMoreRequested() {
        mViewModel.loadMore();
    }

    @Override
    public void onRefresh() {
        mViewModel.refresh();
    }
}
