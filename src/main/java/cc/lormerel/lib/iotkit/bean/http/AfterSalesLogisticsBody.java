/*
 * Request body that attaches return-shipment details to one after-sales order for a user.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：工单回寄物流-请求参数
 */
public class AfterSalesLogisticsBody {
    private int id;                     // 工单id
    private String userId;              // 用户标识
    /**
     * Because this is a String holding JSON text, it is sent as one escaped string value, not as a
     * nested object.
     */
    private String customerLogistics;   // 物流信息，JSON字符串

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCustomerLogistics(String customerLogistics) {
        this.customerLogistics = customerLogistics;
    }
}
