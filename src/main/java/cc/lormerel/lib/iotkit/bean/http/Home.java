/*
 * One home in the home list. The id has no setter and keeps its parsed value, while name,
 * background and address can be overwritten in place.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：家庭列表项；编辑成功后本地列表直接用setter更新
 */
public class Home {

    private String id;                  // 家庭标识
    private String homeName;            // 家庭名称
    private String icon;                // 家庭背景
    /**
     * For example, province code p and city code c are stored as "p-c", so reading them back means
     * splitting on the hyphen.
     */
    private String address;             // 地址，省编码-市编码

    public String getId() {
        return id;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
