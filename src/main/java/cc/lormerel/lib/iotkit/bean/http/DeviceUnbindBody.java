/*
 * Request body unbinding one device from a user. Unlike binding, it sends no product key or
 * nickname.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：解绑设备-请求参数
 */
public class DeviceUnbindBody {
    private String deviceId;            // 设备标识
    private String userId;              // 用户标识

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
