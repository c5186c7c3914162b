/*
 * Supplies MQTT connection settings from one user's credentials. The user id is the username and,
 * with a prefix, the client id; the user secret is the password; the server URL is fixed.
 */
package cc.lormerel.lib.iotkit.core;

/**
 * mqtt连接配置: 用户名为userId, 密码为userSecret, clientId为"app_" + userId
 */
public class MqttConfig implements IMqttConfig {

    // ssl, because IotkitConnection always sets an SSL socket factory
    private static final String SERVER_URL = "ssl://mqtt.iotvendor.example:8883";
    private static final String CLIENT_ID_PREFIX = "app_";

    private String userId;
    private String userSecret;

    public MqttConfig(String userId, String userSecret) {
        this.userId = userId;
        this.userSecret = userSecret;
    }

    @Override
    public String getMqttUsername() {
        return userId;
    }

    @Override
    public String getMqttPassword() {
        return userSecret;
    }

    @Override
    public String getMqttClientId() {
        // For example, user id 42 gives client id app_42, so two connections for the same user
        // share one client id.
        return CLIENT_ID_PREFIX + userId;
    }

    @Override
    public String getMqttServerUrl() {
        return SERVER_URL;
    }
}
