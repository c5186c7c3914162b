/*
 * Card that shows a logo and a title. The constructor inflates its child layout into itself and
 * reads hotlineLogo and hotlineTitle from XML. It then gives the card the theme's selectable-item
 * foreground and fills the two views. setLogo and setTitle change those views later.
 */
package com.melnonex.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnonex.home.R;

/**
 * hotline 卡片视图
 */

public class HotlineCardView extends CardView {

    private ImageView ivHotlineLogo;
    private TextView tvHotlineName;

    public HotlineCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, this card becomes the parent of the inflated views. Those views
        // must exist before the findViewById calls that follow.
        LayoutInflater.from(context).inflate(R.layout.layout_hotline_card_view, this, true);
        ivHotlineLogo = findViewById(R.id.iv_hotline_logo);
        tvHotlineName = findViewById(R.id.tv_hotline_name);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HotlineCardView);
        Drawable logo = ta.getDrawable(R.styleable.HotlineCardView_hotlineLogo);
        String title = ta.getString(R.styleable.HotlineCardView_hotlineTitle);
        // Both values are read before recycle(); the TypedArray must not be used after it is
        // recycled.
        ta.recycle();

        initView();
        // With no logo attribute, the image from the layout stays. With no title attribute, the
        // TextView receives null and shows empty text.
        if (logo != null) {
            ivHotlineLogo.setImageDrawable(logo);
        }
        tvHotlineName.setText(title);
    }

    private void initView() {
        //需要搭配 cardView 的 属性  android:clickable="true"
        //获取系统 selectItemBackground 属性引用的 Drawable
        int[] attr = new int[]{android.R.attr.selectableItemBackground};
        // The attribute is resolved through the current theme, so the press feedback matches the
        // theme. Set as the foreground, it draws over the card's content.
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attr);
        Drawable drawable = ta.getDrawable(0);
        setForeground(drawable);
        ta.recycle();
    }

    /**
     * 图标
     * @param logoResId drawable resId
     */
    public void setLogo(int logoResId) {
        ivHotlineLogo.setImageResource(logoResId);
    }

    /**
     * 标题
     * @param title title
     */
    public void setTitle(String title) {
        tvHotlineName.setText(title);
    }
}
