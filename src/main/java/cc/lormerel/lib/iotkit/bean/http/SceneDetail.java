/*
 * One device task in a scene as returned by the server, with display data already joined in: the
 * device nickname, its product icon and its room name. Every getter turns a missing value into "".
 * cmd is still JSON text that callers must parse themselves.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：场景详情，场景下的一个设备任务
 */
public class SceneDetail {

    private String deviceId;            // 设备标识
    private String productKey;          // 产品标识
    private String cmd;                 // 设备指令，JSON字符串
    private String nickname;            // 设备名称
    private String productIcon;         // 产品图标
    private String roomName;            // 房间名称

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public String getProductKey() {
        return productKey == null ? "" : productKey;
    }

    public String getCmd() {
        return cmd == null ? "" : cmd;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getProductIcon() {
        return productIcon == null ? "" : productIcon;
    }

    public String getRoomName() {
        return roomName == null ? "" : roomName;
    }
}
