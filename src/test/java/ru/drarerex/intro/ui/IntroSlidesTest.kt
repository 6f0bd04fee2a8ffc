package ru.drarerex.intro.ui

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import backend.GorodApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drarerex.auth.AuthTestGraph
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.model.network.IntroSplashScreen
import ru.drarerex.core.model.network.IntroSplashScreenSlide
import ru.drarerex.core.model.network.IntroView
import ru.drarerex.core.routers.IHomeRouter
import ru.drarerex.intro.R
import ru.drarerex.intro.di.introModule
import ru.drarerex.intro.router.IntroRouter

// Marketing intro slides opened from IntroRouter: next on the last slide closes with OK, back closes
// with CANCELED.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntroSlidesTest {
    private lateinit var api: GorodApiStandIn

    @Before
    fun setUp() {
        api = AuthTestGraph.start(ApplicationProvider.getApplicationContext())
        // The home feature's module is not in the build yet; the intro only asks it for an ad dialog.
        loadKoinModules(listOf(introModule, module {
            single<IHomeRouter> { object : IHomeRouter {
                override fun getHomeFragment() = Fragment()
                /**
                 * Asking this stub for an ad dialog throws instead of returning one.
                 */
                override fun getAdvertiseDialogFragment(id: Long) = throw IllegalStateException("no ad")
            } }
        }))
    }

    @After
    fun tearDown() = AuthTestGraph.stop(api)

    private fun open(): IntroActivity {
        // There are two slides with ids 1 and 2, so the pager's last index is 1.
        val slides = (1L..2L).map { IntroSplashScreenSlide(it, "Slide $it", "Body", null, null, false, 0, null) }
        val intro = IntroSplashScreen(1, IntroView.SCREEN_TEXT_IMAGE, true, null, null, slides)
        val intent = IntroRouter().getIntroActivity(ApplicationProvider.getApplicationContext(), intro, IntroScreen.HOME)
        return Robolectric.buildActivity(IntroActivity::class.java, intent).setup().get()
    }

    @Test
    fun nextOnTheLastSlideClosesWithOk() {
        val activity = open()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        // The adapter holds one page per slide: 2.
        assertEquals(2, pager.adapter?.itemCount)
        activity.openNext()
        // Idling runs what openNext posted on the main looper before currentItem is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1, pager.currentItem)
        // This call is made on index 1, the last page, so it finishes the activity instead of
        // paging.
        activity.openNext()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun backClosesWithCanceled() {
        val activity = open()
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
