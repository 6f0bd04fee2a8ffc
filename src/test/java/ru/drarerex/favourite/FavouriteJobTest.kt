/*
 * Drives the favourites screens through IFavouriteRouter, with the real repo, storage and managers
 * modules and favouriteModule over GorodApiStandIn. Routers the flows do not reach are bound to
 * unused. openTab shows the router's main fragment in ScreenHost and pulls its FavouriteViewModel
 * from the fragment's ViewModelStore; partners() then reads the first Partners block of
 * favouriteItems. Tests poll LiveData values and views with waitFor until the loaded data appears.
 */
package ru.drarerex.favourite

import android.app.Application
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost
import backend.ScreenHost.Companion.unused
import backend.ScreenHost.Companion.waitFor
import backend.pullDown
import backend.textView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.core.routers.IFavouriteRouter
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.favourite.di.favouriteModule
import ru.drarerex.favourite.model.FavouriteDashboardItem
import ru.drarerex.favourite.ui.favourite.FavouriteViewModel
import ru.drarerex.managers.di.managersModule
import ru.drarerex.repo.di.repoModule
import ru.drarerex.storage.di.storageModule

// The favourites tab opens through IFavouriteRouter and lists the favourite partners the API keeps.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavouriteJobTest {

    private val api = GorodApiStandIn()

    @Before
    fun setUp() {
        api.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // WorkManager is set up for tests, with the helper's default synchronous executor, before
        // Koin starts the real modules.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        startKoin {
            androidContext(app)
            modules(repoModule, storageModule, managersModule, favouriteModule, module {
                single { ru.drarerex.core.model.entity.AppInfo(1, "test") } // App's appModule gives it
                single { unused<ru.drarerex.core.routers.IOffersRouter>() }
                single { unused<ru.drarerex.core.routers.IMarketRouter>() }
                single { unused<ru.drarerex.core.routers.IBonusPlusRouter>() }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        api.stop()
    }

    /**
     * Set by openTab so that the first test can reach the shown fragment's views.
     */
    private lateinit var fragment: androidx.fragment.app.Fragment

    /**
     * ViewModelStore.keys() is restricted API, hence the suppression. The lookup returns null
     * until the fragment has made its FavouriteViewModel, so waitFor polls it.
     */
    @Suppress("RestrictedApi")
    private fun openTab(): FavouriteViewModel {
        fragment = GlobalContext.get().get<IFavouriteRouter>().getFavouriteFragment()
        ScreenHost.open(fragment)
        val store = fragment.viewModelStore
        return waitFor { store.keys().firstNotNullOfOrNull { store[it] as? FavouriteViewModel } }!!
    }

    /**
     * First Partners block of the current items, or null while nothing is loaded, which lets it
     * sit inside waitFor.
     */
    private fun FavouriteViewModel.partners() =
        favouriteItems.value?.filterIsInstance<FavouriteDashboardItem.Partners>()?.firstOrNull()

    @Test
    fun favouritesTabOpensThroughItsRouterAndListsTheFavouritePartners() {
        val model = openTab()
        val partners = waitFor { model.partners() }
        assertEquals(listOf("Partner 1", "Partner 2"), partners?.items?.map { it.name })
        // metadata pairs the title with a count that matches the two partners listed.
        assertEquals("Favourites" to 2, model.metadata.value)
        // No favourite coupons: their block shows its empty panel.
        val list = fragment.requireView().findViewById<RecyclerView>(com.miletra.gorod.R.id.recyclerView)
        // RecyclerView only creates views for rows on screen, so the list is scrolled to the
        // favourite coupons block before its text is searched. indexOfFirst gives -1 if no such
        // block exists.
        list.scrollToPosition(model.favouriteItems.value!!.indexOfFirst { it is FavouriteDashboardItem.Coupons && it.isFavouriteBlock == true })
        assertTrue(waitFor { textView(list, "No favourite coupons yet") } != null)
    }

    // Pulling the favourites tab's list, the favourite partners' or the favourite coupons' refreshes it: the
    // refresh spinner shows.
    @Test
    fun pullingAFavouritesListRefreshesIt() {
        val router = GlobalContext.get().get<IFavouriteRouter>()
        // Each of the three screens is opened in turn and checked the same way.
        for (fragment in listOf(router.getFavouriteFragment(), router.getFavouritePartnerFragment(), router.getFavouriteCouponFragment())) {
            ScreenHost.open(fragment)
            val refresh = fragment.requireView().findViewById<SwipeRefreshLayout>(com.miletra.gorod.R.id.swipeRefreshLayout)
            // Loaded first: a refresh asked while the first load runs is dropped.
            val state = fragment.requireView().findViewById<StateView>(com.miletra.gorod.R.id.metadataStateView)
            // Waits until loading has ended and the refresh layout has been laid out with a height
            // before it is pulled.
            waitFor { state.takeIf { it.state != StateView.Companion.State.LOADING && refresh.height > 0 } }
            pullDown(refresh)
            assertTrue(refresh.isRefreshing)
        }
    }

    @Test
    fun unlikingAPartnerTakesTheCountsTheApiAnswers() {
        val model = openTab()
        waitFor { model.partners() }
        // Block index first, then the partner's position within it. This hits the first listed
        // partner, which is a favourite, so it is unliked.
        model.processPartnerLikeClick(model.favouriteItems.value!!.indexOfFirst { it is FavouriteDashboardItem.Partners }, 0)
        // The total comes from the API's answer, so waitFor polls until it reads 1.
        assertEquals(1, waitFor { model.partners()?.total?.takeIf { it == 1 } })
        assertEquals("Favourites" to 1, model.metadata.value)
    }
}
