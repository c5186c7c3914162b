/*
 * Shows the online store in a WebView. The URL is built from the saved phone number, links stay
 * inside the view, and the page script can close the activity.
 */
package com.melnonex.home.ui.mine;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cc.lormerel.lib.iotkit.util.Logger;

import com.melnonex.home.R;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.util.PreferenceStorageUtils;

public class StoreActivity extends BaseActivity {

    @BindView(R.id.wv_store)
    WebView wvStore;
    private static final String URL_MALL = "https://store.example/app/getinfo.php?phoneNumber=";


    @Override
    public int getLayoutId() {
        return R.layout.activity_store;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The phone number is appended as is, so an unset number adds nothing useful after the
        // equals sign.
        String url = URL_MALL + PreferenceStorageUtils.getPhoneNumber() ;
        wvStore.getSettings().setJavaScriptEnabled(true);
        // Returning false lets the WebView load every link itself instead of handing it to a
        // browser.
        wvStore.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // Page script reaches this activity as the object named app. Only methods marked
        // @JavascriptInterface, such as goback, can be called from it.
        wvStore.addJavascriptInterface(this,"app");
        wvStore.loadUrl(url);
    }

    /**
     * Called from page script, which closes the store screen.
     */
    @JavascriptInterface
    public void goback() {
        Logger.d("called goback() from js");
        finish();
    }
}
