/*
 * Title text with a small marker view beside it. The constructor inflates its layout into this
 * RelativeLayout, reads tipTitle and tipStyle from XML, and shows the marker as a red star when
 * tipStyle is 1. The public methods forward text, colour and compound drawables to the inner
 * TextView. setDotVisible and setDotIcon control the marker, and ItemView uses these to drive its
 * title.
 */
package com.melnonex.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnonex.home.R;

public class RedTipTextView extends RelativeLayout {

    private TextView mTvTitle;
    private View mVRead;

    public RedTipTextView(Context context) {
        this(context, null);
    }

    public RedTipTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedTipTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(getContext()).inflate(R.layout.design_point_textview, this, true);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RedTipTextView);
        String title = ta.getString(R.styleable.RedTipTextView_tipTitle);
        // tipStyle defaults to 0. Any value other than 1 leaves the marker's look and visibility
        // as the layout defines them.
        int textStyle = ta.getInt(R.styleable.RedTipTextView_tipStyle, 0);
        ta.recycle();

        mTvTitle = findViewById(R.id.tvTitle);
        mVRead = findViewById(R.id.vRead);
        mTvTitle.setText(title);
        if (textStyle == 1) {
            mVRead.setBackgroundResource(R.drawable.ic_red_star);
            mVRead.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否显示红点
     *
     * @param isVisible isVisible
     */
    public void setDotVisible(boolean isVisible) {
        // The marker is hidden as INVISIBLE, so it keeps its layout space.
        mVRead.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    /**
     * 设置圆点图标
     *
     * @param drawableResId drawableId
     */
    public void setDotIcon(@DrawableRes int drawableResId) {
        // Replaces only the marker's background, for example with the red star. Visibility is
        // unchanged, so setDotVisible(true) is still needed to show it.
        mVRead.setBackgroundResource(drawableResId);
    }

    public void setText(String title) {
        mTvTitle.setText(title);
    }

    public void setTextColor(int color) {
        mTvTitle.setTextColor(color);
    }

    /**
     * Mirrors TextView's method so callers can pass icons. The drawables go on the inner title
     * TextView, not on this layout.
     */
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left,
                                                        Drawable top, Drawable right, Drawable bottom) {
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
}
