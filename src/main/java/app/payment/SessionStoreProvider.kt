/*
 * Builds the encrypted session SharedPreferences each time it is invoked. Keys are encrypted with
 * AES256-SIV and values with AES256-GCM.
 */
package app.payment

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences

internal class SessionStoreProvider(
    private val prefsHolder: SessionStorage
) : kotlin.jvm.internal.Lambda<SharedPreferences>(0), Function0<SharedPreferences> {

        override fun invoke(): SharedPreferences {
            with(prefsHolder) {
                // The file name joins packageName and "session_store" without a separator, so
                // "com.example" gives "com.examplesession_store". If masterKey holds a failure,
                // getOrThrow rethrows it here.
                return EncryptedSharedPreferences.create(
                    context, "${context.packageName}session_store", masterKey.getOrThrow(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            }
        }

}
