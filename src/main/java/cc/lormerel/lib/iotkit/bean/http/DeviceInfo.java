/*
 * DeviceInfo is a read-only result made of product and device fields plus a nested BindAccountBean
 * for the bound account. It has no setters or constructors, so its values are filled from outside
 * this code. Most string getters return "" when the field is null. getDeviceVersion,
 * getDeviceBrand and getBindAccount return the raw value, which may be null.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：设备信息查询，返回的信息bean
 */
public class DeviceInfo {

    /**
     * Returned as is by getBindAccount, so callers must check for null before reading its fields.
     */
    private BindAccountBean bindAccount;
    private String productIcon;
    private String productName;
    private String productKey;
    private String deviceId;
    private String sn;
    private String deviceVersion;
    private String deviceBrand;

    public BindAccountBean getBindAccount() {
        return bindAccount;
    }

    public String getProductIcon() {
        return productIcon == null ? "" : productIcon;
    }

    /**
     * Unlike the getters around it, this one has no null-to-"" fallback, so it can return null.
     */
    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getSn() {
        return sn == null ? "" : sn;
    }

    public String getProductKey() {
        return productKey == null ? "" : productKey;
    }

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    /**
     * The string getters of this nested account record return "" for null, and bindTime defaults
     * to 0 when unset.
     */
    public static class BindAccountBean {
        private String userId;
        private String deviceNickname;
        private long bindTime;
        private String isAdmin;

        public String getUserId() {
            return userId == null ? "" : userId;
        }

        public String getDeviceNickname() {
            return deviceNickname == null ? "" : deviceNickname;
        }

        public long getBindTime() {
            return bindTime;
        }

        public String getIsAdmin() {
            return isAdmin == null ? "" : isAdmin;
        }
    }
}
