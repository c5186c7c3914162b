/*
 * Response data after a share is accepted. It names the product and device of that share, and both
 * values are returned unchanged.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：接受设备分享-return-数据
 */
public class DeviceShareAcceptRes {

    private String productKey;          // 产品标识
    private String deviceId;            // 设备标识

    public String getProductKey() {
        return productKey;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
