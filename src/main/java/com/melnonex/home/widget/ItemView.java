/*
 * Settings-style row built from an inflated layout. On the left is a title with an optional tip
 * mark and icon. On the right is either a read-only message or, in input mode, an EditText, plus
 * an optional arrow. The constructor reads XML attributes into fields through initAttr, then
 * applies them to the child views in initView. Later setters update both the fields and the views.
 * getMessage and setRightMessage use the EditText or the message TextView depending on mInputMode.
 */
package com.melnonex.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnonex.home.R;

/**
 * 常用 item 公共自定义 view
 * 根据需要显示箭头图标，默认显示
 * 可设置是否开启输入模式
 * 子视图和 EditText 都可可添加提示点，根据需要控制显示
 */
public class ItemView extends FrameLayout {

    /**
     * 是否显示右侧箭头，默认显示
     */
    private boolean mShowArrow = true;
    /**
     * 左侧标题
     */
    private String mTitle;
    /**
     * 左侧标题颜色
     */
    private int mTitleColor;
    /**
     * 右侧描述信息
     */
    private String mMessage;
    /**
     * 左侧标题是否提示点
     */
    private boolean mTipTitleVisible = false;
    /**
     * 输入框控件
     */
    private EditText mEtInputView;
    /**
     * 是否是输入模式,默认是非输入模式
     */
    private boolean mInputMode = false;
    /**
     * 提示点样式，1 时显示红星图标，默认0
     */
    private int mTipStyle = 0;
    /**
     * 左侧是否显示图标
     */
    private Drawable mLeftIcon;
    //左侧标题
    private RedTipTextView mTipTextView;
    //右侧描述
    private TextView mTvMessage;
    //右侧箭头
    private ImageView mIvArrow;
    /**
     * 输入模式下的 输入类型
     */
    private int mInputType;
    /**
     * 文本长度限制,默认无限制
     */
    private int mTextLimitLength;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_item_view, this, true);
        initAttr(context, attrs);
        initView();
    }

    private void initAttr(Context context, AttributeSet attrs) {
        // Absent attributes keep these defaults: arrow shown, black title, no tip, text input, no length
        // limit.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemView);
        // When the attribute is absent, getBoolean falls back to the field's initial value, true.
        mShowArrow = ta.getBoolean(R.styleable.ItemView_showArrow, mShowArrow);
        mTitle = ta.getString(R.styleable.ItemView_itemTitle);
        mLeftIcon = ta.getDrawable(R.styleable.ItemView_leftIcon);
        mTitleColor = ta.getColor(R.styleable.ItemView_titleColor, Color.BLACK);
        mMessage = ta.getString(R.styleable.ItemView_message);
        mTipTitleVisible = ta.getBoolean(R.styleable.ItemView_tipTitleVisible, false);
        mTipStyle = ta.getInt(R.styleable.ItemView_itemTipStyle, 0);
        mInputMode = ta.getBoolean(R.styleable.ItemView_inputMode, false);
        // 0 means plain text; any other value selects phone input in initView.
        mInputType = ta.getInt(R.styleable.ItemView_etInputType, 0);
        // Only a value above 0 adds a LengthFilter; 0 or a negative value leaves the text
        // unlimited.
        mTextLimitLength = ta.getInt(R.styleable.ItemView_textLimitLength, 0);
        ta.recycle();
    }

    private void initView() {
        // These lookups depend on the layout inflated in the constructor, and the code below uses
        // all four views without null checks.
        mTipTextView = findViewById(R.id.tv_left_title);
        mTvMessage = findViewById(R.id.tv_right_message);
        mIvArrow = findViewById(R.id.iv_main_arrow);
        mEtInputView = findViewById(R.id.et_right_input);
        // In this path the arrow is still governed by mShowArrow; only setInputMode hides it for
        // input mode. INVISIBLE keeps the message view's layout space.
        if (mInputMode) {
            //显示输入框
            mEtInputView.setVisibility(VISIBLE);
            //隐藏右侧描述
            mTvMessage.setVisibility(INVISIBLE);
            if (mInputType == 0) {
                //文本输入类型，默认
                mEtInputView.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                //电话号码输入类型
                mEtInputView.setInputType(InputType.TYPE_CLASS_PHONE);
            }
            //如果输入阈值大于0，说明存在输入限制
            if (mTextLimitLength > 0) {
                //调用 EditText 对象的 setFilters()方法，在方法中传入 LengthFilter 就能轻松限制输入的长度
                mEtInputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mTextLimitLength)});
            }
        } else if (mTextLimitLength > 0) {
            //不是输入模式，就限制右侧描述信息的长度
            mTvMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mTextLimitLength)});
        }
        mTipTextView.setText(mTitle);
        mTipTextView.setTextColor(mTitleColor);
        mTipTextView.setDotVisible(mTipTitleVisible);
        // The red star replaces the default dot only when the tip is visible and mTipStyle is
        // exactly 1.
        if (mTipTitleVisible && mTipStyle == 1) {
            //提示点显示为红星图标
            mTipTextView.setDotIcon(R.drawable.ic_red_star);
        }
        // In input mode the XML message goes to the hidden TextView, not the EditText. getMessage
        // then returns the EditText text, which starts empty.
        mTvMessage.setText(mMessage);
        if (!mShowArrow) {
            mIvArrow.setVisibility(GONE);
        }
        // The icon is placed on the inner title TextView through RedTipTextView, at its intrinsic
        // size.
        if (mLeftIcon != null) {
            //按图标原始大小显示在标题左侧
            mTipTextView.setCompoundDrawablesWithIntrinsicBounds(mLeftIcon, null, null, null);
        }
    }

    /**
     * 动态设置是否显示右侧箭头
     *
     * @param showArrow
     */
    public void setShowArrow(boolean showArrow) {
        mShowArrow = showArrow;
        // GONE is used when hiding so that the arrow gives up its space.
        mIvArrow.setVisibility(mShowArrow ? VISIBLE : GONE);
    }

    public boolean isInputMode() {
        return mInputMode;
    }

    /**
     * 启用禁用
     *
     * @param enabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Forwards the state so that typing is blocked as well; the message TextView and the arrow
        // are left unchanged.
        mEtInputView.setEnabled(enabled);
    }

    public String getTitle() {
        // A null title is reported as an empty string.
        return mTitle == null ? "" : mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
        mTipTextView.setText(mTitle);
    }

    public void setRightMessage(String rightMessage) {
        // mMessage is updated in both modes, but only the view for the current mode receives the
        // text.
        mMessage = rightMessage;
        //判断是否输入模式
        if (mInputMode) {
            mEtInputView.setText(rightMessage);
        } else {
            mTvMessage.setText(rightMessage);
        }
    }

    /**
     * Only visibility changes here. Text is not copied between the message view and the EditText,
     * and the arrow is hidden in input mode whatever mShowArrow holds.
     */
    public void setInputMode(boolean inputMode) {
        mInputMode = inputMode;
        mTvMessage.setVisibility(inputMode ? INVISIBLE : VISIBLE);
        mEtInputView.setVisibility(inputMode ? VISIBLE : INVISIBLE);
        mIvArrow.setVisibility(inputMode ? GONE : VISIBLE);
    }

    public String getMessage() {
        if (mInputMode) {
            // Input mode returns the trimmed EditText text, so "  138 " gives "138". Otherwise it
            // returns the last message set, or an empty string for null.
            return mEtInputView != null ? mEtInputView.getText().toString().trim() : "";
        } else {
            return mMessage == null ? "" : mMessage;
        }

    }
}
