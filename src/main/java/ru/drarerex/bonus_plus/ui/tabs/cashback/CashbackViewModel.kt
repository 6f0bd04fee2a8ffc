/*
 * Runs the cashback tab's screen logic as an Orbit MVI container that holds CashbackScreenState
 * and posts navigation side effects. The view sends every user action to process, which routes it
 * to a handler that updates state, logs analytics or starts a reload. When the container starts,
 * it launches long-lived observers for banner visibility, debounced search and partner favourites,
 * then loads the first page and both banner sets. Paging fields live on the ViewModel as internal
 * mutable properties so that the LoadCashbackIntent and LoadCashbackPartnersIntent objects, which
 * receive the ViewModel, can read and update them. buildScreenData turns a response into rows,
 * adding banner slots only on an unfiltered reload.
 */
package ru.drarerex.bonus_plus.ui.tabs.cashback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hoc081098.flowext.groupBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.blockingIntent
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.bonus_plus.ui.model.CashbackData
import ru.drarerex.bonus_plus.ui.model.CashbackData.Partners
import ru.drarerex.bonus_plus.ui.partners.PartnersFragment
import ru.drarerex.bonus_plus.ui.tabs.cashback.CashbackSideEffect.OnNavigationAction
import ru.drarerex.bonus_plus.ui.tabs.cashback.CashbackViewAction.*
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.BannerTimerData
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.MainNavigationAction.PushFragment
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.BonusPlusCashback
import ru.drarerex.core.model.network.BonusPlusPartner
import ru.drarerex.core.model.network.CategoryResponse
import ru.drarerex.core.repositories.IBonusPlusRepository
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.IPartnersRepository
import ru.drarerex.core.routers.IOffersRouter

