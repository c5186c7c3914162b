/*
 * Renders each Problem as one row by setting its title on the ItemView in the item layout; list
 * handling comes from BaseQuickAdapter.
 */
package com.melnonex.home.ui.mine;

import android.support.annotation.Nullable;

import cc.lormerel.lib.iotkit.bean.http.Problem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnonex.home.R;
import com.melnonex.home.widget.ItemView;

import java.util.List;

public class HelperAdapter extends BaseQuickAdapter<Problem, BaseViewHolder> {
    public HelperAdapter(int layoutResId, @Nullable List<Problem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Problem item) {
        // The row layout passed to the constructor must contain an ItemView with this id.
        ItemView itemView = helper.getView(R.id.item_helper_problem);
        itemView.setTitle(item.getTitle());
    }
}
