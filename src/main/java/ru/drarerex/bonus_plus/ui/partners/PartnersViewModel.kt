/*
 * Drives the partners list screen with Orbit: view actions from process become intents that update
 * PartnersScreenState or post PartnersSideEffect events. On creation it applies the initial
 * presence chips, starts watching the search query, loads the header and categories, and requests
 * the first page. A filter change, a new search or a retry reloads from the first page, while
 * OnLoadMore appends the next page using cursor fields kept outside the state. A reload cancels
 * the stored previous load job. Loaded partners are grouped under letter headers taken from the
 * first character of each name.
 */
package ru.drarerex.bonus_plus.ui.partners

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.blockingIntent
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.bonus_plus.ui.model.AlphabetPartners
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.CategoryResponse
import ru.drarerex.core.repositories.IBonusPlusRepository
import ru.drarerex.core.routers.IOffersRouter

/**
 * Keeps every Letter entry and drops each Partner whose id is already in existing, so overlapping
 * pages don't show a partner twice; for example existing ids {1, 2} and new [Letter C, Partner 2,
 * Partner 3] give [Letter C, Partner 3].
 */
private fun List<AlphabetPartners>.filterNewPartners(existing: List<AlphabetPartners>): List<AlphabetPartners> {
    val existingIds = existing
        .filterIsInstance<AlphabetPartners.Partner>()
        .map { it.partner.id }
        .toSet()

    return filterNot { newPartner ->
        newPartner is AlphabetPartners.Partner && newPartner.partner.id in existingIds
    }
}

/**
 * id is the category to preselect once categories load; the two flags give the starting values of
 * the presence chips.
 */
