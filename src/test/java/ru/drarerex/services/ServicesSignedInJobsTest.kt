package ru.drarerex.services

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.P10Host
import backend.P10Host.Companion.waitFor
import backend.signIn
import backend.tap
import backend.textView
import com.miletra.gorod.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.routers.IServicesRouter
import ru.drarerex.services.ui.gorod_card.GorodCardViewModel
import ru.drarerex.webview.ui.WebViewFragment

// P13 services for a signed-in user, Koin as App starts it on the API stand-in: the Gorod card, the trips of the
// user's bound Troika card open as MainPresenter opens their links (IServicesRouter) and the main screen's Showcase
// tab opens its web showcase; each shows what the API gives.
@RunWith(RobolectricTestRunner::class)
class ServicesSignedInJobsTest {

    private val api = GorodApiStandIn()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        api.start()
        signIn(api, "+79990001122")
    }

    @After
    fun tearDown() {
        stopKoin()
        api.stop()
    }

    private val router get() = GlobalContext.get().get<IServicesRouter>()

    @Suppress("RestrictedApi")
    private inline fun <reified M> model(fragment: androidx.fragment.app.Fragment) =
        waitFor { fragment.viewModelStore.let { s -> s.keys().firstNotNullOfOrNull { s[it] as? M } } }!!

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun gorodCardShowsTheUsersCard() {
        val fragment = router.getGorodCardFragment()
        P10Host.open(fragment)
        val model = model<GorodCardViewModel>(fragment)
        assertEquals("9990001122", waitFor { model.container.stateFlow.value.card?.number })
    }

    @Test
    fun travelHistoryListsTheTripsOfTheBoundCard() {
        GlobalContext.get().get<ITroikaRepository>().run {
            bindByNumber("0001234567").blockingGet()
            confirmBindingByStations("0001234567", 2, 3).blockingGet()
        }
        val fragment = router.getTravelHistoryFragment()
        P10Host.open(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // the newest trip first: at the first of the card's last stations
        assertTrue("${texts(list)}", waitFor { texts(list).takeIf { "Kievskaya" in it } } != null)
    }

    @Test
    fun theMainScreensShowcaseTabOpensItsPage() {
        ShadowChoreographer.setPaused(true) // the dashboard animates without end
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            tap(waitFor { textView(main.get().findViewById(com.miletra.gorod.R.id.tabsLayout), "Showcase") }!!)
            val fragment = waitFor { main.get().supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().firstOrNull() }!!
            val page = waitFor { fragment.view?.findViewById<WebView>(com.miletra.gorod.R.id.webView) }!!
            assertEquals("https://showcase.citycard.example/1", waitFor { shadowOf(page).lastLoadedUrl })
        } finally {
            main.pause().stop().destroy()
            ShadowChoreographer.setPaused(false)
        }
    }
}
