/*
 * Shows a list of Product items, each row displaying only the product name; the layout resource
 * and initial list go straight to BaseQuickAdapter.
 */
package com.melnonex.home.adapter;

import android.support.annotation.Nullable;

import cc.lormerel.lib.iotkit.bean.http.Product;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnonex.home.R;

import java.util.List;

public class ProductListAdapter extends
        BaseQuickAdapter<Product, BaseViewHolder> {
    public ProductListAdapter(int layoutResId, @Nullable List<Product> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        helper.setText(R.id.tv_product_name, item.getProductName());
    }
}
