/*
 * Request body for editing a room. Its icon and info keys are roomIcon and roomInfo, while
 * RoomAddBody uses icon and info, so the two bodies cannot be swapped even though they carry the
 * same data.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：编辑房间-请求参数
 */
public class RoomEditBody {
    private String id;                  // 房间标识
    private String roomName;            // 房间名称
    private String userId;              // 用户标识
    private String roomIcon;            // 房间图标
    private String roomInfo;            // 房间信息

    public void setId(String id) {
        this.id = id;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRoomIcon(String roomIcon) {
        this.roomIcon = roomIcon;
    }

    public void setRoomInfo(String roomInfo) {
        this.roomInfo = roomInfo;
    }
}
