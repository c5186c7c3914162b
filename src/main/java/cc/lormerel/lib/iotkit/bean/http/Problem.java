/*
 * One FAQ entry with its title and the address of its content page. A missing value reads back as
 * an empty string.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：常见问题
 */
public class Problem {

    private String title;               // 标题
    private String templateUrl;         // 内容页地址

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getTemplateUrl() {
        return templateUrl == null ? "" : templateUrl;
    }
}
