/*
 * Adapter for the product list of one manual category. Each SelectProduct row gets its icon loaded
 * by Glide into the icon view and its name set as text. The row layout id and the first list come
 * from the constructor.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cc.lormerel.lib.iotkit.bean.http.SelectProduct;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnonex.home.R;

import java.util.List;

public class ManualCategoryProductAdapter extends BaseQuickAdapter<SelectProduct, BaseViewHolder> {
    public ManualCategoryProductAdapter(int layoutResId, @Nullable List<SelectProduct> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectProduct item) {
        ImageView ivIcon = helper.getView(R.id.iv_category_product_icon);
        // Glide replaces any earlier load aimed at this recycled ImageView, so a reused row ends
        // up with the current product's icon.
        Glide.with(mContext).load(item.getProductIcon()).into(ivIcon);
        helper.setText(R.id.tv_category_product_name, item.getProductName());

    }
}
