package cc.lormerel.lib.iotkit.core;

/**
 * 设备通讯数据回调接口
 */
public interface DataCallback {

    /**
     * 设备通讯数据拦截接口回调
     * true:表示拦截该数据(自行进行进一步解析)
     * false:不拦截该数据 (默认解析)
     * @param data 设备发送过来的原始数据
     * @return 是否拦截
     */
    boolean isFilter(String data);

    /**
     * 接收到设备数据时回调
     */
    void onReceived(String deviceId,String productId,String dataType,String dataValue);
}
