/*
 * Request body for the login (register) and thirdPartyLogin calls, also Parcelable so it can be
 * passed between Android components. The no-arg constructor plus setters fills mobile and verify
 * code, while the five-argument constructor fills the third-party identity fields. country_code
 * and mob_type have no setters and keep their defaults unless a parcel supplies other values.
 */
package com.melnonex.home.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqLogin implements Parcelable {

    /**
     * country_code : 86
     * mob_type : jianshi
     */
    private String mobile;
    private String country_code = "86";
    private String open_id;
    private String union_id;
    private String nickname;
    private String avatar;
    private String sex;
    private String verify_code;
    private String mob_type = "jianshi";

    public ReqLogin() {
    }

    /**
     * Leaves mobile and verify_code null and keeps the default country_code and mob_type.
     */
    public ReqLogin(String openId, String unionId, String nickname, String avatar, String sex) {
        this.open_id = openId;
        this.union_id = unionId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.sex = sex;
    }

    /**
     * Returns an empty string instead of null, so callers can test the result with isEmpty().
     */
    public String getOpenId() {
        return open_id == null ? "" : open_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerifyCode(String verifyCode) {
        this.verify_code = verifyCode;
    }

    public void setUnion_id(String unionId) {
        this.union_id = unionId;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, with sex last; changing one
     * order without the other silently shifts every later value into the wrong field.
     */
    protected ReqLogin(Parcel in) {
        mobile = in.readString();
        country_code = in.readString();
        open_id = in.readString();
        union_id = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        verify_code = in.readString();
        mob_type = in.readString();
        sex = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mobile);
        dest.writeString(country_code);
        dest.writeString(open_id);
        dest.writeString(union_id);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(verify_code);
        dest.writeString(mob_type);
        dest.writeString(sex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a parcel, delegating to the protected Parcel
     * constructor.
     */
    public static final Creator<ReqLogin> CREATOR = new Creator<ReqLogin>() {
        @Override
        public ReqLogin createFromParcel(Parcel in) {
            return new ReqLogin(in);
        }

        @Override
        public ReqLogin[] newArray(int size) {
            return new ReqLogin[size];
        }
    };
}
