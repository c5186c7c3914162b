// Stand-in for ShareSDK's WeChat platform (cn.sharesdk.wechat.friends.Wechat): sign-in and sharing
// to a chat, as Platform of this stand-in does them.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
