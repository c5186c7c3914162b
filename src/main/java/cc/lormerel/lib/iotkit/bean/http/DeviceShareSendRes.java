/*
 * Response data holding the generated share code, returned as parsed.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：生成设备分享码-return-数据
 */
public class DeviceShareSendRes {

    private String qrcode;              // 分享码

    public String getQrcode() {
        return qrcode;
    }
}
