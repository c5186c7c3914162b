/*
 * Shows the about screen: the app version, an upgrade hint driven by the Bugly Beta upgrade info,
 * and a policy line whose two bracketed titles become clickable links to bundled HTML pages.
 * onCreate fills the version text, reads any upgrade info Beta already holds, then builds the
 * spans. Tapping the check-upgrade row asks Beta to check and re-reads the info.
 */
package com.melnonex.home.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.melnonex.home.R;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.ui.WebAgentActivity;
import com.melnonex.home.widget.RedTipTextView;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_current_version)
    TextView mTvCurrentVersion;
    @BindView(R.id.tv_about_check_upgrade)
    RedTipTextView mTvAboutCheckUpgrade;
    @BindView(R.id.tv_about_upgrade_version)
    TextView mTvAboutUpgradeVersion;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;

    /**
     * Holds the version code from the latest upgrade info Beta returned, and stays 0 until some
     * info has been returned.
     */
    private int upgradeCode = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The version shown here is a literal text and is separate from the version code compared
        // in loadUpgradeInfo.
        mTvCurrentVersion.setText(getString(R.string.about_current_version,
                getString(R.string.app_name), "1.1.2"));

        // This runs before any explicit check, so the red dot and the new version show at once if
        // Beta already holds upgrade info.
        loadUpgradeInfo();
        String str = tvPrivacyPolicy.getText().toString();
        final String licenseTitle = "《软件使用许可》";
        final String privacyTitle = "《隐私政策》";
        // The spans below need both titles, brackets included, to appear in the layout's text, and
        // indexOf gives each title's start offset.
        final int i = str.indexOf(licenseTitle);
        final int j = str.indexOf(privacyTitle);

        SpannableString spannableString = new SpannableString(str);
        // Each span opens WebAgentActivity on a page bundled in assets, with the title shown
        // without the book-title brackets.
        ClickableSpan licenseClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebAgentActivity.actionStart(AboutActivity.this, "软件使用许可"
                        , "file:///android_asset/terms_service.html", true);
            }
        };
        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebAgentActivity.actionStart(AboutActivity.this, "隐私政策"
                        , "file:///android_asset/terms_conditions.html", true);
            }
        };
        // The end offset adds the title length, so the brackets are part of the clickable range,
        // and EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        spannableString.setSpan(licenseClick, i, i + licenseTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyClick, j, j + privacyTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacyPolicy.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass touches on to the ClickableSpans.
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.cl_check_upgrade)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_check_upgrade:
                // After the check request, loadUpgradeInfo re-reads whatever upgrade info Beta
                // currently holds and updates the dot and version text.
                Beta.checkUpgrade();
                loadUpgradeInfo();
                break;
            default:
        }
    }

    /**
     * When Beta has no upgrade info, the views stay as they are. The method only ever turns the
     * dot on, so once shown it stays for the life of this screen.
     */
    private void loadUpgradeInfo() {
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        if (upgradeInfo == null) return;
        upgradeCode = upgradeInfo.versionCode;
        // 37 is the version code of this build
        if (upgradeInfo.versionCode > 37) {
            mTvAboutCheckUpgrade.setDotVisible(true);
            mTvAboutUpgradeVersion.setText(getString(R.string.current_version,
                    upgradeInfo.versionName));
        }
    }

}
