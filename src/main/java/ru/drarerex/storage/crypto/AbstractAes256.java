/*
 * Encrypts and decrypts byte arrays with AES in CBC mode, using the header layout OpenSSL writes
 * for salted output. _encrypt draws a fresh 8-byte salt per call, derives a key and IV from the
 * passphrase and salt through deriveKeyIv, and prefixes the ciphertext with the marker and the
 * salt. _decrypt reads the same header back, derives the same key and IV, and decrypts the rest.
 * The helpers are static and share no mutable state.
 */
package ru.drarerex.storage.crypto;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Base of Aes256 (missing from the tree): AES-256-CBC in OpenSSL's salted layout
 * ("Salted__", 8-byte salt, then ciphertext), key and IV derived from the passphrase and salt
 * with OpenSSL's EVP_BytesToKey (MD5).
 */
public abstract class AbstractAes256 {
    private static final byte[] SALTED = "Salted__".getBytes(java.nio.charset.StandardCharsets.US_ASCII);

    protected static byte[] _encrypt(byte[] data, byte[] passphrase) throws Exception {
        byte[] salt = new byte[8];
        // A new random salt on each call means the same data and passphrase encrypt to different
        // bytes.
        new SecureRandom().nextBytes(salt);
        byte[][] keyIv = deriveKeyIv(passphrase, salt);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyIv[0], "AES"), new IvParameterSpec(keyIv[1]));
        byte[] encrypted = cipher.doFinal(data);
        // 16 header bytes are added, 8 for the marker and 8 for the salt; e.g. 20 bytes of data
        // pad to 32, so the output is 48 bytes.
        byte[] out = new byte[16 + encrypted.length];
        System.arraycopy(SALTED, 0, out, 0, 8);
        System.arraycopy(salt, 0, out, 8, 8);
        System.arraycopy(encrypted, 0, out, 16, encrypted.length);
        return out;
    }

    protected static byte[] _decrypt(byte[] data, byte[] passphrase) throws Exception {
        // Input shorter than 16 bytes, or not starting with the marker, is rejected before any key
        // is derived.
        if (data.length < 16 || !Arrays.equals(Arrays.copyOfRange(data, 0, 8), SALTED)) {
            throw new IllegalArgumentException("not salted AES data");
        }
        byte[][] keyIv = deriveKeyIv(passphrase, Arrays.copyOfRange(data, 8, 16));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyIv[0], "AES"), new IvParameterSpec(keyIv[1]));
        // A wrong passphrase usually surfaces here as a BadPaddingException from the padding
        // check.
        return cipher.doFinal(data, 16, data.length - 16);
    }

    private static byte[][] deriveKeyIv(byte[] passphrase, byte[] salt) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        byte[] derived = new byte[48];
        // Empty at first, so the first round hashes only the passphrase and the salt.
        byte[] block = new byte[0];
        // Each round hashes the previous digest, the passphrase and the salt. MD5 yields 16 bytes,
        // so three rounds fill all 48: bytes 0–31 become the key and bytes 32–47 the IV.
        for (int filled = 0; filled < 48; filled += block.length) {
            md5.update(block);
            md5.update(passphrase);
            // digest(salt) adds the salt last and resets md5 for the next round.
            block = md5.digest(salt);
            System.arraycopy(block, 0, derived, filled, Math.min(block.length, 48 - filled));
        }
        return new byte[][] {Arrays.copyOfRange(derived, 0, 32), Arrays.copyOfRange(derived, 32, 48)};
    }
}
