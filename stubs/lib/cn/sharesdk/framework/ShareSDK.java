// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): the WeChat platforms of this stand-in,
// one instance per name. Shares are not sent anywhere; each one is kept in SHARED for tests.
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    /**
     * Every completed share, oldest first.
     */
    public static final List<Platform.ShareParams> SHARED = Collections.synchronizedList(
            new ArrayList<Platform.ShareParams>());

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    /**
     * Null for a platform this stand-in does not have.
     */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (WechatMoments.NAME.equals(name)) {
                platform = new WechatMoments();
            } else {
                return null;
            }
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
