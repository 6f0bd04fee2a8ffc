/*
 * Drives a services screen by loading service elements and a list of middle banners when the
 * container is created, and by turning user actions into analytics events and navigation side
 * effects. Services become rows of two items followed by one banner slot. Screen data changes only
 * through Orbit intents and reduce, and navigation is posted as side effects for the view to
 * handle. Banner visibility changes pass through a shared flow that is grouped per banner id, so a
 * banner is logged as viewed once per id until the tracker is reset.
 */
package ru.drarerex.bonus_plus.ui.tabs.services

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hoc081098.flowext.groupBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import java.util.Collections
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.bonus_plus.ui.model.ServicesData
import ru.drarerex.bonus_plus.ui.partners.PartnersFragment
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.BannerTimerData
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.repositories.IBonusPlusRepository
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.routers.IOffersRouter

internal class ServicesViewModel(
    private val bonusPlusRepository: IBonusPlusRepository,
    private val dashboardRepository: IDashboardRepository,
    private val offersRouter: IOffersRouter,
    private val analyticsManager: IAnalyticsManager
) : ViewModel(), ContainerHost<ServicesScreenState, ServicesSideEffect> {
    /**
     * With a 64-slot extra buffer and DROP_OLDEST, tryEmit never suspends or fails, and the oldest
     * pending events are lost if the collector lags. Because there is no replay, events emitted
     * before the observer subscribes are not kept.
     */
    private val bannerVisibilityEvents = MutableSharedFlow<BannerTimerData>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Holds the ids of banners already logged as viewed. It is synchronized because per-banner
     * coroutines on Dispatchers.Default read and add to it while process calls can clear it.
     */
    private val bannerVisibilityTracker = Collections.synchronizedSet(mutableSetOf<Long>())

    /**
     * The visibility observer is started before the loads. The two load intents update separate
     * parts of the state, so a failed banner load leaves the services screen unaffected.
     */
    override val container: Container<ServicesScreenState, ServicesSideEffect> = container(
        initialState = ServicesScreenState(
            screenState = ScreenState.Loading()
        ),
        onCreate = {
            observeBannerVisibilityEvents()
            loadData()
            loadBigBanners()
        }
    )

    /**
     * Every view event enters here and is routed to exactly one handler.
     */
    fun process(action: ServicesViewAction) {
        when (action) {
            is ServicesViewAction.OnRetryClick -> processRetryClick()
            is ServicesViewAction.OnPartnerClick -> processPartnerClick(action.id)
            is ServicesViewAction.OnPartnerMoreClick -> processPartnerMoreClick()
            is ServicesViewAction.OnLinkClick -> processLinkClick(action.link)
            is ServicesViewAction.OnBannerClick -> processBannerClick(action.banner)
            is ServicesViewAction.OnBannerVisibilityChange -> processBannerVisibilityChange(
                action.banner,
                action.isVisible,
                action.place
            )

            is ServicesViewAction.ResetBannersTracker -> processResetBannersTracker()
            is ServicesViewAction.OnAdClick -> processAdClick(action.id)
            is ServicesViewAction.OnFabClick -> processFabClick()
        }
    }

    private fun loadBigBanners() = intent {
        // Errors are ignored, the banners simply stay unset
        try {
            // The same placement key is sent with banner click analytics. A null elements list
            // becomes an empty banner list.
            val response = dashboardRepository.getBanners("bonus_plus_services_middle").await()

            reduce {
                state.copy(
                    bigBanners = response.elements.orEmpty()
                )
            }
        } catch (e: Throwable) {
        }
    }

    private fun loadData() = intent {
        try {
            val response = bonusPlusRepository.getServices().await()

            val services = arrayListOf<ServicesData>()

            // Pairs elements into rows. For example, five elements give [a,b], [c,d], [e], and the
            // last row has second = null. An empty or null list yields no service rows.
            response.elements.orEmpty().chunked(2).forEach {
                services.add(
                    ServicesData.Service(
                        first = it[0],
                        second = it.getOrNull(1)
                    )
                )
            }

            // The banner slot is always appended last, even when no services or banners came back.
            services.add(ServicesData.BigBanners)

            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    data = services
                )
            }
        } catch (e: Throwable) {
            // On failure only screenState changes, so any data from an earlier successful load
            // stays in state.
            reduce { state.copy(screenState = ScreenState.Error()) }
        }
    }

    private fun observeBannerVisibilityEvents() {
        // A separate coroutine is launched for each id group, so a slow or pending banner does not
        // block events for other banners.
        viewModelScope.launch(Dispatchers.Default) {
            bannerVisibilityEvents
                .groupBy { it.bannerId }
                .collect { bannerFlow ->
                    launch {
                        val bannerId = bannerFlow.key

                        // A banner counts as viewed once it stays visible for a second;
                        // a newer event for the same banner cancels the pending one
                        bannerFlow
                            .catch { }
                            .collectLatest { data ->
                                if (data.isVisible) {
                                    delay(1000L)
                                    // The check happens after the delay, so an id logged during
                                    // the wait is not logged twice.
                                    if (!bannerVisibilityTracker.contains(bannerId)) {
                                        // If logging throws, the id is not added, and a later
                                        // one-second visibility period can log it again.
                                        runCatching {
                                            analyticsManager.logBannerViewEvent(
                                                bannerId,
                                                data.place
                                            )
                                            bannerVisibilityTracker.add(bannerId)
                                        }
                                    }
                                }
                            }
                    }
                }
        }
    }

    /**
     * A null id is ignored without a side effect.
     */
    private fun processAdClick(id: Long?) = intent {
        id ?: return@intent

        postSideEffect(
            ServicesSideEffect.OnNavigationAction(
                MainNavigationAction.OpenAdvertisingDialog(id)
            )
        )
    }

    private fun processBannerClick(banner: BannerResponse) = intent {
        // The click is logged whenever the banner has an id, even if it has no link and no
        // navigation follows.
        banner.id?.let { bannerId ->
            analyticsManager.logBannerClickEvent(
                bannerId,
                "bonus_plus_services_middle"
            )
        }

        val link = banner.link ?: return@intent

        postSideEffect(
            ServicesSideEffect.OnNavigationAction(
                MainNavigationAction.OpenByLink(link)
            )
        )
    }

    private fun processBannerVisibilityChange(
        banner: BannerResponse,
        isVisible: Boolean,
        place: String
    ) {
        // A banner without an id returns before anything is emitted, so it is never tracked.
        bannerVisibilityEvents.tryEmit(BannerTimerData(banner.id ?: return, isVisible, place))
    }

    private fun processFabClick() {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "up",
            screen = "bonus_plus"
        )
    }

    private fun processLinkClick(link: Link?) = intent {
        // The click is logged before the null check, so a null link is still recorded, with a null
        // value.
        analyticsManager.logEvent(
            action = "click",
            category = "product",
            value = link?.type?.type,
            screen = "bonus_plus"
        )

        link ?: return@intent

        postSideEffect(
            ServicesSideEffect.OnNavigationAction(
                MainNavigationAction.OpenByLink(link)
            )
        )
    }

    /**
     * The partner id is sent to analytics as its decimal string and is then used to build the card
     * fragment.
     */
    private fun processPartnerClick(id: Long) = intent {
        analyticsManager.logEvent(
            action = "click",
            category = "partner",
            value = id.toString(),
            screen = "bonus_plus"
        )

        postSideEffect(
            ServicesSideEffect.OnNavigationAction(
                MainNavigationAction.PushFragment(offersRouter.getPartnerCardFragment(id))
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
            ServicesSideEffect.OnNavigationAction(
                MainNavigationAction.PushFragment(PartnersFragment.newInstance())
            )
        )
    }

    /**
     * After clearing, every banner can be logged as viewed again on its next one-second visible
     * period.
     */
    private fun processResetBannersTracker() {
        bannerVisibilityTracker.clear()
    }

    private fun processRetryClick() = intent {
        // Only services are reloaded, not big banners. The state is not set back to Loading, and a
        // failed retry shows the error again.
        loadData()
    }
}
