/*
 * Wraps the inherited _encrypt and _decrypt for String and byte-array use. Strings are UTF-8
 * encoded, keys are used as their UTF-8 bytes, and ciphertext crosses the boundary as Base64 with
 * flag 2 (NO_WRAP, no line breaks).
 */
package ru.drarerex.storage.crypto;

import android.util.Base64;
import java.nio.charset.StandardCharsets;

public class Aes256 extends AbstractAes256 {
    public static String decrypt(String data, String key) throws Exception {
        byte[] dataBytes = Base64.decode(data, 2);
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        byte[] decrypted = _decrypt(dataBytes, keyBytes);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    public static String encrypt(String data, String key) throws Exception {
        byte[] dataBytes = data.getBytes(StandardCharsets.UTF_8);
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        byte[] encrypted = _encrypt(dataBytes, keyBytes);
        return Base64.encodeToString(encrypted, 2);
    }

    /**
     * Unlike the String overload, the input here is the Base64 text as bytes, matching what the
     * byte-array encrypt returns.
     */
    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        return _decrypt(Base64.decode(data, 2), key);
    }

    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        return Base64.encode(_encrypt(data, key), 2);
    }
}
