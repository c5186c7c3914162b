/*
 * Request body removing one device's task from a scene. There is no task id, so the task is picked
 * out by the sceneId and deviceId pair.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：删除场景设备任务-请求参数
 */
public class SceneDelDeviceBody {
    private String sceneId;             // 场景标识
    private String deviceId;            // 设备标识
    private String userId;              // 用户标识

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
