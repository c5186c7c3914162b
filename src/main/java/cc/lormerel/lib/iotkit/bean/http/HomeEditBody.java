/*
 * Request body for editing a home. Besides name and icon it carries info and address, and the
 * address uses the same hyphen-joined province and city code form as Home.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：编辑家庭-请求参数
 */
public class HomeEditBody {
    private String id;                  // 家庭标识
    private String userId;              // 用户标识
    private String homeName;            // 家庭名称
    private String icon;                // 家庭背景
    private String info;                // 家庭信息
    /**
     * Keep this value in the same form as Home.address, so that a Home updated in place after the
     * edit matches what was sent.
     */
    private String address;             // 地址，省编码-市编码

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
