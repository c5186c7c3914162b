/*
 * Request body taking one device out of one room. It has the same roomId, deviceId and userId keys
 * as RoomAddDeviceBody, so the JSON alone does not tell the two requests apart.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：房间移除设备-请求参数
 */
public class RoomDelDeviceBody {
    private String roomId;              // 房间标识
    private String deviceId;            // 设备标识
    private String userId;              // 用户标识

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
