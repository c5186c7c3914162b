/*
 * One product manual. formatType says how to open templateUrl, and when it is absent its getter
 * returns an empty string, which matches neither pdf nor html.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：产品说明书
 */
public class Manual {

    private String title;               // 标题
    private String templateUrl;         // 说明书地址
    private String formatType;          // 格式，pdf或html

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getTemplateUrl() {
        return templateUrl == null ? "" : templateUrl;
    }

    public String getFormatType() {
        return formatType == null ? "" : formatType;
    }
}
