/*
 * Response data carrying one access token, returned unchanged.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：获取开发者token-return-数据
 */
public class DevelopTokenRes {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
