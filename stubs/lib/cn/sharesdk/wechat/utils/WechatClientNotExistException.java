// Stand-in for ShareSDK (cn.sharesdk.wechat.utils.WechatClientNotExistException): reported when no
// WeChat client is installed (-Dwechat.installed=false in this stand-in).
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Exception {
    public WechatClientNotExistException() {
        super("WechatClientNotExistException");
    }
}
