/*
 * Fills each article row of a list with a cover image and a title. BaseQuickAdapter holds the
 * data, and Glide loads each cover with rounded corners.
 */
package com.melnonex.home.ui.mine;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cc.lormerel.lib.iotkit.bean.http.Article;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnonex.home.R;
import com.melnonex.home.util.ScreenUtils;

import java.util.List;

public class CommunityArticleAdapter extends BaseQuickAdapter<Article.ListsBean, BaseViewHolder> {

    /**
     * The 4 dp corner radius is converted to pixels once, when the adapter is built.
     */
    private int radius = ScreenUtils.dp2px(4);

    public CommunityArticleAdapter(@Nullable List<Article.ListsBean> data) {
        super(R.layout.item_community_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Article.ListsBean item) {
        ImageView imageView = helper.getView(R.id.iv_article_cover);
        // Glide is tied to the row's view, so each load follows that view's lifecycle, and into()
        // replaces any earlier request on a recycled ImageView.
        Glide.with(helper.itemView)
                .load(item.getCover())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                .into(imageView);
        helper.setText(R.id.tv_article_title, item.getTitle());
    }
}
