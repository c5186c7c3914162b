/*
 * Request body asking for a device identity for one product on behalf of a user. It has setters
 * only.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：申请设备标识-请求参数
 */
public class DeviceIdbody {

    private String productKey;          // 产品标识
    private String userId;              // 用户标识

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
