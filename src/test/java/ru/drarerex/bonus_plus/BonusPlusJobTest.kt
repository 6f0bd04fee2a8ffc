package ru.drarerex.bonus_plus

import android.app.Application
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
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
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.orbitmvi.orbit.ContainerHost
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.bonus_plus.di.bonusPlusModule
import ru.drarerex.bonus_plus.ui.BonusPlusScreenState
import ru.drarerex.bonus_plus.ui.model.DealsData
import ru.drarerex.bonus_plus.ui.tabs.cashback.CashbackViewAction
import ru.drarerex.bonus_plus.ui.tabs.cashback.CashbackViewModel
import ru.drarerex.bonus_plus.ui.tabs.coupons.CouponsViewAction
import ru.drarerex.bonus_plus.ui.tabs.coupons.CouponsViewModel
import ru.drarerex.bonus_plus.ui.tabs.deals.DealsViewAction
import ru.drarerex.bonus_plus.ui.tabs.deals.DealsViewModel
import ru.drarerex.core.model.network.CategoryResponse
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.bonus_plus.ui.coupon_heading.CouponHeadingScreenState
import ru.drarerex.bonus_plus.ui.model.AlphabetPartners
import ru.drarerex.bonus_plus.ui.model.CouponsData
import ru.drarerex.bonus_plus.ui.model.CouponsHeadingData
import ru.drarerex.bonus_plus.ui.partners.PartnersScreenState
import ru.drarerex.bonus_plus.ui.partners.PartnersViewAction
import ru.drarerex.bonus_plus.ui.partners.PartnersViewModel
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BonusPlusHeaderType
import ru.drarerex.core.repositories.IBonusPlusRepository
import ru.drarerex.core.routers.IBonusPlusRouter
import ru.drarerex.managers.di.managersModule
import ru.drarerex.repo.di.repoModule
import ru.drarerex.storage.di.storageModule
import java.io.IOException
import java.lang.reflect.Proxy

