/*
 * AES helpers, used by the FyLink encoder. encryptCfb(String, String) decodes a hex key and
 * encrypts with AES/CFB, no padding and a zero IV, returning raw bytes. The CBC variants zero-pad
 * the plaintext to a multiple of 16 and return hex ciphertext. Errors are logged and returned as
 * null, and so is an empty ciphertext.
 */
package cc.lormerel.lib.iotkit.wifi.fylink;

import android.text.TextUtils;

import cc.lormerel.lib.iotkit.util.Logger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    private static final String TAG = "";

    private static char[] keyChars = new char[]{};

    /**
     * 加密
     *
     * @param key
     * @param iv
     * @param clearTextBytes
     * @return
     * @throws Exception
     */
    public static byte[] encryptCbc(byte[] key, byte[] iv, byte[] clearTextBytes) throws Exception {
        // With NoPadding, CBC input must be a whole number of 16-byte blocks; encryptCbcString
        // pads it before calling this.
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        int blockSize = cipher.getBlockSize();
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
        return cipher.doFinal(clearTextBytes);
    }

    /**
     * 加密
     *
     * @param key
     * @param iv
     * @param clearTextBytes
     * @return
     * @throws Exception
     */
    private static byte[] encryptCfb(byte[] key, byte[] iv, byte[] clearTextBytes) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");

        // CFB with NoPadding accepts any length, and the output has the same length as the input.
        Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
        int blockSize = cipher.getBlockSize();
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
        return cipher.doFinal(clearTextBytes);
    }


    /**
     * Builds a 16-byte key from the first 16 keyChars, keeping the low byte of each char; the IV
     * is all zeros.
     */
    public static String encryptCbcKey16(String value) {
        byte[] keyBytes = new byte[16];
        for (int i = 0; i < 16; i++) {
            keyBytes[i] = (byte) keyChars[i];
        }
        // key和iv都是16的整数倍
        return encryptCbcString(value, new byte[16], keyBytes);
    }

    /**
     * Same as the 16-byte variant but with a 32-byte key, which selects AES-256.
     */
    public static String encryptCbcKey32(String value) {
        byte[] keyBytes = new byte[32];
        for (int i = 0; i < 32; i++) {
            keyBytes[i] = (byte) keyChars[i];
        }
        // key和iv都是16的整数倍
        return encryptCbcString(value, new byte[16], keyBytes);
    }

    /**
     * Returns null when either hex string is empty; otherwise both are decoded to bytes.
     */
    public static String encryptCbcHex(String value, String ivKey, String key) {
        if (TextUtils.isEmpty(ivKey) || TextUtils.isEmpty(key)) {
            return null;
        }
        return encryptCbcString(value, ByteUtils.hexToBytes(ivKey), ByteUtils.hexToBytes(key));
    }

    /**
     * 字符串经过CBC模式加密，再转换成16进制字符串，最后返回
     *
     * @param value        待加密字符串
     * @param ivKeyBytes   iv的字节数组
     * @param realKeyBytes key的字节数组
     * @return 加密后的密文的16进制字符串
     */
    private static String encryptCbcString(String value, byte[] ivKeyBytes, byte[] realKeyBytes) {
        // 待加密数据
        byte[] clearTextBytes = value.getBytes();

        // Counts bytes in the platform default encoding, so a multi-byte character adds more than
        // one.
        int len = clearTextBytes.length;
        // 不够16倍补0
        if (len % 16 != 0) {
            // For example, 20 bytes round up to 20 + (16 - 4) = 32, 16 stays 16, and empty stays
            // 0; the added bytes are zero because the new array starts zeroed.
            len = len + (16 - len % 16);
        }

        byte[] newClearTextBytes = new byte[len];
        // 将待加密数据拷贝到newClearTextBytes
        System.arraycopy(clearTextBytes, 0, newClearTextBytes, 0,
                clearTextBytes.length);

        // 加密后的全部数据
        byte[] encryptedBytes;
        try {
            encryptedBytes = encryptCbc(realKeyBytes, ivKeyBytes,
                    newClearTextBytes);
        } catch (Exception e) {
            Logger.d("encryptCBC()," + "error, e=" + e.toString());
            return null;
        }

        // 将加密后的数据转化为16进制
        String encryptedText = null;
        // An empty plaintext gives empty ciphertext, and the result is null rather than an empty
        // string.
        if (encryptedBytes.length != 0) {
            encryptedText = ByteUtils.bytesToHex(encryptedBytes);
        }
        return encryptedText;
    }

    /**
     * 字符串经过CFB模式加密（iv全为0），返回密文字节数组
     *
     * @param value  待加密字符串
     * @param aesKey 密钥字符串
     * @return 加密后的密文，失败或为空时返回null
     */
    public static byte[] encryptCfb(String value, String aesKey) {
        if (TextUtils.isEmpty(aesKey)) {
            return null;
        }
        // The decoded key length picks AES-128, -192 or -256 (16, 24 or 32 bytes); any other
        // length makes cipher init throw, and null is returned.
        byte[] realKeyBytes = ByteUtils.hexToBytes(aesKey);

        // 待加密数据
        byte[] clearTextBytes = value.getBytes();

        byte[] encryptedBytes;

        // The IV is all zeros.
        byte[] iv = new byte[16];
        try {
            encryptedBytes = encryptCfb(realKeyBytes, iv, clearTextBytes);
        } catch (Exception e) {
            Logger.e("encryptCBC()," + "error, e=" + e.toString());
            return null;
        }

        if (encryptedBytes.length != 0) {
            return encryptedBytes;
        }
        return null;
    }
}
