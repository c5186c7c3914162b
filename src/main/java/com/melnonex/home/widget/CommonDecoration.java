/*
 * Draws a divider drawable under each visible RecyclerView child. getItemOffsets reserves space
 * below every item equal to the drawable's intrinsic height. onDraw paints the drawable into that
 * gap, inset 23dp on each side.
 */
package com.melnonex.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melnonex.home.R;
import com.melnonex.home.util.ScreenUtils;

public class CommonDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;
    private Drawable mDrawable;

    public CommonDecoration(Context context) {
        mContext = context;
        mDrawable = ContextCompat.getDrawable(mContext, R.drawable.divider_list_bg);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets this bottom gap, the last one included.
        outRect.bottom = mDrawable.getIntrinsicHeight();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            drawHorizontalDecoration(c, parent.getChildAt(i));
        }
    }

    private void drawHorizontalDecoration(Canvas c, View view) {
        // The top is the child's bottom edge, so the divider fills exactly the gap reserved above.
        // For example, a child spanning 0..1080px where 23dp is 69px gets a divider from 69 to
        // 1011.
        Rect rect = new Rect(0, 0, 0, 0);
        rect.top = view.getBottom();
        rect.bottom = rect.top + mDrawable.getIntrinsicHeight();
        rect.left = view.getLeft() + ScreenUtils.dp2px(23);
        rect.right = view.getRight() - ScreenUtils.dp2px(23);
        mDrawable.setBounds(rect);
        mDrawable.draw(c);
    }
}