internal class PartnersViewModel(
    private val id: Long,
    private val onlinePartnersSelected: Boolean,
    private val offlinePartnersSelected: Boolean,
    private val bonusPlusRepository: IBonusPlusRepository,
    private val offersRouter: IOffersRouter,
    private val analyticsManager: IAnalyticsManager,
) : ViewModel(), ContainerHost<PartnersScreenState, PartnersSideEffect> {

    /**
     * Raw search text set by processSearch and processSearchClearClick; observeSearchQuery turns
     * its settled changes into reloads.
     */
    private val _searchQueryFlow = MutableStateFlow("")

    /**
     * The chips are applied in a reduce before any load is launched, so the first request already
     * uses them.
     */
    override val container = container<PartnersScreenState, PartnersSideEffect>(
        initialState = PartnersScreenState(screenState = ScreenState.Loading()),
        onCreate = {
            reduce {
                state.copy(
                    isOnlinePresenceTypeSelected = onlinePartnersSelected,
                    isOfflinePresenceTypeSelected = offlinePartnersSelected,
                )
            }
            observeSearchQuery()
            loadHeader()
            loadData(true)
        }
    )

    /**
     * Paging cursor for the current query: hasMore gates OnLoadMore, lastElementId is sent as
     * elementId for the next page, and searchId goes into partner-click analytics; a reload resets
     * all three before requesting.
     */
    private var hasMore = false
    private var lastElementId: Long? = null
    private var searchId: Long? = null

    /**
     * Most recently started load; a reload cancels it before storing itself here.
     */
    private var loadDataJob: Job? = null

    fun log() {
        analyticsManager.logEvent("open", "screen", "bonus_plus_partners")
    }

    /**
     * The when is exhaustive over the sealed PartnersViewAction, so a new action needs a branch
     * here.
     */
    fun process(action: PartnersViewAction) {
        when (action) {
            PartnersViewAction.OnBackButtonClick -> processBackButtonClick()
            PartnersViewAction.OnRetryClick -> processRetryClick()
            is PartnersViewAction.OnSearch -> processSearch(action.input)
            PartnersViewAction.OnSearchClearClick -> processSearchClearClick()
            PartnersViewAction.OnCategoriesClick -> processCategoriesClick()
            PartnersViewAction.OnCategoriesDismiss -> processCategoriesDismiss()
            is PartnersViewAction.OnCategoriesDoneClick -> processCategoriesDoneClick(action.filters)
            PartnersViewAction.OnSpendBonusesClick -> processSpendBonusesClick()
            PartnersViewAction.OnOfflineClick -> processOfflineClick()
            PartnersViewAction.OnOnlineClick -> processOnlineClick()
            PartnersViewAction.OnLoadMore -> processLoadMore()
            is PartnersViewAction.OnPartnerClick -> processPartnerClick(action.id)
            PartnersViewAction.OnSearchClick -> processSearchClick()
        }
    }

    private fun processBackButtonClick() = intent {
        analyticsManager.logEvent("click", "button", "back", screen = "bonus_plus_partners")
        postSideEffect(PartnersSideEffect.OnBackButtonClick)
    }

    /**
     * Analytics is logged at once, outside the intent; the modal appears only through the state
     * change.
     */
    private fun processCategoriesClick() {
        analyticsManager.logEvent("open", "modal", "bonus_plus_partners_categories")
        intent {
            reduce {
                state.copy(
                    categoriesModalVisibility = true,
                )
            }
        }
    }

    private fun processCategoriesDismiss() = intent {
        reduce {
            state.copy(
                categoriesModalVisibility = false,
            )
        }
    }

    private fun processCategoriesDoneClick(filters: List<CategoryResponse>) = intent {
        // Lists compare in order, so picking the same categories in another order counts as a
        // change and reloads, while an identical list only updates the state.
        val isCategoriesChanged = state.selectedCategories != filters
        analyticsManager.logEvent(
            "click",
            "button",
            "apply",
            value = filters.map { it.id }.joinToString(","),
            screen = "bonus_plus_partners_categories"
        )
        reduce {
            state.copy(
                selectedCategories = filters,
            )
        }
        if (isCategoriesChanged) {
            loadData(isReload = true)
        }
    }

    /**
     * Ignored while hasMore is false, which includes the time from a reload's reset until its
     * response arrives.
     */
    private fun processLoadMore() = intent {
        if (hasMore) {
            loadData(isReload = false)
        }
    }

    private fun processOfflineClick() = intent {
        analyticsManager.logEvent("click", "chip", "offline", screen = "bonus_plus_partners")
        reduce {
            state.copy(
                isOfflinePresenceTypeSelected = !state.isOfflinePresenceTypeSelected,
            )
        }
        loadData(isReload = true)
    }

    private fun processOnlineClick() = intent {
        analyticsManager.logEvent("click", "chip", "online", screen = "bonus_plus_partners")
        reduce {
            state.copy(
                isOnlinePresenceTypeSelected = !state.isOnlinePresenceTypeSelected,
            )
        }
        loadData(isReload = true)
    }

    private fun processPartnerClick(id: Long) = intent {
        // searchId is set only when the last response carried one, so the search click event is
        // logged only for results of such a response.
        searchId?.let { analyticsManager.logSearchClickEvent(it, id, "partner") }
        analyticsManager.logEvent("click", "partner", value = id.toString(), screen = "bonus_plus_partners")
        postSideEffect(PartnersSideEffect.OnNavigationAction(
            action = MainNavigationAction.PushFragment(offersRouter.getPartnerCardFragment(id))
        ))
    }

    private fun processRetryClick() = intent {
        loadData(isReload = true)
    }

    private fun processSearch(input: InputTextFieldState) {
        // blockingIntent applies the text update before returning, so the field keeps up with
        // typing and the state already holds the new text when the query flow is set below.
        blockingIntent {
            reduce {
                state.copy(
                    search = state.search.updateText(input.value)
                )
            }
        }
        _searchQueryFlow.value = input.value.text
    }

    private fun processSearchClearClick() {
        blockingIntent {
            reduce {
                state.copy(
                    search = state.search.clearInput()
                )
            }
        }
        _searchQueryFlow.value = ""
        // Reloads at once instead of waiting for the debounced flow.
        loadData(isReload = true)
    }

    private fun processSearchClick() {
        analyticsManager.logEvent("click", "block", "search", screen = "bonus_plus_partners")
    }

    private fun processSpendBonusesClick() = intent {
        analyticsManager.logEvent("click", "chip", "spend_bonuses", screen = "bonus_plus_partners")
        reduce {
            state.copy(
                isSpendBonusesSelected = !state.isSpendBonusesSelected,
            )
        }
        loadData(isReload = true)
    }

    /**
     * A reload starts from the first page and replaces the list; otherwise the request continues
     * from lastElementId and the result is appended.
     */
    private fun loadData(isReload: Boolean = false) = intent {
        if (isReload) {
            hasMore = false
            lastElementId = null
            searchId = null
        }
        try {
            // Filters are read from the state when the request is built: category ids are joined
            // with commas, so ids 3 and 7 give "3,7" and no selection gives an empty string.
            val partnersResponse = bonusPlusRepository.getPartners(
                elementId = lastElementId,
                categoryIds = state.selectedCategories.map { it.id }.joinToString(","),
                presenceType = when {
                    // With both presence chips on, online is checked first and sent; with neither,
                    // an empty string is sent.
                    state.isOnlinePresenceTypeSelected -> "online"
                    state.isOfflinePresenceTypeSelected -> "offline"
                    else -> ""
                },
                query = state.search.value.text,
                spendBonuses = if (state.isSpendBonusesSelected) 1 else 0,
            ).await()
            hasMore = partnersResponse.hasMore
            // The next page's cursor is the id of the last received element; a page without
            // elements leaves it null.
            lastElementId = partnersResponse.elements?.lastOrNull()?.id
            searchId = partnersResponse.searchId
            val partners = mutableListOf<AlphabetPartners>()
            // For a next page, lastLetter starts from the last header already shown, so a page
            // that continues the same letter adds no duplicate header.
            var lastLetter = when (isReload) {
                true -> null
                false -> state.alphabetPartners.filterIsInstance<AlphabetPartners.Letter>().lastOrNull()?.symbol
            }
            (partnersResponse.elements ?: emptyList()).forEach { partner ->
                val letter = (partner.name ?: "").firstOrNull()?.uppercaseChar()?.toString()
                // For example, with a previous header B, the names Bar, cafe and Cod add a header
                // only before cafe, as C, because letters are uppercased; a null or empty name
                // adds no header and leaves lastLetter as it was.
                if (letter != null && lastLetter != letter) {
                    lastLetter = letter
                    partners.add(AlphabetPartners.Letter(letter))
                }
                partners.add(AlphabetPartners.Partner(partner))
            }
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    alphabetPartners = when (isReload) {
                        true -> partners
                        false -> state.alphabetPartners + partners.filterNewPartners(state.alphabetPartners)
                    }
                )
            }
        } catch (e: Throwable) {
            // A load cancelled by a newer reload leaves the state to that newer load.
            if (e is CancellationException) throw e
            // A failed reload, or a failure before anything has loaded, shows the error view; a
            // failed next page keeps the current list.
            if (isReload || state.alphabetPartners.isEmpty()) {
                reduce { state.copy(screenState = ScreenState.Error()) }
            }
        }
    }.also { job ->
        if (isReload) {
            // Runs as soon as intent returns the new job: only a reload cancels the previous job,
            // but any load, a next page included, is then stored as the latest.
            loadDataJob?.cancel()
        }
        loadDataJob = job
    }

    private fun loadHeader() = intent {
        try {
            // The two requests run one after the other, and the state is reduced only after both
            // succeed.
            val headerResponse = bonusPlusRepository.getHeader().await()
            val categoriesResponse = bonusPlusRepository.getPartnersCategories().await()
            // The category whose id the screen was opened with becomes the preselected filter. If
            // it is not among the categories, or a selection was already made, the selection stays.
            val selectedCategory = categoriesResponse.elements?.find { it.id == id }
            val isPreselected = selectedCategory != null && state.selectedCategories.isEmpty()
            reduce {
                state.copy(
                    headerPartners = headerResponse.partners,
                    categories = categoriesResponse.elements ?: emptyList(),
                    selectedCategories = selectedCategory?.takeIf { isPreselected }?.let { listOf(it) }
                        ?: state.selectedCategories,
                )
            }
            // The first load from onCreate does not wait for this request and may have gone out
            // without the category, so a preselected filter triggers a fresh load.
            if (isPreselected) {
                loadData(isReload = true)
            }
        } catch (e: Throwable) {
            // a failed request leaves the current state unchanged
        }
    }

    /**
     * A value triggers a reload once no newer text has arrived for 500 ms; distinctUntilChanged
     * skips it when the settled text equals the previous settled text, for example when "a" is
     * typed and deleted within 500 ms.
     */
    private fun observeSearchQuery() = intent {
        _searchQueryFlow
            .debounce(500L)
            .distinctUntilChanged()
            .collectLatest {
                loadData(isReload = true)
            }
    }
}
