package cc.lormerel.lib.iotkit.util;

/**
 * 二维码解析回调
 */
public interface ParseQrCodeCallback {
    /**
     * 添加设备二维码
     *
     * @param productKey 产品Key
     */
    void onDeviceAdd(String productKey);

    /**
     * 设备分享二维码
     *
     * @param shareCode 分享码
     */
    void onDeviceShare(String shareCode);

    /**
     * 不是可识别的二维码
     */
    void onParseFailed();
}
