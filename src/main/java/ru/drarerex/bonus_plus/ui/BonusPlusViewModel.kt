/*
 * ViewModel for the bonus-plus screen, built on an Orbit MVI container that holds the screen state
 * and emits navigation side effects. When the container is created, it starts the
 * banner-visibility observer, subscribes to the bonus and experience balances, and loads the
 * header and banners. The view sends every action through process, which routes it to a handler
 * that reduces state, posts navigation or logs analytics. Banner visibility events pass through a
 * shared flow grouped by banner id. Each id is logged at most once until the tracker set is
 * cleared.
 */
package ru.drarerex.bonus_plus.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hoc081098.flowext.groupBy
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.BannerTimerData
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.BonusPlusHeaderType
import ru.drarerex.core.repositories.IBonusPlusRepository
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.routers.IFavouriteRouter
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.core_ui.utils.formatToDelimiter

internal class BonusPlusViewModel(
    targetScreen: BonusPlusHeaderType,
    private val bonusPlusRepository: IBonusPlusRepository,
    private val dashboardRepository: IDashboardRepository,
    private val profileRepository: IProfileRepository,
    private val marketRouter: IMarketRouter,
    private val favouriteRouter: IFavouriteRouter,
    private val analyticsManager: IAnalyticsManager,
) : ViewModel(), ContainerHost<BonusPlusScreenState, BonusPlusSideEffect> {

    /**
     * The buffer holds up to 64 events and drops the oldest when full, so tryEmit does not fail
     * for lack of space. In a burst, the earliest visibility changes are lost.
     */
    private val bannerVisibilityEvents = MutableSharedFlow<BannerTimerData>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * Holds ids of banners whose view event was logged. It is added to only after
     * logBannerViewEvent returns, and cleared by menu clicks and ResetBannersTracker.
     */
    private val bannerVisibilityTracker = mutableSetOf<Long>()

    /**
     * The observer starts before loadData, so banner events sent once banners appear already have
     * a collector.
     */
    override val container = container<BonusPlusScreenState, BonusPlusSideEffect>(
        initialState = BonusPlusScreenState(
            screenState = ScreenState.Loading(),
            currentScreen = targetScreen,
        ),
        onCreate = {
            observeBannerVisibilityEvents()
            listenBonuses()
            listenJettons()
            loadData()
        },
    )

    private fun listenBonuses() = intent {
        // runCatching swallows any error from the subject, which ends the subscription. The
        // balance then keeps its last value.
        viewModelScope.launch {
            runCatching {
                profileRepository.bonusesSubject.asFlow().collect {
                    reduce {
                        state.copy(bonusBalance = it.formatToDelimiter())
                    }
                }
            }
        }
    }

    private fun listenJettons() = intent {
        viewModelScope.launch {
            runCatching {
                // Mirrors listenBonuses, but maps experience values into jettonBalance.
                profileRepository.experienceSubject.asFlow().collect {
                    reduce {
                        state.copy(jettonBalance = it.formatToDelimiter())
                    }
                }
            }
        }
    }

    /**
     * The requests run one after another. If either fails, the screen shows the error view, whose
     * retry loads again.
     */
    private fun loadData() = intent {
        runCatching {
            // The header is awaited before the banners are requested. State changes only after
            // both succeed, so the header and banners never show from a half-finished load.
            val header = bonusPlusRepository.getHeader().await()
            val banners = dashboardRepository.getBanners("bonus_plus_top_big").await()
            // A null elements list becomes an empty one, so the UI always gets a list.
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    header = header,
                    banners = banners.elements.orEmpty(),
                )
            }
        }.onFailure {
            // Rethrowing cancellation stops a cancelled load from showing the error view.
            if (it is CancellationException) throw it
            reduce { state.copy(screenState = ScreenState.Error()) }
        }
    }

    private fun observeBannerVisibilityEvents() {
        viewModelScope.launch(Dispatchers.Main) {
            // groupBy gives each banner id its own sub-flow, collected in its own child coroutine,
            // so one banner's delay never holds up another's.
            bannerVisibilityEvents.groupBy { it.bannerId }.collect { groupedFlow ->
                launch {
                    val bannerIdKey = groupedFlow.key
                    // collectLatest cancels a pending delay when a newer event for the same id
                    // arrives. For example, visible at 0 ms and hidden at 400 ms cancels the log,
                    // because the hidden event returns early. Errors in a group's flow are
                    // swallowed.
                    groupedFlow.catch { throwable -> }.collectLatest { data ->
                        if (!data.isVisible) return@collectLatest

                        // A banner view is logged only after it stays visible for the whole delay
                        delay(ANALYTICS_BANNER_VIEW_EVENT_DELAY)

                        if (!bannerVisibilityTracker.contains(bannerIdKey)) {
                            runCatching {
                                analyticsManager.logBannerViewEvent(bannerIdKey, data.place)
                                // If logging throws, the id stays untracked, so a later visible
                                // period can try again.
                                bannerVisibilityTracker.add(bannerIdKey)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun processAdClick(id: Long?) = intent {
        // A null id posts nothing.
        id ?: return@intent

        postSideEffect(
            BonusPlusSideEffect.OnNavigationAction(
                MainNavigationAction.OpenAdvertisingDialog(id)
            )
        )
    }

    private fun processBannerClick(banner: BannerResponse) = intent {
        // The click is logged even when there is no link to open.
        banner.id?.let { analyticsManager.logBannerClickEvent(it, "bonus_plus_top_big") }
        val link = banner.link ?: return@intent
        postSideEffect(
            BonusPlusSideEffect.OnNavigationAction(
                MainNavigationAction.OpenByLink(link)
            )
        )
    }

    private fun processBannerVisibilityChange(banner: BannerResponse, isVisible: Boolean, place: String) {
        val id = banner.id ?: return
        // Events for banners without an id are dropped. Because of DROP_OLDEST, tryEmit never has
        // to wait.
        bannerVisibilityEvents.tryEmit(BannerTimerData(id, isVisible, place))
    }

    private fun processBannersVisibilityChange() = intent {
        reduce {
            // Hides the top banners until the next menu click sets the flag back to true.
            state.copy(isTopoBannersVisible = false)
        }
    }

    private fun processFavouritesClick() = intent {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            screen = "bonus_plus",
            label = "like",
        )
        postSideEffect(
            BonusPlusSideEffect.OnNavigationAction(
                MainNavigationAction.PushFragment(favouriteRouter.getFavouriteFragment())
            )
        )
    }

    private fun processMenuClick(type: BonusPlusHeaderType) = intent {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            screen = "bonus_plus",
            label = type.text,
        )
        // Clearing the tracker lets the banners on the newly chosen tab be logged again.
        processResetBannersTracker()
        reduce {
            state.copy(
                currentScreen = type,
                isTopoBannersVisible = true,
                bannersVisibilityResetTrigger = state.bannersVisibilityResetTrigger + 1,
            )
        }
    }

    private fun processPurchasesClick() = intent {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            screen = "bonus_plus",
            label = "my_purchases",
        )
        postSideEffect(
            BonusPlusSideEffect.OnNavigationAction(
                MainNavigationAction.PushFragment(marketRouter.getOrdersFragment())
            )
        )
    }

    /**
     * Runs on the caller's thread, outside an intent.
     */
    private fun processResetBannersTracker() {
        bannerVisibilityTracker.clear()
    }

    /**
     * screenState is not set back to Loading, so the error view stays until loadData reduces.
     */
    private fun processRetryClick() = intent {
        loadData()
    }

    /**
     * Logs the screen-open event. The container does not call this; the caller chooses when it
     * runs.
     */
    fun log() {
        analyticsManager.logEvent(
            "open",
            "screen",
            "bonus_plus",
        )
    }

    /**
     * The single entry point for view actions. Each branch runs one handler.
     */
    fun process(viewAction: BonusPlusViewAction) {
        when (viewAction) {
            BonusPlusViewAction.OnRetryClick -> processRetryClick()
            BonusPlusViewAction.OnPurchasesClick -> processPurchasesClick()
            BonusPlusViewAction.OnFavouritesClick -> processFavouritesClick()
            is BonusPlusViewAction.OnMenuClick -> processMenuClick(viewAction.type)
            is BonusPlusViewAction.OnBannerClick -> processBannerClick(viewAction.banner)
            is BonusPlusViewAction.OnBannerVisibilityChange -> processBannerVisibilityChange(
                banner = viewAction.banner,
                isVisible = viewAction.isVisible,
                place = viewAction.place,
            )
            BonusPlusViewAction.ResetBannersTracker -> processResetBannersTracker()
            is BonusPlusViewAction.OnAdClick -> processAdClick(
                id = viewAction.id,
            )
            is BonusPlusViewAction.OnBannersVisibilityChange -> processBannersVisibilityChange()
        }
    }

    private companion object {
        /**
         * Milliseconds that a banner must stay visible before its view event is logged.
         */
        const val ANALYTICS_BANNER_VIEW_EVENT_DELAY = 1000L
    }

}
