/*
 * Saves a card in CardDataManagerImpl and builds EncryptedCardDataHandler on it. The card is
 * encrypted for the public half of a freshly generated P-256 key. jose4j then decrypts the result
 * with the private half so the JSON payload can be read. runBlocking gives the test a coroutine to
 * run the handler in.
 */
package secure.card

import analytics.FeatureRepositoryImpl
import analytics.ThemeStyleProvider
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.crypto.JweEncryptor
import app.state.CardFormState
import app.tracker.DefaultTracker
import cardmanager.CardDataManagerImpl
import kotlinx.coroutines.runBlocking
import org.jose4j.jwe.JsonWebEncryption
import org.jose4j.jwk.EcJwkGenerator
import org.jose4j.jwk.JsonWebKey
import org.jose4j.keys.EllipticCurves
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The card saved on the card form, encrypted for the gateway's public key (an EC JWK): the key's
// holder reads the card back; a key that isn't one gives no JWE.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EncryptedCardDataHandlerTest {

    @Test
    fun theSavedCardIsEncryptedForTheGatewaysKeyAndAMalformedKeyGivesNone() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val cards = CardDataManagerImpl()
        cards.save(CardFormState(cardNumber = "4276123412341234", month = "12", year = "30", cvv = "123"))
        val handler = EncryptedCardDataHandler(cards, JweEncryptor(), DefaultTracker(null), FeatureRepositoryImpl(ThemeStyleProvider(context)))
        // A new key pair on each run; only its public part reaches the handler.
        val gatewayKey = EcJwkGenerator.generateJwk(EllipticCurves.P256)

        // PUBLIC_ONLY leaves the private part out of the JWK JSON, so the handler can encrypt but
        // could not decrypt.
        val jwe = handler.encryptToJwe(gatewayKey.toJson(JsonWebKey.OutputControlLevel.PUBLIC_ONLY))!!

        val payload = JSONObject(JsonWebEncryption().apply { setKey(gatewayKey.privateKey); compactSerialization = jwe }.payload)
        // Month "12" and year "30" come back joined as the expiry "1230"; the number and CVV are
        // unchanged.
        assertEquals(listOf("4276123412341234", "1230", "123"), listOf("number", "expiry", "cvv").map(payload::getString))
        // A string that isn't JWK JSON gives null, not an exception.
        assertNull(handler.encryptToJwe("not a key"))
    }
}
