/*
 * Request body for editing a scene by id. Under a default Gson a field left null is not written,
 * so only the fields that were set appear in the JSON.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：编辑场景-请求参数
 */
public class SceneEditBody {
    private String userId;              // 用户标识
    private String id;                  // 场景标识
    private String icon;                // 场景图标
    private String sceneName;           // 场景名称
    private String info;                // 场景信息

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
