package cc.lormerel.lib.iotkit.core;

/**
 * 执行命令下发回调接口
 */
public interface ActionCallback {
    /**
     * 命令推送成功时回调
     */
    void onSuccess();

    /**
     * 命令推送失败时回调
     *
     * @param error 失败原因
     */
    void onFailure(String error);
}
