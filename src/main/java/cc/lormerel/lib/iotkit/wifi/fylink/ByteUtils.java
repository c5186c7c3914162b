package cc.lormerel.lib.iotkit.wifi.fylink;

import cc.lormerel.lib.iotkit.util.Logger;

/**
 * Byte helpers for FyLink: hex conversion, hex dump and 8->6 bit repacking.
 */
class ByteUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * hex string -> bytes, two characters per byte
     */
    static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("hex string of odd length: " + hex.length());
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(i * 2), 16);
            int low = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not a hex string");
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    /**
     * hex dump to the log, 16 bytes a line
     */
    static void logHexDump(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            sb.append(HEX[(data[i] >> 4) & 0x0F]).append(HEX[data[i] & 0x0F]);
            if (i % 16 == 15 || i == data.length - 1) {
                Logger.d(sb.toString());
                sb.setLength(0);
            } else {
                sb.append(' ');
            }
        }
    }

    /**
     * bytes -> hex string
     */
    static String bytesToHex(byte[] data) {
        char[] chars = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            chars[i * 2] = HEX[(data[i] >> 4) & 0x0F];
            chars[i * 2 + 1] = HEX[data[i] & 0x0F];
        }
        return new String(chars);
    }

    /**
     * 8->6: the bits of src, each byte lowest bit first, cut into groups of 6 (the first bit of a
     * group is its lowest bit), the last group padded with 0. Same packing as the escaped SSID in
     * FyLink_v2Encoder, so every output byte is 0..63.
     */
    static byte[] pack8To6(byte[] src) {
        int bitCount = src.length * 8;
        byte[] dst = new byte[(bitCount + 5) / 6];
        for (int i = 0; i < dst.length; i++) {
            int value = 0;
            for (int j = 0; j < 6; j++) {
                int bit = i * 6 + j;
                if (bit < bitCount && ((src[bit / 8] >> (bit % 8)) & 0x01) != 0) {
                    value |= 1 << j;
                }
            }
            dst[i] = (byte) value;
        }
        return dst;
    }
}
