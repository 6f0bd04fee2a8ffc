/*
 * Encrypts the current card data as a JWE for an EC public key supplied by the caller.
 * encryptToJwe runs on the Default dispatcher and reads the card data from CardDataManager. It
 * passes that data through validateCardData, which only logs empty fields, then hands its string
 * form and the parsed public key to JweEncryptor. Up to three attempts are made, each failure is
 * logged through Tracker, and the first result ends the loop.
 */
package secure.card

import app.crypto.JweEncryptor
import app.ecom.ext.trackIfLogging
import app.payment.api.SdkOptionsRepository
import app.tracking.Tracker
import cardmodel.CardData
import carddata.CardDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jose4j.jwk.EllipticCurveJsonWebKey
import org.jose4j.jwk.PublicJsonWebKey
import secure.api.JweProvider

class EncryptedCardDataHandler(
    private val cardDataManager: CardDataManager,
    private val jose4jImpl: JweEncryptor,
    private val tracker: Tracker,
    private val ecomSdkOptionsRepository: SdkOptionsRepository,
) : JweProvider {

    private val jwk = EllipticCurveJsonWebKey(
        mapOf(
            "kty" to "EC",
            "kid" to "6ad7a4bc-8b26-41d5-977d-9d2b090cb999",
            "x" to "my2hO8Mqxc9dDIqdGLefaypwmCjZQZvfcAEdErrHxqg",
            "y" to "IBK6sM8BfQyYgCs5sB8PjwJJZB1i8WrSKrT5_UWZAUs",
            "crv" to "P-256",
            "d" to "EC_PRIVATE_KEY_PLACEHOLDER"
        )
    )

    override suspend fun encryptToJwe(key: String): String? = withContext(Dispatchers.Default) {
        // Every attempt uses the same key and card data. A malformed key therefore fails three
        // times, logs three "JWE Exception" events and yields null.
        repeat(3) {
            runCatching {
                // Constructed and discarded; a failure here counts as a failed attempt.
                EllipticCurveJsonWebKey(
                    mapOf(
                        "kty" to "EC",
                        "kid" to "6ad7a4bc-8b26-41d5-977d-9d2b090cb999",
                        "x" to "my2hO8Mqxc9dDIqdGLefaypwmCjZQZvfcAEdErrHxqg",
                        "y" to "IBK6sM8BfQyYgCs5sB8PjwJJZB1i8WrSKrT5_UWZAUs",
                        "crv" to "P-256"
                    )
                )
                // Card data is read again on each attempt. The key string is parsed into a JWK,
                // and its EC public key is the encryption target.
                jose4jImpl.encrypt(
                    validateCardData(cardDataManager.cardData()).toString(),
                    parseKey(key).ecPublicKey
                )
            }.onFailure { exception ->
                tracker.trackIfLogging(
                    options = ecomSdkOptionsRepository,
                    event = "JWE Exception",
                    exception = exception,
                    priority = Tracker.LogPriority.ERROR,
                    tag = "EncryptedCardDataHandler"
                )
            }.getOrNull()?.let { return@withContext it }
        }
        // Reached only when no attempt produced a non-null result.
        null
    }

    /**
     * Nothing here blocks encryption: the data is returned unchanged even when a field is empty.
     */
    private fun validateCardData(cardData: CardData): CardData {
        if (cardData.number.isEmpty() || cardData.expiry.isEmpty() || cardData.cvv.isEmpty() || cardData.holderName.isEmpty()) {
            tracker.trackIfLogging(
                options = ecomSdkOptionsRepository,
                event = "Card Data is empty",
                priority = Tracker.LogPriority.ERROR,
                tag = "EncryptedCardDataHandler"
            )
        }
        return cardData
    }

    /** The gateway's public key, an EC JWK in JSON. */
    private fun parseKey(key: String) = PublicJsonWebKey.Factory.newPublicJwk(key) as EllipticCurveJsonWebKey
}
