/*
 * Custom FrameLayout that inflates a share-item layout into itself and fills its logo image and
 * label from the shareLogo and shareText attributes given in XML.
 */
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

public class SharedItem extends FrameLayout {

    public SharedItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.design_share_item, this, true);
        ImageView ivLogo = findViewById(R.id.iv_share_item_logo);
        TextView tvText = findViewById(R.id.tv_share_item_text);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SharedItem);
        String txt = array.getString(R.styleable.SharedItem_shareText);
        Drawable logo = array.getDrawable(R.styleable.SharedItem_shareLogo);
        // A missing logo leaves whatever image the inflated layout already has, while a missing
        // text sets the label to null, which a TextView shows as empty.
        if (logo != null) {
            ivLogo.setImageDrawable(logo);
        }
        tvText.setText(txt);
        // The TypedArray is recycled for reuse, so this must stay after the last read from it.
        array.recycle();
    }

}
