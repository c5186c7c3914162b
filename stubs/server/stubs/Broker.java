// Stand-in for the IoT platform's MQTT broker (ssl://mqtt.iotvendor.example:8883): Moquette over TLS only,
// letting in just the user names and passwords the platform stand-in holds (users and devices, each with
// its secret). It records who subscribed to what, for tests (StandIns.subscribed).
package stubs;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.PermitAllAuthorizatorPolicy;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Broker {

    /** Every subscription made, as "<clientId> <topic filter>" (StandIns.subscribed). */
    static final Set<String> SUBSCRIBED = ConcurrentHashMap.newKeySet();

    private final Server server = new Server();

    Broker(Platform platform, String keystore, String password) throws IOException {
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", "disabled");
        p.setProperty("ssl_port", "8883");
        p.setProperty("jks_path", keystore);
        p.setProperty("key_store_type", "pkcs12");
        p.setProperty("key_store_password", password);
        p.setProperty("key_manager_password", password);
        p.setProperty("allow_anonymous", "false");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("data_path", Files.createTempDirectory("broker").toString());
        p.setProperty("telemetry_enabled", "false");
        server.startServer(new MemoryConfig(p), Collections.singletonList(new AbstractInterceptHandler() {
                    @Override
                    public String getID() {
                        return "subscriptions";
                    }

                    @Override
                    public Class<?>[] getInterceptedMessageTypes() {
                        return new Class<?>[]{InterceptSubscribeMessage.class};
                    }

                    @Override
                    public void onSubscribe(InterceptSubscribeMessage msg) {
                        SUBSCRIBED.add(msg.getClientID() + " " + msg.getTopicFilter());
                    }

                    @Override
                    public void onSessionLoopError(Throwable error) {
                    }
                }), null,
                (clientId, username, pw) -> username != null && pw != null
                        && platform.accepts(username, new String(pw, StandardCharsets.UTF_8)),
                new PermitAllAuthorizatorPolicy());
    }

    /** Closes the client's connection, as a dropped network would; the client may connect again. */
    void drop(String clientId) {
        server.disconnectClient(clientId);
    }

    void stop() {
        server.stopServer();
    }
}
