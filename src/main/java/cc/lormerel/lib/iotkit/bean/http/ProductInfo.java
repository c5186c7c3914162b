/*
 * Product details passed between network-setup screens inside an Intent. writeToParcel and the
 * Parcel constructor must list the five strings in the same order, and CREATOR is how Android
 * rebuilds the object on the receiving side. Getters map null to "", and a null field stays null
 * across the parcel, because writeString accepts null.
 */
package cc.lormerel.lib.iotkit.bean.http;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description：产品详情，配网页面之间通过Intent传递
 */
public class ProductInfo implements Parcelable {

    private String productKey;              // 产品标识
    private String productSecret;           // 产品密钥
    private String configNetworkType;       // 配网方式，awss或其他
    private String configNetworkImg;        // 配网引导图
    private String configNetworkCharacter;  // 配网引导文字

    public String getProductKey() {
        return productKey == null ? "" : productKey;
    }

    public String getProductSecret() {
        return productSecret == null ? "" : productSecret;
    }

    public String getConfigNetworkType() {
        return configNetworkType == null ? "" : configNetworkType;
    }

    public String getConfigNetworkImg() {
        return configNetworkImg == null ? "" : configNetworkImg;
    }

    public String getConfigNetworkCharacter() {
        return configNetworkCharacter == null ? "" : configNetworkCharacter;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ProductInfo(Parcel) reads the fields back in this order.
        dest.writeString(this.productKey);
        dest.writeString(this.productSecret);
        dest.writeString(this.configNetworkType);
        dest.writeString(this.configNetworkImg);
        dest.writeString(this.configNetworkCharacter);
    }

    /**
     * A public no-argument constructor is still needed because the class also declares the
     * protected Parcel constructor.
     */
    public ProductInfo() {
    }

    /**
     * Reads the fields in writeToParcel's order. A new field must be added at the same position in
     * both methods, or every later value shifts into the wrong slot; for example, a dropped secret
     * would leave configNetworkType holding the img value.
     */
    protected ProductInfo(Parcel in) {
        this.productKey = in.readString();
        this.productSecret = in.readString();
        this.configNetworkType = in.readString();
        this.configNetworkImg = in.readString();
        this.configNetworkCharacter = in.readString();
    }

    /**
     * Android finds this public static field by name when it unparcels the object, and newArray
     * supplies typed arrays for lists.
     */
    public static final Parcelable.Creator<ProductInfo> CREATOR = new Parcelable.Creator<ProductInfo>() {
        @Override
        public ProductInfo createFromParcel(Parcel source) {
            return new ProductInfo(source);
        }

        @Override
        public ProductInfo[] newArray(int size) {
            return new ProductInfo[size];
        }
    };
}
