/*
 * Checks that LandingActivity loads the bank's landing page, in two ways. The first test runs
 * under a plain Application, starts Koin with fakes itself, builds the intent with makeIntent and
 * reads the WebView's last loaded URL. The second runs under App, which starts its own Koin,
 * against a GorodApiStandIn signed in through signIn. There the bank's landing route runs through
 * BankActivity, and the landing is built from the intent that BankActivity started.
 */
package ru.drarerex.bank.ui.landing

import android.app.Application
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.waitFor
import backend.signIn
import com.miletra.gorod.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drarerex.bank.R
import ru.drarerex.bank.fake
import ru.drarerex.bank.ui.bank.BankActivity
import ru.drarerex.core.model.entity.BankLaunchParams
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.repositories.IBankAuthRepository
import ru.drarerex.core.routers.IBankRouter
import ru.drarerex.core.routers.IHelpRouter

// The bank flow opens the landing when the user has no bank card yet (BankPresenter.openLanding).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LandingActivityTest {

    /**
     * Each test's Koin is stopped, whether the test started it or App did, so the next one can
     * start again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun opensTheBanksLandingPage() {
        // LandingActivity needs these three from Koin; fakes with no answers suffice, as only the
        // page load is checked.
        startKoin {
            modules(module {
                single { fake<IBankAuthRepository>() }
                single { fake<IHelpRouter>() }
                factory { LandingPresenter(fake<IAnalyticsManager>()) }
            })
        }
        val intent = LandingActivity.makeIntent(
            ApplicationProvider.getApplicationContext(), "https://bank.example/landing", "https://bank.example/bind",
        )

        val activity = Robolectric.buildActivity(LandingActivity::class.java, intent).setup().get()

        val webView = activity.findViewById<WebView>(R.id.webView)
        // The first URL is the one loaded; the second goes unchecked here.
        assertEquals("https://bank.example/landing", shadowOf(webView).lastLoadedUrl)
    }

    // BankRouter's intent for the landing under App, signed in to the app's backend stand-in, with no bank session kept:
    // the bank's entry (bank/auth/info) gives the landing the page opens.
    @Test
    @Config(application = App::class)
    fun theBankOpensItsLandingWithoutABankSession() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        val api = GorodApiStandIn().start()
        // No @After stops this server, so finally stops it even when an assertion fails.
        try {
            signIn(api)
            val intent = GlobalContext.get().get<IBankRouter>()
                .getBankActivity(ApplicationProvider.getApplicationContext(), BankLaunchParams.landing())
            val bank = Robolectric.buildActivity(BankActivity::class.java, intent).setup().get()

            // Robolectric does not launch the started activity; the pending intent is taken and
            // built by hand.
            val started = waitFor { shadowOf(bank).peekNextStartedActivityForResult() }!!
            val landing = Robolectric.buildActivity(LandingActivity::class.java, started.intent).setup().get()
            assertTrue(shadowOf(landing.findViewById<WebView>(R.id.webView)).lastLoadedUrl.endsWith("/bank/landing"))
        } finally {
            api.stop()
        }
    }
}
