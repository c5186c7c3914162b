/*
 * Supplies the credentials, client id and server URL for an MQTT connection.
 */
package cc.lormerel.lib.iotkit.core;

/**
 * mqtt配置信息字段接口
 */
public interface IMqttConfig {
    String getMqttUsername();

    String getMqttPassword();

    String getMqttClientId();

    String getMqttServerUrl();
}
