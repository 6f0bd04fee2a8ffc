/*
 * Builds a Koin graph from cashbackModule, a ResponseHandler, a CashBackRepository over
 * ScreenHost.gorodService(), and unused() entries for the analytics manager and the goods router.
 * The test resolves ICashbackRouter from that graph. It opens the scanners fragment in ScreenHost,
 * waits for the items layout to fill and taps the first block. It then follows the single recorded
 * navigation action to a CashbackFragment and reads the url its WebView loaded. api starts before
 * the graph and stops after it, so it brackets every test.
 */
package ru.drarerex.cashback

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import backend.GorodApiStandIn
import backend.ScreenHost
import backend.ScreenHost.Companion.unused
import backend.ScreenHost.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drarerex.cashback.di.cashbackModule
import ru.drarerex.cashback.ui.cashback.CashbackFragment
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.repositories.ICashBackRepository
import ru.drarerex.core.routers.ICashbackRouter
import ru.drarerex.repo.repositories.CashBackRepository

// Cashback scanners and web: the scanners screen opens through ICashbackRouter and lists the
// server's blocks; a block opens the cashback web page on its url.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CashbackJobTest {

    private val api = GorodApiStandIn()

    @Before
    fun setUp() {
        api.start()
        startKoin {
            modules(module { single { ru.drarerex.repo.handlers.ResponseHandler() } }, cashbackModule, module {
                single<ICashBackRepository> { CashBackRepository(ScreenHost.gorodService()) }
                single { unused<ru.drarerex.core.managers.IAnalyticsManager>() }
                single { unused<ru.drarerex.core.routers.IGoodsRouter>() }
            })
        }
    }

    @After
    fun tearDown() {
        // stopKoin clears the global context. Without it, the next test's startKoin would fail
        // because a Koin application is already started.
        stopKoin()
        api.stop()
    }

    @Test
    fun scannersListTheCashbackBlocksAndABlockOpensItsWebPage() {
        // The router comes from GlobalContext, the same graph startKoin filled, so the fragment it
        // builds is wired from these modules.
        val fragment = GlobalContext.get().get<ICashbackRouter>().getScannersFragment()
        val host = ScreenHost.open(fragment)
        val items = fragment.requireView().findViewById<ViewGroup>(R.id.cashbackItemsLayout)
        // The lambda yields the layout only once it has at least one child and null before that,
        // so the wait ends when the server's blocks have been added.
        waitFor { items.takeIf { it.childCount > 0 } }
        assertEquals("Brandlink", items.findViewById<TextView>(R.id.firstTextView).text.toString())

        backend.tap(items.findViewById(R.id.firstTextView)) // the block's name, as the user taps it
        // single() fails the test if the tap produced no action or more than one. The action must
        // be a PushFragment carrying a CashbackFragment.
        val web = (host.actions.single() as MainNavigationAction.PushFragment).fragment as CashbackFragment
        ScreenHost.open(web)
        val page = web.requireView().findViewById<WebView>(R.id.webView)
        // The Robolectric WebView shadow exposes the last url passed to loadUrl. It must be the
        // block's url.
        assertEquals("https://cashback.citycard.example/", shadowOf(page).lastLoadedUrl)
    }
}
