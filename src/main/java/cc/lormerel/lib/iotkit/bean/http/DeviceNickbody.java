/*
 * Request body for renaming a device. The key here is nickname in lower case, while DeviceBindBody
 * uses nickName, because each field name is written as it stands.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：修改设备昵称-请求参数
 */
public class DeviceNickbody {
    private String deviceId;            // 设备标识
    private String nickname;            // 设备昵称
    private String userId;              // 用户标识

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
