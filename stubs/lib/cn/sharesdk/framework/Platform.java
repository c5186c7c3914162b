// Stand-in for ShareSDK (cn.sharesdk.framework.Platform), for the WeChat platforms only. No WeChat
// app is involved: showUser signs in as the WeChat user set by the system properties
// wechat.openid, wechat.unionid, wechat.nickname, wechat.icon and wechat.gender ("m"/"f"), and
// share records the share in ShareSDK.SHARED. With -Dwechat.installed=false both fail with
// WechatClientNotExistException. Results reach the listener on the main thread.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import cn.sharesdk.wechat.utils.WechatClientNotExistException;

/**
 * Base class shared by Wechat and WechatMoments. Each call first checks wechat.installed. It then
 * either stores the user in the PlatformDb, or tags the params with the platform name and appends
 * them to ShareSDK.SHARED. The result is posted to the main looper. The listener is read when the
 * call is made, so a listener set afterwards does not get that result.
 */
public abstract class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * removeCookie is ignored here, while the library also clears login cookies when it is true.
     */
    public void removeAccount(boolean removeCookie) {
        db.set(null, null, null, null);
    }

    /**
     * Sign-in never goes through a WeChat client here, so there is nothing to switch.
     */
    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        final PlatformActionListener l = listener;
        if (!isClientInstalled()) {
            post(() -> {
                if (l != null) {
                    l.onError(this, ACTION_USER_INFOR, new WechatClientNotExistException());
                }
            });
            return;
        }
        String openId = System.getProperty("wechat.openid", "o_wechat_test_user");
        String unionId = System.getProperty("wechat.unionid", "u_wechat_test_user");
        String nickname = System.getProperty("wechat.nickname", "微信用户");
        String icon = System.getProperty("wechat.icon", "");
        String gender = System.getProperty("wechat.gender", "m");
        db.set(openId, nickname, icon, gender);
        final HashMap<String, Object> res = new HashMap<>();
        res.put("openid", openId);
        res.put("unionid", unionId);
        res.put("nickname", nickname);
        res.put("headimgurl", icon);
        res.put("sex", "f".equalsIgnoreCase(gender) ? 2 : 1);
        post(() -> {
            if (l != null) {
                l.onComplete(this, ACTION_USER_INFOR, res);
            }
        });
    }

    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        if (!isClientInstalled()) {
            post(() -> {
                if (l != null) {
                    l.onError(this, ACTION_SHARE, new WechatClientNotExistException());
                }
            });
            return;
        }
        params.platform = name;
        ShareSDK.SHARED.add(params);
        post(() -> {
            if (l != null) {
                l.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static boolean isClientInstalled() {
        return !"false".equalsIgnoreCase(System.getProperty("wechat.installed"));
    }

    /**
     * The getters are for tests reading ShareSDK.SHARED.
     */
    public static class ShareParams {
        private String platform;
        private String title;
        private String url;
        private String text;
        private Bitmap imageData;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public String getPlatform() {
            return platform;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getText() {
            return text;
        }

        public Bitmap getImageData() {
            return imageData;
        }

        public int getShareType() {
            return shareType;
        }
    }
}
