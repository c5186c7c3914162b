/*
 * HomeAddBody is a mutable pair of homeName and userId with plain getters and setters. Neither
 * field has a default, so a field that is never set stays null.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：添加家庭-请求参数
 */
public class HomeAddBody {
    private String homeName;            // 家庭名称
    private String userId;              // 用户标识

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
