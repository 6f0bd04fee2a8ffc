/*
 * A ViewModel for the raffles tab, built on Orbit MVI: its container starts in a loading state,
 * loads raffle banners and turns them into the list the screen shows. UI events enter through
 * process, which hands each action to a handler that logs analytics, posts a navigation side
 * effect, or both. Banner visibility changes pass through a shared flow that is split per banner
 * id, and a view is logged once a banner has stayed visible for one second. A set of logged ids,
 * which the reset action clears, stops a banner from being logged again.
 */
package ru.drarerex.bonus_plus.ui.tabs.raffles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hoc081098.flowext.groupBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.bonus_plus.ui.model.RafflesData
import ru.drarerex.bonus_plus.ui.partners.PartnersFragment
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.BannerTimerData
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.DashboardRatio
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.routers.IOffersRouter

internal class RafflesViewModel(
    private val dashboardRepository: IDashboardRepository,
    private val offersRouter: IOffersRouter,
    private val analyticsManager: IAnalyticsManager,
) : ViewModel(), ContainerHost<RafflesScreenState, RafflesSideEffect> {

    /**
     * The 64 extra slots let tryEmit succeed without suspending; when they are full, the oldest
     * pending event is dropped and the new one is kept.
     */
    private val bannerVisibilityEvents = MutableSharedFlow<BannerTimerData>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Holds the ids of banners whose view has already been logged. The observer adds to it on the
     * main dispatcher, and processResetBannersTracker clears it so those banners can be logged
     * again.
     */
    private val bannerVisibilityTracker = mutableSetOf<Long>()

    override val container =
        container<RafflesScreenState, RafflesSideEffect>(RafflesScreenState(screenState = ScreenState.Loading())) {
            // The observer is started before the first load, inside the container's creation
            // block.
            observeBannerVisibilityEvents()
            loadData()
        }

    fun process(action: RafflesViewAction) {
        when (action) {
            is RafflesViewAction.OnRetryClick -> processRetryClick()
            is RafflesViewAction.OnPartnerClick -> processPartnerClick(action.id)
            is RafflesViewAction.OnPartnerMoreClick -> processPartnerMoreClick()
            is RafflesViewAction.OnBannerClick -> processBannerClick(action.banner)
            is RafflesViewAction.OnBannerVisibilityChange -> processBannerVisibilityChange(
                action.banner,
                action.isVisible,
                action.place
            )
            is RafflesViewAction.ResetBannersTracker -> processResetBannersTracker()
            is RafflesViewAction.OnAdClick -> processAdClick(action.id)
            is RafflesViewAction.OnFabClick -> processFabClick()
        }
    }

    /**
     * Every raffle gets the fixed ratios 375x142 and 343x142 and the label "343x142". A null
     * element list becomes an empty list. Any failure, including one thrown by await, sets the
     * Error state and leaves the previous data in place.
     */
    private fun loadData() = intent {
        try {
            val rafflesData = dashboardRepository.getBanners("bonus_plus_raffle").await().elements.orEmpty()
                .map { banner ->
                    RafflesData.Raffle(
                        DashboardRatio(375, 142),
                        DashboardRatio(343, 142),
                        banner,
                        "343x142"
                    )
                }
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    data = rafflesData
                )
            }
        } catch (e: Throwable) {
            reduce { state.copy(screenState = ScreenState.Error()) }
        }
    }

    private fun processRetryClick() = intent {
        // This queues a fresh load without first switching the screen back to Loading.
        loadData()
    }

    private fun processPartnerClick(id: Long) = intent {
        analyticsManager.logEvent(
            action = "click",
            category = "partner",
            value = id.toString(),
            screen = "bonus_plus"
        )
        postSideEffect(
            RafflesSideEffect.OnNavigationAction(
                MainNavigationAction.PushFragment(
                    offersRouter.getPartnerCardFragment(id)
                )
            )
        )
    }

    private fun processPartnerMoreClick() = intent {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "see_more_partners",
            screen = "bonus_plus"
        )
        postSideEffect(
            RafflesSideEffect.OnNavigationAction(
                MainNavigationAction.PushFragment(
                    PartnersFragment.newInstance()
                )
            )
        )
    }

    private fun processBannerClick(banner: BannerResponse) = intent {
        // The click is logged only when the banner has an id, and navigation happens only when it
        // has a link; each check is made on its own.
        banner.id?.let {
            analyticsManager.logBannerClickEvent(it, "bonus_plus_raffle")
        }
        val link = banner.link ?: return@intent
        postSideEffect(RafflesSideEffect.OnNavigationAction(MainNavigationAction.OpenByLink(link)))
    }

    private fun processBannerVisibilityChange(
        banner: BannerResponse,
        isVisible: Boolean,
        place: String
    ) {
        // Banners without an id are ignored, and tryEmit never suspends, so this can be called
        // straight from view callbacks.
        val bannerId = banner.id ?: return
        bannerVisibilityEvents.tryEmit(
            BannerTimerData(
            bannerId = bannerId,
            isVisible = isVisible,
            place = place
            )
        )
    }

    private fun processResetBannersTracker() {
        bannerVisibilityTracker.clear()
    }

    // A banner view is logged once per banner, after it has stayed visible for a second.
    private fun observeBannerVisibilityEvents() {
        viewModelScope.launch(Dispatchers.Main) {
            // groupBy gives each banner id its own inner flow, so the collectLatest below cancels
            // only that banner's pending wait.
            bannerVisibilityEvents.groupBy { it.bannerId }.collect {
                launch {
                    val bannerId = it.key

                    it
                        .catch {
                        }
                        .collectLatest {
                            // A hidden event still cancels the running one-second wait. For
                            // example, if a banner becomes visible at 0 ms and hidden at 600 ms,
                            // the delay is cancelled and nothing is logged.
                            if (it.isVisible.not()) return@collectLatest

                            delay(1000)
                            // The check comes after the delay, so an id that was logged earlier,
                            // or was added while this event waited, is skipped.
                            if (bannerVisibilityTracker.contains(bannerId)) return@collectLatest

                            try {
                                analyticsManager.logBannerViewEvent(
                                    bannerId,
                                    it.place
                                )

                                // The id is recorded only after logBannerViewEvent returns; if it
                                // throws, the id stays out of the set and the next visible stretch
                                // tries again.
                                bannerVisibilityTracker.add(bannerId)
                            } catch (e: Throwable) {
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
            RafflesSideEffect.OnNavigationAction(
                MainNavigationAction.OpenAdvertisingDialog(
                    id
                )
            )
        )
    }


    /**
     * This only logs an event: it posts no side effect and runs directly rather than inside an
     * intent.
     */
    private fun processFabClick() {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "up",
            screen = "bonus_plus"
        )
    }
}
