/*
 * Request body for creating a share code. The device is named by product key and device id
 * together, along with the user who shares it, all set through setters.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：生成设备分享码-请求参数
 */
public class DeviceShareSendBody {
    private String productKey;          // 产品标识
    private String deviceId;            // 设备标识
    private String userId;              // 用户标识

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