// The Bonus+ tab opens through IBonusPlusRouter and shows what the API answers: its header, the coupon blocks,
// the partners (filtered by the categories modal's choice) and a coupon heading.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BonusPlusJobTest {

    private val api = GorodApiStandIn()
    private val router get() = GlobalContext.get().get<IBonusPlusRouter>()

    @Before
    fun setUp() {
        api.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        startKoin {
            androidContext(app)
            modules(repoModule, storageModule, managersModule, bonusPlusModule, module {
                single { ru.drarerex.core.model.entity.AppInfo(1, "test") }
                single { unused<ru.drarerex.core.routers.IOffersRouter>() }
                single { unused<ru.drarerex.core.routers.IMarketRouter>() }
                single { unused<ru.drarerex.core.routers.IFavouriteRouter>() }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        runCatching { api.stop() }
    }

    /** The state of the view model of [S] that the fragment's screens hold, once [ready] holds for it. */
    @Suppress("RestrictedApi", "UNCHECKED_CAST")
    private inline fun <reified S : Any> state(fragment: Fragment, crossinline ready: (S) -> Boolean): S? = waitFor {
        val store = fragment.viewModelStore
        store.keys().mapNotNull { (store[it] as? ContainerHost<*, *>)?.container?.stateFlow?.value as? S }.firstOrNull { ready(it) }
    }

    /** Koin's [T] from now on answers [method] with no network (IOException) while [offline] holds for its arguments. */
    private inline fun <reified T : Any> offline(method: String, crossinline offline: (List<Any?>) -> Boolean) {
        val real = GlobalContext.get().get<T>()
        loadKoinModules(module {
            single<T> { Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
                if (m.name == method && offline(args.orEmpty().toList())) Single.error<Any>(IOException("offline")) else m.invoke(real, *args.orEmpty())
            } as T }
        })
    }

    /** The retry button of the error view the fragment shows. */
    private fun retryButton(fragment: Fragment): SemanticsNode {
        val retry = fragment.getString(R.string.button_retry)
        return waitFor { composeNodes(fragment.requireView()).firstOrNull { it.text() == retry } }!!
    }

    @Test
    fun tabOpensThroughItsRouterWithTheHeaderAndCouponBlocksTheApiAnswers() {
        val fragment = router.getBonusPlusFragment(BonusPlusHeaderType.COUPONS)
        ScreenHost.open(fragment)
        val tab = state<BonusPlusScreenState>(fragment) { it.header != null }!!
        assertEquals(ScreenState.None, tab.screenState)
        assertEquals(BonusPlusHeaderType.entries, tab.header!!.menu.map { it.type })
        assertEquals("Popular partners", tab.header!!.partners.title)
        // The tabs' lists load in the tab's own view model (the pager shows it), here taken as Koin makes it.
        val tabModel = GlobalContext.get().get<CouponsViewModel>().apply { process(CouponsViewAction.OnRetryClick) }
        val coupons = waitFor { tabModel.container.stateFlow.value.takeIf { it.data.isNotEmpty() } }!!
        // The unfiltered first page mixes in the banner slots and the coupon headings after the second partner.
        val blocks = coupons.data.map { if (it is CouponsData.Coupons) it.item.name else it::class.simpleName }
        assertEquals(listOf("Apteka", "BigBanners", "Azbuka", "Headings", "Bork", "SmallBanners"), blocks.take(6))
        assertEquals(listOf(1L, 2L, 3L), coupons.categories.map { it.id })
    }

    @Test
    fun partnersGroupUnderLettersAndTheCategoriesChoiceFiltersThem() {
        val fragment = router.getBonusPlusPartnersFragment()
        ScreenHost.open(fragment)
        val all = state<PartnersScreenState>(fragment) { it.alphabetPartners.isNotEmpty() && it.categories.isNotEmpty() }!!
        assertEquals(listOf("A", "B", "C", "D", "E", "L", "M", "O", "P"), all.alphabetPartners.filterIsInstance<AlphabetPartners.Letter>().map { it.symbol })
        assertEquals(12, all.alphabetPartners.count { it is AlphabetPartners.Partner })

        @Suppress("RestrictedApi")
        val model = fragment.viewModelStore.let { s -> s.keys().firstNotNullOf { s[it] as? PartnersViewModel } }
        model.process(PartnersViewAction.OnCategoriesDoneClick(listOf(all.categories[1])))
        val filtered = state<PartnersScreenState>(fragment) { it.alphabetPartners.size in 1..10 }!!
        // Category 2 holds partners 1, 4, 7, 10; the selection stays chosen for the modal's next opening.
        assertEquals(listOf("Apteka", "Burger", "Dodo", "Magnit"),
            filtered.alphabetPartners.filterIsInstance<AlphabetPartners.Partner>().map { it.partner.name })
        assertEquals(listOf(2L), filtered.selectedCategories.map { it.id })
    }

    @Test
    fun couponHeadingShowsCouponsInPairsOrPartnerBlocksAsItsViewSays() {
        val coupons = router.getCouponsHeadingFragment(1)
        ScreenHost.open(coupons)
        val heading = state<CouponHeadingScreenState>(coupons) { it.data.isNotEmpty() }!!
        assertEquals("Heading 1", heading.heading?.name)
        // Heading 1 is a "coupons" view: 12 coupons two to a row (the repository's page of 16 takes them all).
        assertEquals(6, heading.data.size)
        assertEquals(1L to 2L, (heading.data[0] as CouponsHeadingData.CouponsPair).let { it.first.id to it.second?.id })

        val partners = router.getCouponsHeadingFragment(2)
        ScreenHost.open(partners)
        val blocks = state<CouponHeadingScreenState>(partners) { it.data.isNotEmpty() }!!.data
        assertEquals(listOf("Apteka", "Azbuka"), blocks.take(2).map { (it as CouponsHeadingData.Coupons).item.name })
    }

    @Test
    fun dealsFilterByCategoryAndAFailedReloadShowsTheErrorState() {
        val deals = GlobalContext.get().get<DealsViewModel>().apply { process(DealsViewAction.OnRetryClick) }
        // Unfiltered, the 12 deals come with the big and small banner slots between them.
        assertEquals(14, waitFor { deals.container.stateFlow.value.data.takeIf { it.count { d -> d is DealsData.Deal } == 12 } }?.size)
        deals.process(DealsViewAction.OnCategoriesDoneClick(listOf(CategoryResponse(null, "Category 3", 3))))
        val names = waitFor { deals.container.stateFlow.value.data.filterIsInstance<DealsData.Deal>().takeIf { it.size == 4 } }
        // Category 3 holds partners 2, 5, 8, 11; a filtered list has no banner slots.
        assertEquals(listOf("Deal of Azbuka", "Deal of Citilink", "Deal of Eldorado", "Deal of Ozon"), names?.map { it.item.name })
        assertEquals(4, deals.container.stateFlow.value.data.size)

        api.stop()
        deals.process(DealsViewAction.OnRetryClick)
        assertEquals(ScreenState.Error(), waitFor { deals.container.stateFlow.value.screenState.takeIf { it is ScreenState.Error } })
    }

    @Test
    fun clearingTheDealsSearchShowsAllTheDealsAgain() {
        val deals = GlobalContext.get().get<DealsViewModel>().apply { process(DealsViewAction.OnRetryClick) }
        waitFor { deals.container.stateFlow.value.data.takeIf { it.count { d -> d is DealsData.Deal } == 12 } }!!
        deals.process(DealsViewAction.OnSearch(InputTextFieldState(TextFieldValue("Bork"))))
        val found = waitFor { deals.container.stateFlow.value.data.filterIsInstance<DealsData.Deal>().takeIf { it.size == 1 } }
        assertEquals(listOf("Deal of Bork"), found?.map { it.item.name })

        // The clear button empties the field; the list is the unfiltered one again, banner slots included.
        deals.process(DealsViewAction.OnSearchClearClick)
        assertEquals(14, waitFor { deals.container.stateFlow.value.data.takeIf { it.count { d -> d is DealsData.Deal } == 12 } }?.size)
    }

    // A coupon heading whose coupons find no network shows the error view, not an endless loading.
    @Test
    fun aCouponHeadingWhoseCouponsFailShowsTheErrorView() {
        offline<IBonusPlusRepository>("getCoupons") { true }
        val fragment = router.getCouponsHeadingFragment(1)
        ScreenHost.open(fragment)
        assertEquals(ScreenState.Error(), state<CouponHeadingScreenState>(fragment) { it.screenState is ScreenState.Error }?.screenState)
    }

    // The partners screen whose first load finds no network shows the error view, not an endless loading; its retry loads them.
    @Test
    fun partnersWithNoNetworkShowTheErrorAndItsRetryLoadsThem() {
        var noNetwork = true
        offline<IBonusPlusRepository>("getPartners") { noNetwork }
        val fragment = router.getBonusPlusPartnersFragment()
        ScreenHost.open(fragment)
        assertEquals(ScreenState.Error(), state<PartnersScreenState>(fragment) { it.screenState is ScreenState.Error }?.screenState)
        val retry = retryButton(fragment)
        noNetwork = false
        tap(retry)
        assertEquals(12, state<PartnersScreenState>(fragment) { it.alphabetPartners.isNotEmpty() }?.alphabetPartners?.count { it is AlphabetPartners.Partner })
    }

    // The cashback tab whose list finds no network shows the error state, not an endless loading.
    @Test
    fun aFailedCashbackLoadShowsTheError() {
        offline<IBonusPlusRepository>("getCashback") { true }
        val cashback = GlobalContext.get().get<CashbackViewModel>().apply { process(CashbackViewAction.OnRetryClick) }
        assertEquals(ScreenState.Error(), waitFor { cashback.container.stateFlow.value.screenState.takeIf { it is ScreenState.Error } })
    }

    // A coupons load that fails (no network) shows the error state.
    @Test
    fun aFailedCouponsLoadShowsTheErrorState() {
        offline<IBonusPlusRepository>("getCouponsPartners") { true }
        val coupons = GlobalContext.get().get<CouponsViewModel>().apply { process(CouponsViewAction.OnRetryClick) }
        assertEquals(ScreenState.Error(), waitFor { coupons.container.stateFlow.value.screenState.takeIf { it is ScreenState.Error } })
    }

    // A raffles banner load that fails (no network) shows the error state; its retry loads the raffles.
    @Test
    fun aFailedRafflesLoadShowsTheErrorAndItsRetryLoadsThem() {
        var offline = true
        offline<ru.drarerex.core.repositories.IDashboardRepository>("getBanners") { it[0] == "bonus_plus_raffle" && offline }
        val raffles = GlobalContext.get().get<ru.drarerex.bonus_plus.ui.tabs.raffles.RafflesViewModel>()
            .apply { process(ru.drarerex.bonus_plus.ui.tabs.raffles.RafflesViewAction.OnRetryClick) }
        assertEquals(ScreenState.Error(), waitFor { raffles.container.stateFlow.value.screenState.takeIf { it is ScreenState.Error } })
        offline = false
        raffles.process(ru.drarerex.bonus_plus.ui.tabs.raffles.RafflesViewAction.OnRetryClick)
        assertEquals(ScreenState.None, waitFor { raffles.container.stateFlow.value.screenState.takeIf { it == ScreenState.None } })
    }

    // A services load that fails (no network) shows the error state.
    @Test
    fun aFailedServicesLoadShowsTheErrorState() {
        offline<IBonusPlusRepository>("getServices") { true }
        val services = GlobalContext.get().get<ru.drarerex.bonus_plus.ui.tabs.services.ServicesViewModel>()
            .apply { process(ru.drarerex.bonus_plus.ui.tabs.services.ServicesViewAction.OnRetryClick) }
        assertEquals(ScreenState.Error(), waitFor { services.container.stateFlow.value.screenState.takeIf { it is ScreenState.Error } })
    }

    // The tab whose header finds no network shows the error view, not an endless loading.
    @Test
    fun aFailedHeaderLoadShowsTheErrorView() {
        api.stop()
        val fragment = router.getBonusPlusFragment(BonusPlusHeaderType.COUPONS)
        ScreenHost.open(fragment)
        assertEquals(ScreenState.Error(), state<BonusPlusScreenState>(fragment) { it.screenState is ScreenState.Error }?.screenState)
    }

    // A coupon heading opened with a category loads that category's coupons alone (category 3: coupons 2, 5, 8, 11).
    @Test
    fun aCouponHeadingOpenedWithACategoryShowsItsCouponsAlone() {
        val fragment = router.getCouponsHeadingFragment(1, listOf(3L))
        ScreenHost.open(fragment)
        val heading = state<CouponHeadingScreenState>(fragment) { it.data.isNotEmpty() }!!
        assertEquals(listOf(2L, 5L, 8L, 11L), heading.data.flatMap { (it as CouponsHeadingData.CouponsPair).let { p -> listOfNotNull(p.first.id, p.second?.id) } })
    }
}
