/*
 * Onboarding screen that pages through three local images in a banner. Pressing the enter button
 * records that the guide is complete, opens LoginActivity and finishes this screen, so back does
 * not return to it.
 */
package com.melnonex.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.melnonex.home.R;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.util.PreferenceStorageUtils;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.banner_guide_background)
    BGABanner mBannerGuideBackground;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListener();
        processLogic();
    }

    private void setListener() {
        mBannerGuideBackground.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, 0, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                // Completion is saved before navigating away.
                PreferenceStorageUtils.setGuideCompleted();
                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                GuideActivity.this.finish();
            }
        });
    }

    private void processLogic() {
        BGALocalImageSize localImageSize = new BGALocalImageSize(720, 1280, 320, 640);

        // The three drawables become the banner pages, each scaled with center crop.
        mBannerGuideBackground.setData(localImageSize, ImageView.ScaleType.CENTER_CROP,
                R.drawable.lodding_1, R.drawable.lodding_2, R.drawable.lodding_3);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_onboarding;
    }
}
