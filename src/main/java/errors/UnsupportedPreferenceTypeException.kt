package errors

/**
 * Exception is dispatched on unsupported preference type to store
 * */
internal object UnsupportedPreferenceTypeException :
    IllegalArgumentException("There is no such type to store it in EncryptedSharedPreferences")
