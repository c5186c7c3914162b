/*
 * Draws a ring progress indicator: a full background circle plus an arc for the current value out
 * of mMax. setProgress either sets the drawn value at once or starts a linear ValueAnimator from
 * the value currently drawn, each frame storing mCurrentProgress and invalidating so onDraw
 * repaints. setFilterProgress clamps a remaining/total pair and then goes through setMax and
 * setProgress. Colours and stroke width come from XML attributes, with defaults.
 */
package com.melnonex.home.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.melnonex.home.R;

/**
 * 圆环进度条
 * The arc starts at 12 o'clock and runs clockwise. setProgress moves to the new value over
 * duration ms; with no duration it jumps.
 */
public class RingProgressBar extends View {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    private int mMax = 100;
    /**
     * Zero or less makes setProgress jump without animating; a new duration applies only to later
     * setProgress calls.
     */
    private int mDuration = 0;
    /**
     * The value drawn, which trails the last setProgress while the animation runs.
     */
    private float mCurrentProgress = 0;
    private ValueAnimator mAnimator;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RingProgressBar);
        int ringColor = array.getColor(R.styleable.RingProgressBar_ringColor, 0xFFE5E5E5);
        int progressColor = array.getColor(R.styleable.RingProgressBar_ringProgressColor,
                ContextCompat.getColor(context, R.color.colorPrimary));
        // The default is 4dp in pixels: at density 3 the ring is 12px wide.
        float ringWidth = array.getDimension(R.styleable.RingProgressBar_ringWidth,
                4 * getResources().getDisplayMetrics().density);
        array.recycle();

        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(ringWidth);
        mRingPaint.setColor(ringColor);

        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(ringWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(progressColor);
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setProgress(int progress) {
        if (mAnimator != null) {
            // Cancelled first so an older animation cannot keep writing mCurrentProgress after a
            // new target is set.
            mAnimator.cancel();
        }
        if (mDuration <= 0) {
            mCurrentProgress = progress;
            invalidate();
            return;
        }
        // Starting from the drawn value, not the last target, keeps the arc continuous: at 30
        // during a 0→80 run, a call with 50 animates 30→50.
        mAnimator = ValueAnimator.ofFloat(mCurrentProgress, progress);
        mAnimator.setDuration(mDuration);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mCurrentProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    /**
     * 滤芯剩余寿命：remain of total. Remaining time below zero shows an empty ring.
     */
    public void setFilterProgress(int remain, int total) {
        setMax(total);
        // Example: remain -5 of total 30 gives 0, an empty ring; remain 40 of 30 gives 30, a full
        // ring.
        setProgress(Math.max(0, Math.min(remain, total)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so the stroke's outer edge stays inside the square
        // instead of being clipped.
        float half = mRingPaint.getStrokeWidth() / 2;
        // The ring fits the smaller content side and is centred in the larger: with 200x120 of
        // content, size is 120 and left is paddingLeft + 40.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mOval.set(left + half, top + half, left + size - half, top + size - half);

        canvas.drawArc(mOval, 0, 360, false, mRingPaint);
        // A max of zero would divide by zero below, and no arc is drawn while progress is zero.
        if (mMax > 0 && mCurrentProgress > 0) {
            // Example: 25 of 100 gives a 90° sweep, a quarter ring ending at 3 o'clock; progress
            // above max is capped at a full 360°.
            float sweep = 360f * Math.min(mCurrentProgress, mMax) / mMax;
            // Canvas angles grow clockwise from 3 o'clock, so -90 starts the arc at 12 o'clock.
            canvas.drawArc(mOval, -90, sweep, false, mProgressPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            // Stops the animator from calling invalidate on a view that is no longer attached.
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
