/*
 * Tab item that inflates an icon-and-title layout, fills it from the icon and title XML
 * attributes, and restyles itself when its selection changes. The constructors chain to the
 * three-argument one, which reads the attributes before init looks up the child views. setSelected
 * stores the state and calls updateView, which marks the title selected and tints the icon with
 * colorPrimary or color_DADADA.
 */
package com.melnonex.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnonex.home.R;

public class WorkStatusTabItem extends LinearLayoutCompat {

    private Drawable mIcon;
    private String mTitle;
    private ImageView mIvIcon;
    private TextView mTvTitle;
    /**
     * Kept here because the setSelected override below never passes the state on to super.
     */
    private boolean mIsSelected;

    public WorkStatusTabItem(Context context) {
        this(context, null);
    }

    public WorkStatusTabItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkStatusTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.design_custom_layout, this, true);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WorkStatusTabItem);
        mIcon = a.getDrawable(R.styleable.WorkStatusTabItem_icon);
        mTitle = a.getString(R.styleable.WorkStatusTabItem_title);
        a.recycle();

        init();
    }


    /**
     * 初始化icon和text
     */
    private void init() {
        mIvIcon = findViewById(R.id.iv_tab_icon);
        mTvTitle = findViewById(R.id.tv_tab_text);
        if (mIcon != null) {
            mIvIcon.setImageDrawable(mIcon);
        }
        mTvTitle.setText(mTitle);
    }

    @Override
    public void setSelected(boolean selected) {
        // Equal values return early, so setting a new item unselected does nothing because the
        // flag starts false.
        if (mIsSelected == selected) {
            return;
        }
        mIsSelected = selected;
        updateView();
    }

    private void updateView() {
        mTvTitle.setSelected(mIsSelected);
        if (mIcon == null) {
            return;
        }
        if (mIsSelected) {
            // The ImageView holds this same drawable, so tinting it updates the shown icon without
            // setting the image again.
            mIcon.setTint(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            mIcon.setTint(ContextCompat.getColor(getContext(), R.color.color_DADADA));
        }
    }
}
