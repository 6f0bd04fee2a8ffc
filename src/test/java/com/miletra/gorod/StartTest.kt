package com.miletra.gorod

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.GorodApiStandIn
import backend.signIn
import com.miletra.gorod.ui.main.MainActivity
import com.miletra.gorod.ui.splash.SplashActivity
import com.miletra.gorod.ui.splash.modal.ErrorDialogFragment
import java.time.Duration
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.After
import org.junit.Before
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowChoreographer
import ru.drarerex.core_ui.widgets.custom_views.SimpleRatingBar
import ru.drarerex.rating.ui.dialog.RatingDialogFragment
import ru.drarerex.core.storage.IPreferences

// Runs the main looper (animations included) until the value appears, for up to 20 s; answers arrive on
// other threads. Robolectric draws no frames, so the window is drawn each step as a device's renderer
// would (the splash's MotionLayout advances its transition in draw).
internal fun <T> waitFor(activity: Activity? = null, value: () -> T?): T? {
    val frame = Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        activity?.window?.decorView?.draw(frame)
        value()?.let { return it }
        Thread.sleep(50)
    }
    return null
}

// The start as a device runs it: App (Koin as App starts it), then the launcher intent, against the
// API stand-in; the splash routes by the real presenter and repositories.
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val api = GorodApiStandIn()

    // Robolectric runs no content providers, so WorkManager's startup initializer doesn't run: the test one stands in.
    @Before
    fun initWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() {
        api.stop()
        stopKoin()
    }

    private fun startSplash(): SplashActivity {
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    // Started intents are the whole app's: the main screen's notification permission request (no component) is no route
    private fun routedTo(splash: SplashActivity) = waitFor(splash) {
        generateSequence { shadowOf(splash).nextStartedActivity }.firstOrNull { it.component != null }
    }?.component?.className

    @Test
    fun signedOutUserIsRoutedFromTheLauncherToTheAuthIntro() {
        api.start()
        assertEquals("ru.drarerex.auth.ui.intro.IntroActivity", routedTo(startSplash()))
    }

    @Test
    fun signedInUserIsRoutedToSignIn() {
        api.start()
        GlobalContext.get().get<IPreferences>().isAuthenticated = true
        assertEquals("ru.drarerex.auth.ui.sign_in.SignInActivity", routedTo(startSplash()))
    }

    @Test
    fun statusThatCannotBeLoadedShowsNoConnectionAndCloseLeaves() {
        System.setProperty("gorod.api.url", "http://127.0.0.1:1/")
        val splash = startSplash()
        val dialog = waitFor {
            splash.supportFragmentManager.fragments.filterIsInstance<ErrorDialogFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        assertNotNull(dialog)
        val title = dialog!!.requireView().findViewById<TextView>(R.id.titleTextView)
        assertEquals(app.getString(R.string.app_no_internet_connection), title.text.toString())
        dialog.requireView().findViewById<TextView>(R.id.negativeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun signedInUserWithTheMainScreenOpenGoesStraightToItsBottomNavigation() {
        api.start()
        signIn(api)
        // Frames only as the clock moves: the dashboard's endless animations would otherwise keep the looper busy
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val tabs = main.get().findViewById<ViewGroup>(R.id.tabsLayout)
            val names = waitFor {
                (0 until tabs.childCount).map { tabs.getChildAt(it).findViewById<TextView>(R.id.textView).text.toString() }.takeIf { it.isNotEmpty() }
            }
            assertEquals(listOf("Home", "Bonus+", "Scanner", "Chat", "Cashback", "Showcase", "Facilities", "Search", "Profile"), names)
            // each tab shows its sized icon over its label
            val (icon, label) = tabs.getChildAt(0).let { it.findViewById<android.view.View>(R.id.imageView) to it.findViewById<TextView>(R.id.textView) }
            waitFor { label.takeIf { it.width > 0 } }
            assertTrue("${icon.width}x${icon.height}", icon.height > 0 && icon.width == icon.height && icon.bottom <= label.top)
            assertTrue(MainActivity.isCreated())
            assertEquals(MainActivity::class.java.name, routedTo(startSplash()))
        } finally {
            main.pause().stop().destroy()
            ShadowChoreographer.setPaused(false)
        }
    }

    @Test
    fun atTheThirdMainStartTheUserRatesTheAppAndFiveStarsOfferTheStore() {
        api.start()
        signIn(api)
        ShadowChoreographer.setPaused(true)
        try {
            repeat(2) { start ->
                val main = Robolectric.buildActivity(MainActivity::class.java).setup()
                waitFor { api.shell.ratingAsks.values.sum().takeIf { it > start } }!!
                assertTrue(main.get().supportFragmentManager.fragments.none { it is RatingDialogFragment })
                main.pause().stop().destroy()
            }
            val main = Robolectric.buildActivity(MainActivity::class.java).setup()
            val rating = waitFor { main.get().supportFragmentManager.fragments.filterIsInstance<RatingDialogFragment>().firstOrNull()?.view }!!
            rating.findViewById<SimpleRatingBar>(R.id.ratingBar).setRating(5f)
            rating.findViewById<TextView>(R.id.rateTextView).performClick()
            val store = waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message) }!!
            assertEquals(app.getString(R.string.main_open_market_confirmation), store.text.toString())
            main.pause().stop().destroy()
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }
}
