/*
 * Request body naming only the user whose secret is requested.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：查询用户密钥-请求参数
 */
public class UserSecretBody {
    private String userId;              // 用户标识

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
