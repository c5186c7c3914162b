/*
 * One product from the by-category list, including its icon. Each getter maps null to "", so the
 * values can be bound directly.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：按分类查询的产品列表项
 */
public class SelectProduct {

    private String productKey;          // 产品标识
    private String productName;         // 产品名称
    private String productIcon;         // 产品图标

    public String getProductKey() {
        return productKey == null ? "" : productKey;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public String getProductIcon() {
        return productIcon == null ? "" : productIcon;
    }
}
