package secure.api

/** Encrypts the saved card to a compact JWE for the gateway's public key; null when it can't. */
interface JweProvider {
    suspend fun encryptToJwe(key: String): String?
}
