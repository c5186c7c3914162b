/*
 * Response data holding the id the server gave to the new scene.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：添加场景-return-数据
 */
public class SceneAddRes {

    private String id;                  // 场景标识

    public String getId() {
        return id;
    }
}
