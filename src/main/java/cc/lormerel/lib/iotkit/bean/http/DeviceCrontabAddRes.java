package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：设备-添加-定时-任务
 */
public class DeviceCrontabAddRes {
}
