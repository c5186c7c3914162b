/*
 * Hosts a web page in an AgentWeb view, with an optional app bar and an optional share action. The
 * two actionStart overloads put extras into the intent that onCreate and shareUrl read back. The
 * first overload controls whether the app bar shows; the second supplies the share text and turns
 * sharing on or off. onCreate loads the url into the root frame, and the activity then forwards
 * key events and its resume, pause and destroy calls to the web view.
 */
package com.melnonex.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.melnonex.home.R;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.util.ShareUtils;
import com.melnonex.home.util.ToastUtils;
import com.melnonex.home.widget.ShareSelectDialog;

import java.util.HashMap;

public class WebAgentActivity extends BaseActivity {

	@BindView(R.id.appbar)
	AppBarLayout mAppBarLayout;
	@BindView(R.id.fl_root_agent_web)
	FrameLayout mFlRootAgentWeb;

	private AgentWeb mAgentWeb;
	/**
	 * Fixed title taken from the intent; onTitleChanged applies it again whenever the title
	 * changes.
	 */
	private String mTitle;
	private boolean showShare;

	/**
	 * Leaves out the share extras, so showShare reads false and the share item stays hidden.
	 */
	public static void actionStart(Context context, String title, String url, boolean showTitle) {
		Intent intent = new Intent(context, WebAgentActivity.class);
		intent.putExtra("ext_title", title)
				.putExtra("ext_url", url)
				.putExtra("ext_show_title", showTitle);
		context.startActivity(intent);
	}

	/**
	 * Leaves out ext_show_title, so it defaults to true and the app bar is shown.
	 */
	public static void actionStart(Context context, String title, String shareTitle, String url, String content, boolean showShare) {
		Intent intent = new Intent(context, WebAgentActivity.class);
		intent.putExtra("ext_title", title)
				.putExtra("ext_share_title", shareTitle)
				.putExtra("ext_url", url)
				.putExtra("ext_content", content)
				.putExtra("ext_show_share", showShare);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTitle = getIntent().getStringExtra("ext_title");
		boolean showTitle = getIntent().getBooleanExtra("ext_show_title", true);
		showShare = getIntent().getBooleanExtra("ext_show_share", false);
		if (!showTitle) {
			mAppBarLayout.setVisibility(View.GONE);
		}
		// Asks for a menu refresh so onPrepareOptionsMenu sees the showShare value just read.
		invalidateOptionsMenu();
		String url = getIntent().getStringExtra("ext_url");
		// The -1, -1 layout params are MATCH_PARENT in both directions, so the web view fills the
		// root frame.
		mAgentWeb = AgentWeb.with(this).setAgentWebParent(mFlRootAgentWeb, -1
				, new FrameLayout.LayoutParams(-1, -1))
				.useDefaultIndicator(ContextCompat.getColor(this, R.color.colorPrimary))
				.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
				.setMainFrameErrorView(R.layout.agentweb_error_page, -1)
				.setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
				.interceptUnkownUrl()
				.createAgentWeb()
				.ready()
				.go(url);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_share, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_share) {
			shareUrl();
		}
		return super.onOptionsItemSelected(item);
	}

	private void shareUrl() {
		// These extras are read from the intent again at share time rather than kept in fields.
		String shareTitle = getIntent().getStringExtra("ext_share_title");
		String url = getIntent().getStringExtra("ext_url");
		String content = getIntent().getStringExtra("ext_content");
		final ShareSelectDialog dialog = new ShareSelectDialog();
		// The dialog closes before sharing starts; platform is the target the user picked.
		dialog.setShareSelectedListener(platform -> {
			dialog.dismiss();
			ShareUtils.shareWebPager(platform, shareTitle, url, content, new PlatformActionListener() {
				@Override
				public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

				}

				@Override
				public void onError(Platform platform, int i, Throwable throwable) {
					// Only a missing WeChat client produces a message; other errors, completion
					// and cancel pass silently.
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
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Assumes menu_share contains action_share; the item is visible only when the launch asked
		// for sharing.
		if (showShare) {
			menu.findItem(R.id.action_share).setVisible(true);
		} else {
			menu.findItem(R.id.action_share).setVisible(false);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		// Ignores the incoming title and color and always shows mTitle.
		setCustomTitle(mTitle);
	}

	// Lets the web view consume key events (e.g. back navigation) first
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (mAgentWeb.handleKeyEvent(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Forwarding these lifecycle calls makes the web view resume, pause and get torn down
		// along with the activity.
		mAgentWeb.getWebLifeCycle().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mAgentWeb.getWebLifeCycle().onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mAgentWeb.getWebLifeCycle().onDestroy();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_web_agent;
	}
}
