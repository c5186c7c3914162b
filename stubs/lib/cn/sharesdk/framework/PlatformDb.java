// Stand-in for ShareSDK (cn.sharesdk.framework.PlatformDb): the signed-in user of a platform.
package cn.sharesdk.framework;

/**
 * Filled by Platform.showUser; removeAccount sets every field to null.
 */
public class PlatformDb {
    private String userId;
    private String userName;
    private String userIcon;
    private String userGender;

    void set(String userId, String userName, String userIcon, String userGender) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
        this.userGender = userGender;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    /**
     * "m" or "f".
     */
    public String getUserGender() {
        return userGender;
    }
}
