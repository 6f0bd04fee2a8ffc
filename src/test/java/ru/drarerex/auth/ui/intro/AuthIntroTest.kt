/*
 * Opens IntroActivity from the intent that IAuthRouter builds and inspects its ViewPager2. Each
 * test starts the Koin graph and server through AuthTestGraph before it runs and stops them
 * afterwards, so every test gets a fresh graph. When slides are requested, the adapter fills
 * asynchronously and is polled with idleUntil. Without slides, the adapter is checked at once, and
 * the sign-in and sign-up buttons are looked up from the activity's root view.
 */
package ru.drarerex.auth.ui.intro

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import backend.GorodApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        // The third argument is null in both tests; only the displaySlides flag varies.
        val intent = GlobalContext.get().get<IAuthRouter>()
            .getIntroActivity(ApplicationProvider.getApplicationContext(), displaySlides, null)
        // setup() runs the activity up to resumed and visible before the pager is looked up.
        return Robolectric.buildActivity(IntroActivity::class.java, intent).setup().get().findViewById(R.id.viewPager)
    }

    @Test
    fun showsTheServersSlides() {
        val pager = open(displaySlides = true)
        // The wait ends at three items or at AuthTestGraph's time limit. On a timeout, the
        // assertion below reports it as a wrong count.
        AuthTestGraph.idleUntil { pager.adapter?.itemCount == 3 }
        assertEquals(3, pager.adapter?.itemCount)
        // the last slide reads top down: its title, then the sign-in and sign-up buttons with their text
        pager.setCurrentItem(2, false)
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. A holder for position 2
        // exists and is laid out only once the page change has been processed.
        AuthTestGraph.idleUntil { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)?.itemView?.isLaidOut == true }
        val slide = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView
        val (title, signIn, signUp) = listOf(R.id.titleTextView, R.id.signInButton, R.id.signUpButton).map { slide.findViewById<TextView>(it) }
        assertEquals(listOf("Sign in", "Sign up"), listOf(signIn, signUp).map { it.text.toString() })
        // Comparing each view's bottom with the next one's top checks the vertical order without
        // fixing exact positions.
        assertTrue(title.bottom <= signIn.top && signIn.bottom <= signUp.top)
    }

    @Test
    fun withoutSlidesShowsNone() {
        val pager = open(displaySlides = false)
        // Read without any idling: without slides, the adapter must be empty from the start.
        assertEquals(0, pager.adapter?.itemCount)
        // The buttons are searched from the root view, because with no slides there is no page to
        // hold them.
        val buttons = listOf(R.id.signInButton, R.id.signUpButton).map { (pager.parent as View).rootView.findViewById<TextView>(it) }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), buttons.map { it.visibility })
        assertEquals(listOf("Sign in", "Sign up"), buttons.map { it.text.toString() })
    }
}
