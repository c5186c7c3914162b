/*
 * Request body that sends only a new name for a home. Unlike HomeEditBody, it carries no icon,
 * info or address.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：家庭重命名-请求参数
 */
public class HomeRenameBody {
    private String userId;              // 用户标识
    private String id;                  // 家庭标识
    private String homeName;            // 家庭名称

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }
}
