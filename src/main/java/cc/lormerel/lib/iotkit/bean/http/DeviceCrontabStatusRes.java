package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：设备-修改-定时任务状态
 */
public class DeviceCrontabStatusRes {
}
