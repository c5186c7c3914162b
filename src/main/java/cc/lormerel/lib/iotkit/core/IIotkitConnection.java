package cc.lormerel.lib.iotkit.core;

import cc.lormerel.lib.iotkit.bean.http.Device;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 接口类
 */
interface IIotkitConnection {
    /**
     * 获取用户已绑定设备列表(仅当处于登录状态下调用有效)
     *
     * @return 返回已绑定的设备列表
     */
    List<Device> getDeviceList();

    /**
     * 根据输入的属性键，在缓存的读取对应的属性值
     *
     * @param key 属性键(如:30)
     * @return 对应的属性值(如:50,-30)
     */
    String getAttrValues(String key);

    /**
     * 根据设备的mac地址判断设备是否在线
     *
     * @param mac 设备的mac地址
     * @return true 当前设备在线
     * false 当前设备离线
     */
    boolean isOnline(String mac);

    /**
     * 对设备发送指令,本方法是异步的
     * 注意:方法调用成功仅代表指令已成功发送至云端/mqtt服务端,不代表设备端已成功接收
     *
     * @param productId 设备的产品id
     * @param mac       设备的mac地址
     * @param key       属性键
     * @param value     属性值
     * @param action    方法回调接口(可选择null)
     */
    void sendCmd(String productId, String mac, String key, String value, ActionCallback action);

    /**
     * 对设备发送指令,本方法是异步的
     * 注意:方法调用成功仅代表指令已成功发送至云端/mqtt服务端,不代表设备端已成功接收
     *
     * @param productId 设备的产品id
     * @param mac       设备的mac地址
     * @param map       需要下发的属性键集合(即需要同时修改多个属性值)
     * @param action    方法回调接口(可选择null)
     */
    void sendCmd(String productId, String mac, LinkedHashMap<String,String> map, ActionCallback action);

    /**
     * ble数据推送(用于app直接以http协议向设备发送数据的场景)
     * @param deviceId 设备的唯一标识符
     * @param productId 设备的产品id
     * @param map    需要下发的属性键集合(即需要同时修改多个属性值)
     * @param action 方法回调接口(可选择null)
     */
    void bleDataPush(String productId, String deviceId, HashMap<String, String> map, ActionCallback action);

    /**
     * 为对象添加一个 DeviceChangeListener 实例。
     * 该 DeviceChangeListener 只被对象处理若干事件其中的一个时触发。
     *
     * @param listener 实现了 DeviceChangeListener 接口的实例对象
     */
    void addDeviceChangeListener(DeviceChangeListener listener);

    /**
     * 从对象的监听器数组中移除一个 DeviceChangeListener 实例对象。基于其中的一个事件,监听器将接收到一个对象。
     *
     * @param listener 实现了 DeviceChangeListener 接口的实例对象
     */
    void removeDeviceChangeListener(DeviceChangeListener listener);

    /**
     * 移除所有添加进来的DeviceChangeListener监听
     */
    void clearDeviceChangeListener();


}
