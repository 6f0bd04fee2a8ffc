/*
 * Backs a screen for one Troika card: it loads the card's metadata by `id`, or any card when `id`
 * is -1, and publishes it through LiveData, with one-shot events for navigation, alerts, toasts
 * and dialogs. The `init` block starts the first load and subscribes to bonus updates and to a
 * card-change stream, and each card-change emission triggers a full reload. The saved-cards
 * section is driven by the mutable `items` list, which holds the full list, and `savedCards` is
 * the view of it the UI sees: either all items or only the first `visibleByDefault`. UI positions
 * for click, edit, delete and reorder index directly into `items`. Each network call runs in
 * `viewModelScope`, and most failures are swallowed.
 */
package ru.drarerex.services.ui.troika

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IBufferManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.Troika
import ru.drarerex.core.model.network.TroikaReplenishPaymentType
import ru.drarerex.core.model.network.TroikaSavedButtonAlert
import ru.drarerex.core.model.network.TroikaSavedCard
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.routers.ITroikaReplenishRouter
import ru.drarerex.services.model.SavedCardsToggleState
import ru.drarerex.services.model.TroikaSavedCards
import ru.drarerex.services.ui.add_troika.AddTroikaFragment
import ru.drarerex.services.ui.edit_troika.EditTroikaFragment

