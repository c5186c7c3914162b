/*
 * Response data holding the id the server gave to the new room.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：添加房间-return-数据
 */
public class RoomAddRes {

    private String id;                  // 房间标识

    public String getId() {
        return id;
    }
}
