/*
 * Drives a screen showing a bonus balance, a service card and a paged list of favourite partners
 * laid out two per row, using Orbit MVI state and side effects. When the container is created it
 * starts collecting the bonus and favourite-change streams, loads the card and loads the first
 * page of favourites. The view sends actions through process, which dispatches each one to its own
 * intent. The paging fields are shared by the load-more, refresh and retry paths. Clicks never
 * navigate directly: they post an OnNavigationAction side effect that carries a fragment from one
 * of the routers.
 */
package ru.drarerex.services.ui.gorod_card

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import java.util.concurrent.atomic.AtomicBoolean
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.FavouritePartners
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.repositories.IFavouritesRepository
import ru.drarerex.core.repositories.IPartnersRepository
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.IServicesRepository
import ru.drarerex.core.routers.IBonusPlusRouter
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core_ui.utils.formatToDelimiter
import ru.drarerex.services.model.PartnersPair
import ru.drarerex.services.ui.gorod_card.GorodCardSideEffect.OnNavigationAction
import ru.drarerex.services.ui.gorod_card.GorodCardViewAction.OnFeedbackClick
import ru.drarerex.services.ui.gorod_card.GorodCardViewAction.OnLoadMore
import ru.drarerex.services.ui.gorod_card.GorodCardViewAction.OnPartnerClick
import ru.drarerex.services.ui.gorod_card.GorodCardViewAction.OnPartnerLikeClick
import ru.drarerex.services.ui.gorod_card.GorodCardViewAction.OnPartnersClick
import ru.drarerex.services.ui.gorod_card.GorodCardViewAction.OnPartnersOfflineClick
import ru.drarerex.services.ui.gorod_card.GorodCardViewAction.OnPartnersOnlineClick
import ru.drarerex.services.ui.gorod_card.GorodCardViewAction.OnRefreshEvent
import ru.drarerex.services.ui.gorod_card.GorodCardViewAction.OnRetryClick

