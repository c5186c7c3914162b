/*
 * One FAQ category. Its id is a String, unlike the int id of Category, and it reads as "" when
 * absent.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：常见问题分类
 */
public class ProblemType {

    private String id;                  // 分类id
    private String title;               // 分类名称

    public String getId() {
        return id == null ? "" : id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }
}
