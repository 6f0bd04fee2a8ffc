/*
 * Runs SessionIdSaver twice against a PaymentSession built as a java.lang.reflect.Proxy. The proxy
 * records each setSessionId argument and returns null for every call.
 */
package sessionid

import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import payment.PaymentSession

// Each payment starts a session whose id is 12 upper-case hex digits taken from a random UUID.
class SessionIdSaverTest {

    @Test
    fun savesANewTwelveDigitHexSessionIdEachTime() = runBlocking {
        val saved = mutableListOf<String>()
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PaymentSession::class.java)) { _, m, args ->
            if (m.name == "setSessionId") saved += args[0] as String
            null
        } as PaymentSession

        SessionIdSaver(session).apply {
            // Dispatchers.Unconfined starts the save in the calling thread, so the id is recorded
            // before the next line runs unless the save suspends.
            saveSessionId(Dispatchers.Unconfined)
            saveSessionId(Dispatchers.Unconfined)
        }

        assertEquals(2, saved.size)
        assertTrue(saved.all { it.matches(Regex("[0-9A-F]{12}")) })
        // Two saves give two different ids.
        assertNotEquals(saved[0], saved[1])
    }
}
