/*
 * Checks that MetroMapManager.hasActualMap needs both the hash stored in Preferences and the saved
 * SVG file. It is false before saveSvgMap, true for the saved hash, false for another hash, and
 * false once the file is gone.
 */
package ru.drarerex.managers.managers

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.storage.Preferences

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MetroMapManagerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theMapIsActualOnlyWhileItsHashMatchesAndTheFileExists() {
        val preferences = Preferences(app)
        val manager = MetroMapManager(app, preferences)
        assertFalse(manager.hasActualMap("h1"))

        val file = manager.saveSvgMap("<svg/>".byteInputStream(), "h1")!!
        assertEquals("<svg/>", file.readText())
        assertEquals("h1", preferences.metroMapHash)
        assertTrue(manager.hasActualMap("h1"))
        assertFalse(manager.hasActualMap("h2"))

        // Deleting the file leaves metroMapHash at "h1", so the last false comes from the missing
        // file alone.
        file.delete()
        assertFalse(manager.hasActualMap("h1"))
    }
}
