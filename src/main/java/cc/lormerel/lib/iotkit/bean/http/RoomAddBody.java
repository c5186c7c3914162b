/*
 * Request body for creating a room inside the home given by homeId. Its fields are filled by
 * setters only.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：添加房间-请求参数
 */
public class RoomAddBody {
    private String homeId;              // 家庭标识
    private String roomName;            // 房间名称
    private String userId;              // 用户标识
    private String icon;                // 房间图标
    /**
     * Under the default Gson used by GsonConverterFactory.create(), null fields are not written,
     * so an unset info or icon is left out of the JSON.
     */
    private String info;                // 房间信息

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
