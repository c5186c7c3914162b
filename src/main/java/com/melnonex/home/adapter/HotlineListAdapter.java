/*
 * Fills each row's HotlineCardView from a Hotline item: convert finds the card by id and passes it
 * the item's icon as the logo and its title.
 */
package com.melnonex.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnonex.home.R;
import com.melnonex.home.data.Hotline;
import com.melnonex.home.widget.HotlineCardView;

import java.util.List;

public class HotlineListAdapter extends BaseQuickAdapter<Hotline, BaseViewHolder> {
    public HotlineListAdapter(int layoutResId, @Nullable List<Hotline> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Hotline item) {
        // The row layout handed to the constructor must contain a HotlineCardView with this id.
        HotlineCardView hotlineCardView = helper.getView(R.id.hotline);
        hotlineCardView.setLogo(item.getIcon());
        hotlineCardView.setTitle(item.getTitle());
    }
}
