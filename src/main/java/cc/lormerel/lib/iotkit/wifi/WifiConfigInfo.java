/*
 * Holds the values for one WiFi setup run: product key and secret, network name and password, and
 * the config type. It is a plain mutable bean that Android can pass between components as a
 * Parcelable. The password and secret go into the parcel but are kept out of toString.
 */
package cc.lormerel.lib.iotkit.wifi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 配网信息
 */
public class WifiConfigInfo implements Parcelable {

    private String productKey;          // 产品Key
    private String productSecret;       // 产品密钥, 加密WiFi密码用
    private String ssid;                // WiFi名称
    private String password;            // WiFi密码
    /**
     * Has a setter but no getter; only toString and writeToParcel read it.
     */
    private String configNetworkType;   // 配网方式

    public WifiConfigInfo() {
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getProductSecret() {
        return productSecret;
    }

    public void setProductSecret(String productSecret) {
        this.productSecret = productSecret;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConfigNetworkType(String configNetworkType) {
        this.configNetworkType = configNetworkType;
    }

    // The password is left out, since this is written to the log.
    @Override
    public String toString() {
        return "WifiConfigInfo{" +
                "productKey='" + productKey + '\'' +
                ", ssid='" + ssid + '\'' +
                ", configNetworkType='" + configNetworkType + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels carry no field names, so this write order must match the read order in the
        // Parcel constructor below; a new field goes at the same position in both.
        dest.writeString(this.productKey);
        dest.writeString(this.productSecret);
        dest.writeString(this.ssid);
        dest.writeString(this.password);
        dest.writeString(this.configNetworkType);
    }

    protected WifiConfigInfo(Parcel in) {
        this.productKey = in.readString();
        this.productSecret = in.readString();
        this.ssid = in.readString();
        this.password = in.readString();
        this.configNetworkType = in.readString();
    }

    /**
     * Android finds this field by name to rebuild instances, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<WifiConfigInfo> CREATOR = new Parcelable.Creator<WifiConfigInfo>() {
        @Override
        public WifiConfigInfo createFromParcel(Parcel source) {
            return new WifiConfigInfo(source);
        }

        @Override
        public WifiConfigInfo[] newArray(int size) {
            return new WifiConfigInfo[size];
        }
    };
}
