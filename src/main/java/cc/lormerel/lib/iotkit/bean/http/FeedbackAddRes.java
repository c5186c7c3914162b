package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：提交反馈数据，return
 */
public class FeedbackAddRes{
}
