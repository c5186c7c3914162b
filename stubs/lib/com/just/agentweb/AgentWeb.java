// Stand-in for AgentWeb (com.just.agentweb.AgentWeb): the builder chain the app calls. It puts a
// WebView (JavaScript on) with a thin progress bar in the given colour and a main-frame error view
// into the given parent and loads the URL.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    private final FrameLayout container;
    private final WebView webView;
    private final WebLifeCycle webLifeCycle;

    public enum SecurityType {
        STRICT_CHECK
    }

    private AgentWeb(CommonBuilder builder) {
        Activity activity = builder.activity;
        container = new FrameLayout(activity);
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        View errorView = null;
        if (builder.errorLayout != 0) {
            errorView = LayoutInflater.from(activity).inflate(builder.errorLayout, container, false);
            errorView.setVisibility(View.GONE);
            // With no click id the whole error view reloads the page.
            View reload = builder.errorClickId == -1 ? errorView : errorView.findViewById(builder.errorClickId);
            if (reload != null) {
                reload.setOnClickListener(v -> webView.reload());
            }
            container.addView(errorView);
        }

        final ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        Drawable progress = progressBar.getProgressDrawable();
        if (progress instanceof LayerDrawable) {
            progress = ((LayerDrawable) progress).findDrawableByLayerId(android.R.id.progress);
        }
        if (builder.indicatorColor != null && progress != null) {
            progress.setColorFilter(builder.indicatorColor, PorterDuff.Mode.SRC_IN);
        }
        int height = Math.round(3 * activity.getResources().getDisplayMetrics().density);
        container.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.setWebViewClient(new DefaultWebClient(builder.interceptUnknownUrl, errorView));

        builder.parent.addView(container, builder.index, builder.layoutParams);

        webLifeCycle = new WebLifeCycle() {
            @Override
            public void onResume() {
                // This resumes only this view. The library's lifecycle also calls resumeTimers(),
                // which restarts the JavaScript timers of every WebView in the process.
                webView.onResume();
            }

            @Override
            public void onPause() {
                // This pauses only this view. The library's lifecycle also calls pauseTimers(),
                // which pauses the JavaScript timers of every WebView in the process.
                webView.onPause();
            }

            @Override
            public void onDestroy() {
                ViewGroup parent = (ViewGroup) container.getParent();
                if (parent != null) {
                    parent.removeView(container);
                }
                webView.stopLoading();
                container.removeView(webView);
                webView.destroy();
            }
        };
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /**
     * Back goes back in the page history first.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public static class AgentBuilder {
        private final Activity activity;

        private AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(new CommonBuilder(activity, parent, index, lp));
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder builder;

        private IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator(@ColorInt int color) {
            builder.indicatorColor = color;
            return builder;
        }
    }

    public static class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final int index;
        private final ViewGroup.LayoutParams layoutParams;
        private Integer indicatorColor;
        private int errorLayout;
        private int errorClickId = -1;
        private boolean interceptUnknownUrl;

        private CommonBuilder(Activity activity, ViewGroup parent, int index, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.index = index;
            this.layoutParams = layoutParams;
        }

        /**
         * No JavaScript interfaces are added, so there is nothing to check.
         */
        public CommonBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public CommonBuilder setMainFrameErrorView(@LayoutRes int errorLayout, int clickViewId) {
            this.errorLayout = errorLayout;
            this.errorClickId = clickViewId;
            return this;
        }

        /**
         * Other apps are never opened from the page.
         */
        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            // The WebView, error view and progress bar are built and added to the parent right
            // here, so ready() has nothing left to do. In the library that work waits until
            // ready() is called, or until go() calls it.
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        private PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (!TextUtils.isEmpty(url)) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