class GorodCardViewModel(
    private val servicesRepository: IServicesRepository,
    private val favouritesRepository: IFavouritesRepository,
    private val profileRepository: IProfileRepository,
    private val offersRouter: IOffersRouter,
    private val partnersRepository: IPartnersRepository,
    private val analyticsManager: IAnalyticsManager,
    private val bonusPlusRouter: IBonusPlusRouter,
) : ViewModel(), ContainerHost<GorodCardScreenState, GorodCardSideEffect> {

    /**
     * Set from the latest page response; while false, processLoadMore returns without loading.
     */
    private var hasMore = false
    /**
     * Paging cursor passed to getFavouritePartners, where null asks for the first page. It takes
     * the id of the last element of each page, so an empty page sets it back to null.
     */
    private var lastElementId: Long? = null
    /**
     * Blocks overlapping load-more requests: processLoadMore sets it, and a non-reload
     * loadFavouritePartners clears it when it finishes.
     */
    private val isLoadingMore = AtomicBoolean(false)

    /**
     * The screen starts in Loading. The block runs once, when the container is created, and both
     * listeners keep collecting after the loads have started.
     */
    override val container = container<GorodCardScreenState, GorodCardSideEffect>(
        GorodCardScreenState(screenState = ScreenState.Loading())
    ) {
        listenBonuses()
        listenPartnerFavourites()
        loadData()
        loadFavouritePartners()
    }

    private fun listenBonuses() = intent {
        // runCatching swallows any stream error, so a failing bonus stream just stops updating the
        // balance without touching screenState.
        kotlin.runCatching {
            profileRepository.bonusesSubject.asFlow().collect {
                reduce {
                    state.copy(bonusBalance = it.formatToDelimiter())
                }
            }
        }
    }

    private fun listenPartnerFavourites() = intent {
        kotlin.runCatching {
            // Each emission is a partner id paired with its new favourite flag, and null emissions
            // are skipped. The flag is written to whichever slot of a row matches the id, so a
            // liked partner in the second column is updated as well.
            partnersRepository.favouritesSubject.asFlow().collect { idAndFavourite ->
                idAndFavourite ?: return@collect

                val partnerId = idAndFavourite.first
                val favourite = idAndFavourite.second
                val favouritePartners = state.favouritePartners.orEmpty().map {
                    when {
                        it.first.id == partnerId -> {
                            it.copy(first = it.first.copy(favourited = favourite))
                        }

                        it.second?.id == partnerId -> {
                            it.copy(second = it.second?.copy(favourited = favourite))
                        }

                        else -> it
                    }
                }

                reduce {
                    state.copy(favouritePartners = favouritePartners)
                }
            }
        }
    }

    /**
     * On success the screen goes to None with the title and card. On failure an Error is shown,
     * carrying a message only when the throwable is a ClientException and null otherwise. Both
     * paths clear isRefreshing.
     */
    private fun loadData() = intent {
        kotlin.runCatching {
            reduce {
                state.copy(screenState = ScreenState.Loading())
            }

            val gorodServices = servicesRepository.getGorodServices().await()

            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = gorodServices.title.orEmpty(),
                    card = gorodServices.card,
                    isRefreshing = false,
                )
            }
        }
            .onFailure {
                val clientException = it as? ClientException
                reduce {
                    state.copy(
                        screenState = ScreenState.Error(clientException?.message),
                        isRefreshing = false,
                    )
                }
            }
    }

    /**
     * With isReload the cursor is reset and the list is replaced by the first page; otherwise the
     * next page is appended. A failed request is swallowed, leaving the list and hasMore as they
     * were.
     */
    private fun loadFavouritePartners(isReload: Boolean = false) = intent {
        kotlin.runCatching {
            if (isReload) {
                lastElementId = null
            }

            val partners = favouritesRepository.getFavouritePartners(lastElementId).await()

            // A null hasMore counts as false, which ends paging.
            hasMore = partners.hasMore == true
            lastElementId = partners.elements?.lastOrNull()?.id

            reduce {
                state.copy(
                    favouritePartners = if (isReload) {
                        partners.toItems()
                    } else {
                        // Rows are built per page, so an odd-sized page leaves a half row
                        // mid-list. For example, a page of a, b, c gives (a,b),(c,null), and a
                        // following page of d, e appends (d,e) after it.
                        state.favouritePartners.orEmpty() + partners.toItems()
                    }
                )
            }
        }
        // This line sits outside runCatching, so the flag is released after a failure too. Reloads
        // leave it alone because processLoadMore did not set it for them.
        if (!isReload) isLoadingMore.set(false)
    }

    private fun processFeedbackClick() = intent {
        postSideEffect(OnNavigationAction(MainNavigationAction.OpenCallCenter))
    }

    private fun processLoadMore() = intent {
        if (!hasMore) return@intent
        // Only the caller that flips the flag from false to true goes on; the others return until
        // the page load clears it.
        if (!isLoadingMore.compareAndSet(false, true)) return@intent

        loadFavouritePartners()
    }

    private fun processPartnerClick(partner: Partner) = intent {
        postSideEffect(
            OnNavigationAction(
                MainNavigationAction.PushFragment(
                    offersRouter.getPartnerCardFragment(partner.id)
                )
            )
        )
    }

    private fun processPartnerLikeClick(partner: Partner) = intent {
        kotlin.runCatching {
            // A null favourited counts as not favourited, so a tap adds the partner. This intent
            // does not change state itself; the row changes when favouritesSubject emits or when
            // the list is reloaded.
            val toFavourite = partner.favourited != true
            partnersRepository.setFavourite(partner.id, toFavourite).await()
        }
    }

    private fun processPartnersClick() = intent {
        // Each partners button logs a click event with its own label before navigating.
        analyticsManager.logEvent("click", "button", "all_partners")
        postSideEffect(
            OnNavigationAction(
                MainNavigationAction.PushFragment(
                    bonusPlusRouter.getBonusPlusPartnersFragment()
                )
            )
        )
    }

    private fun processPartnersOfflineClick() = intent {
        analyticsManager.logEvent("click", "button", "offline_partners")
        postSideEffect(
            OnNavigationAction(
                MainNavigationAction.PushFragment(
                    bonusPlusRouter.getBonusPlusPartnersFragment(
                        offlinePartnersSelected = true,
                    )
                )
            )
        )
    }

    private fun processPartnersOnlineClick() = intent {
        analyticsManager.logEvent("click", "button", "online_partners")
        postSideEffect(
            OnNavigationAction(
                MainNavigationAction.PushFragment(
                    bonusPlusRouter.getBonusPlusPartnersFragment(
                        onlinePartnersSelected = true,
                    )
                )
            )
        )
    }

    private fun processRefreshEvent() = intent {
        // loadData clears isRefreshing when it succeeds or fails.
        reduce {
            state.copy(isRefreshing = true)
        }

        // loadData sets screenState back to Loading before fetching, so a refresh also shows the
        // loading state.
        loadData()
        // Reloading resets the cursor, so the favourites list is replaced rather than appended to.
        loadFavouritePartners(isReload = true)
    }

    /**
     * Same reload path as a refresh, but isRefreshing is not set.
     */
    private fun processRetryClick() = intent {
        loadData()
        loadFavouritePartners(isReload = true)
    }

    // Groups partners into rows of two; the last row may have no second partner
    private fun FavouritePartners.toItems(): List<PartnersPair> {
        val items = mutableListOf<PartnersPair>()

        val elements = this.elements.orEmpty()

        // For example, 5 elements give i = 0, 2, 4, which produces the rows (0,1), (2,3) and
        // (4,null). An empty or null element list gives no rows.
        for (i in elements.indices step 2) {
            val first = elements[i]
            val second = elements.getOrNull(i + 1)

            items.add(PartnersPair(first, second))
        }

        return items
    }

    /**
     * Entry point for view actions. Each branch launches a separate intent, so actions do not wait
     * for one another.
     */
    fun process(action: GorodCardViewAction) {
        when (action) {
            is OnFeedbackClick -> processFeedbackClick()

            is OnLoadMore -> processLoadMore()

            is OnPartnerClick -> processPartnerClick(action.partner)

            is OnPartnerLikeClick -> processPartnerLikeClick(action.partner)

            is OnPartnersClick -> processPartnersClick()

            is OnPartnersOfflineClick -> processPartnersOfflineClick()

            is OnPartnersOnlineClick -> processPartnersOnlineClick()

            is OnRefreshEvent -> processRefreshEvent()

            is OnRetryClick -> processRetryClick()
        }
    }
}
