/*
 * Checks which one of three one-shot events DeepLinkViewModel fills for a link, given the sign-in
 * flag and which screens are open. Each case writes the flag into real preferences and builds a
 * fresh view model. It hands the view model the parsed link, then reads back the name of the
 * single event that holds a value and, where asserted, the action it carries.
 */
package com.miletra.gorod.ui.deeplink

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.storage.Preferences

// A link becomes GorodAction.DeepLink carrying it, sent to the one screen that should take it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkViewModelTest {

    /**
     * Real preferences on the Robolectric application context, so the view model reads
     * isAuthenticated exactly as route writes it.
     */
    private val prefs = Preferences(ApplicationProvider.getApplicationContext())

    /**
     * Returns the name of the event that was set and its value. single throws when no event or
     * more than one event holds a value, so every case also checks that the routing picks exactly
     * one screen.
     */
    private fun route(link: String?, signedIn: Boolean, mainOpen: Boolean, replenishOpen: Boolean): Pair<String, GorodAction?> {
        prefs.isAuthenticated = signedIn
        val viewModel = DeepLinkViewModel(prefs)
        // A null link stays null instead of being parsed; the last case uses this to check that
        // DeepLink(null) still reaches the splash.
        val uri = link?.let(Uri::parse)
        viewModel.processDeepLink(uri, mainOpen, replenishOpen)
        return listOf("main" to viewModel.openMainEvent, "splash" to viewModel.openSplashEvent, "replenish" to viewModel.openUnauthorizedReplenishEvent)
            .single { it.second.value != null }.let { it.first to it.second.value }
    }

    @Test
    fun signedInUserWithTheMainScreenOpenGetsTheLinkThere() {
        val link = "https://app.example/deals?type=deal&object_id=42"
        assertEquals("main" to GorodAction.DeepLink(Uri.parse(link)), route(link, signedIn = true, mainOpen = true, replenishOpen = false))
    }

    @Test
    fun anonymousTopUpLinkGoesToTheOpenTopUpScreenEvenWhenSignedIn() {
        // Main and the top-up screen are both open and the user is signed in, yet this host still
        // goes to the replenish event rather than to main.
        val link = "https://anon.app.example/replenish"
        assertEquals("replenish", route(link, signedIn = true, mainOpen = true, replenishOpen = true).first)
    }

    @Test
    fun otherwiseTheLinkStartsTheApp() {
        // The cases are a signed-out user with nothing open, a signed-out user with main open, and
        // a null link for a signed-in user with only the top-up screen open.
        assertEquals("splash", route("https://anon.app.example/replenish", signedIn = false, mainOpen = false, replenishOpen = false).first)
        assertEquals("splash", route("https://app.example/x", signedIn = false, mainOpen = true, replenishOpen = false).first)
        assertEquals("splash" to GorodAction.DeepLink(null), route(null, signedIn = true, mainOpen = false, replenishOpen = true))
    }
}
