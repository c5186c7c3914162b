/*
 * One community advert as parsed from the server. Each getter turns a missing value into an empty
 * string, so callers can bind it without a null check.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：社区广告
 */
public class Advert {

    private String title;               // 标题
    private String link_url;            // 跳转地址
    private String cover;               // 封面图

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getLink_url() {
        return link_url == null ? "" : link_url;
    }

    public String getCover() {
        return cover == null ? "" : cover;
    }
}
