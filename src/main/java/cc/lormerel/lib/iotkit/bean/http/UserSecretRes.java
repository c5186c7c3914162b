/*
 * Wraps one string field read through a getter that has no null fallback.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：查询用户密钥-return-数据
 */
public class UserSecretRes {

    private String userSecret;

    public String getUserSecret() {
        return userSecret;
    }
}
