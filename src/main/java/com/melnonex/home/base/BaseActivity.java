/*
 * Base for the app's screens: onCreate inflates the layout a subclass names in getLayoutId, binds
 * views with ButterKnife, locks portrait orientation, installs an optional toolbar as action bar
 * and shows a toast when no network is found. Titles go into a custom TextView with id title
 * rather than the toolbar's own title, so both setTitle and setCustomTitle end there. It also
 * offers shared helpers for starting activities, showing errors in a white-text Snackbar and
 * showing short toasts, and finishes the activity when the home/up button is pressed.
 */
package com.melnonex.home.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melnonex.home.R;
import com.melnonex.home.util.AppUtils;
import com.melnonex.home.util.LogUtil;
import com.melnonex.home.util.ToastUtils;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Uses the concrete subclass's simple name, so each screen gets its own tag.
     */
    protected final String TAG = this.getClass().getSimpleName();
    private Unbinder mUnbinder;
    private TextView mTitle;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The layout has to be set before ButterKnife.bind and the findViewById calls below, which
        // look up views inside it.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        LogUtil.d("onCreate……");
        Toolbar toolbar = findViewById(R.id.toolbar);
        mTitle = findViewById(R.id.title);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        if (toolbar != null) {
            // Blanks the toolbar's built-in title so only the custom title view shows text.
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            if (isShowBackIcon()) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            } else {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
        }
        checkNetwork();
    }

    /**
     * Layout resource for this screen, read once from onCreate.
     */
    public abstract int getLayoutId();

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            // Releases the ButterKnife view bindings made in onCreate.
            mUnbinder.unbind();
        }
        LogUtil.d("onDestroy……");
        super.onDestroy();
    }

    private void checkNetwork() {
        if (!AppUtils.isConnected(this)) {
            ToastUtils.showLong("没有检测到网络连接，请检查手机网络");
        }
    }

    public void startToActivity(Class<? extends Activity> classActivity) {
        startActivity(new Intent(this, classActivity));
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        // Android calls this when the activity title changes; a null title becomes an empty string
        // before it is copied into the custom title view.
        if (title == null)
            title = "";
        setCustomTitle(title.toString());
    }

    /**
     * 方法用来设置自定义标题
     */
    public void setCustomTitle(String title) {
        // Does nothing when the layout has no view with id title.
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    /**
     * 方法用来设置自定义标题
     */
    public void setCustomTitle(@StringRes int titleResStr) {
        if (mTitle != null) {
            mTitle.setText(titleResStr);
        }
    }

    /**
     * 判断是否显示返回键,默认显示返回键
     */
    public boolean isShowBackIcon() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showErrorMsg(int errMsgResId) {
        showErrorMsg(getString(errMsgResId));
    }

    public void showErrorMsg(String errMsgStr) {
        // A null message falls back to the generic some_error string.
        if (errMsgStr != null)
            showSnackBar(errMsgStr);
        else
            showSnackBar(getString(R.string.some_error));
    }

    private void showSnackBar(String errMsgstr) {
        Snackbar snackBar = Snackbar.make(findViewById(android.R.id.content), errMsgstr, Snackbar.LENGTH_SHORT);
        TextView tv = snackBar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        snackBar.show();
    }

    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    public void showMessage(int message) {
        ToastUtils.showShort(message);
    }
}
