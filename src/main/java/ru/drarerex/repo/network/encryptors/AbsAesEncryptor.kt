/*
 * Produces a request sign that differs on each call. A random UUID plus a fixed suffix is
 * encrypted with AES-CBC under the subclass's hex key, using a fresh random 16-byte IV. The IV is
 * placed before the ciphertext, and the whole result is Base64-encoded without line breaks.
 */
package ru.drarerex.repo.network.encryptors

import android.util.Base64
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

abstract class AbsAesEncryptor {

    /**
     * Parses two hex digits per byte, so "0aff" gives bytes 10 and -1; an odd length throws.
     */
    private fun String.decodeHex(): ByteArray {
        require(length % 2 == 0) { "Must have an even length" }
        return chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    }

    protected abstract val encryptionPassword: String

    fun encrypt(): String {
        val uuidStr = UUID.randomUUID().toString()
        val encryptContent = "${uuidStr}TroikaGorod"
        val encryptContentData = encryptContent.toByteArray()
        val ivData = ByteArray(16)
        SecureRandom().nextBytes(ivData)
        val iv = IvParameterSpec(ivData)
        val secretKeySpec = SecretKeySpec(encryptionPassword.decodeHex(), "AES");
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);
        val encryptedContentData = cipher.doFinal(encryptContentData);
        // The IV fills the first 16 bytes and the ciphertext follows, so the IV can be split off
        // by position.
        val resultData = ByteArray(ivData.size + encryptedContentData.size) { 0 }
        System.arraycopy(ivData, 0, resultData, 0, ivData.size)
        System.arraycopy(encryptedContentData, 0, resultData, ivData.size, encryptedContentData.size)
        val base64Data = Base64.encode(resultData, Base64.NO_WRAP)
        return String(base64Data)
    }
}
