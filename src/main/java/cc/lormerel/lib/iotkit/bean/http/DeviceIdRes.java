/*
 * Response data for a device identity request. The device id and its secret are returned unchanged
 * and may be null.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：申请设备标识-return-数据
 */
public class DeviceIdRes {

    private String deviceId;            // 设备标识
    private String deviceSecret;        // 设备密钥

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceSecret() {
        return deviceSecret;
    }
}
