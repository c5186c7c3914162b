/*
 * Shows a web page in a WebView, with the title, URL and optional share text passed in as intent
 * extras by the two static starters. onCreate reads the extras into fields and sets up the view:
 * JavaScript is on and caching is off. Navigation to the same host stays in the view, and other
 * hosts go to an external ACTION_VIEW handler. onCreate also exposes this activity to page script
 * as "app" and then loads the URL. The share menu item is visible only when "show_share" was true.
 * Picking it opens a platform chooser that shares the stored URL with the share title and
 * description.
 */
package com.melnonex.home.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.melnonex.home.R;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.util.PreferenceStorageUtils;
import com.melnonex.home.util.ShareUtils;
import com.melnonex.home.util.ToastUtils;
import com.melnonex.home.widget.ShareSelectDialog;

import java.util.HashMap;

public class WebViewActivity extends BaseActivity {


    /**
     * 标题
     */
    private String title;
    /**
     * url
     */
    private String url;

    /**
     * 是否显示分享ToolBar按钮
     */
    private boolean showShare;
    /**
     * 分享页面标题
     */
    private String shareTitle;
    /**
     * 分享页面描述
     */
    private String shareContent;


    /**
     * onCreate calls getSettings on this right after super.onCreate, so it must already be bound
     * by then.
     */
    @BindView(R.id.wv_webview)
    WebView wvWebview;


    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        // The share title and description come from the "show_title" and "show_content" extras,
        // which only actionStartWithShare puts; after actionStart both are null.
        shareTitle = intent.getStringExtra("show_title");
        shareContent = intent.getStringExtra("show_content");
        // A missing extra gives false, which keeps the share item hidden.
        showShare = intent.getBooleanExtra("show_share", false);


        setTitle(title);
        WebSettings webSettings = wvWebview.getSettings();
        // 支持 js
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE sends every load to the network instead of using cached responses.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 缓存相关

        wvWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the opened page's own site stays here, beside the "app" bridge; links to
                // other sites open in the browser.
                if (TextUtils.equals(Uri.parse(WebViewActivity.this.url).getHost(), Uri.parse(url).getHost())) {
                    // Returning false lets the WebView load the link itself. TextUtils.equals
                    // treats two null hosts as equal, so a link with no host stays here when the
                    // opened url has none either.
                    return false;
                }
                // Returning true after startActivity stops the WebView from loading the link too.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }

        });
        // Page script reaches this activity's @JavascriptInterface methods, here getUuid, through
        // a global object named app.
        wvWebview.addJavascriptInterface(this, "app");
        // Loading starts only after the client and the bridge are set, so the first page already
        // uses both.
        wvWebview.loadUrl(url);

    }


    /**
     * 启动WebView 可显示自定义标题
     *
     * @param activity activity
     * @param title    标题
     * @param url      url
     */
    public static void actionStart(Activity activity, String title, String url) {
        // No share title or description is put, so onCreate leaves them null and the share item
        // stays hidden.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("show_share", false);
        activity.startActivity(intent);
    }


    /**
     * 启动可分享的WebView
     *
     * @param activity     activity
     * @param title        标题
     * @param url          url
     * @param shareTitle   分享页面标题
     * @param shareContent 分享页面描述
     */
    public static void actionStartWithShare(Activity activity, String title, String url, String shareTitle,
                                            String shareContent) {
        // Marks the page shareable; the share text travels under the "show_" keys that onCreate
        // reads.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("show_title", shareTitle);
        intent.putExtra("show_content", shareContent);
        intent.putExtra("show_share", true);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public String getUuid() {
        // Hands the stored user id to page script; WebView calls bridge methods on its own
        // background thread, not the main thread.
        return PreferenceStorageUtils.getUserId();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // findItem depends on onCreateOptionsMenu having inflated menu_share, which holds
        // action_share.
        if (showShare) {
            menu.findItem(R.id.action_share).setVisible(true);
        } else {
            menu.findItem(R.id.action_share).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * 创建分享菜单
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share item still returns through super after the chooser is opened.
        if (item.getItemId() == R.id.action_share) {
            shareUrl();
        }
        return super.onOptionsItemSelected(item);
    }

    private void shareUrl() {
        // The chosen platform first closes the dialog, then ShareUtils shares url with shareTitle
        // and shareContent to it.
        ShareSelectDialog dialog = new ShareSelectDialog();
        dialog.setShareSelectedListener(platform -> {
            dialog.dismiss();
            ShareUtils.shareWebPager(platform, shareTitle, url, shareContent, new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    // Only a missing WeChat client is reported to the user; other errors,
                    // completion and cancel show nothing.
                    if (throwable instanceof WechatClientNotExistException) {
                        ToastUtils.showShort("未安装微信,需要安装微信才能使用");
                    }
                }

                @Override
                public void onCancel(Platform platform, int i) {
                }
            });
        }).show(getSupportFragmentManager(), "dialog_share");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }
}
