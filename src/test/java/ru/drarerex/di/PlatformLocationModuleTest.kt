/*
 * Builds LocationManager from a Koin graph that holds only platformLocationModule, then checks its
 * availability and settings queries on a Robolectric device. Both koin.get() arguments are
 * resolved by type from that one module.
 */
package ru.drarerex.di

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drarerex.managers.managers.LocationManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlatformLocationModuleTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Stops the Koin application each test starts, so the next startKoin does not find one already
     * running.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun locationManagerOverThePlatformModuleFollowsTheDeviceSettings() {
        val koin = startKoin { androidContext(app); modules(platformLocationModule) }.koin
        val manager = LocationManager(app, koin.get(), koin.get())

        // no Google Play services on this device, and the GMS module never reports Huawei's
        assertFalse(manager.isGmsAvailable())
        assertFalse(manager.isHmsAvailable())

        // The Robolectric shadow of the system location service lets the test switch the location
        // setting, and the manager must report it both ways.
        val system = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager)
        system.setLocationEnabled(false)
        assertFalse(manager.isLocationEnabled())
        system.setLocationEnabled(true)
        assertTrue(manager.isLocationEnabled())
    }
}
