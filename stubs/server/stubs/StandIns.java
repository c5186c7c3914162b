// Starts the stand-ins for the outside servers on 127.0.0.1, once per JVM: the HTTPS sites on :443 (the IoT
// platform), the plain HTTP sites on :80 and the MQTT broker on :8883. Surefire runs it as a RunListener,
// outside Robolectric's sandboxes; the start harness calls start() itself.
package stubs;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class StandIns extends RunListener {

    /** Sites served over HTTPS on 127.0.0.1:443, by host name. */
    public static final Hosts HTTPS = new Hosts();
    /** Sites served over plain HTTP on 127.0.0.1:80, by host name. */
    public static final Hosts HTTP = new Hosts();

    private static HttpsServer https;
    private static HttpServer http;
    private static ExecutorService executor;
    private static Broker broker;

    @Override
    public void testRunStarted(Description description) throws Exception {
        start();
    }

    /** Starts everything unless it runs already. */
    public static synchronized void start() throws Exception {
        if (inSystemClassLoader("start") || https != null) {
            return;
        }
        String keystore = property("stubs.keystore");
        String password = property("stubs.password");
        Platform platform = new Platform(new File(System.getProperty("stubs.dir", "stubs"), "data"));
        HTTPS.add("platform.iotvendor.example", platform).add("user.iotvendor.example", platform);
        HTTP.add("dev.community.example", new Community(new File(System.getProperty("stubs.dir", "stubs"), "data")));
        HTTP.add("test-server.example", new AppServer());
        Storage storage = new Storage();
        HTTPS.add(Storage.ZONE_HOST, storage);
        HTTPS.add(Storage.LOG_HOST, storage);
        HTTP.add(Storage.UP_HOST, storage);
        HTTP.add(Storage.DOWNLOAD_HOST, storage);

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            keys.load(in, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        });
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", HTTPS);
        https.setExecutor(executor);
        https.start();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", HTTP);
        http.setExecutor(executor);
        http.start();
        broker = new Broker(platform, keystore, password);
    }

    /** Stops everything that start() started. */
    public static synchronized void stop() throws Exception {
        if (inSystemClassLoader("stop") || https == null) {
            return;
        }
        broker.stop();
        http.stop(0);
        https.stop(0);
        executor.shutdown();
        https = null;
    }

    /** Whether the MQTT client with that id (the app's is "app_" + userId) has subscribed to the topic. */
    public static boolean subscribed(String clientId, String topic) {
        ClassLoader system = ClassLoader.getSystemClassLoader();
        if (StandIns.class.getClassLoader() != system) {
            try {
                return (Boolean) Class.forName(StandIns.class.getName(), true, system)
                        .getMethod("subscribed", String.class, String.class).invoke(null, clientId, topic);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return Broker.SUBSCRIBED.contains(clientId + " " + topic);
    }

    /** Closes the connection of the MQTT client with that id at the broker, as a dropped network would. */
    public static synchronized void drop(String clientId) throws Exception {
        ClassLoader system = ClassLoader.getSystemClassLoader();
        if (StandIns.class.getClassLoader() != system) {
            Class.forName(StandIns.class.getName(), true, system).getMethod("drop", String.class).invoke(null, clientId);
            return;
        }
        broker.drop(clientId);
    }

    /** Keeps at the platform what the device with that id last reported (device/list returns it). */
    public static void record(String deviceId, boolean online, long lastTime, String attrValue) {
        ClassLoader system = ClassLoader.getSystemClassLoader();
        if (StandIns.class.getClassLoader() != system) {
            try {
                Class.forName(StandIns.class.getName(), true, system)
                        .getMethod("record", String.class, boolean.class, long.class, String.class)
                        .invoke(null, deviceId, online, lastTime, attrValue);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return;
        }
        Platform platform = Platform.instance();
        Platform.Device d = platform == null ? null : platform.device(deviceId);
        if (d == null) {
            return;
        }
        synchronized (platform) {
            d.isOnline = online;
            d.lastTime = lastTime;
            d.attrValue = attrValue;
        }
    }

    /**
     * A copy of this class loaded by a Robolectric sandbox hands the call to the one in the system class
     * loader, so that the servers run once per JVM.
     */
    private static boolean inSystemClassLoader(String method) throws Exception {
        ClassLoader system = ClassLoader.getSystemClassLoader();
        if (StandIns.class.getClassLoader() == system) {
            return false;
        }
        Class<?> own;
        try {
            own = Class.forName(StandIns.class.getName(), true, system);
        } catch (ClassNotFoundException e) {
            return false;
        }
        own.getMethod(method).invoke(null);
        return true;
    }

    private static String property(String name) {
        String value = System.getProperty(name);
        if (value == null) {
            throw new IllegalStateException("-D" + name + " is not set");
        }
        return value;
    }
}
