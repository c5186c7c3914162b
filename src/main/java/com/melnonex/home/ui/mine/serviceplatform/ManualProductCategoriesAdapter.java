/*
 * Adapter for the manual category list that highlights one selected row. setSelect records the new
 * position and redraws both the old and the new row. convert marks a row's name view selected when
 * its adapter position equals the current selection. Both positions start at 0, so the first row
 * is highlighted until another row is chosen.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import cc.lormerel.lib.iotkit.bean.http.Category;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnonex.home.R;

import java.util.List;

public class ManualProductCategoriesAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    private int preSelectPosition;
    private int curSelectPosition;

    public ManualProductCategoriesAdapter(int layoutResId, @Nullable List<Category> data) {
        super(layoutResId, data);
    }

    public void setSelect(int position) {
        // Selecting the row that is already selected does nothing. For example, setSelect(2) after
        // 0 redraws rows 2 and 0 and then stores 2 as the previous position.
        if(preSelectPosition == position)return;
        this.curSelectPosition = position;
        notifyItemChanged(position);
        notifyItemChanged(preSelectPosition);
        preSelectPosition = position;

    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        TextView tvName = helper.getView(R.id.tv_manual_product_category_name);

        // Every row is redrawn through here, so setting selected to false is what clears the old
        // highlight.
        tvName.setSelected(helper.getAdapterPosition() == curSelectPosition);
        TextUtils.isEmpty(item.getCName());
        // A null name is shown as empty text rather than passed to setText.
        if (item.getCName() == null) {
            tvName.setText("");
        } else {
            tvName.setText(item.getCName());
        }


    }
}
