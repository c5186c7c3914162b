/*
 * Request body for creating a scene with a name, icon and info for a user. Unlike SceneEditBody it
 * sends no id, and the id assigned by the server comes back in SceneAddRes.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：添加场景-请求参数
 */
public class SceneAddBody {
    private String userId;              // 用户标识
    private String sceneName;           // 场景名称
    private String info;                // 场景信息
    private String icon;                // 场景图标

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