@OptIn(FlowPreview::class)
class CashbackViewModel(
    internal val bonusPlusRepository: IBonusPlusRepository,
    private val dashboardRepository: IDashboardRepository,
    private val partnersRepository: IPartnersRepository,
    private val offersRouter: IOffersRouter,
    internal val analyticsManager: IAnalyticsManager
) : ViewModel(), ContainerHost<CashbackScreenState, CashbackSideEffect> {
    /**
     * Holds the latest raw search text, written on each keystroke; observeSearchQuery reads it, so
     * reloads follow the debounced value rather than every change.
     */
    private val _searchQueryFlow = MutableStateFlow("")
    /**
     * With 64 extra slots and DROP_OLDEST, tryEmit never suspends or fails; when events pile up
     * past that, the oldest are discarded. With no replay, an event emitted while nothing is
     * collecting is lost.
     */
    private val bannerVisibilityEvents = MutableSharedFlow<BannerTimerData>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Banner ids, internal so other classes in the module can use it; within this class it is only
     * emptied, by processResetBannersTracker.
     */
    internal val bannerVisibilityTracker = mutableSetOf<Long>()

    /**
     * Paging state shared with the load intents: searchId feeds search-click analytics, and
     * hasMore gates processLoadMore.
     */
    internal var searchId: Long? = null
    internal var hasMore = false
    internal var lastElementId: Long? = null

    /**
     * The container starts in Loading. Observers are started before the first loadData so that the
     * search and favourites streams are already being collected when data arrives.
     */
    override val container: Container<CashbackScreenState, CashbackSideEffect> = container(
        CashbackScreenState(
            screenState = ScreenState.Loading(),
        ),
    ) {
        observeBannerVisibilityEvents()
        observeSearchQuery()

        listenPartnerFavourites()
        loadData(true)

        loadBigBanners()
        loadSmallBanners()
    }

    /**
     * groupBy splits the stream by banner id, so each banner's show and hide events go to its own
     * group, and BannerGroupCollector handles every group within this coroutine's scope.
     */
    private fun observeBannerVisibilityEvents() {
        viewModelScope.launch(Dispatchers.Main) {
            bannerVisibilityEvents
                .groupBy { it.bannerId }
                .collect(BannerGroupCollector(this, this@CashbackViewModel))
        }
    }

    /**
     * This intent never finishes while the stream is active. Example: typing "a", "ab", "abc"
     * within 500 ms yields one reload, for "abc"; if the debounced text equals the previous one,
     * no reload happens.
     */
    private fun observeSearchQuery() = intent {
        _searchQueryFlow
            .debounce(500L)
            .distinctUntilChanged()
            .collectLatest { loadData(true) }
    }

    /**
     * The Rx subject is bridged to a Flow and collected for the ViewModel's lifetime; if the
     * stream errors, the error is swallowed and collection ends without restarting.
     */
    private fun listenPartnerFavourites() = intent {
        try {
            partnersRepository
                .favouritesSubject
                .asFlow()
                .collect(PartnerFavouritesCollector(this))
        } catch (ignored: Throwable) {
        }
    }

    /**
     * await suspends on the Rx source; a null element list becomes empty, and on any failure
     * bigBanners keeps its current value.
     */
    private fun loadBigBanners() = intent {
        try {
            val bannersResponse = dashboardRepository.getBanners(BIG_BANNERS_PLACE).await()
            reduce {
                state.copy(bigBanners = bannersResponse.elements.orEmpty())
            }
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Same as loadBigBanners but for the bottom placement; a failure leaves smallBanners
     * unchanged.
     */
    private fun loadSmallBanners() = intent {
        try {
            val bannersResponse = dashboardRepository.getBanners(SMALL_BANNERS_PLACE).await()
            reduce {
                state.copy(smallBanners = bannersResponse.elements.orEmpty())
            }
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Exactly one selected category loads that category's partners; zero or two and more load the
     * general cashback list. isReload true starts from the first page, false appends the next one.
     */
    private fun loadData(isReload: Boolean = false) = intent {
        if (state.selectedCategories.size == 1) {
            loadCashbackPartners(isReload)
        } else {
            loadCashback(isReload)
        }
    }

    /**
     * The intent object runs inside this intent's scope, so it can reduce state and use the
     * ViewModel's repositories and paging fields.
     */
    private fun loadCashback(isReload: Boolean) = intent {
        LoadCashbackIntent(isReload, this@CashbackViewModel)(this)
    }

    private fun loadCashbackPartners(isReload: Boolean) = intent {
        LoadCashbackPartnersIntent(isReload, this@CashbackViewModel)(this)
    }

    /**
     * Single entry point for the view; each action maps to one handler, and most handlers run as
     * separate Orbit intents.
     */
    internal fun process(action: CashbackViewAction) {
        when (action) {
            is OnRetryClick -> processRetryClick()
            is OnLoadMore -> processLoadMore()
            is OnCategoriesClick -> processCategoriesClick()
            is OnSpendBonusesClick -> processSpendBonusesClick()
            is OnCategoriesDismiss -> processCategoriesDismiss()
            is OnCategoriesDoneClick -> processCategoriesDoneClick(action.categories)
            is OnSearch -> processSearch(action.input)
            is OnSearchClearClick -> processSearchClearClick()
            is OnBannerClick -> processBannerClick(action.banner, action.place)
            is OnBannerVisibilityChange -> processBannerVisibilityChange(
                action.banner,
                action.isVisible,
                action.place
            )

            is ResetBannersTracker -> processResetBannersTracker()
            is OnAdClick -> processAdClick(action.id)
            is OnPartnerClick -> processPartnerClick(action.id)
            is OnPartnerLikeClick -> processPartnerLikeClick(action.partner)
            is OnPartnerMoreClick -> processPartnerMoreClick()
            is OnCategoryClick -> processCategoryClick(action.id)
            is OnFabClick -> processFabClick()
        }
    }

    private fun processRetryClick() = intent {
        loadData(true)
    }

    /**
     * Without this guard, scrolling to the end after the last page would keep requesting more; a
     * non-reload call appends.
     */
    private fun processLoadMore() = intent {
        if (!hasMore) {
            return@intent
        }

        loadData()
    }

    private fun processCategoriesClick() = intent {
        analyticsManager.logEvent("open", "modal", "bonus_plus_categories")
        reduce {
            state.copy(categoriesModalVisibility = true)
        }
    }

    /**
     * The reduce finishes before loadData starts its own intent, so the reload reads the toggled
     * flag.
     */
    private fun processSpendBonusesClick() = intent {
        analyticsManager.logEvent("click", "chip", "spend_bonuses", screen = "bonus_plus")
        reduce {
            state.copy(isSpendBonusesSelected = !state.isSpendBonusesSelected)
        }
        loadData(true)
    }

    private fun processCategoriesDismiss() = intent {
        reduce { state.copy(categoriesModalVisibility = false) }
    }

    /**
     * Logged value is the ids joined by commas, e.g. "3,7". The check uses list equality, so the
     * same categories in another order still count as a change and trigger a reload.
     */
    private fun processCategoriesDoneClick(categories: List<CategoryResponse>) = intent {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "apply",
            value = categories.map { it.id }.joinToString(","),
            screen = "bonus_plus_categories"
        )

        val changed = state.selectedCategories != categories
        reduce {
            state.copy(selectedCategories = categories)
        }
        if (changed) {
            loadData(true)
        }
    }

    /**
     * blockingIntent updates the text field state synchronously so the field keeps pace with
     * typing; the reload itself waits for the debounce.
     */
    private fun processSearch(input: InputTextFieldState) {
        blockingIntent {
            reduce { state.copy(search = state.search.updateText(input.value)) }
        }
        _searchQueryFlow.value = input.value.text
    }

    /**
     * Clearing reloads immediately instead of waiting 500 ms for the debounce.
     */
    private fun processSearchClearClick() {
        blockingIntent {
            reduce { state.copy(search = state.search.clearInput()) }
        }
        _searchQueryFlow.value = ""
        loadData(true)
    }

    /**
     * A banner without an id is not logged, and one without a link only gets logged.
     */
    private fun processBannerClick(
        banner: BannerResponse,
        place: String,
    ) = intent {
        banner.id?.let { analyticsManager.logBannerClickEvent(it, place) }
        banner.link?.let { postSideEffect(OnNavigationAction(MainNavigationAction.OpenByLink(it))) }
    }

    /**
     * Plain function, not an intent; tryEmit is non-suspending, so it can be called directly from
     * view callbacks. Banners without an id are ignored.
     */
    private fun processBannerVisibilityChange(
        banner: BannerResponse,
        isVisible: Boolean,
        place: String,
    ) {
        banner.id?.let {
            bannerVisibilityEvents.tryEmit(
                BannerTimerData(
                    bannerId = it,
                    isVisible = isVisible,
                    place = place,
                )
            )
        }
    }

    private fun processResetBannersTracker() {
        bannerVisibilityTracker.clear()
    }

    private fun processAdClick(id: Long?) = intent {
        id?.let { postSideEffect(OnNavigationAction(MainNavigationAction.OpenAdvertisingDialog(it))) }
    }

    /**
     * When searchId is set, the click is also logged as a search-result click, before the generic
     * click event.
     */
    private fun processPartnerClick(id: Long) = intent {
        searchId?.let {
            analyticsManager.logSearchClickEvent(it, id, "partner")
        }
        analyticsManager.logEvent("click", "partner", value = id.toString(), screen = "bonus_plus")
        postSideEffect(
            OnNavigationAction(
                PushFragment(
                    offersRouter.getPartnerCardFragment(id)
                )
            )
        )
    }

    /**
     * Requests the opposite of the current flag. State is not reduced here; any visible change
     * comes back through favouritesSubject, which listenPartnerFavourites collects. Failures are
     * ignored.
     */
    private fun processPartnerLikeClick(partner: BonusPlusPartner) = intent {
        try {
            partnersRepository
                .setFavourite(partner.id, !partner.favourited)
                .await()
        } catch (ignored: Throwable) {
        }
    }

    private fun processPartnerMoreClick() = intent {
        analyticsManager.logEvent("click", "button", "see_more_partners", screen = "bonus_plus")
        postSideEffect(OnNavigationAction(PushFragment(PartnersFragment.newInstance())))
    }

    /**
     * An id missing from state.categories stops after the analytics event. Otherwise the selection
     * is replaced by that one category, so loadData takes the partners path.
     */
    private fun processCategoryClick(id: Long) = intent {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "see_more_categories_cashback",
            value = id.toString(),
            screen = "bonus_plus"
        )

        val category = state.categories.find { it.id == id } ?: return@intent
        reduce {
            state.copy(selectedCategories = listOf(category))
        }
        loadData(true)
    }

    /**
     * Only logs an event; it changes no state and posts no side effect.
     */
    private fun processFabClick() {
        analyticsManager.logEvent("click", "button", "up", screen = "bonus_plus")
    }

    // On an unfiltered reload the banner blocks are placed between the first partner categories
    internal fun buildScreenData(
        cashbackData: BonusPlusCashback,
        isReload: Boolean,
        hasSelectedCategories: Boolean,
        hasSearchText: Boolean
    ): List<CashbackData> {
        // Banners are added only here, so pages appended later or filtered results contain partner
        // rows alone.
        if (isReload && !hasSelectedCategories && !hasSearchText) {
            val cashbackList = mutableListOf<CashbackData>()
            // Example: elements A, B, C, D, E give A, BigBanners, B, C, SmallBanners, D, E. One
            // element gives A, BigBanners, SmallBanners, and an empty or null list gives just the
            // two banner rows.
            val partnerCategoryIterator = cashbackData.elements.orEmpty().iterator()

            if (partnerCategoryIterator.hasNext()) {
                cashbackList.add(Partners(partnerCategoryIterator.next()))
            }
            cashbackList.add(CashbackData.BigBanners)
            if (partnerCategoryIterator.hasNext()) {
                cashbackList.add(Partners(partnerCategoryIterator.next()))
            }
            if (partnerCategoryIterator.hasNext()) {
                cashbackList.add(Partners(partnerCategoryIterator.next()))
            }

            cashbackList.add(CashbackData.SmallBanners)

            partnerCategoryIterator.forEachRemaining { cashbackList.add(Partners(it)) }

            return cashbackList
        }
        // Filtered, searched or appended pages map each element straight to a Partners row.
        return cashbackData.elements.orEmpty().map { Partners(it) }
    }

    /**
     * Placement keys passed to getBanners for the middle and bottom banner sets.
     */
    companion object {
        private const val BIG_BANNERS_PLACE = "bonus_plus_cashback_middle"
        private const val SMALL_BANNERS_PLACE = "bonus_plus_cashback_bottom"
    }
}
