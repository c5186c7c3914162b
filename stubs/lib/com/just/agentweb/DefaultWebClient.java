// Stand-in for AgentWeb (com.just.agentweb.DefaultWebClient): the WebViewClient AgentWeb of this
// stand-in installs. Web pages load in the view; other schemes (tel:, weixin:, intent: ...) never
// open another app and, when intercepted, are not handed to the view either. A failed main-frame
// load shows the error view.
package com.just.agentweb;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DefaultWebClient extends WebViewClient {

    public enum OpenOtherPageWays {
        DISALLOW
    }

    private final boolean interceptUnknownUrl;
    private final View errorView;
    private boolean mainFrameFailed;

    DefaultWebClient(boolean interceptUnknownUrl, View errorView) {
        this.interceptUnknownUrl = interceptUnknownUrl;
        this.errorView = errorView;
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return false;
        }
        switch (scheme.toLowerCase()) {
            case "http":
            case "https":
            case "file":
            case "about":
            case "data":
            case "javascript":
                return false;
            default:
                return interceptUnknownUrl;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mainFrameFailed = false;
        super.onPageStarted(view, url, favicon);
    }

    /**
     * Also reached for main-frame errors on newer systems (the default of the request-based
     * variant calls it only for the main frame).
     */
    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        mainFrameFailed = true;
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!mainFrameFailed && errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        super.onPageFinished(view, url);
    }
}
