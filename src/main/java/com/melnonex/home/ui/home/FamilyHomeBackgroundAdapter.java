/*
 * Adapter for a list of background drawables that marks one item as current. The selected row gets
 * a border and a "current" label, and the others have neither. setSelect moves the mark by
 * rebinding only the old row and the new row.
 */
package com.melnonex.home.ui.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnonex.home.R;

import java.util.List;

public class FamilyHomeBackgroundAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Position convert draws as selected; preSelectPosition is the last one drawn, so setSelect
     * knows which row to clear. The constructor sets both to selectPosition.
     */
    private int curSelectPosition;
    private int preSelectPosition;

    public FamilyHomeBackgroundAdapter(int layoutResId, @Nullable List<Integer> data, int selectPosition) {
        super(layoutResId, data);

        preSelectPosition = selectPosition;
        curSelectPosition = selectPosition;

    }

    public void setSelect(int position) {
        // Selecting the position already marked does nothing. Moving from 0 to 3 rebinds rows 3
        // and 0: convert marks 3 and clears 0, and 3 becomes the previous position.
        if (preSelectPosition == position) {
            return;
        }
        curSelectPosition = position;
        notifyItemChanged(position);
        notifyItemChanged(preSelectPosition);
        preSelectPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer backgroundRes) {
        // Resource id 0 removes the border background from unselected rows.
        if (helper.getAdapterPosition() == curSelectPosition) {
            helper.setBackgroundRes(R.id.fl_family_background_border, R.drawable.border_select_family_home_bg);
            helper.setVisible(R.id.tv_family_home_current_background, true);
        } else {
            helper.setBackgroundRes(R.id.fl_family_background_border, 0);
            helper.setVisible(R.id.tv_family_home_current_background, false);
        }
        helper.setBackgroundRes(R.id.iv_family_home_background, backgroundRes);
    }

}
