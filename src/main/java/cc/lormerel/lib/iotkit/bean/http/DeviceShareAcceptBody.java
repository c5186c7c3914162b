/*
 * Request body for accepting a shared device. It carries the share code text and the accepting
 * user.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：接受设备分享-请求参数
 */
public class DeviceShareAcceptBody {
    private String qrcode;              // 分享码
    private String userId;              // 用户标识

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
