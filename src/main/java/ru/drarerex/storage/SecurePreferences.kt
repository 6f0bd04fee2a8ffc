/*
 * Stores credentials in the default shared preferences file shared with Preferences. Each value
 * passes through tryEncrypt on write and tryDecrypt on read, with its own preference key also
 * passed to both calls. A null value skips the cipher and is stored as null. clear removes only
 * these four keys.
 */
package ru.drarerex.storage

import android.content.Context
import androidx.core.content.edit
import android.preference.PreferenceManager
import ru.drarerex.core.storage.ISecurePreferences
import ru.drarerex.storage.utils.tryDecrypt
import ru.drarerex.storage.utils.tryEncrypt

class SecurePreferences(context: Context) : ISecurePreferences {

    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    override var token: String? get() {
        return prefs.getString(SECURE_TOKEN, null)?.tryDecrypt(SECURE_TOKEN)
    }

    set(value) {
        // The key is also the tryEncrypt argument, so each value must be read back with the same
        // key name, as the getters do.
        val token = value?.tryEncrypt(SECURE_TOKEN)
        prefs.edit { putString(SECURE_TOKEN, token) }
    }

    override var phone: String? get() {
        return prefs.getString(SECURE_PHONE, null)?.tryDecrypt(SECURE_PHONE)
    }

    set(value) {
        val phone = value?.tryEncrypt(SECURE_PHONE)
        prefs.edit { putString(SECURE_PHONE, phone) }
    }

    override var phoneForRecover: String? get() {
        return prefs.getString(SECURE_PHONE_FOR_RECOVER, null)?.tryDecrypt(SECURE_PHONE_FOR_RECOVER)
    }

    set(value) {
        val phoneForRecover = value?.tryEncrypt(SECURE_PHONE_FOR_RECOVER)
        prefs.edit { putString(SECURE_PHONE_FOR_RECOVER, phoneForRecover) }
    }

    override var password: String? get() {
        return prefs.getString(SECURE_PASSWORD, null)?.tryDecrypt(SECURE_PASSWORD)
    }

    set(value) {
        val password = value?.tryEncrypt(SECURE_PASSWORD)
        prefs.edit { putString(SECURE_PASSWORD, password) }
    }

    override fun clear() {
        prefs.edit {
            remove(SECURE_TOKEN)
                .remove(SECURE_PHONE)
                .remove(SECURE_PHONE_FOR_RECOVER)
                .remove(SECURE_PASSWORD)
        }
    }

    companion object {

        /**
         * Changing a key loses values stored under it, both as the lookup name and as the cipher
         * argument.
         */
        private const val SECURE_TOKEN = "secure_token"
        private const val SECURE_PHONE = "secure_phone"
        private const val SECURE_PHONE_FOR_RECOVER = "secure_phone_for_recover"
        private const val SECURE_PASSWORD = "secure_password_new"

    }

}
