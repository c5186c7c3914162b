package cc.lormerel.lib.iotkit.core;

import cc.lormerel.lib.iotkit.bean.http.Device;

/**
 * 设备新增、删除、状态发生变化时回调接口
 */
public interface DeviceChangeListener {

    /**
     * 设备新增时回调
     *
     * @param device 新增的设备对象
     */
    void onDeviceAdd(Device device);

    /**
     * 设备删除时回调
     *
     * @param device 删除的设备对象
     */
    void onDeviceDel(Device device);

    /**
     * 设备状态发生变化时回调,用以通知设备彻底断开或连接
     *
     * @param device 状态变化的设备对象
     */
    void onDeviceStatusChange(Device device);
}
