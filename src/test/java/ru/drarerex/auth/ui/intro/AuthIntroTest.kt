package ru.drarerex.auth.ui.intro

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import backend.GorodApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.auth.AuthTestGraph
import ru.drarerex.auth.R
import ru.drarerex.core.routers.IAuthRouter

// The auth intro opened the way the splash screen opens it: with slides from the server, or none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthIntroTest {
    private lateinit var api: GorodApiStandIn

    @Before
    fun setUp() {
        api = AuthTestGraph.start(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() = AuthTestGraph.stop(api)

    private fun open(displaySlides: Boolean): ViewPager2 {
        val intent = GlobalContext.get().get<IAuthRouter>()
            .getIntroActivity(ApplicationProvider.getApplicationContext(), displaySlides, null)
        return Robolectric.buildActivity(IntroActivity::class.java, intent).setup().get().findViewById(R.id.viewPager)
    }

    @Test
    fun showsTheServersSlides() {
        val pager = open(displaySlides = true)
        AuthTestGraph.idleUntil { pager.adapter?.itemCount == 3 }
        assertEquals(3, pager.adapter?.itemCount)
    }

    @Test
    fun withoutSlidesShowsNone() {
        val pager = open(displaySlides = false)
        assertEquals(0, pager.adapter?.itemCount)
        assertEquals(View.VISIBLE, (pager.parent as View).rootView.findViewById<View>(R.id.signInButton).visibility)
    }
}
