/*
 * A menu screen with two entries. The platform card opens a bundled HTML page in WebAgentActivity,
 * and the voice-service button opens VoiceServicePasswordActivity.
 */
package com.melnonex.home.ui.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melnonex.home.R;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.ui.WebAgentActivity;

/**
 * 第三方服务平台
 */
public class ThirdPartyServicePlatformActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_party_service_platform;
    }

    @OnClick({R.id.card_tmall_platform, R.id.btn_open_voice_service})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the view id decides which screen opens.
        switch (view.getId()) {
            case R.id.card_tmall_platform:
                // The page is loaded from the app's assets, not from the network.
                WebAgentActivity.actionStart(this,"天猫精灵","file:///android_asset/tmall.html",true);
                break;
            case R.id.btn_open_voice_service:
                startToActivity(VoiceServicePasswordActivity.class);
                break;
        }
    }
}
