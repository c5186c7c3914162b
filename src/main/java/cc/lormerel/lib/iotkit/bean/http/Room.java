/*
 * One room in a home, parsed from the server or built locally through the public constructor and
 * setters. deviceCount and deleteAble have no setters, so a locally built room, such as the
 * empty-id "all" entry, keeps 0 for both and therefore reads as not deletable.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：房间列表项；app也用空id的Room表示"全部"，以及用它列出可选的房间图标
 */
public class Room {

    private String id;                  // 房间标识
    private String roomName;            // 房间名称
    private String icon;                // 房间图标
    private int deviceCount;            // 设备数量
    private int deleteAble;             // 可不可以删除，0-不可删除

    public Room() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public int getDeleteAble() {
        return deleteAble;
    }
}
