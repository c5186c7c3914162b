/*
 * One product list entry. Unlike SelectProduct, its getters return null rather than "" for missing
 * values.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：产品列表项
 */
public class Product {

    private String productKey;          // 产品标识
    private String productName;         // 产品名称

    public String getProductKey() {
        return productKey;
    }

    public String getProductName() {
        return productName;
    }
}
