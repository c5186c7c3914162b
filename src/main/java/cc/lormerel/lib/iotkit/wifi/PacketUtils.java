package cc.lormerel.lib.iotkit.wifi;

import java.nio.charset.StandardCharsets;

/**
 * UDP frame between the app and the device during WiFi config:
 * <pre>
 * byte 0     magic 0xA5
 * byte 1     type (0 = JSON message)
 * byte 2-3   payload length, big-endian
 * byte 4..   payload, UTF-8 JSON
 * </pre>
 * A frame is valid only when it starts with the magic byte and its length field matches the bytes
 * that follow.
 */
class PacketUtils {

    private static final byte MAGIC = (byte) 0xA5;
    private static final int HEADER_LEN = 4;
    private static final int MAX_PAYLOAD_LEN = 0xFFFF;

    static byte[] packData(int type, byte[] data) {
        if (data.length > MAX_PAYLOAD_LEN) {
            throw new IllegalArgumentException("payload too long: " + data.length);
        }
        byte[] packet = new byte[HEADER_LEN + data.length];
        packet[0] = MAGIC;
        packet[1] = (byte) type;
        packet[2] = (byte) ((data.length >> 8) & 0xFF);
        packet[3] = (byte) (data.length & 0xFF);
        System.arraycopy(data, 0, packet, HEADER_LEN, data.length);
        return packet;
    }

    /**
     * @return the payload as text, or null if the frame is invalid
     */
    static String unpackData(byte[] packet) {
        if (packet == null || packet.length < HEADER_LEN || packet[0] != MAGIC) {
            return null;
        }
        int length = ((packet[2] & 0xFF) << 8) | (packet[3] & 0xFF);
        if (packet.length != HEADER_LEN + length) {
            return null;
        }
        return new String(packet, HEADER_LEN, length, StandardCharsets.UTF_8);
    }
}
