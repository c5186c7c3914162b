/*
 * Clickable row that shows a title taken from the XML title attribute. Each constructor chains to
 * the three-argument one. That constructor inflates the row layout into this frame and reads the
 * attribute. It then applies the theme's selectable-item background and writes the title text.
 */
package com.melnonex.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melnonex.home.R;

/**
 * 设备故障条目视图
 */

public class ItemMalfunctionView extends FrameLayout {

    private String mTitle;

    public ItemMalfunctionView(Context context) {
        this(context, null);
    }

    public ItemMalfunctionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ItemMalfunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_device_malfunction, this, true);
        // initAttr must run before initView, because initView writes mTitle into the text view.
        initAttr(context, attrs);
        initView();
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemMalfunctionView);
        mTitle = ta.getString(R.styleable.ItemMalfunctionView_title);
        ta.recycle();
    }

    private void initView() {
        //获取系统 selectItemBackground 属性引用的 Drawable
        int[] attr = new int[]{android.R.attr.selectableItemBackground};
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attr);
        Drawable drawable = ta.getDrawable(0);
        // This runs after the super constructor, so it replaces any background given in XML.
        setBackground(drawable);
        ta.recycle();
        TextView textView = findViewById(R.id.tv_malfunction_title);
        textView.setText(mTitle);
    }
}
