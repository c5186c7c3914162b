/*
 * Builds the FyLink v2 frame. The password is CFB-encrypted and repacked from 8-bit to 6-bit
 * values. The SSID is either offset or bit-packed by pack. The frame is laid out as total length,
 * header, SSID length, password length, SSID, password, then two 6-bit checksum bytes. packet[0]
 * equals SSID length plus password length plus 6, covering the four leading bytes and the two
 * checksum bytes. For example, a 4-byte SSID and a 12-byte password give 22, which is also the
 * returned length.
 */
package cc.lormerel.lib.iotkit.wifi.fylink;

import cc.lormerel.lib.iotkit.util.Logger;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

class FyLink_v2Encoder implements IEncoder {

    private static final int INTERVAL_SEND = 20;
    private static final String TAG = "FyLink_v2Encoder";

    /**
     * pack sets this and header reads it, so the SSID must be packed before header is called.
     */
    private boolean escaped;
    /**
     * A 128-byte buffer reused across encode calls; leftover bytes past the frame are cut off by
     * the final copyOf.
     */
    private byte[] packet;

    private String mAESKey;

    FyLink_v2Encoder(String aesKey) {
        packet = new byte[128];
        escaped = false;
        mAESKey = aesKey;
    }

    @Override
    public byte[] encode(String ssid, String pwd) {
        try {
            /* 密码加密 */
            byte[] pwdEncrypted = AesUtils.encryptCfb(pwd, mAESKey);

            Logger.d("packetData(), pwd encrypted data = ");
            ByteUtils.logHexDump(pwdEncrypted);

            byte[] pwdBytes = ByteUtils.pack8To6(pwdEncrypted);

            Logger.d("packetData(), pwd encrypted 8->6 data = ");
            ByteUtils.logHexDump(pwdBytes);

            byte[] ssidBytes = ssid.getBytes(StandardCharsets.UTF_8);
            Logger.d("ssid len = " + ssidBytes.length);

            ssidBytes = pack(ssidBytes);
            Logger.d("packed ssid len = " + ssidBytes.length);

            // The frame must fit in 128 bytes: data plus 6 framing bytes, with one to spare. For
            // example, 60 + 61 = 121 passes and gives a 127-byte frame.
            if ((ssidBytes.length + pwdBytes.length) > (128 - 7)) {
                Logger.e("SSID and Password too long");
                return null;
            }
            Logger.d("dataLen = " + (ssidBytes.length + 6 + pwdBytes.length));

            packet[0] = (byte) (ssidBytes.length + 6 + pwdBytes.length);
            packet[1] = header(true);
            packet[2] = (byte) ssidBytes.length;
            packet[3] = (byte) pwdBytes.length;

            int i = 0 + 4;
            for (int j = 0; j < ssidBytes.length; j++) {
                packet[i++] = ssidBytes[j];
            }

            for (int j = 0; j < pwdBytes.length; j++) {
                packet[i++] = pwdBytes[j];
            }

            // The checksum sums all bytes before it into a short and is sent as bits 6–11 and bits
            // 0–5. For example, a sum of 1000 gives 15 and 40.
            short checksum = 0;
            for (int j = 0; j < i; j++) {
                checksum += (packet[j] & 0xFF);
            }
            packet[i++] = (byte) ((checksum >> 6) & 0x3F);
            packet[i++] = (byte) (checksum & 0x3F);

            // A checksum half that comes out as 0 is sent as 1.
            if ((packet[i - 2] & 0xFF) == 0) {
                packet[i - 2] = 1;
            }

            if ((packet[i - 1] & 0xFF) == 0) {
                packet[i - 1] = 1;
            }

            Logger.d("send data i= " + i + ", sendDataLen=" + packet.length);

            Logger.i("send data = " + ByteUtils.bytesToHex(packet));
            ByteUtils.logHexDump(packet);

            return Arrays.copyOf(packet, i);
        } catch (Exception e) {
            Logger.w("packetData()," + "error = " + e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null or empty counts as printable; otherwise every byte must lie in 0x20–0x7E.
     */
    private boolean isPrintable(byte[] data) {
        if (data == null || data.length == 0) {
            return true;
        }

        for (int i = 0; i < data.length; i++) {
            int b = 0xFF & data[i];

            if (b < 0x20 || b > 0x7E) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null for empty input, but FyLink.start rejects an empty SSID before encoding.
     */
    private byte[] pack(byte[] src) {
        if (src == null || src.length == 0) {
            return null;
        }
        byte[] packed;
        int i;
        if (isPrintable(src)) {
            escaped = false;

            packed = new byte[src.length];
            for (i = 0; i < src.length; i++) {
                // Printable bytes are shifted down by 0x20 into 0–94; for example, 'A' (0x41)
                // becomes 0x21.
                packed[i] = (byte) ((0xFF & src[i]) - 0x20);
            }
        } else {
            escaped = true;

            // Non-printable input is split into bits, least significant first, and regrouped six
            // at a time; the 7 spare zero slots pad the last group. For example, 2 bytes give 16
            // bits, packed into (16 + 5) / 6 = 3 values whose last uses 4 real bits and 2 zeros.
            byte[] bits = new byte[src.length * 8 + 7];
            int index = 0;
            for (int j = 0; j < src.length; j++) {
                bits[index++] = (byte) (src[j] & 0x01);
                bits[index++] = (byte) ((src[j] >> 1) & 0x01);
                bits[index++] = (byte) ((src[j] >> 2) & 0x01);
                bits[index++] = (byte) ((src[j] >> 3) & 0x01);
                bits[index++] = (byte) ((src[j] >> 4) & 0x01);
                bits[index++] = (byte) ((src[j] >> 5) & 0x01);
                bits[index++] = (byte) ((src[j] >> 6) & 0x01);
                bits[index++] = (byte) ((src[j] >> 7) & 0x01);
            }

            packed = new byte[(src.length * 8 + 5) / 6];
            for (i = 0; i < packed.length; i++) {
                int cur = i * 6;
                packed[i] = (byte) ((bits[cur + 0]
                        | bits[cur + 1] << 1
                        | bits[cur + 2] << 2
                        | bits[cur + 3] << 3
                        | bits[cur + 4] << 4
                        | bits[cur + 5] << 5));
            }
        }

        return packed;
    }

    /**
     * Flags 8 and 6 give 0x0E, and ipv6 adds 1. The only call passes true, giving 0x0F, or 0x2F
     * when the SSID was bit-packed.
     */
    private byte header(boolean ipv6) {
        byte data = 0;
        data = (byte) (data | 8);
        data = (byte) (data | 6);
        if (ipv6) {
            data = (byte) (data | 1);
        }
        if (escaped) {
            data = (byte) (data | 0x20);
        }
        return data;
    }

    @Override
    public int getSendInterval() {
        return INTERVAL_SEND;
    }
}
