/*
 * One product category. Its getters return the parsed values unchanged, so cName may be null.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：产品分类
 */
public class Category {

    private int id;                     // 分类id
    private String cName;               // 分类名称

    public int getId() {
        return id;
    }

    public String getCName() {
        return cName;
    }
}
