package ru.drarerex.home

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost
import backend.signIn
import backend.text
import backend.ScreenHost.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import com.miletra.gorod.ui.deeplink.DeepLinkActivity
import com.miletra.gorod.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.drarerex.troika_replenish.ui.troika_replenish.TroikaReplenishFragment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.routers.IHomeRouter
import ru.drarerex.home.ui.home.HomeScreenState
import ru.drarerex.home.ui.home.HomeViewAction
import ru.drarerex.home.ui.home.HomeViewModel
import ru.drarerex.home.ui.metro_map.MetroMapFragment
import ru.drarerex.home.ui.metro_map.MetroMapViewAction
import ru.drarerex.home.ui.metro_map.MetroMapViewModel
import ru.drarerex.core.repositories.IMetroMapRepository
import ru.drarerex.home.model.StationDestination
import ru.drarerex.home.ui.metro_map.search.SearchStationViewAction
import ru.drarerex.home.ui.metro_map.search.SearchStationViewModel
import ru.drarerex.core.model.entity.InputTextFieldState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.koin.core.parameter.parametersOf

// The home dashboard as the main screen's first tab opens it: App's Koin, the fragment from IHomeRouter,
// against the API stand-in. Frames run only as the looper's clock advances (the loading indicator's
// animation is endless), and the fragment is removed at the end.
@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest {

    private val api = GorodApiStandIn()
    private val phone = "+79990001122"
    private lateinit var host: ScreenHost
    private var fragment: Fragment? = null

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        api.start()
        ShadowChoreographer.setPaused(true)
        // A phone's screen is in touch mode: no field takes the focus by itself
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    }

    @After
    fun tearDown() {
        fragment?.let { host.supportFragmentManager.beginTransaction().remove(it).commitNow() }
        ShadowChoreographer.setPaused(false)
        stopKoin()
        api.stop()
    }

    @Suppress("RestrictedApi")
    private fun open(): HomeViewModel {
        val home = GlobalContext.get().get<IHomeRouter>().getHomeFragment()
        fragment = home
        host = ScreenHost.open(home)
        return waitFor { home.viewModelStore.keys().firstNotNullOfOrNull { home.viewModelStore[it] as? HomeViewModel } }!!
    }

    private fun HomeViewModel.shown(): HomeScreenState = waitFor {
        container.stateFlow.value.takeIf { it.screenState == ScreenState.None && it.userData != null && it.bannersFirst.isNotEmpty() }
    }!!

    // Robolectric draws no frames and Compose lays out what changed when it draws: it is laid out as a frame would.
    private fun roots(view: View = host.window.decorView): List<ViewRootForTest> = listOfNotNull(view as? ViewRootForTest) +
        if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList()

    private fun nodes(window: android.view.Window = host.window): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return roots(window.decorView).onEach { it.measureAndLayoutForTest() }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun texts(window: android.view.Window = host.window): List<String> = nodes(window).mapNotNull { it.text() }

    /** Taps what shows [text], as a finger would: the nearest clickable node around it. */
    private fun click(text: String, window: android.view.Window = host.window) {
        var node: SemanticsNode? = nodes(window).first { it.text() == text }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private inline fun <reified T : MainNavigationAction> navigated(): T = waitFor { host.actions.lastOrNull() as? T }!!

    @Test
    fun dashboardShowsItsBlocksForTheSignedInUser() {
        signIn(api, phone)
        val state = open().shown()
        assertEquals(listOf("Story 1", "Story 2", "Story 3"), state.stories.map { it.name })
        assertTrue(state.stories.none { it.image.isNullOrEmpty() }) // each tile has its picture under its white name
        assertEquals(listOf("Troika", "Cashback", "Coupons"), state.popularMenu.map { it.name })
        assertEquals(10, state.menu.size)
        assertEquals(listOf(1L, 2L), state.bannersFirst.map { it.id })
        assertEquals(ScreenState.None, state.mapState) // no route to draw: the map's placeholder shows, not a loading cover
        // a new user has no saved Troika yet: the card offers to add one
        val blocks = listOf("Story 1", "Troika balance may show with a delay", "Cashback", "My Troika", "Not added", "Top up")
        assertTrue("$blocks in ${texts()}", waitFor { texts().takeIf { it.containsAll(blocks) } } != null)
    }

    @Test
    fun menuStoryAndBannerClicksOpenWhereTheyLead() {
        signIn(api, phone)
        val model = open()
        val state = model.shown()
        waitFor { texts().takeIf { "Story 2" in it } }!!

        click("Cashback")
        assertEquals(LinkType.CASHBACK, navigated<MainNavigationAction.OpenByLink>().link.type)

        click("Story 2")
        val stories = navigated<MainNavigationAction.OpenStories>()
        assertEquals(2L, stories.id)
        assertEquals(state.stories, stories.stories)

        model.process(HomeViewAction.OnBannerClick(state.bannersFirst.first(), "home_bottom_first"))
        assertEquals(LinkType.BONUS_PLUS, navigated<MainNavigationAction.OpenByLink>().link.type)
    }

    @Test
    fun theTroikaCardsTopUpOpensTheTopUpOverTheMainScreen() {
        signIn(api, phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            waitFor { texts(main.get().window).takeIf { "Top up" in it } }!!
            click("Top up", main.get().window)
            assertTrue(waitFor { main.get().supportFragmentManager.fragments.filterIsInstance<TroikaReplenishFragment>().firstOrNull() } != null)
        } finally {
            main.pause().stop().destroy()
        }
    }

    // A link with a path, as DeepLinkActivity takes it, reaches the open main screen, which asks the server what the
    // path is and opens it: the support page.
    @Test
    fun aPathDeepLinkOpensThePageThePathNames() {
        signIn(api, phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            waitFor { main.get().findViewById<ViewGroup>(com.miletra.gorod.R.id.tabsLayout).childCount.takeIf { it > 0 } }!!
            val link = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/support"))).setup().get()
            // (the started activities are the app's: the main screen may have asked for the notifications' permission first)
            main.newIntent(waitFor { shadowOf(link).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }!!)
            val page = waitFor { shadowOf(main.get()).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
            assertEquals("https://citycard.example/support", page?.dataString)
        } finally {
            main.pause().stop().destroy()
        }
    }

    @Test
    @Suppress("RestrictedApi")
    fun aMapClickOpensTheMetroMapScreen() {
        signIn(api, phone)
        val model = open()
        model.shown()
        model.process(HomeViewAction.OnMapClick)
        val map = navigated<MainNavigationAction.PushFragment>().fragment
        assertTrue(map is MetroMapFragment)

        host.supportFragmentManager.beginTransaction().remove(fragment!!).commitNow()
        fragment = map
        host = ScreenHost.open(map)
        val mapModel = waitFor { map.viewModelStore.keys().firstNotNullOfOrNull { map.viewModelStore[it] as? MetroMapViewModel } }!!
        // the map the server points to is downloaded and shown
        assertTrue(waitFor { mapModel.container.stateFlow.value.svgMapRaw.takeIf { it.startsWith("<svg") } } != null)
    }

    @Test
    fun aRefusedDashboardShowsTheErrorAndItsRetryLoadsItOnceSignedIn() {
        val model = open()
        waitFor { model.container.stateFlow.value.screenState as? ScreenState.Error }!!
        waitFor { texts().takeIf { "Retry" in it } }!!

        signIn(api, phone)
        click("Retry")
        assertEquals(listOf("Story 1", "Story 2", "Story 3"), model.shown().stories.map { it.name })
    }

    @Test
    fun theServiceSearchFieldTakesTheTypedNameAndFindsTheService() {
        signIn(api, phone)
        val model = open()
        model.shown()
        // The keyboard types into the focused field letter by letter, a frame between each.
        waitFor { nodes().firstOrNull { SemanticsActions.RequestFocus in it.config && SemanticsActions.SetText in it.config } }!!
            .config[SemanticsActions.RequestFocus].action!!.invoke()
        val keyboard = waitFor { roots().firstNotNullOfOrNull { (it as View).onCreateInputConnection(android.view.inputmethod.EditorInfo()) } }!!
        "Cashb".forEach { keyboard.commitText("$it", 1); ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS) }
        assertEquals("Cashb", waitFor { model.container.stateFlow.value.menuSearch.value.text.takeIf { it.length >= 5 } })
        assertEquals(listOf("Cashback"), waitFor { model.container.stateFlow.value.menu.map { it.name }.takeIf { it.size == 1 } })
    }

    // The map with a route between two stations: picking the "from" station as the "to" one too finds no route
    // (the server refuses it), and the old route goes, not shown for stations it doesn't join.
    @Test
    @Suppress("RestrictedApi")
    fun aRouteSearchRefusedAfterAStationChangeLeavesNoRouteOfTheStationsBefore() {
        signIn(api, phone)
        val map = MetroMapFragment.newInstance(null, null, null)
        fragment = map
        host = ScreenHost.open(map)
        val model = waitFor { map.viewModelStore.keys().firstNotNullOfOrNull { map.viewModelStore[it] as? MetroMapViewModel } }!!
        waitFor { model.container.stateFlow.value.svgMapRaw.takeIf { it.isNotEmpty() } }!!
        Thread.sleep(4000) // the map's own first route search (0.8 s after it shows, no stations yet) is past, on a busy machine too
        val (arbatskaya, kurskaya) = listOf("Arbatskaya", "Kurskaya").map {
            GlobalContext.get().get<IMetroMapRepository>().searchStations(it).blockingGet().elements.single()
        }
        model.process(MetroMapViewAction.OnStationChanged(StationDestination.FROM, arbatskaya))
        // the search that the "from" change starts runs after it and finds no "to" yet, as for a user who picks one at a
        // time; changed at once, both changes' searches would find both stations, and the second answer could come last
        waitFor { model.container.stateFlow.value.stationFrom.takeIf { it == arbatskaya } }!!
        Thread.sleep(500)
        model.process(MetroMapViewAction.OnStationChanged(StationDestination.TO, kurskaya))
        waitFor { model.container.stateFlow.value.currentRoute }!!

        model.process(MetroMapViewAction.OnStationChanged(StationDestination.TO, arbatskaya))
        val state = waitFor { model.container.stateFlow.value.takeIf { it.stationTo == arbatskaya && it.currentRoute == null } }
        assertEquals(emptyList<Any>(), state?.routes)
    }

    // The metro map's station search, as its modal asks it: a name searched, cleared and typed again finds its
    // station again.
    @Test
    fun aStationNameSearchedClearedAndTypedAgainFindsItsStationAgain() {
        signIn(api, phone)
        val store = ViewModelStore()
        val search = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GlobalContext.get().get<SearchStationViewModel> { parametersOf(StationDestination.FROM) } as T
        })[SearchStationViewModel::class.java]
        try {
            fun found() = search.container.stateFlow.value.stations.map { it.name }
            search.process(SearchStationViewAction.OnSearch(InputTextFieldState(TextFieldValue("Kursk"))))
            assertEquals(listOf("Kurskaya"), waitFor { found().takeIf { it.size == 1 } })
            search.process(SearchStationViewAction.OnSearchClearClick)
            assertEquals(6, waitFor { found().size.takeIf { it == 6 } })
            search.process(SearchStationViewAction.OnSearch(InputTextFieldState(TextFieldValue("Kursk"))))
            assertEquals(listOf("Kurskaya"), waitFor { found().takeIf { it.size == 1 } })
        } finally {
            store.clear()
        }
    }
}
