package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：设备绑定后，返回的数据bean
 */
public class DeviceBindRes {
}
