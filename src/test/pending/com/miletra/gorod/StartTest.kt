package com.miletra.gorod

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.miletra.gorod.ui.main.MainActivity
import com.miletra.gorod.ui.splash.SplashActivity
import com.miletra.gorod.ui.splash.modal.ErrorDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.drarerex.core.storage.IPreferences

// The start as a device runs it: App (Koin as App starts it), then the launcher intent.
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app: App = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = stopKoin()

    private fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    // Runs the main looper until the condition holds; network answers arrive on other threads.
    private fun <T> waitFor(seconds: Int = 20, value: () -> T?): T? {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun launcherOpensSplashWhichShowsNoConnectionWhenTheStatusCannotBeLoaded() {
        val intent = launcherIntent()
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        val dialog = waitFor {
            splash.supportFragmentManager.fragments.filterIsInstance<ErrorDialogFragment>().firstOrNull()
                ?.takeIf { it.view != null }
        }

        assertNotNull(dialog)
        val title = dialog!!.requireView().findViewById<TextView>(R.id.titleTextView)
        assertEquals(app.getString(R.string.app_no_internet_connection), title.text.toString())
        // Closing the dialog leaves the app.
        dialog.requireView().findViewById<TextView>(R.id.negativeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun signedInUserWithTheMainScreenOpenGoesStraightToIt() {
        GlobalContext.get().get<IPreferences>().isAuthenticated = true
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(MainActivity.isCreated())

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcherIntent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }
}