internal class TroikaViewModel(
    private val id: Long,
    private val troikaRepository: ITroikaRepository,
    private val bufferManager: IBufferManager,
    private val dashboardRepository: IDashboardRepository,
    private val profileRepository: IProfileRepository,
    private val analyticsManager: IAnalyticsManager,
    private val troikaReplenishRouter: ITroikaReplenishRouter,
) : ViewModel() {

    companion object {
        /**
         * Number of saved cards shown while collapsed, used when the server sends no expander
         * value.
         */
        const val DEFAULT_VISIBLE_TROIKA_COUNT = 2
    }

    /**
     * First banner element from the last successful banner request; the ad-label click reads it,
     * and `loadData` never clears it, unlike `_banner`.
     */
    private var bannerPlace: BannerResponse? = null
    /**
     * Expanded or collapsed choice for the saved cards; it survives reloads, so a reload keeps the
     * list expanded if the user expanded it.
     */
    private var isFullItemsVisible = false

    private val _metadataLoadingState = MutableLiveData<LoadingState>()
    private val _metadataErrorMessage = MutableLiveData<String?>()
    private val _bonuses = MutableLiveData<Int?>()
    private val _metadata = MutableLiveData<Troika?>()
    private val _savedCards = MutableLiveData<TroikaSavedCards?>()
    private val _banner = MutableLiveData<BannerResponse?>()
    /**
     * The SingleLiveEvent fields carry one-shot actions, while the MutableLiveData fields hold
     * screen state.
     */
    private val _makeNavigationActionEvent = SingleLiveEvent<MainNavigationAction>()
    private val _alert = SingleLiveEvent<TroikaSavedButtonAlert>()
    private val _copyToast = SingleLiveEvent<Unit>()
    private val _dialog = SingleLiveEvent<DialogFragment>()

    /**
     * Full saved-card list in display order; every position argument from the UI is an index into
     * this list, so its order must match what is shown.
     */
    private val items = arrayListOf<TroikaSavedCard>()
    /**
     * Overwritten on every successful load with the server's expander value.
     */
    private var visibleByDefault = DEFAULT_VISIBLE_TROIKA_COUNT

    val metadataLoadingState: LiveData<LoadingState> = _metadataLoadingState
    val metadataErrorMessage: LiveData<String?> = _metadataErrorMessage
    val metadata: LiveData<Troika?> = _metadata
    val savedCards: LiveData<TroikaSavedCards?> = _savedCards
    val banner: LiveData<BannerResponse?> = _banner
    val bonuses: LiveData<Int?> = _bonuses
    val makeNavigationAction: LiveData<MainNavigationAction> = _makeNavigationActionEvent
    val alert: LiveData<TroikaSavedButtonAlert> = _alert
    val copyToast: LiveData<Unit> = _copyToast
    val dialog: LiveData<DialogFragment> = _dialog

    init {
        loadData()
        listenBonuses()
        listenTroikaChange()
    }

    /**
     * HIDDEN wins whenever there is nothing to hide, whatever the flag says; e.g. with
     * visibleByDefault 2, two items give HIDDEN, while three items give COLLAPSED or, once
     * expanded, EXPANDED.
     */
    private fun calculateToggleState(): SavedCardsToggleState {
        return when {
            items.size <= visibleByDefault -> SavedCardsToggleState.HIDDEN
            isFullItemsVisible -> SavedCardsToggleState.EXPANDED
            else -> SavedCardsToggleState.COLLAPSED
        }
    }

    private fun listenBonuses() {
        // An error in the bonus stream ends collection silently, so bonuses stop updating for the
        // life of this ViewModel.
        viewModelScope.launch {
            try {
                profileRepository.bonusesSubject
                    .asFlow()
                    .collect { _bonuses.value = it }
            } catch (t: Throwable) {
            }
        }
    }

    private fun listenTroikaChange() {
        viewModelScope.launch {
            try {
                // Every emission reloads the whole screen, not just the changed card.
                troikaRepository.troikaChangeSubject
                    .asFlow()
                    .collect { loadData() }
            } catch (ignored: Throwable) {
            }
        }
    }

    private fun loadBanner(bannerPlace: String) {
        viewModelScope.launch {
            // A failed banner request leaves no banner, since `loadData` has already cleared
            // `_banner`.
            val banners = try {
                dashboardRepository.getBanners(bannerPlace).await()
            } catch (t: Throwable) {
                return@launch
            }

            try {
                // Only the first element is used; an empty or missing list sets `bannerPlace` to
                // null and leaves `_banner` null.
                this@TroikaViewModel.bannerPlace = banners.elements?.firstOrNull()
                this@TroikaViewModel.bannerPlace?.let { bannerPlace -> _banner.value = bannerPlace }
            } catch (t: Throwable) {
            }
        }
    }

    private fun loadData() {
        viewModelScope.launch {
            try {
                _metadataLoadingState.value = LoadingState.LOADING
                // -1 means no specific card was requested
                val troika = if (id == -1L) {
                    troikaRepository.getTroikaAny()
                        .await()
                } else {
                    troikaRepository.getTroika(id)
                        .await()
                }

                // Cleared before the banner request is launched, so a banner from an earlier load
                // is not shown if the new card has no banner place or its request fails.
                _banner.value = null
                troika.bannerPlace?.let { bannerPlace -> loadBanner(bannerPlace) }

                // The writing-methods dialog is offered only while no metadata has been published
                // yet, so later reloads that still report unwritten tickets do not show it again.
                if (troika.unwrittenTickets != null && metadata.value == null) {
                    _dialog.value = troikaReplenishRouter.getWritingMethodsDialog(troika.unwrittenTickets)
                }

                _metadata.value = troika
                // Replaced wholesale, so any local reorder not yet confirmed by the server is
                // overwritten by server order.
                items.clear()
                items.addAll(troika.savedTroika?.elements.orEmpty())

                if (troika.savedTroika != null) {
                    // Set before `items.take` and `calculateToggleState` below, because both read
                    // it.
                    visibleByDefault = troika.savedTroika?.expander?.visibleByDefault ?: DEFAULT_VISIBLE_TROIKA_COUNT

                    _savedCards.value = TroikaSavedCards(
                        title = troika.savedTroika?.title,
                        items = when {
                            isFullItemsVisible -> items
                            else -> items.take(visibleByDefault)
                        },
                        button = troika.savedTroika?.button,
                        expandLabel = troika.savedTroika?.expander?.expandLabel,
                        collapseLabel = troika.savedTroika?.expander?.collapseLabel,
                        toggleState = calculateToggleState()
                    )
                } else {
                    // No saved-card section in the response hides the section entirely.
                    _savedCards.value = null
                }

                _metadataLoadingState.value = LoadingState.NONE
            } catch (t: Throwable) {
                // Only a ClientException's message reaches the UI; any other failure publishes a
                // null message with the ERROR state.
                _metadataErrorMessage.value = (t as? ClientException)?.message
                _metadataLoadingState.value = LoadingState.ERROR
            }
        }
    }

    private fun loadProfileStatus() {
        viewModelScope.launch {
            try {
                profileRepository.getAccount()
                    .await()
            } catch (t: Throwable) {
            }
        }
    }

    /**
     * Maps a link type to its analytics label; link types not listed are not logged.
     */
    private fun logLink(linkType: LinkType?) {
        when (linkType) {
            LinkType.TROIKA_REPLENISH_METHODS -> {
                analyticsManager.logEvent(
                    action = "click",
                    category = "button",
                    label = "replenish",
                    screen = "troika"
                )
            }

            LinkType.TROIKA_REPLENISH_WRITE_TERMINAL -> {
                analyticsManager.logEvent(
                    action = "click",
                    category = "button",
                    label = "write",
                    screen = "troika"
                )
            }

            LinkType.TROIKA_BIND -> {
                analyticsManager.logEvent(
                    action = "click",
                    category = "button",
                    label = "change",
                    screen = "troika"
                )
            }

            LinkType.TROIKA_VISITS_HISTORY -> {
                analyticsManager.logEvent(
                    action = "click",
                    category = "button",
                    label = "travel_history",
                    screen = "troika"
                )
            }

            LinkType.TROIKA_REPLENISH_OPERATIONS -> {
                analyticsManager.logEvent(
                    action = "click",
                    category = "button",
                    label = "replenish_operations",
                    screen = "troika"
                )
            }

            else -> Unit
        }
    }

    /**
     * Screen-open event, sent without the `screen` argument that the click events pass.
     */
    fun log() {
        analyticsManager.logEvent(
            action = "open",
            category = "screen",
            label = "troika"
        )
    }

    fun loadIntro() {
        _makeNavigationActionEvent.value = MainNavigationAction.OpenIntro(IntroScreen.TROIKA)
    }

    fun processRetryClick() {
        loadData()
    }

    /**
     * Pull-to-refresh also requests the account, unlike retry, and ignores the result and any
     * error.
     */
    fun processRefresh() {
        loadData()
        loadProfileStatus()
    }

    fun processActionButtonClick() {
        // Does nothing until metadata has loaded or when the button has no link.
        metadata.value?.button?.link?.let { link ->
            logLink(link.type)
            _makeNavigationActionEvent.value = MainNavigationAction.OpenByLink(link)
        }
    }

    fun processCardButtonClick() {
        metadata.value?.card?.button?.link?.let { link ->
            _makeNavigationActionEvent.value = MainNavigationAction.OpenByLink(link)
        }
    }

    fun processCardCopyClick() {
        // The copy and the toast happen only when the card has a number.
        metadata.value?.card?.number?.let { number ->
            bufferManager.copyToBuffer(number)
            _copyToast.call()
        }
    }

    fun processCardReplaceClick() {
        // Logged with the bind label even though navigation here goes to a fixed confirmation
        // screen rather than through a link.
        logLink(LinkType.TROIKA_BIND)
        _makeNavigationActionEvent.value = MainNavigationAction.OpenTroikaConfirmation
    }

    /**
     * `copy` keeps the title, button and labels of the current value; if `savedCards` is null,
     * only the flag flips, and the next load applies it.
     */
    fun processSavedCardsToggle() {
        if (isFullItemsVisible) {
            isFullItemsVisible = false
            _savedCards.value = savedCards.value?.copy(
                items = items.take(visibleByDefault),
                toggleState = calculateToggleState()
            )
        } else {
            isFullItemsVisible = true
            _savedCards.value = savedCards.value?.copy(
                items = items,
                toggleState = calculateToggleState()
            )
        }
    }

    fun processSavedCardClick(position: Int) {
        // Spaces are stripped before parsing, so "1234 5678" becomes 12345678; a number that is
        // missing or not numeric passes null as `troikaNumber`.
        _makeNavigationActionEvent.value = MainNavigationAction.PushFragment(
            troikaReplenishRouter.getTroikaReplenish(
                troikaNumber = items[position].number?.replace(" ", "")?.toLongOrNull(),
                paymentType = TroikaReplenishPaymentType.ROUBLES
            )
        )
    }

    fun processSavedCardAddClick() {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "saved_troika_add",
            screen = "saved_troika_section"
        )

        // An alert attached to the add button takes precedence; navigation to the add screen
        // happens only when there is no alert.
        savedCards.value?.button?.alert?.let { alert ->
            _alert.value = alert
        } ?: run {
            _makeNavigationActionEvent.value = MainNavigationAction.PushFragment(AddTroikaFragment.newInstance())
        }
    }

    fun processSavedCardEditClick(position: Int) {
        _makeNavigationActionEvent.value = MainNavigationAction.PushFragment(
            EditTroikaFragment.newInstance(items[position].id)
        )
    }

    fun processSavedCardDeleteClick(position: Int) {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "saved_troika_del",
            screen = "saved_troika_section"
        )

        // The item is read before the coroutine starts, so the id matches the row the user tapped
        // even if `items` changes before the request finishes.
        val item = items[position]

        viewModelScope.launch {
            try {
                // The server answers with the updated list, which replaces `items`; the title and
                // expander labels are kept from the current value, and a null `savedCards` stays
                // null.
                val savedCardsData = troikaRepository.deleteTroikaSaved(item.id).await()
                items.clear()
                items.addAll(savedCardsData.elements.orEmpty())
                _savedCards.value = savedCards.value?.copy(
                    items = when {
                        isFullItemsVisible -> items
                        else -> items.take(visibleByDefault)
                    },
                    button = savedCardsData.button,
                    toggleState = calculateToggleState()
                )
            } catch (t: Throwable) {
            }
        }
    }

    fun processAdLabelClick() {
        bannerPlace?.let { bannerPlace ->
            bannerPlace.id?.let { id ->
                _makeNavigationActionEvent.value = MainNavigationAction.OpenAdvertisingDialog(id)
            }
        }
    }

    fun processBannerClick() {
        banner.value?.link?.let { link ->
            logLink(link.type)
            _makeNavigationActionEvent.value = MainNavigationAction.OpenByLink(link)
        }
    }

    fun processMenuItemClick(link: Link) {
        logLink(link.type)
        _makeNavigationActionEvent.value = MainNavigationAction.OpenByLink(link)
    }

    fun processDialogResult(requestKey: String, data: Bundle) {
        // Both the add and edit results reload the screen; any other request key is ignored.
        when (requestKey) {
            "troika_add" -> {
                loadData()
            }
        }

        when (requestKey) {
            "troika_edit" -> {
                loadData()
            }
        }
    }

    fun processSavedCardItemsOrderChange(fromPosition: Int, toPosition: Int) {
        // Example with [A, B, C], moving from 0 to 2: removing gives [B, C], inserting at 2 gives
        // [B, C, A], so A is sent with C as its predecessor.
        val item = items[fromPosition]
        items.removeAt(fromPosition)
        // Only `items` changes locally; `savedCards` is not republished here.
        items.add(toPosition, item)

        val movedItem = items[toPosition]
        // A move to the top sends a null predecessor.
        val prevItem = if (toPosition == 0) null else items[toPosition - 1]

        viewModelScope.launch {
            try {
                troikaRepository.orderTroikaSaved(movedItem.id, prevItem?.id)
                    .await()
            } catch (ignored: Throwable) {
                // On failure the reload restores the server's order, replacing the local move.
                loadData()
            }
        }
    }
}
