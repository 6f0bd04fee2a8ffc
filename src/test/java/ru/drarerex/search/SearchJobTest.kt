/*
 * Exercises SearchViewModel through the fragment that the ISearchRouter in Koin supplies. The view
 * model uses a real SearchRepository built on ScreenHost.gorodService(), talking to a
 * GorodApiStandIn started in setUp. Routers and analytics outside the search path come from
 * unused(). Each test opens the fragment with ScreenHost and pulls the view model out of the
 * fragment's ViewModelStore. It then sends actions through process and polls container.stateFlow
 * until the hints, partners or screen state match what it expects.
 */
package ru.drarerex.search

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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.repositories.ISearchRepository
import ru.drarerex.core.routers.ISearchRouter
import ru.drarerex.repo.repositories.SearchRepository
import ru.drarerex.search.di.searchModule
import java.lang.reflect.Proxy

// Global search: the tab opens through ISearchRouter, loads its hints and searches as the user types.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchJobTest {

    /**
     * Built with the test instance, but only started in setUp and stopped in tearDown after Koin.
     */
    private val api = GorodApiStandIn()

    @Before
    fun setUp() {
        api.start()
        startKoin {
            modules(module { single { ru.drarerex.repo.handlers.ResponseHandler() } }, searchModule, module {
                // A Koin single is created on first lookup, so gorodService() is called after
                // api.start() has run.
                single<ISearchRepository> { SearchRepository(ScreenHost.gorodService()) }
                single { unused<ru.drarerex.core.routers.IMarketRouter>() }
                single { unused<ru.drarerex.core.routers.IOffersRouter>() }
                single { unused<ru.drarerex.core.routers.IHelpRouter>() }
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
     * keys() and indexed get on ViewModelStore are restricted API, hence the suppression. The
     * lookup returns null until a SearchViewModel exists, so callers wrap it in waitFor.
     */
    @Suppress("RestrictedApi")
    private fun model(store: ViewModelStore) = store.keys().firstNotNullOfOrNull { store[it] as? SearchViewModel }

    @Test
    fun searchTabLoadsHintsThenSearchesTheTypedQuery() {
        val fragment = org.koin.core.context.GlobalContext.get().get<ISearchRouter>().getSearchFragment()
        ScreenHost.open(fragment)
        val model = waitFor { model(fragment.viewModelStore) }!!
        // Hints load as the tab opens; the wait ends once the list is non-empty, then their values
        // are compared in order.
        assertEquals(listOf("Cafes", "Cinemas"), waitFor { model.container.stateFlow.value.hints.takeIf { it.isNotEmpty() } }?.map { it.value })
        assertEquals(ScreenState.None, model.container.stateFlow.value.screenState)

        model.process(SearchViewAction.OnSearch(InputTextFieldState().updateText(androidx.compose.ui.text.input.TextFieldValue("  cafe "))))
        val partners = waitFor { model.container.stateFlow.value.partners.takeIf { it.isNotEmpty() } }
        // The query goes out as typed; the stand-in trims it, so the partner carries "cafe".
        assertEquals(listOf("Partner cafe"), partners?.map { it.name })

        model.process(SearchViewAction.OnSearchClearClick)
        // Clearing must empty the partners list, and the field's text must go back to an empty
        // string.
        assertTrue(waitFor { model.container.stateFlow.value.partners.takeIf { it.isEmpty() } } != null)
        assertEquals("", model.container.stateFlow.value.search.value.text)
    }

    // A query cleared and typed again is searched again.
    @Test
    fun aClearedQueryTypedAgainIsSearchedAgain() {
        val fragment = org.koin.core.context.GlobalContext.get().get<ISearchRouter>().getSearchFragment()
        ScreenHost.open(fragment)
        val model = waitFor { model(fragment.viewModelStore) }!!
        // The same action object is sent twice, so the second search carries an identical query
        // that the model must not skip.
        val cafe = SearchViewAction.OnSearch(InputTextFieldState().updateText(androidx.compose.ui.text.input.TextFieldValue("cafe")))
        model.process(cafe)
        waitFor { model.container.stateFlow.value.partners.takeIf { it.isNotEmpty() } }!!
        model.process(SearchViewAction.OnSearchClearClick)
        waitFor { model.container.stateFlow.value.partners.takeIf { it.isEmpty() } }!!

        model.process(cafe)
        assertEquals(listOf("Partner cafe"), waitFor { model.container.stateFlow.value.partners.takeIf { it.isNotEmpty() } }?.map { it.name })
    }

    // Hints that find no network at the start show the error view, not an endless loading; its retry loads them.
    @Test
    fun failedHintsShowTheErrorAndItsRetryLoadsThem() {
        // The real repository is captured before the override, so the proxy can forward calls to
        // it.
        val search = org.koin.core.context.GlobalContext.get().get<ISearchRepository>()
        var noNetwork = true
        // loadKoinModules replaces the ISearchRepository definition. The fragment is resolved
        // after this, so its model gets the proxy.
        loadKoinModules(module {
            // Only searchHints fails, and only while noNetwork is true. Every other call goes to
            // the real repository, with orEmpty() covering methods that take no arguments.
            single<ISearchRepository> { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ISearchRepository::class.java)) { _, m, args ->
                if (m.name == "searchHints" && noNetwork) Single.error<Any>(java.io.IOException("offline")) else m.invoke(search, *args.orEmpty())
            } as ISearchRepository }
        })
        val fragment = org.koin.core.context.GlobalContext.get().get<ISearchRouter>().getSearchFragment()
        ScreenHost.open(fragment)
        // The label is read from resources, so the search matches the text the retry button
        // actually shows.
        val retry = fragment.getString(R.string.button_retry)
        val button = waitFor { composeNodes(fragment.requireView()).firstOrNull { it.text() == retry } }!!
        // Switched off before the tap, so the retried hints request reaches the real repository.
        noNetwork = false
        tap(button)
        // No wait is needed here: the retry button was already drawn from this model's state, so
        // the model exists.
        val model = model(fragment.viewModelStore)!!
        assertEquals(listOf("Cafes", "Cinemas"), waitFor { model.container.stateFlow.value.hints.takeIf { it.isNotEmpty() } }?.map { it.value })
    }
}
