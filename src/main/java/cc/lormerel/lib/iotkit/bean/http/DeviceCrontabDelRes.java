package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：设备-删除-定时任务
 */
public class DeviceCrontabDelRes {
}
