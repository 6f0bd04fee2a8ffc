/*
 * Runs a search screen with Orbit MVI. On start it loads hint chips and begins watching the typed
 * query, and every UI event comes in through process. Typed text goes into state first and is then
 * pushed into a query flow, whose debounced values start a repository search that fills the
 * coupon, deal, FAQ and partner lists. The id of the last applied search is kept in a field and
 * attached to click analytics before each result click posts a navigation side effect.
 */
package ru.drarerex.search

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.annotation.OrbitExperimental
import org.orbitmvi.orbit.blockingIntent
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.MainNavigationAction.OpenByLink
import ru.drarerex.core.model.entity.MainNavigationAction.PushFragment
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.CouponProductSearchResult
import ru.drarerex.core.model.network.DealSearchResult
import ru.drarerex.core.model.network.FaqCardSearchResult
import ru.drarerex.core.model.network.PartnerCardMicro
import ru.drarerex.core.model.network.SearchHint
import ru.drarerex.core.repositories.ISearchRepository
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.search.SearchSideEffect.OnNavigationAction
import ru.drarerex.search.SearchViewAction.OnChipClick
import ru.drarerex.search.SearchViewAction.OnCouponClick
import ru.drarerex.search.SearchViewAction.OnDealClick
import ru.drarerex.search.SearchViewAction.OnFaqClick
import ru.drarerex.search.SearchViewAction.OnPartnerClick
import ru.drarerex.search.SearchViewAction.OnRetryClick
import ru.drarerex.search.SearchViewAction.OnSearch
import ru.drarerex.search.SearchViewAction.OnSearchClearClick

class SearchViewModel(
    private val searchRepository: ISearchRepository,
    private val marketRouter: IMarketRouter,
    private val offersRouter: IOffersRouter,
    private val helpRouter: IHelpRouter,
    private val analyticsManager: IAnalyticsManager,
) : ViewModel(), ContainerHost<SearchScreenState, SearchSideEffect> {

    /**
     * Set only by a search whose result was applied. While it is null, result clicks skip
     * analytics and just navigate.
     */
    private var searchId: Long? = null
    /**
     * Starts as "", so the debounced collector runs one empty-query search on start. Being a
     * StateFlow, it ignores writes equal to its current value.
     */
    private val _searchQueryFlow = MutableStateFlow("")

    /**
     * The screen starts as Loading and leaves it when the hints load; if that fails it shows the
     * error view, whose retry loads them again.
     */
    override val container: Container<SearchScreenState, SearchSideEffect> = container(SearchScreenState(ScreenState.Loading())) {
        loadHints()
        observeSearchQuery()
    }

    private fun loadHints() = intent {
        try {
            val hints = searchRepository.searchHints().await()
            reduce { state.copy(screenState = ScreenState.None, hints = hints.elements) }
        } catch (e: Throwable) {
            // Rethrown so that cancelling the container's scope does not show the error screen;
            // any other failure does.
            if (e is CancellationException) throw e
            reduce { state.copy(screenState = ScreenState.Error()) }
        }
    }

    /**
     * search() launches its own intent and returns at once, so collectLatest never cancels a
     * request already in flight; stale replies are dropped inside search instead.
     */
    private fun observeSearchQuery() = intent {
        // A search runs only after 500 ms without a new value. Typing "ab" then back to "a" within
        // that window emits just "a", which is searched even if "a" was the last searched text.
        _searchQueryFlow
            .debounce(500L)
            .collectLatest { search() }
    }

    /**
     * Single entry point for UI events; retry reuses the start-up hint load.
     */
    fun process(action: SearchViewAction) {
        when (action) {
            is OnChipClick -> processChipClick(action.hint)
            is OnSearch -> processSearch(action.input)
            is OnSearchClearClick -> processSearchClearClick()
            is OnCouponClick -> processCouponClick(action.coupon)
            is OnDealClick -> processDealClick(action.deal)
            is OnFaqClick -> processFaqClick(action.faq)
            is OnPartnerClick -> processPartnerClick(action.partner)
            is OnRetryClick -> loadHints()
        }
    }

    private fun processChipClick(hint: SearchHint) = intent {
        postSideEffect(OnNavigationAction(OpenByLink(hint.link)))
    }

    @OptIn(OrbitExperimental::class)
    private fun processSearch(input: InputTextFieldState) {
        // The new text goes into state before the flow is written, because search reads the query
        // from state, not from the flow.
        blockingIntent {
            reduce { state.copy(search = state.search.updateText(input.value)) }
        }
        _searchQueryFlow.value = input.value.text
    }

    @OptIn(OrbitExperimental::class)
    private fun processSearchClearClick() = intent {
        blockingIntent {
            reduce { state.copy(search = state.search.clearInput()) }
        }
        _searchQueryFlow.value = ""
        // Searches the now-empty text at once instead of after the 500 ms debounce. The flow write
        // can still start a second, debounced search of "" unless the flow already held "".
        search()
    }

    private fun search() = intent {
        try {
            // The query is read from state when the intent starts; the four section names sent
            // with it match the four lists filled below.
            val query = state.search.value.text
            val searchData = searchRepository.search(query, "coupons,deals,faq,partners").await()
            // If the text changed while waiting, the reply is dropped, searchId included: a reply
            // for "pizz" that arrives after the field reads "pizza" changes nothing.
            if (query != state.search.value.text) return@intent
            this@SearchViewModel.searchId = searchData.searchId
            reduce {
                // A section that comes back null clears its list rather than keeping earlier
                // results.
                state.copy(
                    coupons = searchData.coupons ?: emptyList(),
                    deals = searchData.deals ?: emptyList(),
                    faq = searchData.faq ?: emptyList(),
                    partners = searchData.partners ?: emptyList()
                )
            }
        } catch (e: Throwable) {
            // a failed request leaves the state unchanged
        }
    }

    /**
     * The analytics event, when logged, comes before the navigation side effect; the other three
     * click handlers follow the same order with their own router and kind label.
     */
    private fun processCouponClick(coupon: CouponProductSearchResult) = intent {
        searchId?.let { analyticsManager.logSearchClickEvent(it, coupon.id, "coupon") }
        postSideEffect(OnNavigationAction(PushFragment(marketRouter.getCouponCardFragment(coupon.id))))
    }

    private fun processDealClick(deal: DealSearchResult) = intent {
        searchId?.let { analyticsManager.logSearchClickEvent(it, deal.id, "deal") }
        postSideEffect(OnNavigationAction(PushFragment(offersRouter.getDealDetailsFragment(deal.id))))
    }

    private fun processFaqClick(faq: FaqCardSearchResult) = intent {
        searchId?.let { analyticsManager.logSearchClickEvent(it, faq.id, "faq") }
        // FAQ results open inside their category, so both the category id and the card id are
        // passed.
        postSideEffect(OnNavigationAction(PushFragment(helpRouter.getFaqCategoryFragment(faq.categoryId, faq.id))))
    }

    private fun processPartnerClick(partner: PartnerCardMicro) = intent {
        searchId?.let { analyticsManager.logSearchClickEvent(it, partner.id, "partner") }
        postSideEffect(OnNavigationAction(PushFragment(offersRouter.getPartnerCardFragment(partner.id))))
    }

}
