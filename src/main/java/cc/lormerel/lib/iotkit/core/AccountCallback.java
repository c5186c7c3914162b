package cc.lormerel.lib.iotkit.core;

/**
 * 用户账号登录、注册、注销回调接口
 */
public interface AccountCallback {
    /**
     * 用户操作完成回调接口
     *
     * @param success true操作成功,false操作失败
     * @param info    若是操作失败,则此参数携带失败原因
     */
    void onCompleted(boolean success, String info);
}
