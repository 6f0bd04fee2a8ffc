/*
 * Runs the splash routing through the real SplashPresenter and preferences, with fakes that answer
 * as the server would for status, statistics and token. start attaches a recording view, which
 * starts the status check, then idles the main looper so the answer is delivered. After that a
 * test either ends the animation to get a route or feeds dialog results back to the presenter.
 * Route calls, shown dialogs and statistics sends are kept in separate lists.
 */
package com.miletra.gorod.ui.splash

import android.app.Application
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.miletra.gorod.fake
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.ErrorDialogType
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.network.Message
import ru.drarerex.core.model.network.Messages
import ru.drarerex.core.model.network.SystemStatus
import ru.drarerex.core.model.network.SystemStatusType
import ru.drarerex.core.model.network.VersionsItem
import ru.drarerex.storage.Preferences

// The splash's routing through the real presenter and preferences; the status and statistics
// repositories answer as the server would.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashPresenterTest {

    /**
     * Real preferences: tests set isAuthenticated and lastVersionCode on them and read back the
     * version code the presenter stores.
     */
    private val prefs = Preferences(ApplicationProvider.getApplicationContext())
    private val calls = mutableListOf<String>()
    private val dialogs = mutableListOf<DialogFragment>()
    private val launches = mutableListOf<String>()

    /**
     * checkTask records nothing, so it never shows up in calls.
     */
    private val view = object : ISplashActivity {
        override fun showAnimation() { calls += "animation" }
        override fun checkTask() {}
        override fun exit() { calls += "exit" }
        override fun openMarket() { calls += "market" }
        override fun openSignIn(gorodAction: GorodAction?) { calls += "signIn" }
        override fun openAuthIntro(gorodAction: GorodAction?) { calls += "intro" }
        override fun openMain(gorodAction: GorodAction?) { calls += "main" }
        override fun showDialog(dialogFragment: DialogFragment) { dialogs += dialogFragment }
    }

    /**
     * The maintenance test expects the name as the dialog title, "<name> body" as its description
     * and "<name> button" as its label.
     */
    private fun message(name: String) = Message(null, "$name body", null, null, null, name, "$name button")

    /**
     * Builds a status of the given type whose version list holds the given strings, with messages
     * named hard, maintenance and soft in that order.
     */
    private fun status(type: SystemStatusType, vararg versions: String) = SystemStatus(
        ArrayList(versions.map { VersionsItem(it) }),
        Messages(message("hard"), message("maintenance"), message("soft")),
        type
    )

    private fun start(status: Single<SystemStatus>): SplashPresenter {
        // The first fake answers getSystemStatus with the given Single. The second records each
        // statistics send in launches and completes at once. The third answers a fixed token.
        val presenter = SplashPresenter(
            fake("getSystemStatus" to status),
            fake(
                "sendInstallAction" to { _: Array<Any?> -> launches += "install"; Completable.complete() },
                "sendUpdateAction" to { _: Array<Any?> -> launches += "update"; Completable.complete() },
                "sendLaunchAction" to { _: Array<Any?> -> launches += "launch"; Completable.complete() },
            ),
            fake("getToken" to Single.just("fcm-token")),
            fake(),
            prefs
        )
        presenter.attachView(view)
        shadowOf(Looper.getMainLooper()).idle()
        return presenter
    }

    private fun routeAfterAnimation(signedIn: Boolean): List<String> {
        prefs.isAuthenticated = signedIn
        // An ACTIVE status listing 7.10.0 lets the check pass, and processAnimationEnd then gives
        // the route.
        val presenter = start(Single.just(status(SystemStatusType.ACTIVE, "7.10.0")))
        presenter.processAnimationEnd()
        return calls
    }

    private fun shownDialog() = dialogs.single().requireArguments()

    @Test
    fun signedOutUserIsRoutedToTheIntroAfterTheFirstLaunchIsCounted() {
        assertEquals(listOf("animation", "intro"), routeAfterAnimation(signedIn = false))
        assertEquals(listOf("install", "launch"), launches)
        // After a first launch the presenter has written 181 as the last version code.
        assertEquals(181, prefs.lastVersionCode)
    }

    @Test
    fun signedInUserIsRoutedToSignInAfterALaterLaunch() {
        // Storing 181 beforehand makes this a later launch, so only launch is sent, with no
        // install or update.
        prefs.lastVersionCode = 181
        assertEquals(listOf("animation", "signIn"), routeAfterAnimation(signedIn = true))
        assertEquals(listOf("launch"), launches)
    }

    @Test
    fun upgradeFromAnOlderBuildIsCountedAsAnUpdate() {
        // A stored code of 100, below the 181 the presenter writes, turns the launch into an
        // update.
        prefs.lastVersionCode = 100
        routeAfterAnimation(signedIn = false)
        assertEquals(listOf("update", "launch"), launches)
    }

    @Test
    fun maintenanceShowsTheServersMessageAndNoRoute() {
        start(Single.just(status(SystemStatusType.MAINTENANCE)))
        val args = shownDialog()
        assertEquals(ErrorDialogType.MAINTENANCE, args.getSerializable("type"))
        assertEquals("maintenance", args.getString("title"))
        assertEquals("maintenance body", args.getString("description"))
        assertEquals("maintenance button", args.getString("label"))
        // Maintenance gives no view call at all, not even the animation.
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun newerVersionWithTheCurrentOneUnlistedIsAHardUpdateThatLeavesOnDecline() {
        // Only 7.11.0 is listed, without the 7.10.0 that passes in the routing tests, so the hard
        // message is shown and is_hard is set.
        val presenter = start(Single.just(status(SystemStatusType.ACTIVE, "7.11.0")))
        val args = shownDialog()
        assertEquals("hard", args.getString("title"))
        assertEquals(true, args.getBoolean("is_hard"))
        // A result with success false and is_hard true makes the presenter call exit.
        presenter.processDialogResult("splash_error", bundleOf("success" to false, "is_hard" to true, "type" to ErrorDialogType.APP_UPDATE))
        assertEquals(listOf("exit"), calls)
    }

    @Test
    fun softUpdateDeclinedGoesOnAndAcceptedOpensTheStore() {
        prefs.lastVersionCode = 181
        // Listing 7.10.0 together with the newer 7.11.0 gives the soft message instead of the hard
        // one.
        val presenter = start(Single.just(status(SystemStatusType.ACTIVE, "7.10.0", "7.11.0")))
        assertEquals("soft", shownDialog().getString("title"))
        // Accepting calls openMarket; declining the soft update afterwards goes on to the
        // animation once the looper idles.
        presenter.processDialogResult("splash_error", bundleOf("success" to true, "type" to ErrorDialogType.APP_UPDATE))
        presenter.processDialogResult("splash_error", bundleOf("success" to false, "is_hard" to false, "type" to ErrorDialogType.APP_UPDATE))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("market", "animation"), calls)
    }

    @Test
    fun serverRefusalAndLostConnectionShowTheirOwnDialogs() {
        // Two presenters share one dialog list, so the order of types follows the order of these
        // starts: ClientException gives SERVER_ERROR, and IOException gives NO_CONNECTION.
        start(Single.error(ClientException(null)))
        start(Single.error(java.io.IOException("no route")))
        assertEquals(
            listOf(ErrorDialogType.SERVER_ERROR, ErrorDialogType.NO_CONNECTION),
            dialogs.map { it.requireArguments().getSerializable("type") }
        )
    }
}
