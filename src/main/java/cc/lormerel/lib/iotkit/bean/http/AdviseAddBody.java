/*
 * Request body for submitting a suggestion. It has setters only, so userId, contact and content
 * are read back only when the object is serialized.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：添加建议-请求参数
 */
public class AdviseAddBody {
    private String userId;              // 用户标识
    private String contact;             // 联系方式
    private String content;             // 建议内容

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
