/*
 * Runs the facilities screen against GorodApiStandIn in a fresh Koin per test. The graph holds the
 * real FacilitiesRepository over ScreenHost's service, facilitiesModule and a ResponseHandler.
 * Each test opens the router's fragment, finds its FacilitiesViewModel in the fragment's
 * ViewModelStore, drives it with process(...) and waits on container.stateFlow. Two tests swap the
 * repository for a dynamic proxy that forwards to the real one but fails or holds back chosen
 * getBanners calls. The one-second sleeps let the first debounced reload finish so that later
 * waits do not catch its result.
 */
package ru.drarerex.facilities

import androidx.lifecycle.ViewModelStore
import backend.GorodApiStandIn
import backend.ScreenHost
import backend.ScreenHost.Companion.unused
import backend.ScreenHost.Companion.waitFor
import backend.composeNodes
import backend.tap
import backend.text
import com.miletra.gorod.R
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.repositories.IFacilitiesRepository
import ru.drarerex.core.routers.IFacilitiesRouter
import ru.drarerex.facilities.di.facilitiesModule
import ru.drarerex.repo.repositories.FacilitiesRepository
import java.lang.reflect.Proxy

// Facilities tab: opens through IFacilitiesRouter, loads title, headings and banners, pages on.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FacilitiesJobTest {

    /**
     * Created with each test instance; started in setUp and stopped after Koin in tearDown.
     */
    private val api = GorodApiStandIn()

    @Before
    fun setUp() {
        api.start()
        startKoin {
            modules(module { single { ru.drarerex.repo.handlers.ResponseHandler() } }, facilitiesModule, module {
                // The real repository, reaching the API server through ScreenHost.gorodService().
                single<IFacilitiesRepository> { FacilitiesRepository(ScreenHost.gorodService()) }
                single { unused<ru.drarerex.core.managers.IAnalyticsManager>() }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        api.stop()
    }

    /**
     * Scans the store's keys for the first FacilitiesViewModel. It returns null until the fragment
     * has created one, so callers wrap it in waitFor. ViewModelStore.keys() is restricted API,
     * hence the suppression.
     */
    @Suppress("RestrictedApi")
    private fun model(store: ViewModelStore) = store.keys().firstNotNullOfOrNull { store[it] as? FacilitiesViewModel }

    @Test
    fun facilitiesTabGroupsOneLargeThenTwoSmallBannersAndLoadsTheNextPage() {
        val fragment = GlobalContext.get().get<IFacilitiesRouter>().getFacilitiesFragment()
        ScreenHost.open(fragment)
        val model = waitFor { model(fragment.viewModelStore) }!!
        val state = waitFor { model.container.stateFlow.value.takeIf { it.title.isNotEmpty() && it.dataGenerationId > 0 } }!!
        assertEquals("Facilities", state.title)
        assertEquals(ScreenState.None, state.screenState)
        assertEquals(listOf("Pools"), state.headings.flatMap { it.headings.orEmpty() }.map { it.name })
        // Page 1 holds banners 1..15, even ids large and odd ones small; a large banner without
        // smalls left stands alone.
        assertEquals(listOf(2L, 1, 3, 4, 5, 7, 6, 9, 11, 8, 13, 15, 10, 12, 14), state.banners.map { it.id })

        Thread.sleep(1000) // the query flow's first (debounced) reload lands before paging on
        waitFor { model.container.stateFlow.value.banners.takeIf { it.size == 15 } }
        model.process(FacilitiesViewAction.LoadMore)
        val all = waitFor { model.container.stateFlow.value.banners.takeIf { it.size > 15 } }!!
        // Page 2 (16..30) leaves large 22 with one small (29): a stub fills the second slot.
        assertEquals((1L..30L).toList(), all.mapNotNull { it.id }.sorted())
        // Page 2 traced: [16,17,19], [18,21,23] and [20,25,27] fill indexes 15..23. Then 22 with
        // 29 and the null stub take 24..26, and 24 stands alone at 27.
        assertEquals(listOf(22L, 29L, null, 24L), all.subList(24, 28).map { it.id })
    }

    // A search whose request fails shows the error view; its retry runs that search again.
    @Test
    fun aFailedSearchShowsTheErrorAndItsRetrySearchesAgain() {
        // The real repository is resolved before the override, so the proxy below delegates to it.
        val facilities = GlobalContext.get().get<IFacilitiesRepository>()
        // fails-- > 0 holds only on the first matching call: it compares 1 and leaves 0, so later
        // calls pass through.
        var fails = 1
        loadKoinModules(module {
            // Fails the first getBanners call whose third argument is "3" with an IOException.
            // Every other call, including the retry, goes to the real repository.
            single<IFacilitiesRepository> { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IFacilitiesRepository::class.java)) { _, m, args ->
                if (m.name == "getBanners" && args[2] == "3" && fails-- > 0) Single.error<Any>(java.io.IOException("offline")) else m.invoke(facilities, *args.orEmpty())
            } as IFacilitiesRepository }
        })
        val fragment = GlobalContext.get().get<IFacilitiesRouter>().getFacilitiesFragment()
        ScreenHost.open(fragment)
        val model = waitFor { model(fragment.viewModelStore) }!!
        Thread.sleep(1000) // the query flow's first (debounced) reload lands before the search
        waitFor { model.container.stateFlow.value.takeIf { it.title.isNotEmpty() && it.banners.size == 15 } }
        model.process(FacilitiesViewAction.OnSearch("3"))
        // The retry button is found among the Compose nodes by its string resource text, then
        // tapped.
        val retry = fragment.getString(R.string.button_retry)
        tap(waitFor { composeNodes(fragment.requireView()).firstOrNull { it.text() == retry } }!!)
        // Waits until the error state has cleared and four banners are listed, the ids the server
        // returns for "3".
        assertEquals(listOf(3L, 13, 23, 30), waitFor {
            model.container.stateFlow.value.takeIf { it.screenState == ScreenState.None }?.banners?.mapNotNull { it.id }?.sorted()?.takeIf { it.size == 4 } })
    }

    // Searching a term again after re-entering the screen, which cleared the query, runs the search.
    @Test
    fun theSameSearchAfterReenteringTheScreenSearchesAgain() {
        val fragment = GlobalContext.get().get<IFacilitiesRouter>().getFacilitiesFragment()
        ScreenHost.open(fragment)
        val model = waitFor { model(fragment.viewModelStore) }!!
        Thread.sleep(1000) // the query flow's first (debounced) reload lands before the search
        waitFor { model.container.stateFlow.value.takeIf { it.title.isNotEmpty() && it.banners.size == 15 } }
        model.process(FacilitiesViewAction.OnSearch("3"))
        waitFor { model.container.stateFlow.value.banners.takeIf { it.size == 4 } }
        // OnScreenInit reloads the unfiltered first page, so the list goes back to 15 banners.
        model.process(FacilitiesViewAction.OnScreenInit)
        waitFor { model.container.stateFlow.value.banners.takeIf { it.size == 15 } }
        Thread.sleep(1000) // past the search debounce
        // Same term as before; the assert below needs this search to run again and yield four
        // banners.
        model.process(FacilitiesViewAction.OnSearch("3"))
        assertEquals(listOf(3L, 13, 23, 30), waitFor { model.container.stateFlow.value.banners.mapNotNull { it.id }.sorted().takeIf { it.size == 4 } })
    }

    // A search typed while the one before is still loading shows its own results, not the older ones.
    @Test
    fun anOlderSearchAnsweringLaterLeavesTheNewerSearchResults() {
        val facilities = GlobalContext.get().get<IFacilitiesRepository>()
        // Holds back the subscription to the search for "1" until onComplete is called.
        val answer = io.reactivex.rxjava3.subjects.CompletableSubject.create()
        var asked = false
        var dropped = false
        loadKoinModules(module {
            single<IFacilitiesRepository> { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IFacilitiesRepository::class.java)) { _, m, args ->
                val result = m.invoke(facilities, *args.orEmpty())
                // Only getBanners with third argument "1" is held back. asked records that the
                // model subscribed, and dropped records that it disposed the request.
                if (m.name == "getBanners" && args[2] == "1") (result as Single<*>).delaySubscription(answer).doOnSubscribe { asked = true }.doOnDispose { dropped = true } else result
            } as IFacilitiesRepository }
        })
        val fragment = GlobalContext.get().get<IFacilitiesRouter>().getFacilitiesFragment()
        ScreenHost.open(fragment)
        val model = waitFor { model(fragment.viewModelStore) }!!
        Thread.sleep(1000) // the query flow's first (debounced) reload lands before the search
        waitFor { model.container.stateFlow.value.takeIf { it.title.isNotEmpty() && it.banners.size == 15 } }
        model.process(FacilitiesViewAction.OnSearch("1"))
        // Makes sure the older search is in flight before the newer one is typed.
        waitFor { asked.takeIf { it } }
        model.process(FacilitiesViewAction.OnSearch("3"))
        waitFor { model.container.stateFlow.value.banners.takeIf { it.size == 4 } }
        answer.onComplete()
        // Returns once the older request was disposed, or once the list no longer holds four
        // banners; either way, the assert below checks which results remain.
        waitFor { dropped.takeIf { it } ?: model.container.stateFlow.value.banners.takeIf { it.size != 4 } }
        assertEquals(listOf(3L, 13, 23, 30), model.container.stateFlow.value.banners.mapNotNull { it.id }.sorted())
    }
}
