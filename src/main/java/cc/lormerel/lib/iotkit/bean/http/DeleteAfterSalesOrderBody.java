/*
 * Request body naming the after-sales order to delete. id is an int, so an id that was never set
 * is sent as 0.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：删除工单-请求参数
 */
public class DeleteAfterSalesOrderBody {
    private int id;                     // 工单id
    private String userId;              // 用户标识

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
