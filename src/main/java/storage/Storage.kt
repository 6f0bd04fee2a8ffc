package storage

/**
 * Key-value storage the SDK keeps between runs (the last SDK config it loaded, ...).
 */
interface Storage {
    fun putString(key: String, value: String)
    fun getString(key: String, defaultValue: String): String?
}
