/*
 * Request body for user feedback, carrying a contact name, phone and email along with the text.
 * Each setter stores its argument unchanged, and no format check is made here on the phone number
 * or email.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 * description：添加反馈-请求参数
 */
public class FeedbackAddBody {
    private String userId;              // 用户标识
    private String linkman;             // 联系人
    private String phoneNum;            // 联系电话
    private String email;               // 邮箱
    private String content;             // 反馈内容

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
