/*
 * Wraps Aes256 string encryption and decryption so that any failure returns null instead.
 */
package ru.drarerex.storage.utils

import ru.drarerex.storage.crypto.Aes256

fun String.tryDecrypt(key: String): String? {
    return try {
        Aes256.decrypt(this, key)
    } catch (e: Throwable) {
        // Throwable also covers errors, not only exceptions.
        null
    }
}

fun String.tryEncrypt(key: String): String? {
    return try {
        Aes256.encrypt(this, key)
    } catch (e: Throwable) {
        null
    }
}
