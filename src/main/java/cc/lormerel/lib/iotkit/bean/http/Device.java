/*
 * Device is a Room table entity whose rows are keyed by deviceId, and a Parcelable that carries
 * the same thirteen fields between Android components. Getters and setters read and write the
 * fields directly, with no null defaults. writeToParcel writes the fields in a fixed sequence, and
 * the protected Parcel constructor, which CREATOR calls, reads them back in that same sequence.
 * Any field added, removed or reordered must be changed in both places, or later values will be
 * read into the wrong fields.
 */
package cc.lormerel.lib.iotkit.bean.http;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

@Entity
public class Device implements Parcelable {
    private String homeName;            // 家庭名称
    private String isAdmin;             // 是否管理员
    private String productKey;          // 产品标识
    @PrimaryKey @NonNull private String deviceId;           // 设备标识
    private String productName;         // 产品名称
    private String roomId;              // 房间标识
    private String roomName;            // 房间名称
    private String productIcon;         // 产品图标
    private String homeId;              // 家庭标识
    private String deviceNickname;      // 设备名称
    /**
     * The field is named isOnline, while its accessors are isOnline() and setOnline(), so the
     * setter name does not repeat the "is" prefix.
     */
    private boolean isOnline;           // 在线状态
    private long lastTime;              // 最后一次交互时间
    private String attrValue;           // 属性集合


    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    @NonNull
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(@NonNull String deviceId) {
        this.deviceId = deviceId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getDeviceNickname() {
        return deviceNickname;
    }

    public void setDeviceNickname(String deviceNickname) {
        this.deviceNickname = deviceNickname;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }


    /**
     * Returns 0 because the parcel holds only strings, a byte and a long, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.homeName);
        dest.writeString(this.isAdmin);
        dest.writeString(this.productKey);
        dest.writeString(this.deviceId);
        dest.writeString(this.productName);
        dest.writeString(this.roomId);
        dest.writeString(this.roomName);
        dest.writeString(this.productIcon);
        dest.writeString(this.homeId);
        dest.writeString(this.deviceNickname);
        // A Parcel has no boolean write here, so true goes out as byte 1 and false as byte 0; the
        // reader treats any nonzero byte as true.
        dest.writeByte(this.isOnline ? (byte) 1 : (byte) 0);
        dest.writeLong(this.lastTime);
        dest.writeString(this.attrValue);
    }

    /**
     * Gives a way to create an empty Device, which is then filled through the setters.
     */
    public Device() {
    }

    /**
     * Reads each value in the same sequence writeToParcel wrote it. For example, if lastTime were
     * read before isOnline, the byte and the long would be misread.
     */
    protected Device(Parcel in) {
        this.homeName = in.readString();
        this.isAdmin = in.readString();
        this.productKey = in.readString();
        this.deviceId = in.readString();
        this.productName = in.readString();
        this.roomId = in.readString();
        this.roomName = in.readString();
        this.productIcon = in.readString();
        this.homeId = in.readString();
        this.deviceNickname = in.readString();
        this.isOnline = in.readByte() != 0;
        this.lastTime = in.readLong();
        this.attrValue = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild Device objects and arrays from a Parcel.
     * createFromParcel hands off to the protected constructor.
     */
    public static final Parcelable.Creator<Device> CREATOR = new Parcelable.Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel source) {
            return new Device(source);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    /**
     * Prints every field, and a null string shows as the text null in quotes, as in
     * homeName='null'.
     */
    @Override
    public String toString() {
        return "Device{" +
                "homeName='" + homeName + '\'' +
                ", isAdmin='" + isAdmin + '\'' +
                ", productKey='" + productKey + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", productName='" + productName + '\'' +
                ", roomId='" + roomId + '\'' +
                ", roomName='" + roomName + '\'' +
                ", productIcon='" + productIcon + '\'' +
                ", homeId='" + homeId + '\'' +
                ", deviceNickname='" + deviceNickname + '\'' +
                ", isOnline=" + isOnline +
                ", lastTime=" + lastTime +
                ", attrValue='" + attrValue + '\'' +
                '}';
    }
}
