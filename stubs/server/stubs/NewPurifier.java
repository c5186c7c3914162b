// Stand-in for a new water purifier in pairing mode ("Adding a device"): it hears the app's FyLink broadcast on
// 127.0.0.1 UDP ports 50000.. (only the datagram lengths carry the frame), decodes the Wi-Fi name and password,
// obtains its id from the platform, does the app's UDP handshake (it sends to the app's 8888, the app answers
// on 9999) and then runs as a Purifier.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class NewPurifier {

    /** FyLink's ports: 50000 + the datagram's place in a round, at most 3 + 127 bytes + 2 per 8 bytes. */
    private static final int FYLINK_PORT = 50000;
    private static final int FYLINK_PORTS = 160;
    private static final int DEVICE_PORT = 9999;
    private static final int APP_PORT = 8888;
    private static final int NOTIFY_TRIES = 60;

    private final String productKey;
    private final String productSecret;
    private final NewDevice given;
    private volatile boolean silent;
    private volatile String refusal;
    private volatile boolean running;
    private Selector selector;
    private final List<DatagramChannel> channels = new ArrayList<>();
    private DatagramSocket socket;
    private Thread thread;

    private volatile String ssid;
    private volatile String password;
    private volatile Purifier purifier;

    /** A purifier that obtains its id from the platform once it has joined the Wi-Fi. */
    public NewPurifier() throws IOException {
        this(Purifier.PRODUCT_KEY, null);
    }

    /** A purifier with an id obtained already, e.g. one the test has bound to another user. */
    public NewPurifier(NewDevice device) throws IOException {
        this(device.productKey, device);
    }

    private NewPurifier(String productKey, NewDevice given) throws IOException {
        this.productKey = productKey;
        this.given = given;
        this.productSecret = productSecret(productKey);
    }

    /** Hears and decodes the Wi-Fi settings but never answers the app (the app's join times out). */
    public NewPurifier silent() {
        silent = true;
        return this;
    }

    /** Answers the app's add_device with this result_code instead of "0", with no data, and stays offline. */
    public NewPurifier refusing(String resultCode) {
        refusal = resultCode;
        return this;
    }

    /** Binds its ports now, so a port in use fails here, and waits for the app in the background. */
    public synchronized NewPurifier start() throws IOException {
        selector = Selector.open();
        try {
            for (int i = 0; i < FYLINK_PORTS; i++) {
                DatagramChannel channel = DatagramChannel.open();
                channels.add(channel);
                channel.bind(new InetSocketAddress("127.0.0.1", FYLINK_PORT + i));
                channel.configureBlocking(false);
                channel.register(selector, SelectionKey.OP_READ, i);
            }
            socket = new DatagramSocket(new InetSocketAddress("127.0.0.1", DEVICE_PORT));
        } catch (IOException e) {
            close();
            throw e;
        }
        running = true;
        thread = new Thread(this::run, "new-purifier");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public void stop() {
        running = false;
        close();
        if (thread != null) {
            try {
                thread.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (purifier != null) {
            purifier.stop();
        }
    }

    /** The Wi-Fi name it heard; null until it has decoded the app's broadcast. */
    public String ssid() {
        return ssid;
    }

    public String password() {
        return password;
    }

    /** The purifier it became; null until the app has added it. */
    public Purifier purifier() {
        return purifier;
    }

    private void run() {
        try {
            listen();
            if (silent || !running) {
                return;
            }
            NewDevice device = given != null ? given : new NewDevice(productKey);
            handshake(device);
        } catch (Exception e) {
            if (running) {
                e.printStackTrace();
            }
        } finally {
            close();
        }
    }

    /** Collects the datagram lengths by port until they make a whole frame. */
    private void listen() throws IOException {
        int[] lengths = new int[FYLINK_PORTS];
        ByteBuffer buffer = ByteBuffer.allocate(1500);
        while (running && ssid == null) {
            selector.select(200);
            for (SelectionKey key : selector.selectedKeys()) {
                buffer.clear();
                if (((DatagramChannel) key.channel()).receive(buffer) != null) {
                    lengths[(Integer) key.attachment()] = buffer.position();
                }
            }
            selector.selectedKeys().clear();
            String[] wifi = decode(lengths, productSecret);
            if (wifi != null) {
                password = wifi[1];
                ssid = wifi[0];
            }
        }
    }

    /**
     * {"msg_type":"app_notify","msg_id":"1"} to the app every second until it answers on 9999 (its app_notify
     * ack, then add_device with product_key and app_port); the answer to add_device is
     * {"msg_type":"add_device","msg_id":<its id>,"result_code":"0","data":{"device_id":<id>}}, with the msg_id
     * because the app reads one from every message. Online before it answers, so the app finds it there.
     */
    private void handshake(NewDevice device) throws Exception {
        InetAddress app = InetAddress.getByName("127.0.0.1");
        JsonObject notify = new JsonObject();
        notify.addProperty("msg_type", "app_notify");
        notify.addProperty("msg_id", "1");
        socket.setSoTimeout(1000);
        byte[] buffer = new byte[1024];
        boolean heard = false;
        for (int tries = 0; running; tries++) {
            if (!heard) {
                if (tries == NOTIFY_TRIES) {
                    return;
                }
                send(notify, app, APP_PORT);
            }
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (SocketTimeoutException e) {
                continue;
            }
            String text = unpack(packet.getData(), packet.getLength());
            if (text == null) {
                continue;
            }
            heard = true;
            JsonObject msg = new JsonParser().parse(text).getAsJsonObject();
            if ("add_device".equals(msg.get("msg_type").getAsString())) {
                JsonObject data = new JsonObject();
                if (refusal == null) {
                    purifier = Purifier.start(device);
                    data.addProperty("device_id", device.deviceId);
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("msg_type", "add_device");
                reply.add("msg_id", msg.get("msg_id"));
                reply.addProperty("result_code", refusal == null ? "0" : refusal);
                if (refusal == null) {
                    reply.add("data", data);
                }
                send(reply, packet.getAddress(), msg.getAsJsonObject("data").get("app_port").getAsInt());
                return;
            }
        }
    }

    private void send(JsonObject json, InetAddress address, int port) throws IOException {
        byte[] frame = pack(json.toString().getBytes(StandardCharsets.UTF_8));
        socket.send(new DatagramPacket(frame, frame.length, address, port));
    }

    private synchronized void close() {
        try {
            if (selector != null) {
                selector.close();
            }
            for (DatagramChannel channel : channels) {
                channel.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (socket != null) {
            socket.close();
        }
    }

    /**
     * The frame FyLink_v2Encoder makes, read back from the lengths PacketRunnable sends: place 0..2 of a round
     * is the preamble (1248), byte i of the frame sits at place 3 + i + 2 * (i / 8) with length
     * 128 * (2 + i % 8) + byte (every frame byte is below 128), and the syncs (992 + count) fill the rest.
     * Frame: len, header (0x20 set when the SSID is bit-packed), ssid length, password length, ssid, password,
     * two 6-bit checksum bytes (0 sent as 1). Returns {ssid, password}, or null while it is incomplete.
     */
    static String[] decode(int[] lengths, String productSecret) {
        if (lengths[3] / 128 != 2) {
            return null;
        }
        int n = lengths[3] % 128;
        if (n < 6 || 3 + n + 2 * (n / 8) > lengths.length) {
            return null;
        }
        int[] frame = new int[n];
        for (int i = 0; i < n; i++) {
            int length = lengths[3 + i + 2 * (i / 8)];
            if (length / 128 != 2 + i % 8) {
                return null;
            }
            frame[i] = length % 128;
        }
        int sum = 0;
        for (int i = 0; i < n - 2; i++) {
            sum += frame[i];
        }
        if (frame[n - 2] != Math.max((sum >> 6) & 0x3F, 1) || frame[n - 1] != Math.max(sum & 0x3F, 1)) {
            return null;
        }
        int ssidLength = frame[2];
        int pwdLength = frame[3];
        if (4 + ssidLength + pwdLength + 2 != n) {
            return null;
        }
        byte[] ssid;
        if ((frame[1] & 0x20) != 0) {
            ssid = unpack6(frame, 4, ssidLength);
        } else {
            ssid = new byte[ssidLength];
            for (int i = 0; i < ssidLength; i++) {
                ssid[i] = (byte) (frame[4 + i] + 0x20);
            }
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hex(productSecret), "AES"),
                    new IvParameterSpec(new byte[16]));
            byte[] pwd = cipher.doFinal(unpack6(frame, 4 + ssidLength, pwdLength));
            return new String[]{new String(ssid, StandardCharsets.UTF_8), new String(pwd, StandardCharsets.UTF_8)};
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Undoes the 8->6 packing (ByteUtils.pack8To6): bits lowest first, 6 to a group; the padding bits of the last are dropped. */
    private static byte[] unpack6(int[] groups, int from, int count) {
        byte[] bytes = new byte[count * 6 / 8];
        for (int bit = 0; bit < bytes.length * 8; bit++) {
            if (((groups[from + bit / 6] >> (bit % 6)) & 1) != 0) {
                bytes[bit / 8] |= 1 << (bit % 8);
            }
        }
        return bytes;
    }

    /** PacketUtils' framing: 0xA5, type 0 (JSON), payload length big-endian in 2 bytes, the UTF-8 JSON. */
    private static byte[] pack(byte[] json) {
        byte[] frame = new byte[4 + json.length];
        frame[0] = (byte) 0xA5;
        frame[1] = 0;
        frame[2] = (byte) (json.length >> 8);
        frame[3] = (byte) json.length;
        System.arraycopy(json, 0, frame, 4, json.length);
        return frame;
    }

    private static String unpack(byte[] frame, int length) {
        if (length < 4 || frame[0] != (byte) 0xA5 || ((frame[2] & 0xFF) << 8 | (frame[3] & 0xFF)) != length - 4) {
            return null;
        }
        return new String(frame, 4, length - 4, StandardCharsets.UTF_8);
    }

    private static byte[] hex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** The secret the app encrypts the password with, from stubs/data/products.json. */
    private static String productSecret(String productKey) throws IOException {
        File file = new File(System.getProperty("stubs.dir", "stubs"), "data/products.json");
        try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            for (JsonElement product : new JsonParser().parse(in).getAsJsonArray()) {
                JsonObject p = product.getAsJsonObject();
                if (p.get("productKey").getAsString().equals(productKey)) {
                    return p.get("productSecret").getAsString();
                }
            }
        }
        throw new IOException("no product " + productKey);
    }
}
