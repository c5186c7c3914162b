/*
 * Request body deleting one room by id on behalf of a user.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：删除房间-请求参数
 */
public class RoomDelBody {
    private String id;                  // 房间标识
    private String userId;              // 用户标识

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
