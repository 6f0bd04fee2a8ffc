/*
 * Keeps strings in a private shared-preferences file named ecom_sdk, so the values outlive the
 * process.
 */
package storageimpl

import android.content.Context
import storage.Storage

/**
 * Storage in the SDK's own shared preferences file.
 */
class StorageImpl(context: Context) : Storage {
    private val preferences = context.getSharedPreferences("ecom_sdk", Context.MODE_PRIVATE)

    /**
     * apply writes to disk asynchronously, and a getString right after it still sees the new value
     * in memory.
     */
    override fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    override fun getString(key: String, defaultValue: String): String? = preferences.getString(key, defaultValue)
}
