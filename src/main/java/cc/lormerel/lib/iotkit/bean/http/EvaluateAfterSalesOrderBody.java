/*
 * Request body for rating an after-sales order. orderId and level are ints, so either one, if left
 * unset, is sent as 0.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：评价工单-请求参数
 */
public class EvaluateAfterSalesOrderBody {
    private String userId;              // 用户标识
    private int orderId;                // 工单id
    /**
     * level must be set, since the default 0 lies outside the 1 to 5 scale, where lower numbers
     * mean more satisfied.
     */
    private int level;                  // 1-非常满意，2-满意，3-一般，4-不满意，5-很不满意
    private String content;             // 评价内容
    /**
     * For example, two image addresses a and b are sent as "a,b".
     */
    private String image;               // 图片地址，多张以逗号分隔

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
