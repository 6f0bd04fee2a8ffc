package errors

/**
 * Exception is dispatched on not initialized [androidx.security.crypto.EncryptedSharedPreferences]
 * */
internal object EncryptedPreferencesNotInitializedException :
    IllegalStateException("EncryptedSharedPreferences is not initialized")
