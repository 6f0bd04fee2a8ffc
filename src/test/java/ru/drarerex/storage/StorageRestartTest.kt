/*
 * Checks what the storage layer keeps across a restart. start() stops Koin and starts it again
 * with only storageModule, so each call resolves the three stores anew over the same application
 * context and its SharedPreferences. The tests write values, restart, and read them back through
 * the new instances.
 */
package ru.drarerex.storage

import android.app.Application
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.storage.ISecurePreferences
import ru.drarerex.core.storage.ISessionStorage
import ru.drarerex.storage.di.storageModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorageRestartTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Starts the storage layer the way App does and hands back its three stores. */
    private fun start(): Triple<IPreferences, ISecurePreferences, ISessionStorage> {
        // Stopping first lets start() run twice in one test; when Koin is not running this does
        // nothing.
        stopKoin()
        startKoin { androidContext(app); modules(storageModule) }
        val koin = KoinPlatform.getKoin()
        return Triple(koin.get(), koin.get(), koin.get())
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun storedValuesSurviveARestartAndSessionDoesNot() {
        val (prefs, secure, session) = start()
        prefs.installationId = "install-1"
        prefs.isAuthenticated = true
        prefs.hasBiometricAgreement = false
        prefs.lastVersionCode = 42
        secure.token = "secret-token"
        session.token = "session-token"

        val (prefs2, secure2, session2) = start()
        assertEquals("install-1", prefs2.installationId)
        assertTrue(prefs2.isAuthenticated)
        assertEquals(false, prefs2.hasBiometricAgreement)
        assertEquals(42, prefs2.lastVersionCode)
        assertEquals("secret-token", secure2.token)
        // The session token does not survive the restart, unlike the stored values.
        assertNull(session2.token)
        // the secure token is kept encrypted on disk
        val raw = PreferenceManager.getDefaultSharedPreferences(app).getString("secure_token", null)
        // This only shows that the value stored under secure_token differs from the plain token.
        assertNotEquals("secret-token", raw)
    }

    @Test
    fun clearKeepsInstallationIdAndUnsetValuesReadAsNull() {
        val (prefs, secure, _) = start()
        prefs.installationId = "install-2"
        prefs.isAuthenticated = true
        // Zero is stored so the check below can tell a cleared value from a stored 0.
        prefs.lastVersionCode = 0
        secure.phone = "+70000000000"

        prefs.clear()
        secure.clear()

        val (prefs2, secure2, _) = start()
        // clear keeps the installation id while the other values are removed.
        assertEquals("install-2", prefs2.installationId)
        assertFalse(prefs2.isAuthenticated)
        // A cleared or never-set value reads as null, not as 0 or false.
        assertNull(prefs2.lastVersionCode)
        assertNull(prefs2.hasBiometricAgreement)
        assertNull(secure2.phone)
    }
}
