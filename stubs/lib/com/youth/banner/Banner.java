// Stand-in for youth Banner 1.x (com.youth.banner.Banner): one ImageView child per item, filled by
// the ImageLoader, of which only the current page is visible. Pages turn every 3 s while auto play
// is on, and by a horizontal swipe. A click on page i reports OnBannerClick(i); child i is page i.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    /**
     * This delay is fixed, and the stub has no way to change it. youth Banner defaults to 2000 ms
     * (BannerConfig.TIME) and lets the app set its own delay.
     */
    private static final int DELAY_TIME = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (!images.isEmpty()) {
                setCurrentPage((current + 1) % images.size());
            }
        }
    };
    private final int touchSlop;
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private boolean autoPlay;
    private int current;
    private float downX;
    private boolean swiping;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * This setter and the other two return nothing here. youth Banner's setters return the Banner,
     * so the calls can be chained before start().
     */
    public void setImages(List<?> images) {
        this.images = images == null ? new ArrayList<>() : images;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the pages from the images set last and starts auto play.
     */
    public void start() {
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int position = i;
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(position);
                }
            });
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(i), imageView);
            }
            addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setCurrentPage(0);
        startAutoPlay();
    }

    public void startAutoPlay() {
        autoPlay = true;
        schedule();
    }

    public void stopAutoPlay() {
        autoPlay = false;
        handler.removeCallbacks(nextPage);
    }

    private void schedule() {
        handler.removeCallbacks(nextPage);
        if (autoPlay && getChildCount() > 1) {
            handler.postDelayed(nextPage, DELAY_TIME);
        }
    }

    private void setCurrentPage(int page) {
        current = page;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == page ? View.VISIBLE : View.INVISIBLE);
        }
        schedule();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (getChildCount() > 1 && Math.abs(ev.getX() - downX) > touchSlop) {
                    swiping = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
        }
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // Auto play keeps running while a finger is down, so a page can still turn during a
            // touch. youth Banner stops auto play on touch down and starts it again on release.
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return getChildCount() > 1;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                if (getChildCount() > 1 && Math.abs(dx) > touchSlop) {
                    int count = getChildCount();
                    setCurrentPage(dx < 0 ? (current + 1) % count : (current - 1 + count) % count);
                }
                swiping = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                return true;
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
