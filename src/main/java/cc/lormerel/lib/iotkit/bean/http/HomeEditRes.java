package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：编辑家庭-返回数据bean
 */
public class HomeEditRes {
}
