package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：修改家庭名称，返回结果bean
 */
public class HomeRenameRes {
}
