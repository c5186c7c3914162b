package com.melnonex.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnonex.home.R;

/**
 * Only the XML constructor exists, so this item can only be created from a layout.
 */
public class SharedItem extends FrameLayout {

    public SharedItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.design_share_item, this, true);
        ImageView mIvLogo = findViewById(R.id.iv_share_item_logo);
        TextView mTvText = findViewById(R.id.tv_share_item_text);

        // Index 0 is the logo and index 1 is the text. This follows the attribute order in
        // R.styleable.SharedItem.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SharedItem);
        String txt = array.getString(1);
        Drawable logo = array.getDrawable(0);
        // With no logo attribute, the image from the inflated layout stays in place.
        if (logo != null) {
            mIvLogo.setImageDrawable(logo);
        }
        mTvText.setText(txt);
        array.recycle();
    }

}
