/*
 * Runs the home screen on an Orbit container. Views send HomeViewAction values to process, which
 * turns each one into an intent that either reduces HomeScreenState or posts a HomeSideEffect for
 * navigation. The container's onCreate starts the long-lived collectors but loads no data, so the
 * screen stays in Loading until a ReloadData action calls loadData. loadData fills the state from
 * the home answer and the menu, then loads the banners, then the profile header.
 */
package ru.drarerex.home.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hoc081098.flowext.groupBy
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.blockingIntent
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IZharaFmPlayerManager
import ru.drarerex.core.model.entity.BannerTimerData
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.HomeMenu
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.IHomeRepository
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.IStoriesRepository
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core_ui.utils.formatToDelimiter
import ru.drarerex.home.model.HomeCardItem
import ru.drarerex.home.model.HomeUserData
import ru.drarerex.home.ui.metro_map.MetroMapFragment

/**
 * The home dashboard: GET home/ gives stories, tooltip, popular menu, wallet cards, the metro map
 * and which banner slots to fill; the full menu and its search come from GET home/menu/search/,
 * the header from the profile status and the profile's bonus, jetton and notification subjects.
 */
class HomeViewModel(
    private val homeRepository: IHomeRepository,
    private val profileRepository: IProfileRepository,
    private val dashboardRepository: IDashboardRepository,
    private val storiesRepository: IStoriesRepository,
    private val systemRepository: ISystemRepository,
    private val zharaFmPlayerManager: IZharaFmPlayerManager,
    val analyticsManager: IAnalyticsManager,
) : ViewModel(), ContainerHost<HomeScreenState, HomeSideEffect> {

    /** The full menu as last loaded; a blank search shows it again. */
    var cachedFullMenu: List<HomeMenu> = emptyList()
        private set

    /** Banners whose view was logged, once each. */
    internal val bannerVisibilityTracker = mutableSetOf<Long>()

    /**
     * tryEmit below never suspends. With 64 spare slots and DROP_OLDEST, a burst of more than 64
     * undelivered visibility events loses the oldest events, not the new ones.
     */
    private val bannerVisibilityEvents = MutableSharedFlow<BannerTimerData>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * Only the latest pending query is kept, and emit never waits. The debounce in listen then
     * searches only after 300 ms with no new text, so typing a, ab and abc quickly runs one
     * search, for abc.
     */
    private val menuSearchQueries = MutableSharedFlow<String>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * The state starts as Loading. onCreate runs once for the container: it launches the two flow
     * collectors in viewModelScope and then the intent-based listeners.
     */
    override val container = container<HomeScreenState, HomeSideEffect>(
        initialState = HomeScreenState(screenState = ScreenState.Loading()),
        onCreate = {
            viewModelScope.launch {
                // Events are split into groups by the key bannerIdOf returns. Each group goes to
                // BannerGroupEmitter, so one banner's visible and hidden events are handled apart
                // from other banners' events.
                bannerVisibilityEvents.groupBy(::bannerIdOf).collect(BannerGroupEmitter(this, this@HomeViewModel))
            }
            viewModelScope.launch {
                zharaFmPlayerManager.state.filterNotNull().collect(ZharaFmPlayerCollector(this@HomeViewModel))
            }
            listen()
        },
    )

    @OptIn(FlowPreview::class)
    private fun listen() {
        // Each subject gets its own intent, so these collections run side by side for the
        // container's life. runCatching ends a failing subscription quietly, without touching the
        // others or the state.
        intent { runCatching { profileRepository.avatarSubject.asFlow().collect(AvatarCollector(this)) } }
        intent { runCatching { profileRepository.bonusesSubject.asFlow().collect(BonusesCollector(this)) } }
        intent { runCatching { profileRepository.experienceSubject.asFlow().collect(JettonsCollector(this)) } }
        intent { runCatching { profileRepository.unreadNotificationSubject.asFlow().collect(UnreadNotificationsCollector(this)) } }
        intent { runCatching { storiesRepository.completionSubject.asFlow().collect(StoryCompletionCollector(this)) } }
        intent { menuSearchQueries.debounce(300).collect { menuSearchQuery(it, this@HomeViewModel) } }
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "main")
    }

    /** A failed home answer shows the error state with its retry; the header and banners fail quietly. */
    private fun loadData() = intent {
        try {
            // The home answer and then the menu are awaited in turn. The menu fetched with an
            // empty query is what this code stores as the full menu. It is cached before the
            // reduce so a cleared search can restore it, and a null element list becomes empty.
            val home = homeRepository.getHome().await()
            cachedFullMenu = homeRepository.getMenu("").await().elements.orEmpty()
            // Cards flatten every wallet's cards in order, each paired with its wallet's type, and
            // each card takes its position as its id. For example, wallets with 2 and 1 cards give
            // ids 0 and 1 to the first wallet's cards and 2 to the second's.
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    isRefreshing = false,
                    stories = home.stories.orEmpty(),
                    tooltip = home.tooltip,
                    metroMap = home.metroMap,
                    // only a drawn route's map reports itself ready (OnMapReady); the placeholder has nothing to load
                    mapState = if (state.svgMapRaw.isNotEmpty() && state.currentRoute != null) state.mapState else ScreenState.None,
                    popularMenu = home.menu,
                    menu = cachedFullMenu,
                    cards = home.wallet.flatMap { wallet -> wallet.cards.map { wallet.type to it } }
                        .mapIndexed { index, (type, card) -> HomeCardItem(index.toLong(), type, card) },
                    isZharaFmEnabled = home.zharaFM != null,
                )
            }
            home.zharaFM?.refreshPeriod?.let(zharaFmPlayerManager::setRefreshPeriod)
            // Banners load after the reduce, still inside the try, so the home content is already
            // in state when they start.
            LoadBannersBlock(home.bannerMetadata, this@HomeViewModel)(this)
        } catch (e: Throwable) {
            // The error title is the exception's message, which may be null. isRefreshing is
            // cleared so a pull-to-refresh stops spinning, and the return skips the profile
            // header.
            reduce { state.copy(screenState = ScreenState.Error(title = e.message), isRefreshing = false) }
            return@intent
        }
        // A failed status call leaves the previous userData in place.
        runCatching {
            val status = profileRepository.getProfileStatus().await()
            // A null nextLevelExperience marks the last level: progress is 1 and isLastLevel is
            // true. Otherwise progress is experience divided by that value, with missing
            // experience counted as 0, so 150 of 600 gives 0.25.
            val next = status.game.nextLevelExperience
            reduce {
                state.copy(
                    userData = HomeUserData(
                        avatar = status.user?.avatar?.avatar.orEmpty(),
                        name = status.user?.name.orEmpty(),
                        bonusBalance = (status.user?.availableBonuses ?: 0).formatToDelimiter(),
                        jettonBalance = (status.game.experience ?: 0).formatToDelimiter(),
                        levelProgress = next?.let { (status.game.experience ?: 0).toFloat() / it } ?: 1f,
                        levelNumber = status.game.level?.number ?: 0,
                        isLastLevel = next == null,
                    )
                )
            }
        }
    }

    /**
     * A failed search keeps the current menu, and a null element list shows an empty one.
     */
    fun loadMenu(query: String) = intent {
        runCatching { homeRepository.getMenu(query).await() }
            .onSuccess { reduce { state.copy(menu = it.elements.orEmpty()) } }
    }

    fun loadBannersFirst() = loadBanners("home_bottom_first") { copy(bannersFirst = it) }

    fun loadBannersSecond() = loadBanners("home_bottom_second") { copy(bannersSecond = it) }

    fun loadBannersRaffle() = loadBanners("home_bottom_raffle") { copy(bannersRaffle = it) }

    /**
     * Fetches the banners for one place and writes them through update into that place's own slot.
     * A failure leaves the slot as it was, and a null list empties it.
     */
    private fun loadBanners(
        place: String,
        update: HomeScreenState.(List<ru.drarerex.core.model.network.BannerResponse>) -> HomeScreenState,
    ) = intent {
        runCatching { dashboardRepository.getBanners(place).await() }
            .onSuccess { reduce { state.update(it.elements.orEmpty()) } }
    }

    fun process(action: HomeViewAction) {
        when (action) {
            // Reloads without switching to Loading, so the current content stays on screen while
            // new data comes in.
            HomeViewAction.ReloadData -> loadData()
            HomeViewAction.OnRetryClick -> intent {
                // Loading is set first, so the error screen is replaced before loadData starts its
                // own intent.
                reduce { state.copy(screenState = ScreenState.Loading()) }
                loadData()
            }
            HomeViewAction.OnRefreshEvent -> intent {
                // loadData sets isRefreshing back to false on both success and failure.
                reduce { state.copy(isRefreshing = true) }
                loadData()
            }
            is HomeViewAction.OnAdClick -> intent { processAdClick(action.id) }
            is HomeViewAction.OnStoryClick -> intent { processStoryClick(action.story, this@HomeViewModel) }
            is HomeViewAction.OnMenuClick -> intent { processMenuClick(action.menu, this@HomeViewModel) }
            // Blocking: the typed text is in state before the field draws again, or a queued intent's late
            // answer resets what the keyboard typed
            is HomeViewAction.OnMenuSearch -> blockingIntent {
                processMenuSearch(action.input)
                // The raw text goes to the debounced queue after the state update. The search
                // itself happens later, in menuSearchQuery.
                menuSearchQueries.emit(action.input.value.text)
            }
            HomeViewAction.OnMenuSearchClearClick -> intent {
                // Clearing restores the cached full menu at once, with no network call.
                reduce { state.copy(menuSearch = state.menuSearch.clearInput(), menu = cachedFullMenu) }
            }
            is HomeViewAction.OnBannerClick -> intent { processBannerClick(action.banner, this@HomeViewModel, action.place) }
            is HomeViewAction.OnBannerVisibilityChange -> action.banner.id?.let {
                // Banners without an id are ignored. The rest go to the grouped flow without
                // starting an intent.
                bannerVisibilityEvents.tryEmit(BannerTimerData(it, action.isVisible, action.place))
            }
            is HomeViewAction.OnAmountClick -> intent { processAmountClick(action.type, this@HomeViewModel) }
            HomeViewAction.OnCurrencyModalDismiss -> intent { processCurrencyModalDismiss() }
            // Drawer open and close are accepted and do nothing.
            HomeViewAction.OnDrawerOpen, HomeViewAction.OnDrawerClose -> Unit
            HomeViewAction.OnProfileClick -> intent {
                postSideEffect(HomeSideEffect.OnNavigationAction(MainNavigationAction.OpenBy(LinkType.PROFILE, null, null, null)))
            }
            HomeViewAction.OnNotificationClick -> intent {
                postSideEffect(HomeSideEffect.OnNavigationAction(MainNavigationAction.OpenBy(LinkType.PROFILE_NOTIFICATIONS, null, null, null)))
            }
            HomeViewAction.OnTooltipClick -> intent {
                // With no tooltip, nothing happens. The click is logged even when the tooltip has
                // no link to open.
                val tooltip = state.tooltip ?: return@intent
                analyticsManager.logTooltipClickEvent(tooltip.id)
                tooltip.link?.let { postSideEffect(HomeSideEffect.OnNavigationAction(MainNavigationAction.OpenByLink(it))) }
            }
            HomeViewAction.OnTooltipCloseClick -> intent {
                val tooltip = state.tooltip ?: return@intent
                // The tooltip disappears only after the server call succeeds; on failure it stays.
                runCatching { systemRepository.closeTooltip(tooltip.id).await() }
                    .onSuccess { reduce { state.copy(tooltip = null) } }
            }
            is HomeViewAction.OnMapReady -> intent { processMapReady(action.isReady) }
            HomeViewAction.OnMapResetClick -> intent {
                // The stations and route are cleared locally only after the server confirms the
                // reset.
                runCatching { homeRepository.disableLastRoute().await() }
                    .onSuccess { reduce { state.copy(stationFrom = null, stationTo = null, currentRoute = null) } }
            }
            HomeViewAction.OnMapClick -> intent {
                val fragment = MetroMapFragment.newInstance(state.searchId, state.stationFrom, state.stationTo)
                postSideEffect(HomeSideEffect.OnNavigationAction(MainNavigationAction.PushFragment(fragment)))
            }
            // The player is toggled directly, outside any intent.
            HomeViewAction.OnZharaFmPlayPauseClick -> zharaFmPlayerManager.toggle()
            is HomeViewAction.OnCardButtonClick -> intent { processCardButtonClick(action.link, this@HomeViewModel) }
            is HomeViewAction.OnCardMoreClick -> intent { processCardMoreClick(action.link, this@HomeViewModel) }
            is HomeViewAction.OnCardSwap -> intent {
                // Sorting on a boolean puts the matching card first, and because the sort is
                // stable the rest keep their order: ids 0, 1, 2 with a swap to 2 become 2, 0, 1.
                reduce { state.copy(cards = state.cards.sortedByDescending { it.id == action.id }) }
            }
        }
    }
}
