/*
 * Request body deleting a whole scene by id. SceneDelDeviceBody, by contrast, removes a single
 * task.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：删除场景-请求参数
 */
public class SceneDelBody {
    private String userId;              // 用户标识
    private String id;                  // 场景标识

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setId(String id) {
        this.id = id;
    }
}
