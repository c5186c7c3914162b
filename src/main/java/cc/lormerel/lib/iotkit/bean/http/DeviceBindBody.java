/*
 * Request body that binds one device, identified by product key and device id, to a user under a
 * chosen nickname. Each setter stores its argument as given, and no value is checked here.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：绑定设备-请求参数
 */
public class DeviceBindBody {
    private String productKey;          // 产品标识
    private String deviceId;            // 设备标识
    private String nickName;            // 设备昵称
    private String userId;              // 用户标识

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
