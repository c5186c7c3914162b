/*
 * DeviceBindUsers holds one binding record made of a bind time, an admin flag string and a user
 * id, and it can travel in a Parcel. It has no setters, so its fields are set only by the Parcel
 * constructor or from outside this code. The string getters return "" in place of null, so callers
 * never get null from them. The parcel layout is a long followed by two strings, written and read
 * in the same sequence.
 */
package cc.lormerel.lib.iotkit.bean.http;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description：查询可共享用户信息，返回的信息bean
 */
public class DeviceBindUsers implements Parcelable{
    private long bindTime;               // 绑定时间
    private String isAdmin;              // 是否管理员账号
    private String userId;               // 用户账号

    public long getBindTime() {
        return bindTime;
    }

    public String getIsAdmin() {
        // Returns "" when isAdmin is null, so a missing value cannot be told apart from an empty
        // one.
        return isAdmin == null ? "" : isAdmin;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The long is written first, then isAdmin, then userId, and the constructor below must
        // read them in that same sequence.
        dest.writeLong(this.bindTime);
        dest.writeString(this.isAdmin);
        dest.writeString(this.userId);
    }

    public DeviceBindUsers() {
    }

    /**
     * This constructor is the only code shown that sets the fields; the getters return what it
     * reads back.
     */
    protected DeviceBindUsers(Parcel in) {
        this.bindTime = in.readLong();
        this.isAdmin = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<DeviceBindUsers> CREATOR = new Parcelable.Creator<DeviceBindUsers>() {
        @Override
        public DeviceBindUsers createFromParcel(Parcel source) {
            return new DeviceBindUsers(source);
        }

        @Override
        public DeviceBindUsers[] newArray(int size) {
            return new DeviceBindUsers[size];
        }
    };

}
