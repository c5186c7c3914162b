/*
 * Request body that changes the command and status of one device task, found by its sceneId and
 * deviceId. It sends the same five keys as SceneAddDeviceBody. cmd must be serialized JSON text,
 * and status defaults to 0.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：编辑场景设备任务-请求参数
 */
public class SceneEditDeviceBody {
    private String sceneId;             // 场景标识
    private String deviceId;            // 设备标识
    private String userId;              // 用户标识
    private String cmd;                 // 设备指令，JSON字符串
    private int status;                 // 任务状态

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
