/*
 * Exercises the expiring-bonuses feature in two ways. The first test goes through the full Koin
 * graph and its router, hosted in a bare activity and driven by taps. The other two build
 * ManagementViewModel directly over an in-memory repository. Repo answers metadata from its
 * mutable enabled flag, records each phone passed to enable, and can make enable fail with a
 * preset error; its other calls never emit. The view-model tests call idle() after each action so
 * that anything queued on the main looper runs before the next step or assert.
 */
package ru.drarerex.expiring_bonuses

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.waitFor
import backend.signIn
import backend.tap
import backend.textView
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.ErrorInformation
import ru.drarerex.core.model.network.ExpiringBonusesConfirmation
import ru.drarerex.core.model.network.ExpiringBonusesInformation
import ru.drarerex.core.model.network.ExpiringBonusesMetadata
import ru.drarerex.core.model.network.ExpiringBonusesPhone
import ru.drarerex.core.model.network.ExpiringBonusesPhoneMetadata
import ru.drarerex.core.model.network.ExpiringBonusesStatus
import ru.drarerex.core.repositories.IExpiringBonusesRepository
import ru.drarerex.core.routers.IExpiredBonusesRouter
import ru.drarerex.expiring_bonuses.di.expiringBonusesModule
import ru.drarerex.expiring_bonuses.model.ExpiringBonusesNavigationAction
import ru.drarerex.expiring_bonuses.ui.confirmation.ConfirmationDialogFragment
import ru.drarerex.expiring_bonuses.ui.information.InformationFragment
import ru.drarerex.expiring_bonuses.ui.management.ManagementFragment
import ru.drarerex.expiring_bonuses.ui.management.ManagementViewModel
import ru.drarerex.goods.FeatureGraph
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpiringBonusesTest {

    /**
     * Bare host activity whose only content is an empty FrameLayout with id android.R.id.custom,
     * which the first test replaces with the router's fragment.
     */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that views inflated later by the fragments
            // resolve the app's theme attributes.
            setTheme(com.miletra.gorod.R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = android.R.id.custom })
        }
    }

    /**
     * In-memory repository for the view-model tests. enabled picks the status the metadata
     * reports, and a non-null enableError turns every enable call into that error.
     */
    private class Repo(var enabled: Boolean, var enableError: Throwable? = null) : IExpiringBonusesRepository {
        val enabledPhones = mutableListOf<String>()
        /**
         * The Single is built at each call, so changing enabled and asking again
         * (processRetryClick below) yields the new status. The phone 9990001122 is the one the
         * second test expects enable to receive.
         */
        override fun expiringBonusesMetadata() = Single.just(
            ExpiringBonusesMetadata("Title", null, ExpiringBonusesStatus(if (enabled) "On" else "Off", enabled, null),
                "Expiring bonuses", "Turn it on", ExpiringBonusesPhone("Phone", "9990001122"), null, null)
        )
        override fun expiringBonusesEnable(phone: String): Single<ExpiringBonusesInformation> {
            enabledPhones += phone
            // The phone is recorded before success or failure is chosen, so a failing enable still
            // appears in enabledPhones.
            return enableError?.let { Single.error(it) } ?: Single.just(ExpiringBonusesInformation(null))
        }
        /**
         * These never emit or fail, so any flow that waits on them stays pending.
         */
        override fun sendPhone(phone: String): Single<BaseResponse> = Single.never()
        override fun expiringBonusesDisable(): Single<ExpiringBonusesInformation> = Single.never()
        override fun expiringBonusesConfirmation(): Single<ExpiringBonusesConfirmation> = Single.never()
        override fun expiringBonusesPhoneMetadata(): Single<ExpiringBonusesPhoneMetadata> = Single.never()
    }

    private var api: GorodApiStandIn? = null

    /**
     * Dynamic proxy of IAnalyticsManager: every method call does nothing and returns null.
     */
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IAnalyticsManager::class.java)) { _, _, _ -> null } as IAnalyticsManager

    @After
    fun tearDown() {
        stopKoin()
        // api stays null in the tests that build ManagementViewModel without the server, so only
        // Koin is stopped there.
        api?.stop()
    }

    /**
     * Advances the main looper's clock by one second, running every task queued on it, including
     * delayed ones that fall due within that second.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

    // against the API stand-in, signed in: turning the write-off on shows its result, which Done closes
    @Test
    fun routerOpensTheManagementScreenWhichTurnsTheWriteOffOn() {
        // Starts Koin with the feature module and the API server before GlobalContext is read
        // below, and signs in on that server.
        api = FeatureGraph.start(expiringBonusesModule).also { signIn(it) }
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = GlobalContext.get().get<IExpiredBonusesRouter>().getExpiredBonusesFragment()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.custom, fragment).commitNow()
        // Looked up on each call, so it reports whichever child screen the router fragment holds
        // in containerLayout at that moment.
        fun shown() = fragment.childFragmentManager.findFragmentById(R.id.containerLayout)
        idle()

        assertTrue(shown() is ManagementFragment)
        // waitFor keeps polling while the title is still empty, because takeIf turns an empty text
        // into null.
        assertEquals("Write off to your phone", waitFor { host.findViewById<TextView>(R.id.titleTextView).text.toString().takeIf { it.isNotEmpty() } })
        tap(textView(shown()!!.requireView(), "Turn on")!!)
        // Turning on replaces the management screen with InformationFragment; its Done button
        // leads back to ManagementFragment, which the next line waits for.
        tap(waitFor { (shown() as? InformationFragment)?.view?.let { textView(it, "Done") } }!!)
        waitFor { shown() as? ManagementFragment }!!
    }

    @Test
    fun turningOnSendsTheLoadedPhoneWhileTurningOffAsksForConfirmationFirst() {
        val repo = Repo(enabled = false)
        // Built directly over the in-memory repository, without Koin; idle lets its initial
        // metadata load finish.
        val model = ManagementViewModel(repo, analytics)
        idle()
        // With the status off, the action button enables at once, using the phone from the loaded
        // metadata.
        model.processActionButtonClick()
        idle()
        assertEquals(listOf("9990001122"), repo.enabledPhones)

        // Flipping the flag and retrying reloads the metadata with the status on, so the same
        // button now takes the turn-off path.
        repo.enabled = true
        model.processRetryClick()
        idle()
        model.processActionButtonClick()
        idle()
        // The cast throws if the latest navigation action is anything but OpenDialog, which fails
        // the test.
        val action = model.makeNavigationAction.value as ExpiringBonusesNavigationAction.OpenDialog
        assertTrue(action.dialogFragment is ConfirmationDialogFragment)
        // Still one phone: the turn-off path did not call expiringBonusesEnable.
        assertEquals(1, repo.enabledPhones.size)
        // a declined confirmation changes nothing
        model.processConfirmation("confirmation", bundleOf("proceed" to false))
        assertEquals(action, model.makeNavigationAction.value)
    }

    @Test
    fun aPhoneErrorFromTheServerBlocksTheActionUntilThePhoneIsEdited() {
        // Gson builds a server error whose only entry is keyed phone with the message Wrong phone;
        // wrapped in ClientException, it makes every enable call fail.
        val body = Gson().fromJson("""{"errors":[{"key":"phone","descriptions":[{"message":"Wrong phone","code":"1"}]}]}""", ErrorInformation::class.java)
        val model = ManagementViewModel(Repo(false, ClientException(body)), analytics)
        idle()
        model.processActionButtonClick()
        idle()
        // The phone-keyed message lands in phoneNote, and the action is blocked.
        assertEquals("Wrong phone", model.phoneNote.value)
        assertEquals(false, model.actionAvailability.value)

        // Editing the phone clears the note to an empty string, not null, and unblocks the action.
        model.processPhoneInput("9990001123")
        assertEquals("", model.phoneNote.value)
        assertEquals(true, model.actionAvailability.value)
    }
}
