/*
 * Scene holds ten scene fields with plain getters and setters, and it is a Parcelable.
 * writeToParcel writes ints, longs and strings in a fixed sequence, and the protected constructor,
 * which CREATOR calls, reads them back in that same sequence. The two must stay in step whenever a
 * field is added or moved. The string getters return the raw value, so they can return null.
 */
package cc.lormerel.lib.iotkit.bean.http;

import android.os.Parcel;
import android.os.Parcelable;

public class Scene implements Parcelable {

    /**
     * editAble and deleteAble are stored as ints, not booleans, so they are sent through the
     * Parcel with writeInt and readInt.
     */
    private int editAble;               // 能不能编辑
    private int deleteAble;             // 可不可以删除
    /**
     * createdAt and updatedAt are longs with no comment in the code, and their sole round trip
     * shown is through the Parcel.
     */
    private long createdAt;
    private String developerId;         // 开发者账号
    private int deviceCount;            // 设备数量
    private String sceneName;           // 场景名称
    private String icon;                // 图标
    private String id;                  // 场景ID
    private String userId;              // 用户ID
    private long updatedAt;

    public int getEditAble() {
        return editAble;
    }

    public void setEditAble(int editAble) {
        this.editAble = editAble;
    }

    public int getDeleteAble() {
        return deleteAble;
    }

    public void setDeleteAble(int deleteAble) {
        this.deleteAble = deleteAble;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getDeveloperId() {
        return developerId;
    }

    public void setDeveloperId(String developerId) {
        this.developerId = developerId;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }


    /**
     * Gives a way to create an empty Scene, which is then filled through the setters.
     */
    public Scene() {
    }


    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write sequence is editAble, deleteAble, createdAt, developerId, deviceCount, sceneName,
     * icon, id, userId, updatedAt. The constructor must read in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.editAble);
        dest.writeInt(this.deleteAble);
        dest.writeLong(this.createdAt);
        dest.writeString(this.developerId);
        dest.writeInt(this.deviceCount);
        dest.writeString(this.sceneName);
        dest.writeString(this.icon);
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeLong(this.updatedAt);
    }

    /**
     * Reads each value with the same type it was written with. If createdAt were read with
     * readInt, the values read after it would be shifted out of place.
     */
    protected Scene(Parcel in) {
        this.editAble = in.readInt();
        this.deleteAble = in.readInt();
        this.createdAt = in.readLong();
        this.developerId = in.readString();
        this.deviceCount = in.readInt();
        this.sceneName = in.readString();
        this.icon = in.readString();
        this.id = in.readString();
        this.userId = in.readString();
        this.updatedAt = in.readLong();
    }

    /**
     * Android uses this static CREATOR to rebuild a Scene or a Scene array from a Parcel.
     * createFromParcel hands off to the protected constructor.
     */
    public static final Parcelable.Creator<Scene> CREATOR = new Parcelable.Creator<Scene>() {
        @Override
        public Scene createFromParcel(Parcel source) {
            return new Scene(source);
        }

        @Override
        public Scene[] newArray(int size) {
            return new Scene[size];
        }
    };
}
