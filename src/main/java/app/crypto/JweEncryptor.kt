/*
 * Encrypts a string for an EC public key with jose4j, using ECDH-ES key agreement and
 * A128CBC-HS256 content encryption, and returns the compact serialization.
 */
package app.crypto

import java.security.interfaces.ECPublicKey
import org.jose4j.jwe.JsonWebEncryption
import org.jose4j.lang.JoseException

/**
 * Encrypts string message using JWE crypto algorithm
 */
class JweEncryptor {

    /**
     * Errors raised by jose4j propagate as JoseException.
     */
    @Throws(JoseException::class)
    fun encrypt(message: String, ecPublicKey: ECPublicKey): String = JsonWebEncryption()
        .apply {
            setPayload(message)
            setHeader("typ", "JWE")
            setAlgorithmHeaderValue("ECDH-ES")
            setEncryptionMethodHeaderParameter("A128CBC-HS256")
            setKey(ecPublicKey)
        }
        .getCompactSerialization()
}
